/*
 * Robolectric tests for the fourth tab and the screens reached from it. They cover the slide
 * pager, paging, the category and area filters, product detail with favourite and company link,
 * search opened from each tab, retrying a failed load, and refetching a photo cut off midway.
 * addCabbages grows the server's products before startApp so paging has more pages. list finds the
 * LoadMoreListView in an activity's view tree. rows and name read the wrapped adapter, so counts
 * and indexes exclude header and footer. Tests that replace the default ResponseCache restore it
 * in finally.
 */
package com.zx.liaochengfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zx.base.widget.LoadMoreListView;
import com.zx.liaochengfc.app.TradeApp;
import com.zx.liaochengfc.ctrl.CategoryActivity;
import com.zx.liaochengfc.ctrl.SearchActivity;
import com.zx.liaochengfc.ctrl.SecondCategoryActivity;
import com.zx.liaochengfc.ctrl.index1.Index1Activity;
import com.zx.liaochengfc.ctrl.index2.Index2Activity;
import com.zx.liaochengfc.ctrl.index3.CompanyInfoActivity;
import com.zx.liaochengfc.ctrl.index3.Index3Activity;
import com.zx.liaochengfc.ctrl.index4.Index4Activity;
import com.zx.liaochengfc.ctrl.index4.ProductInfoActivity;
import com.zx.liaochengfc.ctrl.index5.LoginActivity;
import com.zx.liaochengfc.model.Category;
import com.zx.liaochengfc.model.ProductInfo;
import com.zx.stub.StubServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.net.CacheRequest;
import java.net.CacheResponse;
import java.net.ResponseCache;
import java.net.URI;
import java.net.URLConnection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProductTest extends AppTest {
	@Test
	public void productTabShowsSlidesFiltersAndPages() {
		// Fourteen extra products plus the six present make twenty, loaded in pages of eight: 8,
		// 16, then 20.
		addCabbages(14);
		MainActivity main = startApp();
		Index4Activity tab = openTab4(main);
		LoadMoreListView list = list(tab);
		waitFor(() -> rows(list) == 8);
		assertEquals("红富士苹果", name(list, 0));
		assertEquals(3, ((ViewPager) tab.findViewById(R.id.news_top_vp)).getAdapter().getCount());
		scrollToEnd(list);
		waitFor(() -> rows(list) == 16);
		scrollToEnd(list);
		waitFor(() -> rows(list) == 20);
		// After the last page the list drops its loading footer.
		assertEquals(0, list.getFooterViewsCount());

		tab.findViewById(R.id.header_right_categ).performClick();
		pick(0, 0);
		// The first pick filters to 10 rows at first and reaches 16 after one more page.
		waitFor(() -> rows(list) == 10);
		scrollToEnd(list);
		waitFor(() -> rows(list) == 16);
		tab.findViewById(R.id.header_right_categ).performClick();
		pick(0, 1);
		// The narrower pick leaves two rows, and the header button shows both chosen names.
		waitFor(() -> rows(list) == 2);
		assertEquals("蔬菜 黄瓜", ((TextView) tab.findViewById(R.id.header_right_categ)).getText().toString());
		ViewPager pager = (ViewPager) tab.findViewById(R.id.news_top_vp);
		pager.setCurrentItem(0); // the pager turns by itself: from page 0, page 2 is a new selection
		pager.setCurrentItem(2);
		// Selecting page 2 must clear the title below the pager.
		assertEquals("", text(tab, R.id.news_top_title));
		// Tapping slide 1 leaves the tab in front, while slide 0 opens product 302.
		slide(tab, 1).performClick();
		assertTrue(current(main) == tab);
		slide(tab, 0).performClick();
		ProductInfoActivity info = shown(main, ProductInfoActivity.class);
		assertEquals("302", info.getIntent().getStringExtra("productID"));
		info.headerLeftButton.performClick();
		shown(main, Index4Activity.class);
		tab.findViewById(R.id.header_right_area).performClick();
		pick(0, 1);
		// The area filter combines with the category filter already chosen, leaving one row.
		waitFor(() -> rows(list) == 1 && name(list, 0).equals("腌黄瓜"));
		assertEquals("山东省 济南市", ((TextView) tab.findViewById(R.id.header_right_area)).getText().toString());
	}

	@Test
	public void rowOrSlideOpensTheDetailThatStoresAFavourite() {
		MainActivity main = startApp();
		LoadMoreListView list = list(openTab4(main));
		waitFor(() -> rows(list) == 6);
		// Position 1 is the first row because the slide header takes position 0.
		list.performItemClick(null, 1, 0);
		ProductInfoActivity info = shown(main, ProductInfoActivity.class);
		waitFor(() -> text(info, R.id.product_info_name).equals("红富士苹果"));
		// Without login the favourite button leads to LoginActivity.
		info.headerRightButton.performClick();
		shown(main, LoginActivity.class);

		slide(openTab4(main), 1).performClick();
		ProductInfoActivity slide = shown(main, ProductInfoActivity.class);
		waitFor(() -> text(slide, R.id.product_info_summary).equals("当季新鲜大白菜。"));
		assertEquals("0.6", text(slide, R.id.product_info_price));
		ImageView photo = (ImageView) slide.findViewById(R.id.product_info_icon);
		waitFor(() -> photo.getDrawable().getIntrinsicWidth() == 8); // the stand-in's photos are 8 px squares
		((TradeApp) main.getApplication()).userAccount.setId("1");
		slide.headerRightButton.performClick();
		waitFor(() -> "收藏成功".equals(toast()));
		Map<String, Object> fav = server.list("favourites").get(server.list("favourites").size() - 1);
		assertEquals("1 2 301 大白菜", fav.get("userId") + " " + fav.get("type") + " " + fav.get("infoId") + " " + fav.get("infoName"));
		slide.findViewById(R.id.product_info_checkcompany).performClick();
		assertEquals("11", shown(main, CompanyInfoActivity.class).getIntent().getStringExtra("companyID"));
	}

	@Test
	public void withoutSlidesARowOpensItsOwnProduct() {
		// With no slides the list has no header, so position 0 opens the first row's product, 311.
		server.db.put("productSlideCount", 0);
		MainActivity main = startApp();
		LoadMoreListView list = list(openTab4(main));
		waitFor(() -> rows(list) == 6);
		assertEquals(0, list.getHeaderViewsCount());
		list.performItemClick(null, 0, 0);
		assertEquals("311", shown(main, ProductInfoActivity.class).getIntent().getStringExtra("productID"));
	}

	@Test
	public void moreSlidesThanTheAppWasToldAreLeftOut() {
		MainActivity main = startApp();
		// Changed under the server's lock, as addCabbages does, because the app already runs
		// against it.
		synchronized (server) { // four slides, one more than the app was told at start
			server.db.put("productSlideCount", 4);
			server.list("products").get(2).put("slide", true);
		}
		LoadMoreListView list = list(openTab4(main));
		waitFor(() -> rows(list) == 6);
		// The header stays single even though the server now marks four slides.
		assertEquals(1, list.getHeaderViewsCount());
	}

	@Test
	public void searchFromTheNewsTabRunsOnItsOwnAndGoesBack() {
		addCabbages(14);
		MainActivity main = startApp();
		shown(main, Index1Activity.class).findViewById(R.id.header_right).performClick();
		// Search from the news tab starts outside the tab host, so started builds it from the
		// queued intent.
		SearchActivity search = started(main, SearchActivity.class);
		LoadMoreListView list = search(search, "菜");
		waitFor(() -> rows(list) == 8);
		scrollToEnd(list);
		waitFor(() -> rows(list) == 16);
		list.performItemClick(null, 0, 0);
		ProductInfoActivity info = started(search, ProductInfoActivity.class);
		waitFor(() -> text(info, R.id.product_info_name).equals("大白菜"));
		info.headerLeftButton.performClick();
		assertTrue(info.isFinishing());
		// A word matching nothing must produce the no-data toast.
		search(search, "没有的东西");
		waitFor(() -> "没有搜索到数据".equals(toast()));
		// The back key must finish the search activity itself.
		search.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(search.isFinishing());
	}

	@Test
	public void searchFromTabsTwoToFourOpensInTheTabAndGoesBack() {
		MainActivity main = startApp();
		int[] tabs = { R.id.main_ib_index2, R.id.main_ib_index3, R.id.main_ib_index4 };
		Class<?>[] roots = { Index2Activity.class, Index3Activity.class, Index4Activity.class };
		for (int i = 0; i < 3; i++) {
			main.findViewById(tabs[i]).performClick();
			// From tabs two to four, header_left opens search inside the tab host, so shown finds
			// it there.
			shown(main, roots[i].asSubclass(Activity.class)).findViewById(R.id.header_left).performClick();
			SearchActivity search = shown(main, SearchActivity.class);
			// Only the product tab runs a search, checking that leaving the product detail returns
			// to the same search instance.
			if (i == 2) {
				LoadMoreListView list = search(search, "苹果");
				waitFor(() -> rows(list) == 1);
				list.performItemClick(null, 0, 0);
				ProductInfoActivity info = shown(main, ProductInfoActivity.class);
				waitFor(() -> text(info, R.id.product_info_name).equals("红富士苹果"));
				info.headerLeftButton.performClick();
				assertTrue(shown(main, SearchActivity.class) == search);
			}
			search.headerLeftButton.performClick();
			shown(main, roots[i].asSubclass(Activity.class));
		}
	}

	@Test
	public void categoriesSwitchAndPickASecondLevelForTheTab() {
		MainActivity main = startApp();
		openTab4(main);
		// Opens the category screen in the tab with categ 0; its header button then switches the
		// list to areas.
		main.startTabActivity(new Intent(main, CategoryActivity.class).putExtra("categ", "0"));
		CategoryActivity categ = shown(main, CategoryActivity.class);
		ListView first = (ListView) categ.findViewById(R.id.category_list);
		waitFor(() -> first.getAdapter().getCount() == 2 && label(first, 0).equals("蔬菜"));
		categ.headerRightButton.performClick();
		waitFor(() -> first.getAdapter().getCount() == 2 && label(first, 0).equals("山东省"));
		first.performItemClick(null, 0, 0);
		ListView second = (ListView) shown(main, SecondCategoryActivity.class).findViewById(R.id.category_list);
		waitFor(() -> second.getAdapter().getCount() == 2 && label(second, 1).equals("济南市"));
		second.performItemClick(null, 1, 1);
		LoadMoreListView list = list(shown(main, Index4Activity.class));
		waitFor(() -> rows(list) == 1 && name(list, 0).equals("腌黄瓜"));
	}

	@Test
	public void aFailedLoadSaysSoAndAsksForThatPageAgain() throws Exception {
		// Every product list request fails, so the tab must show the error toast and keep the list
		// visible.
		server.register("productList", (p, f, s) -> { throw new IllegalStateException("down"); });
		LoadMoreListView list = list(openTab4(startApp()));
		waitFor(() -> "错误".equals(toast()));
		assertEquals(View.VISIBLE, list.getVisibility());
		// With handlers restored, scrolling must ask for the same page again, so the first row
		// appears.
		server.reset();
		scrollToEnd(list);
		waitFor(() -> rows(list) > 0);
		assertEquals("红富士苹果", name(list, 0));
	}

	@Test
	public void tapsOnTheSlideHeaderOrTheLoadingFooterOpenNothing() {
		addCabbages(14);
		MainActivity main = startApp();
		Index4Activity tab = openTab4(main);
		LoadMoreListView list = list(tab);
		waitFor(() -> rows(list) == 8);
		// Position 0 is the slide header; after scrollToEnd, position 9 is the loading footer
		// after the header and eight rows.
		list.performItemClick(null, 0, 0);
		scrollToEnd(list); // the footer shows while the next page loads
		list.performItemClick(null, 9, 9);
		assertTrue(current(main) == tab);
	}

	private static void addCabbages(int n) {
		synchronized (server) {
			// Each product gets a distinct id and name from i; i % 10 keeps the date field's last
			// part one digit.
			for (int i = 0; i < n; i++)
				server.list("products").add(StubServer.obj("id", "90" + i, "userId", "1", "companyId", "11", "name", "小白菜" + i,
						"photo", "upload/product301.jpg", "price", "1", "productTypeMinId", "1001", "slide", false, "createtime", "2012-01-0" + i % 10));
		}
	}

	private static Index4Activity openTab4(MainActivity main) {
		main.findViewById(R.id.main_ib_index4).performClick();
		return shown(main, Index4Activity.class);
	}

	/** The laid-out page of the slide pager at that position. */
	private static View slide(Index4Activity tab, int position) {
		ViewGroup pager = (ViewGroup) tab.findViewById(R.id.news_top_vp);
		View[] page = new View[1];
		// Pager children are not in page order, so the page is the laid-out child whose left edge
		// is position times the pager width; e.g. width 480 and position 2 mean left 960.
		waitFor(() -> {
			for (int i = 0; i < pager.getChildCount(); i++)
				if (pager.getWidth() > 0 && pager.getChildAt(i).isLaidOut() && pager.getChildAt(i).getLeft() == position * pager.getWidth())
					page[0] = pager.getChildAt(i);
			return page[0] != null;
		});
		return page[0];
	}

	private static LoadMoreListView search(SearchActivity search, String word) {
		((EditText) search.findViewById(R.id.search_edit)).setText(word);
		search.findViewById(R.id.search_button).performClick();
		return list(search);
	}

	/** The activity the caller started outside the tab host, built as the system would. */
	private static <T extends Activity> T started(Activity from, Class<T> cls) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(cls, next).setup().get();
	}

	/** A touch scroll that ends at the bottom of the list (the list's own scroll callbacks: Robolectric does not drag). */
	private static void scrollToEnd(LoadMoreListView list) {
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		// The two onScroll calls move the visible window from the first item to all items, then
		// the scroll state returns to idle.
		list.onScroll(list, 0, 1, list.getCount());
		list.onScroll(list, 0, list.getCount(), list.getCount());
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	private static LoadMoreListView list(Activity activity) {
		return find(activity.getWindow().getDecorView(), LoadMoreListView.class);
	}

	private static <T extends View> T find(View v, Class<T> cls) {
		// Depth-first search that checks the view itself first and returns the first match, or
		// null.
		if (cls.isInstance(v))
			return cls.cast(v);
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			T found = find(((ViewGroup) v).getChildAt(i), cls);
			if (found != null)
				return found;
		}
		return null;
	}

	private static int rows(ListView list) {
		// Gives -1 while the list or its adapter is missing, so waits on a count keep polling; the
		// cast relies on the header and footer wrapper.
		return list == null || list.getAdapter() == null ? -1 : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
	}

	private static String name(ListView list, int row) {
		return ((ProductInfo) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getItem(row)).getName();
	}

	private static String label(ListView list, int row) {
		return ((Category) list.getAdapter().getItem(row)).getName();
	}

	@Test
	public void aPhotoCutOffMidwayIsFetchedWholeNextTime() throws Exception {
		// A fresh id gives a path that no earlier request used; product 4 is then given this
		// photo.
		String path = "upload/product" + server.newId() + ".jpg";
		server.files.put(path, StubServer.image(path));
		server.list("products").get(4).put("photo", path); // 鸭梨
		AtomicBoolean cut = new AtomicBoolean();
		List<String> fetched = new CopyOnWriteArrayList<>();
		ResponseCache.setDefault(new ResponseCache() {
			public CacheResponse get(URI uri, String m, Map<String, List<String>> h) {
				// Only the first request for this photo is answered from the cache; after the cut,
				// get returns null and requests go to the network.
				if (!uri.toString().endsWith(path) || cut.get())
					return null;
				// The body yields the first half of the photo; the next read sets cut and throws,
				// like a dropped connection.
				InputStream half = new ByteArrayInputStream(server.files.get(path), 0, server.files.get(path).length / 2);
				return new CacheResponse() { // the connection breaks after half the photo
					public Map<String, List<String>> getHeaders() { return Collections.singletonMap(null, List.of("HTTP/1.1 200 OK")); }
					public InputStream getBody() {
						return new SequenceInputStream(half, new InputStream() {
							public int read() throws IOException { cut.set(true); throw new IOException("connection reset"); }
						});
					}
				};
			}
			public CacheRequest put(URI uri, URLConnection c) {
				fetched.add(uri.toString());
				return null;
			}
		});
		try {
			MainActivity main = startApp();
			// Two visits: the first sees the cut photo, and the second must show the whole 8-pixel
			// photo.
			for (int visit = 0; visit < 2; visit++) {
				LoadMoreListView list = list(openTab4(main));
				waitFor(() -> rows(list) == 6);
				for (int i = 0; i < rows(list); i++)
					if (name(list, i).equals("鸭梨"))
						list.performItemClick(null, i + list.getHeaderViewsCount(), 0);
				ProductInfoActivity info = shown(main, ProductInfoActivity.class);
				waitFor(() -> text(info, R.id.product_info_name).equals("鸭梨") && cut.get());
				if (visit == 1)
					waitFor(() -> ((ImageView) info.findViewById(R.id.product_info_icon)).getDrawable().getIntrinsicWidth() == 8);
			}
			// put records only network responses, so the photo's address being listed proves it
			// was fetched whole after the cut.
			assertTrue(fetched.toString(), fetched.contains("http://app.trade.example/20130113001/" + path));
		} finally {
			ResponseCache.setDefault(null);
		}
	}
}
