/*
 * Supply and demand screen built like the order screen. Two R.layout.list pages sit in a
 * SlidingPage titled supply list and demand list, and both views are given to
 * SandDPageSelectedListener. Page 0 is selected and its listener invoked directly at startup so
 * the first tab is filled. onResume reloads demandList once it exists, so coming back to this
 * screen refreshes the demand tab.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zx.base.ctrl.BaseActivity;
import com.zx.base.util.ActivityCollector;
import com.zx.base.widget.ListPagerAdapter;
import com.zx.base.widget.SlidingPage;
import com.zx.liaochengfc.R;

import java.util.ArrayList;
import java.util.List;

public class SandDPageActivity extends BaseActivity implements View.OnClickListener {
	private SlidingPage slidingPage;
	private LinearLayout listLayout;
	private Button supplyButton;
	private Button demandButton;
	SupplyListController supplyList;
	/**
	 * Not assigned in this class. onResume checks demandList for null before using it.
	 */
	DemandListController demandList;

	/**
	 * Only restyles the header through setupHeader. No page is switched here.
	 */
	void switchTab(int style) {
		setupHeader(style);
	}

	private void initPages() {
		LayoutInflater inflater = getLayoutInflater();
		String[] titles = new String[] { "供应列表", "求购列表" };
		slidingPage = new SlidingPage(this, 2, R.drawable.page_slider_2);
		slidingPage.setTabTitles(titles);
		setupHeader(0);
		listLayout = (LinearLayout) findViewById(R.id.list_main_layout);
		listLayout.addView(slidingPage);
		List<View> listPageViews = new ArrayList<View>();
		View listPage1 = inflater.inflate(R.layout.list, null);
		listPageViews.add(listPage1);
		View listPage2 = inflater.inflate(R.layout.list, null);
		listPageViews.add(listPage2);
		slidingPage.getPager().setAdapter(new ListPagerAdapter(listPageViews));
		slidingPage.setTabSelectedListener(new SandDPageSelectedListener(this,
				listPageViews));
		slidingPage.getPager().setCurrentItem(0, false);
		// Invoked directly so the supply tab is set up on start.
		slidingPage.getTabSelectedListener().onPageSelected(0);
	}

	@Override
	public void onClick(View v) {
		if (v == supplyButton) {

		} else if (v == demandButton) {

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.listindex);

		// Shares the "Index2Activity" key with OrderPageActivity, so only whichever registers
		// first is recorded.
		if (!ActivityCollector.getInstance().hasActivity("Index2Activity")) {
			ActivityCollector.getInstance().addActivity("Index2Activity", this);
		}

		initPages();
	}

	@Override
	protected void onResume() {
		// Before demandList is assigned the reload is skipped. The reload is issued before
		// super.onResume.
		if (demandList != null)
			demandList.reload();
		super.onResume();
	}
}
