/*
 * Robolectric tests of the supply-and-demand tab: paged offer lists, area and category filters,
 * favourites, answering a demand, ordering a supply and changing an order's state. Tests act as a
 * user does, through clicks, scroll callbacks and filled-in text fields. They then count matching
 * rows in the stub server's tables with rows. The private helpers find a page's list inside the
 * SlidingPage, tap page titles, open rows through the adapter and map a panel's products to their
 * ids. Failure paths stop the server or register a throwing handler and expect an error toast.
 */
package com.zx.liaochengfc.ctrl.index2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.zx.base.widget.LoadMoreListView;
import com.zx.base.widget.LoadMoreListViewWithProgress;
import com.zx.base.widget.SlidingPage;
import com.zx.liaochengfc.AppTest;
import com.zx.liaochengfc.MainActivity;
import com.zx.liaochengfc.R;
import com.zx.liaochengfc.app.TradeApp;
import com.zx.liaochengfc.ctrl.index5.LoginActivity;
import com.zx.liaochengfc.model.Product;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class SupplyDemandTest extends AppTest {

	@Test
	public void pagesShowTheirOffersFilterAndLoadToTheLast() {
		// Five extra offers are copied from the first stub offer with new ids, one city and
		// distinct dates, so the all-offers page needs a second load: 10 rows, then 11.
		for (int i = 0; i < 5; i++) {
			Map<String, Object> o = new HashMap<>(server.list("offers").get(0));
			o.putAll(Map.of("id", "90" + i, "cityId", "1301", "createtime", "2012-01-0" + (i + 1) + " 08:00:00"));
			server.list("offers").add(o);
		}
		Index2Activity a = openTab(startApp());
		waitFor(() -> a.allTab.goodsList.size() == 10);
		LoadMoreListView all = list(a, 0);
		// A touch-scroll state, then an onScroll ending on the last row (first 1 plus 10 visible
		// equals 11 total), is how LoadMoreListView is made to ask for the next page.
		all.onScrollStateChanged(all, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		all.onScroll(all, 1, 10, 11);
		waitFor(() -> a.allTab.goodsList.size() == 11);
		// With all 11 rows loaded the load-more footer is gone.
		assertEquals(0, all.getFooterViewsCount());

		page(a, R.string.index2_goods_buy);
		// buyTab may still be null right after the tap, hence the null check inside the wait.
		waitFor(() -> a.buyTab != null && ids(a.buyTab).equals(Arrays.asList("421", "422", "403")));
		page(a, R.string.index2_goods_supply);
		waitFor(() -> a.supplyTab != null && a.supplyTab.goodsList.size() == 8);
		// The area filter takes the first group and child of the picker, narrowing supply to three
		// offers and setting the button label.
		a.headerRightAreaButton.performClick();
		pick(0, 0);
		waitFor(() -> ids(a.supplyTab).equals(Arrays.asList("411", "401", "402")));
		assertEquals("山东省 聊城市", a.headerRightAreaButton.getText().toString());
		// The category filter stacks on the area filter, leaving one offer, while the buy page
		// keeps its three rows.
		a.headerRightCategoryButton.performClick();
		pick(1, 0);
		waitFor(() -> ids(a.supplyTab).equals(Arrays.asList("411")));
		assertEquals(3, a.buyTab.goodsList.size());
	}

	@Test
	public void demandIsFavouredAndAnsweredWithAnOffer() {
		MainActivity main = startApp();
		Index2Activity a = openTab(main);
		page(a, R.string.index2_goods_buy);
		waitFor(() -> a.buyTab != null && a.buyTab.goodsList.size() == 3);
		// Page indexes used by list and clickRow: 0 all, 1 supply, 2 buy.
		clickRow(a, 2, a.buyTab, "422");
		BuyInfoActivity d = shown(main, BuyInfoActivity.class);
		waitFor(() -> text(d, R.id.buy_info_company).equals("济南百味食品公司"));
		d.headerRightButton.performClick();
		LoginActivity login = shown(main, LoginActivity.class);
		// Giving the account an id before going back lets the second tap on the favourite button
		// go through instead of opening login again.
		app(main).userAccount.setId("1");
		login.backToPrevious();
		assertEquals(d, shown(main, BuyInfoActivity.class));
		d.headerRightButton.performClick();
		waitFor(() -> "收藏成功".equals(toast()));
		// The favourite row is matched on user, type and info id as the app writes them.
		assertEquals(1, rows("favourites", "userId", "1", "type", "4", "infoId", "422"));

		d.findViewById(R.id.buy_info_button).performClick();
		BuyFromSupplyActivity f = shown(main, BuyFromSupplyActivity.class);
		assertEquals("求购黄瓜", text(f, R.id.buy_from_supply_name));
		assertEquals("济南百味食品公司", text(f, R.id.buy_from_supply_company));
		type(f, R.id.buy_from_supply_price, "1.8");
		type(f, R.id.buy_from_supply_number, "300");
		type(f, R.id.buy_from_supply_contact, "张三");
		type(f, R.id.buy_from_supply_phone, "13800000001");
		f.findViewById(R.id.buy_from_supply_button).performClick();
		waitFor(() -> "提交供货信息成功！".equals(toast()));
		// The answer is stored as an order on offer 422 with the typed number and price.
		assertEquals(1, rows("orders", "offerId", "422", "buyerId", "3", "sellerId", "1", "num", "300", "price", "1.8"));
	}

	@Test
	public void supplyIsFavouredAndOrdered() {
		MainActivity main = startApp();
		app(main).userAccount.setId("3");
		Index2Activity a = openTab(main);
		page(a, R.string.index2_goods_supply);
		waitFor(() -> a.supplyTab != null && a.supplyTab.goodsList.size() == 3);
		clickRow(a, 1, a.supplyTab, "411");
		SupplyInfoActivity s = shown(main, SupplyInfoActivity.class);
		waitFor(() -> text(s, R.id.supply_product_name).equals("红富士苹果大量供应"));
		s.headerRightButton.performClick();
		waitFor(() -> "收藏成功".equals(toast()));
		assertEquals(1, rows("favourites", "userId", "3", "type", "3", "infoId", "411"));

		s.findViewById(R.id.supply_info_order).performClick();
		// An empty quantity is refused with a toast before the order screen opens.
		assertEquals("请输入购买数量", toast());
		type(s, R.id.supply_to_buy_number, "20");
		s.findViewById(R.id.supply_info_order).performClick();
		SupplyToBuyActivity o = shown(main, SupplyToBuyActivity.class);
		assertEquals("红富士苹果大量供应 20 3.2", text(o, R.id.supply_order_product_name) + " "
				+ text(o, R.id.supply_order_number) + " " + text(o, R.id.supply_order_price));
		app(main).userAccount.setId(new String("")); // an empty id made at run time, not the literal
		// With an empty id, submitting leads to login, and coming back must land on the same order
		// activity.
		o.headerRightButton.performClick();
		shown(main, LoginActivity.class).backToPrevious();
		assertEquals(o, shown(main, SupplyToBuyActivity.class));
		app(main).userAccount.setId("3");
		type(o, R.id.supply_order_contact, "王五");
		type(o, R.id.supply_order_address, "济南市");
		o.headerRightButton.performClick();
		waitFor(() -> "提交成功".equals(toast()));
		// After a successful order the app returns to the tab screen.
		shown(main, Index2Activity.class);
		assertEquals(1, rows("orders", "offerId", "411", "buyerId", "3", "sellerId", "2", "num", "20", "buyerLinkName", "王五"));
	}

	@Test
	public void theBuyerChangesAnOrdersStatus() {
		MainActivity main = startApp();
		app(main).userAccount.setId("1");
		OrderInfoActivity o = openOrder(main, "502");
		waitFor(() -> text(o, R.id.order_info_product_name).equals("大白菜大量供应"));
		// For this account order 502 has no state-change listener, while 501 below does.
		assertFalse(o.stateLine.hasOnClickListeners());

		OrderInfoActivity b = openOrder(main, "501");
		waitFor(() -> text(b, R.id.order_info_status).equals("待确认"));
		assertEquals("DD20130113501 320 聊城鲜果贸易有限公司", text(b, R.id.order_info_id) + " "
				+ text(b, R.id.order_info_price) + " " + text(b, R.id.order_info_supply_company));
		b.stateLine.performClick();
		// Picking the third entry of the first group must store state 2 and show it as completed.
		pick(0, 2);
		waitFor(() -> rows("orders", "id", "501", "state", "2") == 1);
		assertEquals("已完成", text(b, R.id.order_info_status));
		// The stub now answers state changes with code 001, so the next pick must toast a failure
		// and leave the status as it was.
		server.register("orderFormStateModify", (p, f, s) -> com.zx.stub.StubServer.code("001"));
		b.stateLine.performClick();
		pick(0, 0);
		waitFor(() -> "更改失败。".equals(toast()));
		assertEquals("已完成", text(b, R.id.order_info_status));
	}

	@Test
	public void orderDetailWithoutServerSaysError() throws Exception {
		MainActivity main = startApp();
		int port = server.port();
		server.stop();
		try {
			// With the server down the detail screen stays current and only toasts an error.
			OrderInfoActivity o = openOrder(main, "501");
			waitFor(() -> "错误".equals(toast()));
			assertEquals(o, current(main));
		} finally {
			server = new com.zx.stub.StubServer(port).start();
		}
	}

	@Test
	public void aFailedPageIsAskedForAgain() throws Exception {
		// The first page request throws in the stub; the list stays visible so a scroll can ask
		// again.
		server.register("supplyDemandList", (p, f, s) -> { throw new Exception("down"); });
		Index2Activity a = openTab(startApp());
		waitFor(() -> "错误".equals(toast()));
		assertEquals(View.VISIBLE, list(a, 0).getVisibility());
		// After reset the retry gets the six stub offers.
		server.reset();
		LoadMoreListView all = list(a, 0);
		all.onScrollStateChanged(all, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		// An onScroll ending at the last item (0 + 1 == 1) is enough to trigger the retry.
		all.onScroll(all, 0, 1, 1);
		waitFor(() -> a.allTab.goodsList.size() == 6);
	}

	private static TradeApp app(MainActivity main) {
		return (TradeApp) main.getApplication();
	}

	private static Index2Activity openTab(MainActivity main) {
		main.findViewById(R.id.main_ib_index2).performClick();
		return shown(main, Index2Activity.class);
	}

	private static OrderInfoActivity openOrder(MainActivity main, String id) {
		Index2Activity a = openTab(main);
		a.startActivity(new Intent(a, OrderInfoActivity.class).putExtra("orderID", id));
		return shown(main, OrderInfoActivity.class);
	}

	private static LoadMoreListView list(Index2Activity a, int page) {
		ViewGroup layout = a.findViewById(R.id.index2_main_layout);
		SlidingPage sliding = (SlidingPage) layout.getChildAt(0);
		// TabSelectListener holds the page views in tab order, and each page wraps its
		// LoadMoreListView in a progress container.
		List<?> views = ((TabSelectListener) sliding.getTabSelectedListener()).tabViews;
		return ((LoadMoreListViewWithProgress) views.get(page)).getListView();
	}

	/** Taps a page's title and lets the cursor animation end. */
	private static void page(Index2Activity a, int title) {
		ArrayList<View> found = new ArrayList<>();
		// findViewsWithText also returns views whose text merely contains the title, so the
		// exact-match filter picks the title itself.
		a.findViewById(R.id.index2_main_layout).findViewsWithText(found, a.getString(title), View.FIND_VIEWS_WITH_TEXT);
		found.stream().filter(v -> ((TextView) v).getText().toString().equals(a.getString(title))).findFirst().get().performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	private static void clickRow(Index2Activity a, int page, GoodsListPanel panel, String id) {
		LoadMoreListView list = list(a, page);
		// The row position comes from the panel's products, so panel and page must be the same
		// list; an id not in the panel gives -1, and getView fails.
		int row = ids(panel).indexOf(id);
		list.getAdapter().getView(row, null, list).findViewById(R.id.index2_goods_line).performClick();
	}

	private static List<String> ids(GoodsListPanel panel) {
		List<String> ids = new ArrayList<>();
		for (Object p : panel.goodsList)
			ids.add(((Product) p).getId());
		return ids;
	}

	private static void type(android.app.Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	/**
	 * kv must alternate key and value. Values are compared as strings, so a number stored in the
	 * row still matches its text, and a missing key matches only the string null.
	 */
	private static long rows(String table, String... kv) {
		return server.list(table).stream().filter(r -> {
			for (int i = 0; i < kv.length; i += 2)
				if (!kv[i + 1].equals(String.valueOf(r.get(kv[i]))))
					return false;
			return true;
		}).count();
	}
}
