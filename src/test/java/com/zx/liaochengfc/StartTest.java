/*
 * Robolectric tests of start-up and the six-button tab bar, run against the stub server that
 * AppTest keeps. Each test boots the app with startApp, reads the shown child activity through
 * shown or current, and reads toasts through toast. It waits for background replies with waitFor.
 * Two tests stop the server or register a bad handler, and expect the start screen to finish with
 * the timeout toast and launch nothing. The others click tab buttons, the back key or connectivity
 * broadcasts, and check which screen, dialog, toast and pressed drawable result.
 */
package com.zx.liaochengfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.widget.ImageButton;

import com.zx.liaochengfc.app.TradeApp;
import com.zx.liaochengfc.ctrl.index1.Index1Activity;
import com.zx.liaochengfc.ctrl.index2.Index2Activity;
import com.zx.liaochengfc.ctrl.index3.Index3Activity;
import com.zx.liaochengfc.ctrl.index4.Index4Activity;
import com.zx.liaochengfc.ctrl.index5.LoginActivity;
import com.zx.liaochengfc.ctrl.index6.Index6Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

public class StartTest extends AppTest {
	/**
	 * Tab buttons in bar order; index i here lines up with PRESSED[i] and with the screens array
	 * in eachTabButtonShowsItsScreen.
	 */
	private static final int[] BUTTONS = { R.id.main_ib_index1, R.id.main_ib_index2, R.id.main_ib_index3,
			R.id.main_ib_index4, R.id.main_ib_index5, R.id.main_ib_index6 };
	/**
	 * Pressed-state backgrounds, compared with the resource each button's drawable was inflated
	 * from.
	 */
	private static final int[] PRESSED = { R.drawable.bottom_index1_press, R.drawable.bottom_index2_press,
			R.drawable.bottom_index3_press, R.drawable.bottom_index4_press, R.drawable.bottom_index5_press,
			R.drawable.bottom_index6_press };

	@Test
	public void startFillsTheAppAndOpensTheNewsTab() {
		MainActivity main = startApp();
		TradeApp app = (TradeApp) main.getApplication();
		// Start-up must have copied every news class, province and trade way from the stub tables
		// into the application, one entry each.
		assertEquals(server.list("newsClasses").size(), app.getItemList().size());
		assertEquals(server.list("provinces").size(), app.provinceNames.length);
		assertEquals(server.list("tradeWays").size(), app.tradeCodes.length);
		Index1Activity news = shown(main, Index1Activity.class);
		assertTrue(news.findViewById(R.id.horizontal_scrollview).isShown());
		assertPressed(main, 0);
	}

	@Test
	public void unreachableServerEndsTheStart() throws Exception {
		// The port is kept so the finally block can restart the stub on the same port even if an
		// assertion fails.
		int port = server.port();
		server.stop();
		try {
			Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
			waitFor(start::isFinishing);
			assertEquals("网络超时", toast());
			// No next activity means the start screen gave up instead of moving on to the main
			// screen.
			assertEquals(null, shadowOf(start).getNextStartedActivity());
		} finally {
			server = new com.zx.stub.StubServer(port).start();
		}
	}

	@Test
	public void eachTabButtonShowsItsScreen() {
		MainActivity main = startApp();
		Class<?>[] screens = { Index1Activity.class, Index2Activity.class, Index3Activity.class, Index4Activity.class,
				LoginActivity.class, Index6Activity.class };
		// Walking backwards starts away from the news tab that is shown after start, so every
		// click is a real switch.
		for (int i = BUTTONS.length - 1; i >= 0; i--) {
			main.findViewById(BUTTONS[i]).performClick();
			shown(main, screens[i].asSubclass(Activity.class));
			assertPressed(main, i);
		}
	}

	@Test
	public void withoutNetworkTabsTwoToFiveOnlySaySo() {
		MainActivity main = startApp();
		((TradeApp) main.getApplication()).loaded = false;
		// With loaded cleared above, each button at index 1 to 4 must toast its says[i - 1]
		// message and leave the news tab current.
		String[] says = { "当前网络不可用!  无法登录操作", "当前网络不可用!  无法查看最新资讯", "当前网络不可用!  无法查看最新资讯",
				"当前网络不可用!  无法登录操作" };
		for (int i = 1; i <= 4; i++) {
			main.findViewById(BUTTONS[i]).performClick();
			assertEquals(says[i - 1], toast());
			assertTrue(current(main) instanceof Index1Activity);
		}
	}

	@Test
	public void backOnATabAsksBeforeLeaving() {
		MainActivity main = startApp();
		shown(main, Index1Activity.class);
		// onKeyDown is called directly; the back key on the tab host must raise a confirmation
		// dialog.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("您确定要退出吗？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The positive button must close the dialog while the main activity is still not
		// finishing.
		waitFor(() -> !dialog.isShowing());
		assertFalse(main.isFinishing());
	}

	@Test
	public void optionsThatFailToParseEndTheStart() {
		// The category reply carries a province with only a name, so parsing fails and start-up
		// ends just as it does with no server.
		server.register("categoryInfo", (p, f, s) -> com.zx.stub.StubServer.ok("provinceCityList",
				java.util.List.of(com.zx.stub.StubServer.obj("name", "山东省"))));
		Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		waitFor(start::isFinishing);
		assertEquals("网络超时", toast());
		assertEquals(null, shadowOf(start).getNextStartedActivity());
	}

	/**
	 * Exactly one button may show its pressed drawable. For index 2, the pair (i == index, res ==
	 * PRESSED[i]) must match at i = 2, with both true, and at every other i, with both false.
	 */
	private static void assertPressed(MainActivity main, int index) {
		for (int i = 0; i < BUTTONS.length; i++) {
			int res = shadowOf(((ImageButton) main.findViewById(BUTTONS[i])).getBackground()).getCreatedFromResId();
			assertEquals(i == index, res == PRESSED[i]);
		}
	}

	@Test
	public void aPhoneWithoutWifiThatLosesItsNetworkSaysSo() {
		MainActivity main = startApp();
		main.findViewById(R.id.main_ib_index6).performClick();
		shown(main, Index6Activity.class);
		ShadowConnectivityManager cm = shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE));
		// Wi-Fi is removed and mobile is reported disconnected; the broadcast then makes the app
		// toast, and the later tab-5 click is refused.
		cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
		main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		waitFor(() -> "网络连接断开，请检查网络".equals(toast()));
		main.findViewById(R.id.main_ib_index5).performClick();
		assertEquals("当前网络不可用!  无法登录操作", toast());
		cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null); // no network at all
		// A second broadcast with no network info at all must give the same toast.
		main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		waitFor(() -> "网络连接断开，请检查网络".equals(toast()));
	}
}
