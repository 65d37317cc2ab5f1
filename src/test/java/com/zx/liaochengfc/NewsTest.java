/*
 * Robolectric tests for the first tab: the category strip, the paged news list, the banner pager
 * and its dots, and the detail page with share, favourite and comment. They also cover the comment
 * list and taps on non-news rows. loaded polls until the list is shown with an expected adapter
 * count, which includes one header and, while more can load, one footer. Activities started
 * outside the tab host are built from the recorded intent with Robolectric.buildActivity.
 * openDetail maps a list position to the server's news list by subtracting the header, and waits
 * for the title before returning.
 */
package com.zx.liaochengfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zx.base.widget.LoadMoreListView;
import com.zx.base.widget.LoadMoreListViewWithProgress;
import com.zx.liaochengfc.app.TradeApp;
import com.zx.liaochengfc.ctrl.index1.DetailActivity;
import com.zx.liaochengfc.ctrl.index1.Index1Activity;
import com.zx.liaochengfc.ctrl.index1.NewsCommentActivity;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class NewsTest extends AppTest {
	/**
	 * Banner titles of the first category, in pager order.
	 */
	private static final String[] SLIDES = { "聊城蔬菜交易会开幕", "冷链物流中心投入使用" };

	@Test
	public void categoriesPagesAndBanner() {
		Index1Activity news = shown(startApp(), Index1Activity.class);
		// The strip is the first child of the scroll view, whose second child holds one view per
		// category.
		ViewGroup items = (ViewGroup) ((ViewGroup) ((ViewGroup) news.findViewById(R.id.horizontal_scrollview))
				.getChildAt(0)).getChildAt(1);
		assertEquals(3, items.getChildCount());
		assertEquals("市场行情", text(items.getChildAt(1)));
		// 1 + 5 + 1 counts the header, five news rows and the footer, as
		// headerAndFooterTapsOpenNothing relies on.
		LoadMoreListView list = loaded(news, 1 + 5 + 1);
		assertBanner(news, SLIDES);
		// A touch scroll, then onScroll reporting all 7 entries visible, makes the list ask for
		// the next page; the count then becomes 8.
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		list.onScroll(list, 0, 7, 7);
		waitFor(() -> list.getAdapter().getCount() == 1 + 7);
		assertEquals("农产品质量检测站揭牌", row(list, 7));
		items.getChildAt(1).performClick();
		// The second category lists one header and two rows, and its banner holds a single slide.
		LoadMoreListView other = loaded(news, 1 + 2);
		assertEquals("本周白菜价格小幅上涨", row(other, 1));
		assertBanner(news, "本周白菜价格小幅上涨");
		items.getChildAt(0).performClick();
		// Returning to the first category shows eight entries and the two-slide banner again.
		loaded(news, 1 + 7);
		assertBanner(news, SLIDES);
	}

	@Test
	public void rowOrSlideOpensDetailThatShares() {
		Index1Activity news = shown(startApp(), Index1Activity.class);
		loaded(news, 7);
		ViewPager pager = (ViewPager) news.findViewById(R.id.news_top_vp);
		Set<String> ids = new HashSet<>();
		for (int i = 0; i < pager.getChildCount(); i++) {
			// Each slide click queues a detail intent; collecting newsId in a set checks both news
			// items regardless of child order.
			pager.getChildAt(i).performClick();
			ids.add(shadowOf(news).getNextStartedActivity().getStringExtra("newsId"));
		}
		assertEquals(Set.of("101", "102"), ids);
		DetailActivity detail = openDetail(news, 2);
		assertEquals("2013-01-12 10:30     编辑:王芳", text(detail.findViewById(R.id.news_detail_note)));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.news_detail_line).getVisibility());
		assertEquals("http://app.example/20130113001/news/102.html",
				shadowOf((WebView) detail.findViewById(R.id.news_detail_content)).getLastLoadedUrl());
		detail.findViewById(R.id.news_detail_bottom_share).performClick();
		Intent chooser = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The shared text starts with the news title, and its link must name the content page of
		// news 102.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("冷链物流中心投入使用 http://"));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("newscontent_102_1.html"));
	}

	@Test
	public void favouriteAndCommentNeedLogin() {
		DetailActivity detail = openDetail(shown(startApp(), Index1Activity.class), 2);
		// Without login, both taps must each raise exactly one toast and open no dialog.
		int toasts = ShadowToast.shownToastCount();
		detail.findViewById(R.id.news_detail_bottom_fav).performClick();
		detail.findViewById(R.id.news_detail_bottom_com).performClick();
		assertEquals(toasts + 2, ShadowToast.shownToastCount());
		assertEquals("您尚未登录。", toast());
		assertNull(ShadowAlertDialog.getLatestDialog());
		((TradeApp) detail.getApplication()).userAccount.setId("1");
		int favs = server.list("favourites").size();
		detail.findViewById(R.id.news_detail_bottom_fav).performClick();
		waitFor(() -> "收藏成功。".equals(toast()));
		// The new favourite sits at the index equal to the old size, i.e. it was appended.
		Map<String, Object> fav = server.list("favourites").get(favs);
		assertEquals("1/1/102/冷链物流中心投入使用",
				fav.get("userId") + "/" + fav.get("type") + "/" + fav.get("infoId") + "/" + fav.get("infoName"));
		// A second tap on the same news must be refused with the already-saved toast.
		detail.findViewById(R.id.news_detail_bottom_fav).performClick();
		waitFor(() -> "已经收藏过了。".equals(toast()));
		detail.findViewById(R.id.news_detail_bottom_com).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.coment_dialog_say)).setText(" 办得好 ");
		dialog.findViewById(R.id.coment_dialog_sub).performClick();
		waitFor(() -> "评论提交成功".equals(toast()) && !dialog.isShowing());
		// The new comment is read from index 2, so the comments list must hold exactly two entries
		// before this test.
		Map<String, Object> c = server.list("comments").get(2);
		assertEquals("102/1/办得好", c.get("targetId") + "/" + c.get("userId") + "/" + c.get("content"));
	}

	@Test
	public void commentDetailsListsTheNewsComments() {
		DetailActivity detail = openDetail(shown(startApp(), Index1Activity.class), 1);
		detail.findViewById(R.id.header_right).performClick();
		Intent open = shadowOf(detail).getNextStartedActivity();
		// header_right starts the comment page with an intent outside the tab host, so it is built
		// from that intent.
		NewsCommentActivity comments = Robolectric.buildActivity(NewsCommentActivity.class, open).setup().get();
		ListView list = ((LoadMoreListViewWithProgress) comments.findViewById(R.id.list)).getListView();
		// Unwrapping the header adapter makes positions count comments only.
		ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		waitFor(() -> rows.getCount() == 2 && list.isShown());
		View first = rows.getView(0, null, list);
		assertEquals("明年还来参加。 zhangsan 1楼 来自：Android", text(first.findViewById(R.id.app_com_content)) + " "
				+ text(first.findViewById(R.id.app_com_user_name)) + " " + text(first.findViewById(R.id.app_com_num)) + " "
				+ text(first.findViewById(R.id.app_com_phone)));
		assertEquals("交易会办得很好。", text(rows.getView(1, null, list).findViewById(R.id.app_com_content)));
	}

	@Test
	public void headerAndFooterTapsOpenNothing() {
		Index1Activity news = shown(startApp(), Index1Activity.class);
		LoadMoreListView list = loaded(news, 7);
		// Position 0 is the header and 6 the footer of the seven entries; neither may queue an
		// activity.
		list.performItemClick(null, 0, 0);
		list.performItemClick(null, 6, 6);
		assertNull(shadowOf(news).getNextStartedActivity());
	}

	private static DetailActivity openDetail(Index1Activity news, int position) {
		// Position 1 is the first news row because the header takes 0, hence position - 1 indexes
		// the server's news list.
		loaded(news, 7).performItemClick(null, position, position);
		DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, shadowOf(news).getNextStartedActivity())
				.setup().get();
		String title = server.list("news").get(position - 1).get("title").toString();
		waitFor(() -> title.equals(text(detail.findViewById(R.id.news_detail_title))));
		return detail;
	}

	private static LoadMoreListView loaded(Index1Activity news, int count) {
		// list() is re-run on every poll because it returns null until the view exists.
		waitFor(() -> list(news) != null && list(news).isShown() && list(news).getAdapter().getCount() == count);
		return list(news);
	}

	private static LoadMoreListView list(Index1Activity news) {
		LoadMoreListViewWithProgress v = (LoadMoreListViewWithProgress) news.findViewById(R.id.news_list);
		return v == null ? null : v.getListView();
	}

	private static void assertBanner(Index1Activity news, String... titles) {
		ViewPager pager = (ViewPager) news.findViewById(R.id.news_top_vp);
		// Four dot views exist; the first slides of them are visible and the rest gone, e.g. two
		// slides leave dot0 and dot1 visible and dot2 and dot9 gone.
		int slides = pager.getAdapter().getCount();
		assertEquals(titles.length, slides);
		assertEquals(titles[pager.getCurrentItem()], text(news.findViewById(R.id.news_top_title)));
		int[] dots = { R.id.news_top_dot0, R.id.news_top_dot1, R.id.news_top_dot2, R.id.news_top_dot9 };
		for (int i = 0; i < dots.length; i++)
			assertEquals(i < slides ? View.VISIBLE : View.GONE, news.findViewById(dots[i]).getVisibility());
	}

	private static String row(ListView list, int position) {
		// Builds the row view through the list's own adapter, so the position includes the header.
		return text(list.getAdapter().getView(position, null, list).findViewById(R.id.news_textview_title));
	}

	private static String text(View v) {
		return ((TextView) v).getText().toString();
	}
}
