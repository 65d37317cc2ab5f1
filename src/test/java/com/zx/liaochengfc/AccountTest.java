package com.zx.liaochengfc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zx.liaochengfc.app.TradeApp;
import com.zx.liaochengfc.ctrl.index5.LoginActivity;
import com.zx.liaochengfc.ctrl.index5.RegisterActivity;
import com.zx.liaochengfc.ctrl.index5.UserCenterActivity;
import com.zx.liaochengfc.ctrl.index6.CustomerCenterActivity;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class AccountTest extends AppTest {

	@Test
	public void loginChecksNameAndPasswordAndRemembersThem() {
		MainActivity main = startApp();
		LoginActivity login = openLogin(main);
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
		centre.findViewById(R.id.usercenter_line_4).performClick();
		LoginActivity next = shown(main, LoginActivity.class);
		assertNotSame(login, next);
		assertEquals("zhangsan", text(next, R.id.login_edit_username));
		assertEquals("123456", text(next, R.id.login_edit_password));
	}

	@Test
	public void registerTakesANewNameOnly() {
		MainActivity main = startApp();
		LoginActivity login = openLogin(main);
		login.findViewById(R.id.login_text_jump).performClick();
		RegisterActivity reg = shown(main, RegisterActivity.class);
		register(reg, "zhangsan");
		waitFor(() -> "后台出错,请与后台管理员联系".equals(toast()));
		register(reg, "xiaoming");
		waitFor(() -> "注册成功".equals(toast()));
		waitFor(() -> current(main) instanceof LoginActivity && current(main) != login);
		submit((LoginActivity) current(main), "xiaoming", "654321");
		UserCenterActivity centre = shown(main, UserCenterActivity.class);
		assertEquals("会员ID:xiaoming", text(centre, R.id.usercenter_text_loginname));
	}

	@Test
	public void forgottenPasswordShowsTheServicePhone() {
		MainActivity main = startApp();
		openLogin(main).findViewById(R.id.login_text_forget).performClick();
		CustomerCenterActivity service = shown(main, CustomerCenterActivity.class);
		assertEquals(((Map<?, ?>) server.db.get("about")).get("phoneNumber"), text(service, R.id.customer_center_phone));
	}

	@Test
	public void newAvatarIsShownAndUploaded() throws Exception {
		MainActivity main = startApp();
		UserCenterActivity centre = loggedIn(main);
		ImageView icon = (ImageView) centre.findViewById(R.id.usercenter_icon_header);
		waitFor(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() != R.drawable.icon_header);
		icon.performClick();
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
		Intent pick = shadowOf(centre).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		shadowOf(centre).receiveResult(pick, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
		Bitmap shown = ((BitmapDrawable) icon.getDrawable()).getBitmap();
		assertEquals(30, shown.getWidth());
		assertEquals(30, shown.getHeight());
		Map<String, Object> user = server.list("users").get(0);
		waitFor(() -> !"upload/user1.jpg".equals(user.get("icon")));
		try (InputStream in = new URL("http://app.example/20130113001//" + user.get("icon")).openStream()) {
			assertArrayEquals(server.files.get(user.get("icon")), in.readAllBytes());
		}
	}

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

	private static LoginActivity openLogin(MainActivity main) {
		main.findViewById(R.id.main_ib_index5).performClick();
		return shown(main, LoginActivity.class);
	}

	private static UserCenterActivity loggedIn(MainActivity main) {
		submit(openLogin(main), "zhangsan", "123456");
		return shown(main, UserCenterActivity.class);
	}

	private static void submit(LoginActivity login, String name, String password) {
		type(login, R.id.login_edit_username, name);
		type(login, R.id.login_edit_password, password);
		login.findViewById(R.id.login_button_main).performClick();
	}

	private static void register(RegisterActivity reg, String name) {
		type(reg, R.id.reg_editor_username, name);
		type(reg, R.id.reg_editor_password, "654321");
		type(reg, R.id.reg_editor_passwordrepeat, "654321");
		reg.findViewById(R.id.reg_button_commit).performClick();
	}

	private static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}
}
