/*
 * Lists goods in three swipeable pages: all, supply and purchase, each backed by its own
 * LoadMoreListViewWithProgress. The views list is shared by the pager adapter and
 * TabSelectListener, so the order of pages and titles must match. The header buttons open the
 * search screen tagged with index "2", or an ItemPickerDialog for area (mode 1) or category (mode
 * 2) whose choice goes to a listener built around this activity. The back key shows an exit dialog
 * instead of closing the screen.
 */
package com.zx.liaochengfc.ctrl.index2;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zx.base.ctrl.BaseActivity;
import com.zx.base.util.ActivityCollector;
import com.zx.base.widget.AppExitHelper;
import com.zx.base.widget.ItemPickerDialog;
import com.zx.base.widget.ListPagerAdapter;
import com.zx.base.widget.LoadMoreListViewWithProgress;
import com.zx.base.widget.SlidingPage;
import com.zx.liaochengfc.R;
import com.zx.liaochengfc.app.TradeApp;
import com.zx.liaochengfc.ctrl.SearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 求购货信列表界面
 */
@SuppressWarnings("unused")
public class Index2Activity extends BaseActivity implements View.OnClickListener {

	/** 当前选中的选项卡索引 */
	int currentTab = 0;

	/** 标题栏控件 */
	private Button searchButton;
	/**
	 * Both right-hand buttons are looked up by their own ids and styled here with a plain
	 * background and text.
	 */
	Button headerRightAreaButton, headerRightCategoryButton;
	/**
	 * Holds whichever picker was opened last; each tap builds a fresh dialog rather than reusing
	 * this one.
	 */
	ItemPickerDialog popupDialog;
	/** 全局变量 */
	TradeApp tradeApp;

	/** 各选项卡视图 */
	GoodsListPanel allTab, supplyTab, buyTab;

	private LinearLayout mainLayout;
	private SlidingPage slidingPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index2);
		if (!ActivityCollector.getInstance().hasActivity("Index2Activity")) {
            ActivityCollector.getInstance().addActivity("Index2Activity", this);
        }
		initViews();
		
	}

	/**
	 * 填充页面子控件
	 */
	private void initViews() {
		tradeApp = getTradeApp();

		searchButton = (Button) findViewById(R.id.header_left);
		searchButton.setBackgroundResource(R.drawable.header_dquery);
		searchButton.setOnClickListener(this);

		headerRightAreaButton = (Button) findViewById(R.id.header_right_area);
		headerRightAreaButton.setBackgroundResource(R.drawable.header_dnone);
		headerRightAreaButton.setText(R.string.header_right_area);
		headerRightAreaButton.setOnClickListener(this);
		headerRightCategoryButton = (Button) findViewById(R.id.header_right_categ);
		headerRightCategoryButton.setBackgroundResource(R.drawable.header_dnone);
		headerRightCategoryButton.setText(R.string.header_right_category);
		headerRightCategoryButton.setOnClickListener(this);

		String[] titles = new String[] {
				getString(R.string.index2_goods_all),
				getString(R.string.index2_goods_supply),
				getString(R.string.index2_goods_buy) };
		// The 3 is the tab count and must agree with the three titles and the three list views
		// added below.
		slidingPage = new SlidingPage(this, 3, R.drawable.page_slider_3);
		slidingPage.setTabTitles(titles);

		mainLayout = (LinearLayout) findViewById(R.id.index2_main_layout);
		mainLayout.addView(slidingPage);

		// One list view per tab, added in the same order as the titles; the same list goes to both
		// the adapter and TabSelectListener, so both see the pages in that order.
		List<View> views = new ArrayList<View>();
		views.add(new LoadMoreListViewWithProgress(this));
		views.add(new LoadMoreListViewWithProgress(this));
		views.add(new LoadMoreListViewWithProgress(this));
		ListPagerAdapter pagerAdapter = new ListPagerAdapter(views);
		slidingPage.getPager().setAdapter(pagerAdapter);
		slidingPage.setTabSelectedListener(new TabSelectListener(this, views));

		// Jumps to the first page without animation.
		slidingPage.getPager().setCurrentItem(0, false);
		// Called directly so the first tab's selection handling runs at start-up without waiting
		// for a page change.
		slidingPage.getTabSelectedListener().onPageSelected(currentTab);
	}

	/**
	 * 所有按钮点击事件的回调处理
	 */
	@Override
	public void onClick(View view) {
		if (view == searchButton) {
			Intent intent = new Intent(this, SearchActivity.class);
			// The index is passed as the string "2", so the receiver has to read it with
			// getStringExtra.
			intent.putExtra("index", "2");
			startActivity(intent);
		} else if (view == headerRightAreaButton) {
			popupDialog = new ItemPickerDialog(this,
					new AreaPickerListener(this),
					1);
			popupDialog.show();
		} else if (view == headerRightCategoryButton) {
			popupDialog = new ItemPickerDialog(this,
					new CategoryPickerListener(this),
					2);
			popupDialog.show();
		}
	}

	/**
	 * 响应后退按钮
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the activity is not finished; leaving goes
		// through the exit dialog instead.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AppExitHelper appExitHelper = new AppExitHelper(this);
			appExitHelper.showExitDialog();
			return true;
		}
		// 调用基类方法处理
		return super.onKeyDown(keyCode, event);
	}
}
