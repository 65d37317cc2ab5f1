/*
 * Robolectric tests of the company tab: the paged company list with its slide show of featured
 * companies, area and category filters, and the company detail with its favourite, share, summary,
 * product list and message screens. Companies added to the stub table before startApp lengthen the
 * list. scrollDown drives the LoadMoreListView with the scroll callbacks a drag makes, and
 * tapSlide moves the static slide pager of Index3Activity before clicking a slide. Detail tests
 * open a list row and wait until the shown name equals that company's.
 */
package com.zx.liaochengfc.ctrl.index3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.zx.base.widget.LoadMoreListView;
import com.zx.liaochengfc.AppTest;
import com.zx.liaochengfc.MainActivity;
import com.zx.liaochengfc.R;
import com.zx.liaochengfc.app.TradeApp;
import com.zx.liaochengfc.ctrl.index4.ProductInfoActivity;
import com.zx.liaochengfc.ctrl.index5.LoginActivity;
import com.zx.liaochengfc.model.PageInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class CompanyTabTest extends AppTest {
	@Test
	public void listPagesFiltersAndOpensCompanies() {
		List<Map<String, Object>> companies = server.list("companies");
		// Twelve extra companies sharing one city and category, none of them a slide, bring the
		// list to 15 rows over several pages.
		for (int i = 0; i < 12; i++)
			companies.add(new HashMap<>(Map.of("id", "9" + i, "userId", "3", "name", "果品" + i, "img", "", "cityId", "3701",
					"bySectorMinId", "2001", "businessScope", "")));
		MainActivity main = startApp();
		Index3Activity tab = openTab(main);
		assertEquals(tab.rowsPerPage, tab.companies.size());
		assertEquals("聊城绿源蔬菜有限公司", Index3Activity.newsTop.titleView.getText().toString());
		// The first page fills exactly rowsPerPage rows, and the slide ids come from the stub's
		// featured companies.
		assertEquals(List.of("11", "12"), tab.slideCompanyIds);
		scrollDown(tab, 15);
		// With all 15 companies loaded the footer is removed.
		assertEquals(0, tab.listView.getFooterViewsCount());

		// Slide 2 opens nothing, so the tab stays current.
		tapSlide(2);
		assertTrue(current(main) == tab);
		// List positions count the slide header at 0, so position 2 opens the second company, id
		// 12.
		tab.listView.performItemClick(null, 2, 0);
		assertEquals("12", companyId(shown(main, CompanyInfoActivity.class)));
		current(main).findViewById(R.id.header_left).performClick();
		assertTrue(shown(main, Index3Activity.class) == tab);

		// The category filter's first child of group 1 leaves ten companies and labels the button
		// with group and child names.
		pick(tab.categoryButton, 1, 0);
		waitFor(() -> tab.companies.size() == 10);
		assertEquals("水果 苹果", tab.categoryButton.getText().toString());
		// All 13 filtered rows must load before the area filter narrows the list to one company,
		// id 12, and the slide title changes with it.
		scrollDown(tab, 13);
		pick(tab.areaButton, 0, 0);
		waitFor(() -> tab.companies.size() == 1);
		assertEquals("12", ((PageInfo) tab.companies.get(0)).getId());
		assertEquals("聊城鲜果贸易有限公司", Index3Activity.newsTop.titleView.getText().toString());
		Index3Activity.newsTop.pager.setCurrentItem(2); // the pager turns by itself: from page 2, page 1 is a new selection
		// After that change slide 1 opens nothing and shows an empty title.
		tapSlide(1);
		assertTrue(current(main) == tab);
		assertEquals("", Index3Activity.newsTop.titleView.getText().toString());
		// Slide 0 opens company 12.
		tapSlide(0);
		assertEquals("12", companyId(shown(main, CompanyInfoActivity.class)));
	}

	@Test
	public void detailShowsTheCompanyStoresAFavouriteAndShares() {
		MainActivity main = startApp();
		CompanyInfoActivity info = openCompany(main, 1);
		assertEquals("0635-1234561", text(info, R.id.company_info_phone));
		assertEquals("白菜", text(info, R.id.company_info_category));
		assertEquals("聊城市东昌府区农贸路1号", text(info, R.id.company_info_address));
		ImageView icon = info.findViewById(R.id.company_info_icon);
		// The icon arrives after a download, so the test waits for the decoded bitmap, 8 pixels
		// wide, instead of checking at once.
		waitFor(() -> icon.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth() == 8);

		app(main).userAccount.setId("1");
		info.findViewById(R.id.header_right).performClick();
		waitFor(() -> "收藏成功".equals(toast()));
		Map<String, Object> fav = server.list("favourites").get(server.list("favourites").size() - 1);
		// The last favourite row must record user, type, company id and company name.
		assertEquals(List.of("1", "5", "11", "聊城绿源蔬菜有限公司"), List.of(fav.get("userId"), fav.get("type"), fav.get("infoId"), fav.get("infoName")));

		info.findViewById(R.id.company_info_share).performClick();
		// Sharing starts a chooser wrapping an ACTION_SEND intent whose text carries the site
		// address.
		Intent chooser = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("www.gamemarket.example"));

		// With an empty id the favourite button opens login instead.
		app(main).userAccount.setId("");
		info.findViewById(R.id.header_right).performClick();
		shown(main, LoginActivity.class);
	}

	@Test
	public void summaryAndProductsOfACompany() {
		MainActivity main = startApp();
		CompanyInfoActivity info = openCompany(main, 1);
		info.findViewById(R.id.company_info_about).performClick();
		SummaryActivity summary = shown(main, SummaryActivity.class);
		waitFor(() -> text(summary, R.id.company_detail_txt).equals("本公司专业种植大白菜、黄瓜等蔬菜。"));
		summary.findViewById(R.id.header_left).performClick();
		shown(main, CompanyInfoActivity.class).findViewById(R.id.company_info_product).performClick();
		ProductListActivity products = shown(main, ProductListActivity.class);
		// The product list holds three products, and position 1 opens product 302.
		waitFor(() -> products.products.size() == 3);
		ListView list = products.findViewById(R.id.product_list_price);
		list.performItemClick(null, 1, 0);
		assertEquals("302", shown(main, ProductInfoActivity.class).getIntent().getStringExtra("productID"));
	}

	@Test
	public void leaveAMessageToTheCompany() {
		MainActivity main = startApp();
		app(main).userAccount.setId("1");
		CompanyInfoActivity info = openCompany(main, 2);
		info.findViewById(R.id.company_info_message).performClick();
		LeaveMessageActivity form = shown(main, LeaveMessageActivity.class);
		assertEquals("聊城鲜果贸易有限公司", text(form, R.id.company_message_addressee));
		((EditText) form.findViewById(R.id.company_message_theme)).setText("询价");
		((EditText) form.findViewById(R.id.company_message_content)).setText("苹果有货吗？");
		form.findViewById(R.id.header_right).performClick();
		// Sending returns to the detail screen with a toast; the last message row must carry
		// sender, recipient, theme and content.
		shown(main, CompanyInfoActivity.class);
		assertEquals("发送留言成功！", toast());
		Map<String, Object> m = server.list("messages").get(server.list("messages").size() - 1);
		assertEquals(List.of("1", "2", "询价", "苹果有货吗？"), List.of(m.get("sendId"), m.get("recvId"), m.get("title"), m.get("content")));
	}

	@Test
	public void aFailedPageIsAskedForAgainAndExtraSlidesAreLeftOut() throws Exception {
		// The first company page throws, so the tab keeps an empty but visible list; after reset,
		// scrolling retries.
		server.register("companyList", (p, f, s) -> { throw new Exception("down"); });
		MainActivity main = startApp();
		main.findViewById(R.id.main_ib_index3).performClick();
		Index3Activity tab = shown(main, Index3Activity.class);
		waitFor(() -> "错误".equals(toast()));
		assertEquals(View.VISIBLE, tab.listView.getVisibility());
		server.reset();
		// Changes to the shared stub data are made under the server's monitor.
		synchronized (server) { // four slides, one more than the app was told at start
			server.db.put("companySlideCount", 4);
			server.list("companies").get(2).put("slide", true);
			server.list("companies").add(new HashMap<>(Map.of("id", "14", "userId", "3", "name", "果品", "img", "", "slide", true)));
		}
		scrollDown(tab, 4);
		// Only ids 11 to 13 are kept; the extra slide, id 14, is left out.
		assertEquals(List.of("11", "12", "13"), tab.slideCompanyIds);
	}

	@Test
	public void withoutSlidesTheFirstRowOpensTheFirstCompany() {
		synchronized (server) {
			// With a slide count of 0 there is no slide header, so row 0 opens the first company,
			// id 11.
			server.db.put("companySlideCount", 0);
		}
		MainActivity main = startApp();
		openTab(main).listView.performItemClick(null, 0, 0);
		assertEquals("11", companyId(shown(main, CompanyInfoActivity.class)));
	}

	private static TradeApp app(MainActivity main) {
		return (TradeApp) main.getApplication();
	}

	private static Index3Activity openTab(MainActivity main) {
		main.findViewById(R.id.main_ib_index3).performClick();
		Index3Activity tab = shown(main, Index3Activity.class);
		// Waits for the first page so callers can index companies at once.
		waitFor(() -> tab.companies.size() > 0);
		return tab;
	}

	private static CompanyInfoActivity openCompany(MainActivity main, int row) {
		// row is a list position counting the slide header at 0, so companies.get(row - 1) is the
		// company that row shows.
		PageInfo company = (PageInfo) openTab(main).companies.get(row - 1);
		((Index3Activity) current(main)).listView.performItemClick(null, row, 0);
		CompanyInfoActivity info = shown(main, CompanyInfoActivity.class);
		// Waiting on the name makes sure the detail reply has arrived before callers read other
		// fields.
		waitFor(() -> text(info, R.id.company_info_name).equals(company.getCompanyName()));
		return info;
	}

	private static String companyId(Activity info) {
		return info.getIntent().getStringExtra("companyID");
	}

	/** Drags the list to its end, as a finger does, until it holds the given number of companies. */
	private static void scrollDown(Index3Activity tab, int total) {
		LoadMoreListView lv = tab.listView;
		// The loop ends only once total is reached or passed; the final assert rejects overshoot,
		// so total 13 fails if a page takes the list from 10 straight to 20.
		while (tab.companies.size() < total) {
			int size = tab.companies.size();
			lv.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
			// The first onScroll stops short of the end and the second ends on the last item, so
			// the list sees a move to the bottom.
			lv.onScroll(lv, 0, 1, lv.getCount());
			lv.onScroll(lv, 0, lv.getCount(), lv.getCount());
			lv.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
			waitFor(() -> tab.companies.size() > size);
		}
		assertEquals(total, tab.companies.size());
	}

	/** Swipes the slide show to a page and taps it. */
	private static void tapSlide(int page) {
		// Slide views are indexed like pager pages.
		Index3Activity.newsTop.pager.setCurrentItem(page);
		((View) Index3Activity.newsTop.slideViews.get(page)).performClick();
	}

	/**
	 * Opens a filter button's picker, then picks group and child.
	 */
	private static void pick(Button button, int group, int child) {
		button.performClick();
		pick(group, child);
	}
}
