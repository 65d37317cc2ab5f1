/*
 * Drives the account screens end to end under Robolectric against the server from AppTest: login
 * with its error toasts and remembered credentials, registration, the forgotten-password link,
 * changing the avatar, and logout. Each test starts the app fresh and opens the fifth tab to reach
 * login. It fills fields through the submit and register helpers, then waits for a toast or for
 * the tab host to show the next activity. The server is reset before every test, so the stored
 * accounts and user records are the same at the start of each.
 */
package com.zx.liaochengfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zx.liaochengfc.app.TradeApp;
import com.zx.liaochengfc.ctrl.index5.LoginActivity;
import com.zx.liaochengfc.ctrl.index5.RegisterActivity;
import com.zx.liaochengfc.ctrl.index5.UserCenterActivity;
import com.zx.liaochengfc.ctrl.index6.CustomerCenterActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

public class AccountTest extends AppTest {

	/**
	 * A blank password, a wrong password and an unknown name each give their own toast. Only the
	 * correct pair switches to the user centre, which shows company, login id and credit rating
	 * from the server. With the remember box checked, logging out opens a new login screen already
	 * filled with both name and password.
	 */
	@Test
	public void loginChecksNameAndPasswordAndRemembersThem() {
		MainActivity main = startApp();
		LoginActivity login = openLogin(main);
		// A password of one space is reported as empty, so whitespace-only input counts as
		// missing.
		submit(login, "zhangsan", " ");
		waitFor(() -> "用户名密码为空".equals(toast()));
		submit(login, "zhangsan", "bad");
		waitFor(() -> "密码不正确".equals(toast()));
		submit(login, "nobody", "123456");
		waitFor(() -> "用户名不存在".equals(toast()));
		((CheckBox) login.findViewById(R.id.login_check_remember)).setChecked(true);
		submit(login, "zhangsan", "123456");
		UserCenterActivity centre = shown(main, UserCenterActivity.class);
		assertEquals("聊城绿源蔬菜有限公司", text(centre, R.id.usercenter_text_company));
		assertEquals("会员ID:zhangsan", text(centre, R.id.usercenter_text_loginname));
		assertEquals("会员等级:3", text(centre, R.id.usercenter_text_creditrating));
		// The usercenter_line_4 row logs out and shows a new LoginActivity, which is why the next
		// screen must not be the first login object.
		centre.findViewById(R.id.usercenter_line_4).performClick();
		LoginActivity next = shown(main, LoginActivity.class);
		assertNotSame(login, next);
		assertEquals("zhangsan", text(next, R.id.login_edit_username));
		assertEquals("123456", text(next, R.id.login_edit_password));
	}

	/**
	 * A mismatched repeat password is refused with the format toast, and an existing name gets the
	 * back-end error toast. A new name succeeds, leads to a new login screen, and can then sign in
	 * with the password given at registration.
	 */
	@Test
	public void registerTakesANewNameOnly() {
		MainActivity main = startApp();
		LoginActivity login = openLogin(main);
		login.findViewById(R.id.login_text_jump).performClick();
		RegisterActivity reg = shown(main, RegisterActivity.class);
		// The repeat "654320" differs from the "654321" that register always types as the
		// password, so the format check fails.
		register(reg, "xiaoming", "654320");
		// Waits for any toast and then compares it, so a wrong message fails with its text instead
		// of timing out.
		waitFor(() -> toast() != null);
		assertEquals("用户名密码格式不正确,请检查", toast());
		// The name already exists on the server, which answers with an error, and the screen
		// reports it as the back-end toast.
		register(reg, "zhangsan");
		waitFor(() -> "后台出错,请与后台管理员联系".equals(toast()));
		register(reg, "xiaoming");
		waitFor(() -> "注册成功".equals(toast()));
		// Success moves to a fresh LoginActivity; comparing against the first login object shows
		// navigation really happened.
		waitFor(() -> current(main) instanceof LoginActivity && current(main) != login);
		submit((LoginActivity) current(main), "xiaoming", "654321");
		UserCenterActivity centre = shown(main, UserCenterActivity.class);
		assertEquals("会员ID:xiaoming", text(centre, R.id.usercenter_text_loginname));
	}

	/**
	 * The expected phone is read from the server's about record, so the test follows whatever the
	 * server holds.
	 */
	@Test
	public void forgottenPasswordShowsTheServicePhone() {
		MainActivity main = startApp();
		openLogin(main).findViewById(R.id.login_text_forget).performClick();
		CustomerCenterActivity service = shown(main, CustomerCenterActivity.class);
		assertEquals(((Map<?, ?>) server.db.get("about")).get("phoneNumber"), text(service, R.id.customer_center_phone));
	}

