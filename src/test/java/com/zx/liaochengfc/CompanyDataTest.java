/*
 * Exercises the company detail screen reached from the user centre. It covers the info form with
 * pickers and an intro dialog, the licence tab with image upload, and the product list with
 * adding, editing, deleting and paging. It also covers a refused licence save, a rejected empty
 * product, and replying to a received message. Each test signs in by putting a UserAccount on
 * TradeApp directly, opens the detail page, and switches tabs by their visible titles. Results are
 * checked both on screen and in the server's stored lists and files.
 */
package com.zx.liaochengfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.zx.base.widget.ListPagerAdapter;
import com.zx.base.widget.LoadMoreListViewWithProgress;
import com.zx.base.widget.SlidingPage;
import com.zx.liaochengfc.app.TradeApp;
import com.zx.liaochengfc.ctrl.index3.LeaveMessageActivity;
import com.zx.liaochengfc.ctrl.index5.DetialPageActivity;
import com.zx.liaochengfc.ctrl.index5.GoodsEditActivity;
import com.zx.liaochengfc.ctrl.index5.MyListsTest;
import com.zx.liaochengfc.ctrl.index5.UserCenterActivity;
import com.zx.liaochengfc.model.UserAccount;
import com.zx.stub.StubServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class CompanyDataTest extends AppTest {
	/**
	 * Set by the first openDetail call of a test; JUnit makes a new instance per test, so each
	 * test starts the app once.
	 */
	private MainActivity main;

	/**
	 * Loads the company info, changes the sector and site through pickers, the intro through a
	 * dialog and the name by typing, then saves. The server record must hold the picked ids and
	 * new text, and the user centre must show the new name. Reopening must show the stored values.
	 */
	@Test
	public void companyInfoIsShownChangedAndStored() {
		DetialPageActivity page = openDetail(null);
		EditText name = page.findViewById(R.id.company_info_edit_companyName);
		waitFor(() -> name.getText().toString().equals("聊城绿源蔬菜有限公司"));
		assertEquals("山东省聊城市", text(page, R.id.company_info_edit_city));
		page.findViewById(R.id.company_info_line_cartage).performClick();
		// Group 1, child 1 of the sector picker. The chosen label is shown as group and child
		// separated by a space here, but without the space after reopening, as the last assertion
		// expects.
		pick(1, 1);
		assertEquals("水果 梨", text(page, R.id.company_info_edit_bysector));
		page.findViewById(R.id.company_info_line_site).performClick();
		// Group 0, child 1 of the site picker, which determines the stored city id and the city
		// text shown after reopening.
		pick(0, 1);
		page.findViewById(R.id.company_info_line_companyIntro).performClick();
		AlertDialog intro = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) intro.findViewById(R.id.coment_dialog_say)).setText("新简介");
		intro.findViewById(R.id.coment_dialog_sub).performClick();
		name.setText("聊城绿源果品公司");
		// The right header button submits the form; the success toast means the server accepted
		// it.
		page.headerRightButton.performClick();
		waitFor(() -> "数据提交成功。".equals(toast()));
		Map<String, Object> c = server.list("companies").get(0);
		// The two picks store ids 2002 and 3701. Joining all four fields in one string shows every
		// mismatch in a single failure.
		assertEquals("2002 3701 新简介 聊城绿源果品公司", c.get("bySectorMinId") + " " + c.get("cityId") + " " + c.get("companyIntro") + " " + c.get("name"));
		// Going back must also refresh the company name in the user centre, not only on the
		// server.
		page.headerLeftButton.performClick();
		assertEquals("聊城绿源果品公司", text(shown(main, UserCenterActivity.class), R.id.usercenter_text_company));
		// Passing the old page makes openDetail wait for a new DetialPageActivity, so the values
		// come from a fresh load.
		DetialPageActivity again = openDetail(page);
		waitFor(() -> text(again, R.id.company_info_edit_companyName).equals("聊城绿源果品公司"));
		assertEquals("山东省济南市 水果梨 新简介", text(again, R.id.company_info_edit_city) + " " + text(again, R.id.company_info_edit_bysector) + " " + text(again, R.id.company_info_edit_companyIntro));
	}

	/**
	 * The licence tab shows the stored title and an 8-pixel-wide image. Picking a 20x10 bitmap
	 * shows it 10 wide, and saving stores the new title and a new image path that the server holds
	 * as a file.
	 */
	@Test
	public void licenceIsShownAndAPickedImageUploaded() {
		DetialPageActivity page = openDetail(null);
		tab(page, "公司资质");
		ImageView image = page.findViewById(R.id.user_license_imageView);
		// Both title and image must have loaded first, so the width checked after picking belongs
		// to the picked bitmap.
		waitFor(() -> text(page, R.id.user_license_editText).equals("营业执照") && width(image) == 8);
		page.findViewById(R.id.user_license_uploadImage).performClick();
		pickImage(page);
		// The 20x10 bitmap shows 10 wide: it is cut to a square of its shorter side.
		assertEquals(10, width(image));
		((EditText) page.findViewById(R.id.user_license_editText)).setText("税务登记证");
		page.headerRightButton.performClick();
		Map<String, Object> c = server.list("companies").get(0);
		waitFor(() -> "税务登记证".equals(c.get("aptitudeTitle")) && "数据提交成功。".equals(toast()));
		// The new path must be a stored file and differ from the path the record started with, so
		// an upload took place rather than a resubmit of the old image.
		assertTrue(server.files.containsKey(c.get("aptitudeImg")) && !"upload/aptitude11.jpg".equals(c.get("aptitudeImg")));
	}

	/**
	 * Adds a product with pickers and an image, edits the price of a listed product, then deletes
	 * the new one. Each step returns to the list, whose count goes from 3 to 4 and back to 3, and
	 * each is checked against the server's product records.
	 */
	@Test
	public void goodsAreListedAddedEditedAndDeleted() {
		DetialPageActivity page = openDetail(null);
		tab(page, "产品信息");
		ListView list = list(page, 2);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		page.headerRightButton.performClick();
		GoodsEditActivity form = shown(main, GoodsEditActivity.class);
		((EditText) form.findViewById(R.id.good_info_edit_productName)).setText("紫甘蓝");
		((EditText) form.findViewById(R.id.good_info_edit_price)).setText("1.2");
		((EditText) form.findViewById(R.id.good_info_edit_num)).setText("600");
		form.findViewById(R.id.good_info_line_productTypeMin).performClick();
		pick(0, 0);
		form.findViewById(R.id.good_info_line_tradeWay).performClick();
		pick(1, 0);
		form.findViewById(R.id.goods_edit_info_uploadImage).performClick();
		pickImage(form);
		form.headerRightButton.performClick();
		waitFor(() -> "提交成功.".equals(toast()) && current(main) == page && list.getAdapter().getCount() == 4);
		Map<String, Object> g = server.list("products").get(server.list("products").size() - 1);
		// The picks store type 1001 and the trade way id, and userId 1 is the account that
		// openDetail sets.
		assertEquals("紫甘蓝 1.2 600 1001 402881e93be49a32013be4b8d2410003 1", g.get("name") + " " + g.get("price") + " " + g.get("num") + " " + g.get("productTypeMinId") + " " + g.get("tradeWayId") + " " + g.get("userId"));
		assertTrue(server.files.containsKey(g.get("photo")));
		// The new product is listed first, so row 1 opens the first stored product for editing.
		list.performItemClick(null, 1, 1);
		GoodsEditActivity edit = shown(main, GoodsEditActivity.class);
		waitFor(() -> text(edit, R.id.good_info_edit_productName).equals("大白菜"));
		// The type and trade way labels are filled from the stored ids when the product loads.
		assertEquals("蔬菜白菜 在线交易", text(edit, R.id.good_info_text_productTypeMin) + " " + text(edit, R.id.good_info_text_tradeWay));
		((EditText) edit.findViewById(R.id.good_info_edit_price)).setText("0.8");
		edit.headerRightButton.performClick();
		Map<String, Object> cabbage = server.list("products").get(0);
		// Editing updates the same server record and returns to the list with the count unchanged.
		waitFor(() -> "0.8".equals(cabbage.get("price")) && current(main) == page && list.getAdapter().getCount() == 4);
		assertEquals("大白菜 1001", cabbage.get("name") + " " + cabbage.get("productTypeMinId"));
		// getView builds row 0 afresh and its delete button is clicked; that row holds the product
		// just added.
		list.getAdapter().getView(0, null, list).findViewById(R.id.list_goods_button).performClick();
		waitFor(() -> "删除成功。".equals(toast()) && list.getAdapter().getCount() == 3);
		// indexOf on the held map shows that exact record left the server's list.
		assertEquals(-1, server.list("products").indexOf(g));
	}

	/**
	 * A handler registered before the page opens makes aptitudeModify answer code 001, so the save
	 * must show the back-end error toast instead of the success one.
	 */
	@Test
	public void aRefusedLicenceIsNotReportedAsSaved() {
		server.register("aptitudeModify", (p, f, s) -> StubServer.code("001"));
		DetialPageActivity page = openDetail(null);
		tab(page, "公司资质");
		ImageView image = page.findViewById(R.id.user_license_imageView);
		// Waiting for the image makes the save happen after the tab has finished loading.
		waitFor(() -> width(image) == 8);
		page.headerRightButton.performClick();
		waitFor(() -> toast() != null);
		assertEquals("后台出错,请联系系统管理员。", toast());
	}

	/**
	 * Adds nine copies of the first product so the goods list spans more than one page. After
	 * opening an item and coming back, the list must start again from its first page and load the
	 * next page once more.
	 */
	@Test
	public void goodsListReloadsFromItsFirstPage() {
		for (int i = 0; i < 9; i++) {
			Map<String, Object> copy = new HashMap<>(server.list("products").get(0));
			// Ids "900" to "908" keep the copies distinct; every other field, owner included, is
			// copied.
			copy.put("id", "90" + i);
			server.list("products").add(copy);
		}
		DetialPageActivity page = openDetail(null);
		tab(page, "产品信息");
		ListView list = list(page, 2);
		// The first page stops the count at 11 until more is requested.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 11);
		// The next page is requested through MyListsTest.more, after which the count reaches 12.
		MyListsTest.more(list);
		waitFor(() -> list.getAdapter().getCount() == 12);
		list.performItemClick(null, 1, 1);
		GoodsEditActivity edit = shown(main, GoodsEditActivity.class);
		waitFor(() -> !text(edit, R.id.good_info_edit_productName).isEmpty());
		edit.headerLeftButton.performClick();
		// ten rows and the loading footer again
		waitFor(() -> current(main) == page && list.getAdapter().getCount() > 1);
		// Exactly 11 again; a return that kept the loaded rows would still show 12.
		assertEquals(11, list.getAdapter().getCount());
		MyListsTest.more(list);
		waitFor(() -> list.getAdapter().getCount() == 12);
	}

	/**
	 * Saving an empty product form gives the format-error toast, keeps the form as the current
	 * screen, and leaves the server's six products untouched.
	 */
	@Test
	public void aProductWithoutNameIsRefusedAndTheFormStays() {
		DetialPageActivity page = openDetail(null);
		tab(page, "产品信息");
		page.headerRightButton.performClick();
		GoodsEditActivity form = shown(main, GoodsEditActivity.class);
		form.headerRightButton.performClick();
		waitFor(() -> "数据格式错误,请检查.".equals(toast()));
		assertTrue(current(main) == form && server.list("products").size() == 6);
	}

	/**
	 * Row 0 does not open anything, while row 1 opens a reply addressed to that message's sender
	 * company. The stored reply must go from account 1 to user 2 and record 701 as the message it
	 * answers.
	 */
	@Test
	public void aReceivedMessageIsAnsweredToItsSender() {
		DetialPageActivity page = openDetail(null);
		tab(page, "留言板");
		ListView list = list(page, 3);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		list.performItemClick(null, 0, 0);
		assertTrue(current(main) == page);
		list.performItemClick(null, 1, 1);
		LeaveMessageActivity reply = shown(main, LeaveMessageActivity.class);
		assertEquals("聊城鲜果贸易有限公司", text(reply, R.id.company_message_addressee));
		((EditText) reply.findViewById(R.id.company_message_theme)).setText("回复：询价");
		((EditText) reply.findViewById(R.id.company_message_content)).setText("还有三千斤。");
		reply.headerRightButton.performClick();
		waitFor(() -> "发送留言成功！".equals(toast()) && current(main) == page);
		Map<String, Object> m = server.list("messages").get(server.list("messages").size() - 1);
		assertEquals("1 2 701 回复：询价 还有三千斤。", m.get("sendId") + " " + m.get("recvId") + " " + m.get("replyTo") + " " + m.get("title") + " " + m.get("content"));
	}

	/**
	 * On first use this starts the app and sets a ready-made account on TradeApp, so the fifth tab
	 * opens the user centre directly instead of login. The usercenter_line_0 row then opens the
	 * detail page. The old argument lets a later call wait until a new page replaces the previous
	 * one.
	 */
	private DetialPageActivity openDetail(DetialPageActivity old) {
		if (main == null) {
			main = startApp();
			UserAccount u = new UserAccount();
			u.setId("1");
			u.setLoginName("zhangsan");
			u.setCreditRating("3");
			u.setIcon("upload/user1.jpg");
			u.setCompany("聊城绿源蔬菜有限公司");
			((TradeApp) main.getApplication()).userAccount = u;
			main.findViewById(R.id.main_ib_index5).performClick();
		}
		shown(main, UserCenterActivity.class).findViewById(R.id.usercenter_line_0).performClick();
		waitFor(() -> current(main) instanceof DetialPageActivity && current(main) != old);
		return (DetialPageActivity) current(main);
	}

	/**
	 * Finds the tab by its visible title and clicks the first match. Letting 400 ms of looper time
	 * pass runs delayed work posted by the switch before the tab's views are used.
	 */
	private static void tab(DetialPageActivity page, String title) {
		ArrayList<View> found = new ArrayList<>();
		page.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
	}

	/**
	 * Chooses the first chooser entry, checks that it asked for content, and returns a 20x10
	 * bitmap in the data extra rather than a uri.
	 */
	private void pickImage(Activity a) {
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(chooser).clickOnItem(0);
		Intent started = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, started.getAction());
		shadowOf(a).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888)));
	}

	/**
	 * Returns the list view of page n of the SlidingPage inside list_main_layout; the tests use 2
	 * for products and 3 for the message board.
	 */
	private static ListView list(DetialPageActivity page, int n) {
		SlidingPage pages = (SlidingPage) ((ViewGroup) page.findViewById(R.id.list_main_layout)).getChildAt(0);
		return ((LoadMoreListViewWithProgress) ((ListPagerAdapter) pages.getPager().getAdapter()).items.get(n)).getListView();
	}

	/**
	 * Returns -1 while no bitmap-backed drawable is shown, so waits on a width keep polling
	 * instead of failing.
	 */
	private static int width(ImageView v) {
		return v.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) v.getDrawable()).getBitmap().getWidth() : -1;
	}
}
