/*
 * Robolectric tests of the user-centre lists and the demand form. The lists are my supplies and
 * demands, my orders as buyer and seller, and favourites by type. open logs user 1 in by filling
 * the account, then walks from a user-centre line to the wanted screen. tab taps a page title
 * anywhere in the window and lets the page switch settle. Rows are built straight from a list's
 * adapter and their buttons clicked; find and the stub tables then show what the app deleted,
 * changed or added. Failure tests remove stub rows or submit an empty form and check that the
 * screen keeps its state.
 */
package com.zx.liaochengfc.ctrl.index5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zx.base.ctrl.BaseActivity;
import com.zx.base.widget.LoadMoreListView;
import com.zx.liaochengfc.AppTest;
import com.zx.liaochengfc.MainActivity;
import com.zx.liaochengfc.R;
import com.zx.liaochengfc.app.TradeApp;
import com.zx.liaochengfc.ctrl.index1.DetailActivity;
import com.zx.liaochengfc.ctrl.index2.BuyInfoActivity;
import com.zx.liaochengfc.ctrl.index2.OrderInfoActivity;
import com.zx.liaochengfc.ctrl.index2.SupplyInfoActivity;
import com.zx.liaochengfc.ctrl.index3.CompanyInfoActivity;
import com.zx.liaochengfc.ctrl.index4.ProductInfoActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class MyListsTest extends AppTest {

	@Test
	public void supplyAndDemandListsDeleteAndToggle() {
		MainActivity main = startApp();
		SandDPageActivity page = open(main, R.id.usercenter_line_1, SandDPageActivity.class);
		// Deleting the first supply row removes offer 401 from the stub and the row from the list.
		waitFor(() -> page.supplyList.items.size() == 2);
		ListView supplies = page.supplyList.listView;
		assertEquals("大白菜大量供应", text(row(supplies, 0), R.id.list_sandw_title));
		row(supplies, 0).findViewById(R.id.list_supply_button).performClick();
		waitFor(() -> page.supplyList.items.size() == 1);
		assertEquals("删除成功。", toast());
		assertNull(find("offers", "401"));

		tab(page, "求购列表");
		waitFor(() -> page.demandList != null && page.demandList.items.size() == 2);
		// The add button must be visible on the demand page.
		assertEquals(View.VISIBLE, page.headerRightButton.getVisibility());
		ListView demands = page.demandList.loadMoreList;
		assertEquals("已完成", text(row(demands, 1), R.id.list_sandw_state));
		// The change button on a completed demand reopens it: the stub state becomes 0 and the row
		// no longer reads completed.
		row(demands, 1).findViewById(R.id.list_want_button_change).performClick();
		waitFor(() -> "更改成功,开始求购。".equals(toast()));
		assertEquals("0", find("offers", "404").get("state"));
		assertEquals("未完成", text(row(demands, 1), R.id.list_sandw_state));
		// Deleting row 0 removes offer 403, so demand rows are listed 403 then 404.
		row(demands, 0).findViewById(R.id.list_want_button).performClick();
		waitFor(() -> page.demandList.items.size() == 1);
		assertNull(find("offers", "403"));
	}

	@Test
	public void demandFormAddsThenChangesADemand() {
		MainActivity main = startApp();
		SandDPageActivity page = open(main, R.id.usercenter_line_1, SandDPageActivity.class);
		tab(page, "求购列表");
		waitFor(() -> page.demandList != null && page.demandList.items.size() == 2);
		page.headerRightButton.performClick();
		WantEditActivity form = shown(main, WantEditActivity.class);
		TradeApp app = form.app;
		((TextView) form.findViewById(R.id.want_info_edit_productName)).setText("求购胡萝卜");
		((TextView) form.findViewById(R.id.want_info_edit_num)).setText("300");
		((TextView) form.findViewById(R.id.want_info_edit_price)).setText("1.2");
		// Each picker line takes the first group and child, which the asserts below read back from
		// the app's type and city tables.
		pick(form, R.id.want_info_line_productTypeMin);
		pick(form, R.id.want_info_line_cityId);
		say(form, R.id.want_info_line_askContent, "新鲜");
		say(form, R.id.want_info_line_packAsk, "网袋");
		// On a new demand the label has a space between type and subtype; the edit form below must
		// show them joined without one.
		assertEquals(app.productTypeNames[0] + " " + app.productSubtypeNames[0][0], form.productTypeText.getText().toString());
		form.headerRightButton.performClick();
		waitFor(() -> "提交成功。".equals(toast()));
		// The new demand is the last offer in the stub table.
		Map<String, Object> added = server.list("offers").get(server.list("offers").size() - 1);
		assertEquals("求购胡萝卜", added.get("title"));
		assertEquals(app.productSubtypeCodes[0][0], added.get("productTypeMinId"));
		assertEquals(app.cityCodes[0][0], added.get("cityId"));
		assertEquals("新鲜", added.get("askContent"));
		assertEquals("网袋", added.get("packAsk"));
		assertEquals("1", added.get("userId"));

		shown(main, SandDPageActivity.class);
		waitFor(() -> page.demandList.items.size() == 3);
		ListView demands = page.demandList.loadMoreList;
		// Row 0 is the demand just added, as the price wait below confirms.
		demands.performItemClick(row(demands, 0), 0, 0);
		WantEditActivity again = shown(main, WantEditActivity.class);
		TextView price = again.findViewById(R.id.want_info_edit_price);
		waitFor(() -> "1.2".equals(price.getText().toString()));
		assertEquals(app.productTypeNames[0] + app.productSubtypeNames[0][0], again.productTypeText.getText().toString());
		// Saving must change the price on the same stub row and add none, so the offer count stays
		// the same.
		int count = server.list("offers").size();
		price.setText("1.5");
		again.headerRightButton.performClick();
		// added is the stub's own map, so the wait sees the server change it in place.
		waitFor(() -> "1.5".equals(added.get("price")));
		assertEquals(count, server.list("offers").size());
	}

	@Test
	public void ordersListBoughtAndSoldAndOpenTheirDetails() {
		MainActivity main = startApp();
		OrderPageActivity page = open(main, R.id.usercenter_line_2, OrderPageActivity.class);
		waitFor(() -> page.buyerOrderList.orders.size() == 1);
		// Buyer and seller lists are told apart by the adapter their HeaderViewListAdapter wraps.
		ListView bought = list(page.getWindow().getDecorView(), BuyerOrderListAdapter.class);
		assertEquals("DD20130113501", text(row(bought, 0), R.id.list_order_id));
		tab(page, "我是卖家");
		waitFor(() -> page.sellerOrderList != null && page.sellerOrderList.items.size() == 2);
		ListView sold = list(page.getWindow().getDecorView(), OrderListAdapter.class);
		assertEquals("DD20130112503", text(row(sold, 0), R.id.list_order_id));
		sold.performItemClick(row(sold, 0), 0, 0);
		OrderInfoActivity info = shown(main, OrderInfoActivity.class);
		assertEquals("503", info.getIntent().getStringExtra("orderID"));
	}

	@Test
	public void favouritesListByTypeOpenTheirScreensAndDelete() {
		MainActivity main = startApp();
		FavoritePageActivity page = open(main, R.id.usercenter_line_3, FavoritePageActivity.class);
		// Parallel arrays by favourite type: page title, opened screen, intent extra key and
		// expected info id. News at index 0 has no screen class and is checked only as a started
		// intent.
		String[] titles = { "新闻收藏", "产品收藏", "供应收藏", "求购收藏", "企业收藏" };
		Class<?>[] screens = { null, ProductInfoActivity.class, SupplyInfoActivity.class, BuyInfoActivity.class,
				CompanyInfoActivity.class };
		String[] keys = { "newsId", "productID", "productid", "productid", "companyID" };
		String[] infos = { "101", "311", "411", "421", "12" };
		for (int i = 0; i < 5; i++) {
			tab(page, titles[i]);
			int type = i;
			// type copies i because the lambda needs an effectively final variable.
			waitFor(() -> handler(page, type) != null && handler(page, type).favourites.size() == 1);
			ListView list = handler(page, i).listView;
			// Each favourite row starts with its 1-based type number and a colon.
			assertTrue(text(row(list, 0), R.id.list_fav_content).startsWith((i + 1) + ":"));
			list.performItemClick(row(list, 0), 0, 0);
			if (i == 0) {
				Intent news = shadowOf(page).getNextStartedActivity();
				assertEquals(DetailActivity.class.getName(), news.getComponent().getClassName());
				assertEquals(infos[i], news.getStringExtra(keys[i]));
				continue;
			}
			BaseActivity screen = (BaseActivity) shown(main, screens[i].asSubclass(Activity.class));
			assertEquals(infos[i], screen.getIntent().getStringExtra(keys[i]));
			// Going back must return to the favourites screen before the next type is opened.
			screen.headerLeftButton.performClick();
			shown(main, FavoritePageActivity.class);
		}
		ListView companies = page.companyFavoriteHandler.listView;
		// Deleting the company favourite empties that list and removes row 605 from the stub.
		row(companies, 0).findViewById(R.id.list_fav_button).performClick();
		waitFor(() -> page.companyFavoriteHandler.favourites.isEmpty());
		assertEquals("删除成功。", toast());
		assertNull(find("favourites", "605"));
	}

	@Test
	public void aRefusedDeleteKeepsTheRow() {
		MainActivity main = startApp();
		SandDPageActivity page = open(main, R.id.usercenter_line_1, SandDPageActivity.class);
		waitFor(() -> page.supplyList.items.size() == 2);
		// Offer 401 is removed from the stub first, so the app's delete is refused and the list
		// keeps both rows.
		server.list("offers").remove(find("offers", "401"));
		row(page.supplyList.listView, 0).findViewById(R.id.list_supply_button).performClick();
		waitFor(() -> "删除失败。".equals(toast()));
		assertEquals(2, page.supplyList.items.size());
	}

	@Test
	public void twoQuickDeletesRemoveTheirOwnRows() throws Exception {
		MainActivity main = startApp();
		SandDPageActivity page = open(main, R.id.usercenter_line_1, SandDPageActivity.class);
		waitFor(() -> page.supplyList.items.size() == 2);
		// Both rows are built before either delete, so each button keeps its own row.
		View first = row(page.supplyList.listView, 0), second = row(page.supplyList.listView, 1);
		first.findViewById(R.id.list_supply_button).performClick();
		Thread.sleep(500); // the first reply waits on the main looper
		second.findViewById(R.id.list_supply_button).performClick();
		// Both replies must remove their own rows, leaving an empty list and offer 402 gone.
		waitFor(() -> page.supplyList.items.isEmpty());
		assertNull(find("offers", "402"));
	}

	@Test
	public void aRefusedDemandKeepsItsFormAndTheListReloadsFromPageOne() {
		// Ten copies of demand 403 give twelve demands: a full first page of 10 and a second page
		// of 2.
		for (int i = 0; i < 10; i++) {
			Map<String, Object> copy = new HashMap<>(find("offers", "403"));
			copy.put("id", "90" + i);
			server.list("offers").add(copy);
		}
		MainActivity main = startApp();
		SandDPageActivity page = open(main, R.id.usercenter_line_1, SandDPageActivity.class);
		tab(page, "求购列表");
		waitFor(() -> page.demandList != null && page.demandList.items.size() == 10);
		more(page.demandList.loadMoreList);
		waitFor(() -> page.demandList.items.size() == 12);
		page.headerRightButton.performClick();
		WantEditActivity form = shown(main, WantEditActivity.class);
		// Submitting the untouched form is refused with a format error; the form stays current and
		// its progress dialog is cleared.
		form.headerRightButton.performClick();
		waitFor(() -> form.progressDialog == null);
		assertEquals("数据格式错误,请检查.", toast());
		assertTrue(current(main) == form);
		form.headerLeftButton.performClick();
		shown(main, SandDPageActivity.class);
		// Returning reloads from page one, so ten rows show again and the next scroll loads the
		// other two.
		waitFor(() -> !page.demandList.items.isEmpty());
		assertEquals(10, page.demandList.items.size());
		more(page.demandList.loadMoreList);
		waitFor(() -> page.demandList.items.size() == 12);
	}

	/**
	 * A touch-scroll state, then an onScroll ending on the last item, asks LoadMoreListView for
	 * the next page; the cast throws if list is not one.
	 */
	public static void more(ListView list) {
		((LoadMoreListView) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		((LoadMoreListView) list).onScroll(list, 0, list.getCount(), list.getCount());
	}

	private static FavouritesController handler(FavoritePageActivity page, int i) {
		// Index order matches the titles used in favouritesListByTypeOpenTheirScreensAndDelete.
		return new FavouritesController[] { page.newsFavoriteHandler, page.productFavoriteHandler,
				page.supplyFavoriteHandler, page.buyFavoriteHandler, page.companyFavoriteHandler }[i];
	}

	/**
	 * Depth-first search for the first ListView whose HeaderViewListAdapter wraps an adapter of
	 * the given class; lists with no header wrapper never match, and null means none was found.
	 */
	private static ListView list(View v, Class<?> adapter) {
		if (v instanceof ListView && ((ListView) v).getAdapter() instanceof HeaderViewListAdapter
				&& adapter.isInstance(((HeaderViewListAdapter) ((ListView) v).getAdapter()).getWrappedAdapter()))
			return (ListView) v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			ListView found = list(((ViewGroup) v).getChildAt(i), adapter);
			if (found != null)
				return found;
		}
		return null;
	}

	private static <T extends Activity> T open(MainActivity main, int line, Class<T> screen) {
		TradeApp app = (TradeApp) main.getApplication();
		// These account fields log user 1 in without going through the login screen.
		app.userAccount.setId("1");
		app.userAccount.setLoginName("zhangsan");
		app.userAccount.setCreditRating("3");
		app.userAccount.setIcon("upload/user1.jpg");
		app.userAccount.setCompany("聊城绿源蔬菜有限公司");
		main.findViewById(R.id.main_ib_index5).performClick();
		UserCenterActivity center = shown(main, UserCenterActivity.class);
		center.findViewById(line).performClick();
		return shown(main, screen);
	}

	private static void tab(Activity screen, String title) {
		click(screen.getWindow().getDecorView(), title);
		// 400 ms of main-looper time lets the page switch settle before the page is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
	}

	/**
	 * Clicks the first TextView, depth first, whose text equals title exactly; if there is none it
	 * returns false and nothing is clicked.
	 */
	private static boolean click(View v, String title) {
		if (v instanceof TextView && title.equals(((TextView) v).getText().toString()))
			return v.performClick();
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				if (click(((ViewGroup) v).getChildAt(i), title))
					return true;
		return false;
	}

	private static void pick(WantEditActivity form, int line) {
		form.findViewById(line).performClick();
		pick(0, 0);
	}

	private static void say(WantEditActivity form, int line, String words) {
		form.findViewById(line).performClick();
		// The dialog's input and submit button take the place of typing into the line, and the
		// wait makes sure it closed before the next line.
		form.commentDialog.commentInput.setText(words);
		form.commentDialog.submitButton.performClick();
		waitFor(() -> !form.commentDialog.dialog.isShowing());
	}

	private static View row(ListView list, int position) {
		// Builds a fresh row from the adapter rather than reading the one on screen; its buttons
		// still act on the list's data.
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Ids are compared as strings, so a numeric id in the stub still matches; null when no row has
	 * it.
	 */
	private static Map<String, Object> find(String table, String id) {
		List<Map<String, Object>> rows = server.list(table);
		for (Map<String, Object> r : rows)
			if (id.equals(String.valueOf(r.get("id"))))
				return r;
		return null;
	}
}
