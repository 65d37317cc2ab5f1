/*
 * Base for the app's Robolectric tests. It starts one HTTP server for the whole run, points the
 * app and the JVM's HTTP proxy settings at it, and resets its data before each test. Tests use the
 * static helpers to start the app, read text, tap picker items and wait for toasts or screens. All
 * waiting goes through waitFor, which runs queued main-thread work between checks.
 */
package com.zx.liaochengfc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zx.base.util.ServerConfig;
import com.zx.stub.StubServer;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Runs the app under Robolectric against the stand-in server, started once for the whole run. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * Static so it outlives test instances: JUnit creates a new object for every test, but one
	 * server serves the whole run.
	 */
	protected static StubServer server;

	@Before
	public void startServer() throws Exception {
		// Only the first test starts the server; port 0 takes any free port, which url() and
		// port() then report.
		if (server == null) {
			server = new StubServer(0).start();
			ServerConfig.serverUrl = server.url();
			// Sending plain HTTP through the server as a proxy means absolute URLs, such as image
			// addresses, reach it too, not only requests built from serverUrl.
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(server.port()));
		}
		// Runs before every test, so users, products, messages and files changed by one test are
		// back to their starting state for the next.
		server.reset();
	}

	/** Lets the main looper run until the condition holds (the server's replies arrive on it; a refused connection is retried for some seconds). */
	protected static void waitFor(BooleanSupplier done) {
		// One minute in all; each round idles the looper, checks, then sleeps 20 ms so background
		// threads can post their results.
		long end = System.currentTimeMillis() + 60000;
		while (true) {
			// idle() runs everything already posted to the main looper, including callbacks from
			// background requests; without it the condition could never change.
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Starts the app from its launcher and returns the MainActivity that StartActivity opens. */
	protected static MainActivity startApp() {
		// setup() takes StartActivity through create, start and resume; it starts the next
		// activity later, so that activity is waited for rather than read at once.
		Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
		Intent next = shadowOf(start).getNextStartedActivity();
		// MainActivity is built from the exact Intent that StartActivity fired, so any extras it
		// set arrive too.
		return Robolectric.buildActivity(MainActivity.class, next).setup().get();
	}

	/** The activity shown in the tab host now. */
	protected static Activity current(MainActivity main) {
		// Tabs are hosted through LocalActivityManager, so the current tab's activity is what
		// tests inspect, not a top-level activity.
		return main.getLocalActivityManager().getCurrentActivity();
	}

	/** Waits until the tab host shows an activity of the given class and returns it. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T shown(MainActivity main, Class<T> cls) {
		waitFor(() -> cls.isInstance(current(main)));
		return (T) current(main);
	}

	/**
	 * The view must be a TextView, EditText included; getText is turned into a String so
	 * assertEquals can compare it.
	 */
	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Taps a group of the open item picker, then one of its children; the picker closes. */
	protected static void pick(int group, int child) {
		// Uses the latest dialog, so it must be called right after the tap that opened the picker.
		Dialog dialog = ShadowDialog.getLatestDialog();
		ExpandableListView list = dialog.findViewById(R.id.list);
		// getFlatListPosition maps a child only while its group is expanded. With only group 1
		// expanded, child 1 of group 1 sits at flat row 3: group 0, group 1, child 0, child 1.
		list.expandGroup(group);
		list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
		// Waiting for the picker to close keeps the next step from finding the old dialog as the
		// latest one.
		waitFor(() -> !dialog.isShowing());
	}

	/**
	 * Text of the newest toast in this test, or null before any was shown; it is not cleared
	 * between checks, so waits look for one specific message.
	 */
	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