	/**
	 * Native graphics mode is needed so PNG encoding and decoding use real pixels. A 40x30 red
	 * picture is picked from the gallery, then the test checks the shown icon, the uploaded file
	 * and the stored icon path. Last, it checks that the next user to log in sees their own icon
	 * again.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void newAvatarFromTheGalleryIsUploadedAndTheNextUserSeesTheirOwn() throws Exception {
		MainActivity main = startApp();
		UserCenterActivity centre = loggedIn(main);
		ImageView icon = (ImageView) centre.findViewById(R.id.usercenter_icon_header);
		// The stored icon is 8 pixels wide; waiting for it makes sure the initial download has
		// finished, so the later width check sees the picked picture.
		waitFor(() -> icon.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth() == 8);
		icon.performClick();
		// Item 0 of the chooser leads to the gallery request checked below.
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
		Intent pick = shadowOf(centre).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.RED);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		picture.compress(Bitmap.CompressFormat.PNG, 100, png);
		Uri uri = Uri.parse("content://media/external/images/media/7");
		// The shadow content resolver returns these PNG bytes when the activity opens the returned
		// uri.
		shadowOf(centre.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
		shadowOf(centre).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
		// The 40x30 picture is shown 30 wide: it is cut to a square of its shorter side.
		assertEquals(30, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
		Map<String, Object> user = server.list("users").get(0);
		// The user record's icon path changes once the upload is stored; the old value is the path
		// the record started with.
		waitFor(() -> !"upload/user1.jpg".equals(user.get("icon")));
		// The uploaded file is fetched through the proxy set up in AppTest. It must also be 30x30,
		// and pixel (15,15) must still be strongly red, so the upload carries the picked picture.
		try (InputStream in = new URL("http://app.example/20130113001//" + user.get("icon")).openStream()) {
			Bitmap served = BitmapFactory.decodeStream(in);
			assertEquals(30, served.getWidth());
			assertEquals(30, served.getHeight());
			assertTrue(Color.red(served.getPixel(15, 15)) > 200 && Color.green(served.getPixel(15, 15)) < 50);
		}

		// Logging out and in as another stored account reuses the same UserCenterActivity, so the
		// icon view must reload for the new account and return to an 8-pixel-wide picture.
		centre.findViewById(R.id.usercenter_line_4).performClick();
		submit(shown(main, LoginActivity.class), "lisi", "123456");
		assertTrue(shown(main, UserCenterActivity.class) == centre);
		waitFor(() -> ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth() == 8);
	}

	/**
	 * Logout empties the account id on TradeApp and leaves the password field blank, because
	 * remember was not checked. Switching to the first tab and back to the fifth then opens yet
	 * another login screen rather than the user centre.
	 */
	@Test
	public void logoutForgetsTheAccount() {
		MainActivity main = startApp();
		loggedIn(main).findViewById(R.id.usercenter_line_4).performClick();
		LoginActivity login = shown(main, LoginActivity.class);
		assertEquals("", ((TradeApp) main.getApplication()).userAccount.getId());
		assertEquals("", text(login, R.id.login_edit_password));
		main.findViewById(R.id.main_ib_index1).performClick();
		main.findViewById(R.id.main_ib_index5).performClick();
		waitFor(() -> current(main) instanceof LoginActivity && current(main) != login);
	}

	/**
	 * The fifth tab button shows login while no account is signed in.
	 */
	private static LoginActivity openLogin(MainActivity main) {
		main.findViewById(R.id.main_ib_index5).performClick();
		return shown(main, LoginActivity.class);
	}

	/**
	 * Signs in with the first stored account and the password used throughout these tests.
	 */
	private static UserCenterActivity loggedIn(MainActivity main) {
		submit(openLogin(main), "zhangsan", "123456");
		return shown(main, UserCenterActivity.class);
	}

	/**
	 * Fields are filled with setText, so no key events or input method run; the click then reads
	 * whatever text the fields hold.
	 */
	private static void submit(LoginActivity login, String name, String password) {
		type(login, R.id.login_edit_username, name);
		type(login, R.id.login_edit_password, password);
		login.findViewById(R.id.login_button_main).performClick();
	}

	/**
	 * Uses a matching repeat password, so only the name decides the outcome.
	 */
	private static void register(RegisterActivity reg, String name) {
		register(reg, name, "654321");
	}

	private static void register(RegisterActivity reg, String name, String repeat) {
		type(reg, R.id.reg_editor_username, name);
		type(reg, R.id.reg_editor_password, "654321");
		type(reg, R.id.reg_editor_passwordrepeat, repeat);
		reg.findViewById(R.id.reg_button_commit).performClick();
	}

	private static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}
}
