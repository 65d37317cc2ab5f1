package com.zx.liaochengfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.ListView;

import com.zx.liaochengfc.app.TradeApp;
import com.zx.liaochengfc.ctrl.index1.Index1Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {
	@Test
	public void startFillsTheAppAndOpensTheNewsTab() {
		MainActivity main = startApp();
		TradeApp app = (TradeApp) main.getApplication();
		assertEquals(3, app.getItemList().size());
		assertTrue(app.categoryNames.length > 0);
		Index1Activity news = shown(main, Index1Activity.class);
		assertTrue(news.findViewById(R.id.horizontal_scrollview).isShown());
	}
}
