package com.zx.liaochengfc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import com.zx.liaochengfc.ctrl.index6.AboutCompanyActivity;
import com.zx.liaochengfc.ctrl.index6.CopyrightActivity;
import com.zx.liaochengfc.ctrl.index6.CustomerCenterActivity;
import com.zx.liaochengfc.ctrl.index6.Index6Activity;
import com.zx.stub.StartActs;

import java.io.File;
import java.io.IOException;
import java.net.CacheRequest;
import java.net.CacheResponse;
import java.net.ResponseCache;
import java.net.URI;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class Index6Test extends AppTest {
	@SuppressWarnings("unchecked")
	private static Map<String, Object> about() {
		// Reads the record from server.db on every call, so assertions compare against what the
		// server holds right then; the unchecked cast relies on that entry being a map.
		return (Map<String, Object>) server.db.get("about");
	}

	private static Index6Activity tab6(MainActivity main) {
		// Clicks the sixth tab button; shown, from AppTest, then returns the Index6Activity the
		// tab host displays.
		main.findViewById(R.id.main_ib_index6).performClick();
		return shown(main, Index6Activity.class);
	}

	@Test
	public void websiteOpensTheBrowserAndAboutShowsTheCompany() {
		MainActivity main = startApp();
		Index6Activity six = tab6(main);
		six.findViewById(R.id.index6_Official_website).performClick();
		// The browser intent is not queued at once, so the test polls with peek, which leaves the
		// intent in place for getNextStartedActivity to take.
		waitFor(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null);
		Intent web = shadowOf(main.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals(about().get("webSite"), web.getDataString());
		six.findViewById(R.id.index6_about).performClick();
		AboutCompanyActivity page = shown(main, AboutCompanyActivity.class);
		// ids and keys are parallel arrays: the view ids[i] must show the about record's keys[i],
		// e.g. company_about_web against webSite.
		int[] ids = { R.id.company_about_name, R.id.company_about_web, R.id.company_about_email, R.id.company_about_phone,
				R.id.company_about_fax, R.id.company_about_address };
		String[] keys = { "companyName", "webSite", "email", "phoneNumber", "fax", "address" };
		for (int i = 0; i < ids.length; i++)
			assertEquals(about().get(keys[i]), text(page, ids[i]));
		// The header back button must return the tab to Index6Activity.
		page.headerLeftButton.performClick();
		shown(main, Index6Activity.class);
	}

	@Test
	public void serviceCentreCallsChecksAndStoresTheMessage() {
		MainActivity main = startApp();
		tab6(main).findViewById(R.id.index6_service_center).performClick();
		CustomerCenterActivity cc = shown(main, CustomerCenterActivity.class);
		assertEquals(about().get("phoneNumber"), text(cc, R.id.customer_center_phone));
		cc.findViewById(R.id.customer_center_tel).performClick();
		// Taken without waiting, so the dial button must start the call intent synchronously.
		Intent call = shadowOf(main.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + about().get("phoneNumber"), call.getDataString());
		TextView title = (TextView) cc.findViewById(R.id.customer_center_title);
		TextView content = (TextView) cc.findViewById(R.id.customer_center_content);
		// Submission checks the title before the content: with both empty only the title prompt
		// appears, and with a title set the content prompt follows.
		cc.findViewById(R.id.customer_center_sub).performClick();
		assertEquals("请输入标题", toast());
		title.setText("咨询");
		cc.findViewById(R.id.customer_center_sub).performClick();
		assertEquals("请输入内容", toast());
		content.setText("如何发布供应？");
		cc.findViewById(R.id.customer_center_rewrite).performClick();
		// Concatenating both fields gives the empty string only when the rewrite button cleared
		// each of them.
		assertEquals("", title.getText().toString() + content.getText());
		// Counted after the rejected submissions, so the later +1 proves that only the valid
		// submission reached the server.
		int before = server.list("messages").size();
		title.setText("咨询");
		content.setText("如何发布供应？");
		cc.findViewById(R.id.customer_center_sub).performClick();
		shown(main, Index6Activity.class);
		assertEquals("提交成功", toast());
		List<Map<String, Object>> msgs = server.list("messages");
		assertEquals(before + 1, msgs.size());
		Map<String, Object> m = msgs.get(msgs.size() - 1);
		// Joining recvId, title and content with | lets one assertion report all three stored
		// fields.
		assertEquals("FFFFFF|咨询|如何发布供应？", m.get("recvId") + "|" + m.get("title") + "|" + m.get("content"));
	}

	@Test
	public void copyrightShowsTheStoredText() {
		MainActivity main = startApp();
		tab6(main).findViewById(R.id.index6_copyright_information).performClick();
		CopyrightActivity page = shown(main, CopyrightActivity.class);
		// The page renders the stored HTML, so the expected value is the same string passed
		// through Html.fromHtml and read back as plain text.
		assertEquals(Html.fromHtml((String) server.db.get("copyright")).toString(), text(page, R.id.company_copyright_txt));
	}

	@Test
	public void newerReleaseIsOfferedAtStartAndOnCheckAndInstalled() throws Exception {
		new File("/sdcard").mkdir(); // the device's storage, which the host lacks
		File saved = new File("/sdcard/tradeapp/download/tradeapp.apk");
		// Removes any file left by an earlier run, so the byte comparison below can only pass for
		// this download.
		saved.delete();
		// 7000 bytes, all 7, give a body whose length and content can both be checked after the
		// download.
		byte[] apk = new byte[7000];
		Arrays.fill(apk, (byte) 7);
		// Registers release 2.0 with notes in HTML; offer expects the notes with the tags dropped.
		StartActs.addRelease(server, "2.0", "<b>新增</b>求购提醒", apk);
		MainActivity main = startApp();
		// A newer release is offered at start; declining must close the dialog before the same
		// offer is requested again from the tab.
		AlertDialog offer = offer();
		offer.findViewById(R.id.dialog_no).performClick();
		waitFor(() -> !offer.isShowing());
		Index6Activity six = tab6(main);
		six.findViewById(R.id.index6_update).performClick();
		AlertDialog again = offer();
		assertEquals("立即升级", ((TextView) again.findViewById(R.id.dialog_yes)).getText().toString());
		// put runs on the download thread, hence a thread-safe list.
		List<String> fetched = new CopyOnWriteArrayList<>();
		// get always returns null, so every request still goes to the network, while put sees each
		// response; this proves exactly one file was fetched and records its advertised length.
		ResponseCache.setDefault(new ResponseCache() {
			public CacheResponse get(URI uri, String m, Map<String, List<String>> h) { return null; }
			public CacheRequest put(URI uri, URLConnection c) throws IOException {
				fetched.add(uri + " " + c.getContentLength());
				return null;
			}
		});
		try {
			again.findViewById(R.id.dialog_yes).performClick();
			// After accepting, the latest dialog must be the progress dialog with the updating
			// title.
			AlertDialog progress = (AlertDialog) ShadowAlertDialog.getLatestDialog();
			assertEquals("正在更新", shadowOf(progress).getTitle().toString());
			waitFor(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null);
			Intent install = shadowOf(main.getApplication()).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, install.getAction());
			assertEquals("file:///sdcard/tradeapp/download/tradeapp.apk", install.getDataString());
			assertEquals("application/vnd.android.package-archive", install.getType());
			// The saved file must hold exactly the served bytes before the install intent counts.
			assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
			assertFalse(progress.isShowing());
			assertEquals("[http://app.update.example/20130113001/upload/liaochengfc2.0.apk " + apk.length + "]", fetched.toString());
		} finally {
			// Restores the JVM default, even when an assertion failed.
			ResponseCache.setDefault(null);
		}

		// Release 3.0 is registered, but its file is removed from server.files, so the download
		// must fail.
		StartActs.addRelease(server, "3.0", "<b>新增</b>求购提醒", apk);
		server.files.remove("upload/liaochengfc3.0.apk");
		six.findViewById(R.id.index6_update).performClick();
		offer().findViewById(R.id.dialog_yes).performClick();
		waitFor(() -> "更新失败".equals(toast()));
		// The earlier install intent was already taken, so any intent here could only come from
		// the failed update.
		assertEquals(null, shadowOf(main.getApplication()).peekNextStartedActivity());
	}

	@Test
	public void noNewerReleaseOffersNothing() {
		MainActivity main = startApp();
		tab6(main).findViewById(R.id.index6_update).performClick();
		// With no newer release, the check shows a ProgressDialog that must close without any
		// offer appearing.
		AlertDialog wait = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(wait instanceof ProgressDialog);
		waitFor(() -> !wait.isShowing());
		assertEquals(null, shownOffer());
	}

	private static AlertDialog offer() {
		// The offer may be built after the check finishes, so the helper polls before checking the
		// title and the tag-free notes.
		waitFor(() -> shownOffer() != null);
		AlertDialog d = shownOffer();
		assertEquals("版本升级", text(d, R.id.dialog_tile));
		assertEquals("新增求购提醒", text(d, R.id.dialog_content));
		return d;
	}

	private static AlertDialog shownOffer() {
		// Returns the first still-showing dialog with a dialog_tile view, which the progress
		// dialog lacks; null when there is none.
		for (android.app.Dialog d : ShadowDialog.getShownDialogs())
			if (d.isShowing() && d.findViewById(R.id.dialog_tile) != null)
				return (AlertDialog) d;
		return null;
	}

	private static String text(AlertDialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	@Test
	public void aFailedCheckSaysSo() {
		// Replaces the getNewVersion handler with one that throws, so the check must end with the
		// timeout toast once the wait dialog closes.
		server.register("getNewVersion", (p, f, s) -> { throw new Exception("down"); });
		MainActivity main = startApp();
		tab6(main).findViewById(R.id.index6_update).performClick();
		AlertDialog wait = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		waitFor(() -> !wait.isShowing());
		assertEquals("网络超时", toast());
	}
}
