/*
 * Hosts six tabs behind a row of image buttons and runs each tab's activity inside the BaseGroup
 * container. A button's listener calls selectTab, which records that button's view id and repaints
 * the row. The listener then builds the tab intent from getTabIdOffset and shows it. onCreate
 * wires the buttons, selects the first tab and starts its activity. onNewIntent turns a "flag"
 * extra into a simulated button click.
 */
package com.zx.liaochengfc;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageButton;

import com.zx.base.ctrl.BaseGroup;
import com.zx.base.util.ActivityCollector;
import com.zx.base.util.UpdateChecker;
import com.zx.liaochengfc.app.TradeApp;
import com.zx.liaochengfc.ctrl.index1.Index1Activity;
import com.zx.liaochengfc.ctrl.index2.Index2Activity;
import com.zx.liaochengfc.ctrl.index3.Index3Activity;
import com.zx.liaochengfc.ctrl.index4.Index4Activity;
import com.zx.liaochengfc.ctrl.index5.UserCenterActivity;
import com.zx.liaochengfc.ctrl.index6.Index6Activity;

public class MainActivity extends BaseGroup
{
	TradeApp tradeApp;
	ImageButton index1Button;
	ImageButton index2Button;
	ImageButton index3Button;
	ImageButton index4Button;
	ImageButton index5Button;
	ImageButton index6Button;
	/**
	 * View id of the chosen button, and it is set only by updateTabs. getTabIdOffset returns it,
	 * so prepareTabIntent sees the last tab chosen.
	 */
	private int selectedTabId;

	// lets the tab click listeners reach the private updateTabs
	static void selectTab(MainActivity activity, int id)
	{
		activity.updateTabs(id);
	}

	/**
	 * Fills the six button fields, so it must run before updateTabs, which uses every one of them.
	 */
	private void initViews()
	{
		this.tradeApp = ((TradeApp)getApplication());
		new UpdateChecker(this, this.tradeApp, false).checkForUpdate();
		this.index1Button = ((ImageButton)findViewById(R.id.main_ib_index1));
		this.index1Button.setOnClickListener(new TabOneClickListener(this));
		this.index2Button = ((ImageButton)findViewById(R.id.main_ib_index2));
		this.index2Button.setOnClickListener(new TabTwoClickListener(this));
		this.index3Button = ((ImageButton)findViewById(R.id.main_ib_index3));
		this.index3Button.setOnClickListener(new TabThreeClickListener(this));
		this.index4Button = ((ImageButton)findViewById(R.id.main_ib_index4));
		this.index4Button.setOnClickListener(new TabFourClickListener(this));
		this.index5Button = ((ImageButton)findViewById(R.id.main_ib_index5));
		this.index5Button.setOnClickListener(new TabFiveClickListener(this));
		this.index6Button = ((ImageButton)findViewById(R.id.main_ib_index6));
		this.index6Button.setOnClickListener(new TabSixClickListener(this));
	}

	/**
	 * Resets all six buttons to their normal drawable, then gives the pressed drawable to the one
	 * whose id matches. For example, tabId equal to index3Button's id leaves button 3 pressed and
	 * the other five normal. An id that matches no button leaves all six normal.
	 */
	private void updateTabs(int tabId)
	{
		this.selectedTabId = tabId;
		this.index1Button.setBackgroundResource(R.drawable.bottom_index1);
		this.index2Button.setBackgroundResource(R.drawable.bottom_index2);
		this.index3Button.setBackgroundResource(R.drawable.bottom_index3);
		this.index4Button.setBackgroundResource(R.drawable.bottom_index4);
		this.index5Button.setBackgroundResource(R.drawable.bottom_index5);
		this.index6Button.setBackgroundResource(R.drawable.bottom_index6);
	
		
		if (tabId == this.index1Button.getId())
		{
			this.index1Button.setBackgroundResource(R.drawable.bottom_index1_press);
		}
		else if (tabId == this.index2Button.getId())
		{
			this.index2Button.setBackgroundResource(R.drawable.bottom_index2_press);
		}
		else if (tabId == this.index3Button.getId())
		{
			this.index3Button.setBackgroundResource(R.drawable.bottom_index3_press);
		}
		else if (tabId == this.index4Button.getId())
		{
			this.index4Button.setBackgroundResource(R.drawable.bottom_index4_press);
		}
		else if (tabId == this.index5Button.getId())
		{
			this.index5Button.setBackgroundResource(R.drawable.bottom_index5_press);
		}
		else if (tabId == this.index6Button.getId())
		{
			this.index6Button.setBackgroundResource(R.drawable.bottom_index6_press);
		}
	
	}

	@Override
	public Class[] getTabClasses()
	{
		// Kept in the same order as getTabIds: the fifth entry, UserCenterActivity, lines up with
		// main_ib_index5.
		return new Class[] { Index1Activity.class, Index2Activity.class, Index3Activity.class, Index4Activity.class,
				UserCenterActivity.class, Index6Activity.class };
	}

	@Override
	protected int[] getTabIds()
	{
		return new int[] { R.id.main_ib_index1, R.id.main_ib_index2, R.id.main_ib_index3, R.id.main_ib_index4,
				R.id.main_ib_index5, R.id.main_ib_index6 };
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.main_activity;
	}

	@Override
	protected int getTabIdOffset()
	{
		return this.selectedTabId;
	}

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		initViews();
		// This must come before prepareTabIntent, because getTabIdOffset returns selectedTabId,
		// which stays 0 until updateTabs sets it.
		updateTabs(this.index1Button.getId());
		prepareTabIntent(getTabIdOffset());
		startTabActivity(this.tabIntent);
		// Added under a fixed key only when no entry exists, so a second instance does not replace
		// the one already recorded.
		if (!ActivityCollector.getInstance().hasActivity("MainActivity"))
			ActivityCollector.getInstance().addActivity("MainActivity", this);
	}

	public void onDestroy()
	{
		super.onDestroy();
		ActivityCollector.getInstance().finishAll();
	}

	public boolean onKeyDown(int keyCode, KeyEvent evt)
	{
		// Hands every key press to the current tab's activity and returns its answer, so that tab
		// handles back and other keys.
		return getCurrentActivity().onKeyDown(keyCode, evt);
	}

	protected void onNewIntent(Intent intent)
	{
		// Flag 0 (also the value when the extra is absent) and flag 1 both choose the first tab.
		// Flags 2 to 6 choose the button with that number, and any other value falls back to the
		// first tab. performClick runs the same listener a tap would, including its network check.
		switch (intent.getIntExtra("flag", 0))
		{
		case 0:
			index1Button.performClick();
			break;
		case 1:
			index1Button.performClick();
			break;
		case 2:
			index2Button.performClick();
			break;
		case 3:
			index3Button.performClick();
			break;
		case 4:
			index4Button.performClick();
			break;
		case 5:
			index5Button.performClick();
			break;
		case 6:
			index6Button.performClick();
			break;
		default:
			index1Button.performClick();
		}
		super.onNewIntent(intent);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}
}
