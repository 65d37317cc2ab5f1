/*
 * Shows a paged product list, optionally topped by a product slide show, with area and category
 * pickers as filters. initViews builds the list and header, sizes pages to the screen and posts
 * message 0, on which MainHandler calls loadProducts. The list's load-more callback calls
 * loadProducts again for each later page. onResume starts a scheduler for slide auto-scrolling and
 * onPause shuts it down. Slide state lives in static fields that MainHandler reads.
 */
package com.zx.liaochengfc.ctrl.index4;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zx.base.cache.ImageLoader;
import com.zx.base.ctrl.BaseActivity;
import com.zx.base.net.NetUtil;
import com.zx.base.util.ActivityCollector;
import com.zx.base.widget.AppExitHelper;
import com.zx.base.widget.ItemPickerDialog;
import com.zx.base.widget.LoadMoreListView;
import com.zx.base.widget.LoadMoreListViewWithProgress;
import com.zx.liaochengfc.R;
import com.zx.liaochengfc.adapter.ProductPageListAdapter;
import com.zx.liaochengfc.app.TradeApp;
import com.zx.liaochengfc.ctrl.SearchActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class Index4Activity extends BaseActivity implements View.OnClickListener {
	private Button searchButton;
	Button areaButton;
	Button categoryButton;
	
	/* 每页显示记录数 */
	int pageSize = 14;
	
	/* 页码，每次加载请求则加1 */
	int pageIndex;
	
	int rowOffset;
	
	/* 产品列表adapter */
	ProductPageListAdapter listAdapter;
	
	/* 每页的产品 */
	ArrayList products = new ArrayList();
	
	ArrayList slideProductIds = new ArrayList();
	
	/* 滑动产品视窗 */
	static SlideShowState slideHolder;
	
	/* 滑动产品当前页 */
	static int currentSlide = 0;
	
	/* 带进度条的产品列表 */
	LoadMoreListViewWithProgress listViewWithProgress;
	
	/**
	 * The inner list of listViewWithProgress. The header, adapter and listeners are set on it,
	 * while the wrapper itself goes into the layout.
	 */
	LoadMoreListView listView;
	
	/* 主页布局 */
	private LinearLayout contentLayout;
	
	TradeApp app;
	private ItemPickerDialog pickerDialog;

	/**
	 * Created during field setup on the main thread, so its messages run there; slide moves
	 * (message 3) reach the views through it.
	 */
	Handler handler = new MainHandler(this);
	ImageLoader imageLoader;

	/**
	 * Order matters here: app and imageLoader are read first, and the header is added before
	 * setAdapter, as older ListView versions require. pageSize is also set before message 0
	 * triggers the first load.
	 */
	private void initViews() {
		app = (TradeApp)getApplication();
		imageLoader=app.imageLoader;
		searchButton = (Button) findViewById(R.id.header_left);
		searchButton.setBackgroundResource(R.drawable.header_dquery);
		searchButton.setOnClickListener(this);

		areaButton = (Button) findViewById(R.id.header_right_area);
		areaButton.setBackgroundResource(R.drawable.header_dnone);
		areaButton.setText(R.string.header_right_area);
		areaButton.setOnClickListener(this);

		categoryButton = (Button) findViewById(R.id.header_right_categ);
		categoryButton.setBackgroundResource(R.drawable.header_dnone);
		categoryButton.setText(R.string.header_right_category);
		categoryButton.setOnClickListener(this);
		contentLayout = (LinearLayout) findViewById(R.id.index4_linear);
		
		listAdapter = new ProductPageListAdapter(this, products,app.imageLoader);
		listViewWithProgress = new LoadMoreListViewWithProgress(this);
		listView = listViewWithProgress.getListView();
		// Built even when there are no slides, since startAutoScroll in onResume stores its
		// scheduler here.
		slideHolder = new SlideShowState(this);
		
		//加载滑动视图
		if (app.productSlideCount!=0) {
			// The header is built only when productSlideCount is nonzero, and that value sets the
			// slide count.
			View header = getLayoutInflater().inflate(R.layout.news_top,null);
			listView.addHeaderView(header);
			slideHolder.pager = (ViewPager) header.findViewById(R.id.news_top_vp);
			slideHolder.titleView = (TextView) header.findViewById(R.id.news_top_title);
			slideHolder.pager.setOnPageChangeListener(new SlidePageChangeListener(this));
			
			// productSlideCount must be at most 10, the number of page dots.
			slideHolder.imageResIds = new int[app.productSlideCount];
			slideHolder.titles = new String[app.productSlideCount];
			
			slideHolder.dots = new ArrayList();
			//添加页码点
			slideHolder.dots.add(header.findViewById(R.id.news_top_dot0));
			slideHolder.dots.add(header.findViewById(R.id.news_top_dot1));
			slideHolder.dots.add(header.findViewById(R.id.news_top_dot2));
			slideHolder.dots.add(header.findViewById(R.id.news_top_dot3));
			slideHolder.dots.add(header.findViewById(R.id.news_top_dot4));
			slideHolder.dots.add(header.findViewById(R.id.news_top_dot5));
			slideHolder.dots.add(header.findViewById(R.id.news_top_dot6));
			slideHolder.dots.add(header.findViewById(R.id.news_top_dot7));
			slideHolder.dots.add(header.findViewById(R.id.news_top_dot8));
			slideHolder.dots.add(header.findViewById(R.id.news_top_dot9));
	
			//设置默认图片
			for(int i = 0; i < slideHolder.imageResIds.length; i++){
				slideHolder.imageResIds[i]=R.drawable.bg_view;
				slideHolder.titles[i]="";
			}
			//隐藏多余的点
			for(int i = slideHolder.imageResIds.length; i<10;i++){
				((View)slideHolder.dots.get(i)).setVisibility(View.GONE);
			}
			
			slideHolder.slideViews = new ArrayList();
			for(int i=0;i<slideHolder.imageResIds.length;i++){
				ImageView imageView = new ImageView(this);
	
				imageView.setImageResource(slideHolder.imageResIds[i]);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
	
				slideHolder.slideViews.add(imageView);
			}
			
			slideHolder.titleView = (TextView) header.findViewById(R.id.news_top_title);
			slideHolder.titleView.setText(slideHolder.titles[0]);
			slideHolder.pager = (ViewPager) header.findViewById(R.id.news_top_vp);
	
			slideHolder.adapter = new SlidePagerAdapter(this);
			slideHolder.pager.setAdapter(slideHolder.adapter);
			slideHolder.pager.setOnPageChangeListener(new SlidePageChangeListener(this));
						
		}
		
		listView.setDivider(this.getResources().getDrawable(R.drawable.divider));
		listView.setSelector(this.getResources().getDrawable(
				R.drawable.list_item_colorexchange));
		listView.setDividerHeight(2);
		listView.setAdapter(listAdapter);
		// Each load-more request calls loadProducts for the next page. Row taps go to
		// HomeItemClickListener, which skips header and footer rows.
		listView.setLoadMoreCallback(new LoadMoreListener(this));
		listView.setOnItemClickListener(new HomeItemClickListener(this));
		
		//根据屏幕信息计算每页显示条目数
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Counts the 64dp rows that fit the screen height, rounded up, and replaces the initial 14
		// before any load. For example, 800 px at 240 dpi gives 800 / (1.5 × 64) = 8.33, so 9
		// rows.
		pageSize = (int)Math.ceil(dm.heightPixels/((dm.densityDpi/160f)*64f));
		
		contentLayout.addView(listViewWithProgress);
		// Posted rather than called directly, so the first load runs from the message queue after
		// initViews returns.
		Message msg = new Message();
		msg.what = 0;
		handler.sendMessage(msg);
	}

	/**
	 * pageIndex grows before the request, so the first call asks for page 1 and each later call
	 * for the next page. rowCountPerPage carries the screen-based pageSize.
	 */
	final void loadProducts() {
		pageIndex++;
		Map params = new HashMap();
		params.put("act", "productList");
		if (!app.selectedSubCategory.equals(""))
			params.put("city", app.selectedSubCategory.getCode());
		if (!app.selectedCategory.equals(""))
			params.put("bySectorMin", app.selectedCategory.getCode());
		params.put("currentPage", pageIndex + "");
		params.put("rowCountPerPage", pageSize + "");
		NetUtil.request(params, new IndexDataCallback(this));
	}
	
	/**
	 * Makes a new single-thread executor each time, because one that has been shut down cannot
	 * restart. The task runs at once and then every 3 seconds, off the UI thread.
	 */
	public void startAutoScroll() {
		slideHolder.scheduler = Executors.newSingleThreadScheduledExecutor();
		slideHolder.scheduler.scheduleAtFixedRate(new AutoSlideTask(this), 0, 3,
				TimeUnit.SECONDS);
	}

	public void stopAutoScroll() {
		slideHolder.scheduler.shutdown();
	}
	
	/**
	 * Back opens the exit dialog and reports the key as handled, so the default back action does
	 * not run. Other keys go to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			AppExitHelper exitHelper = new AppExitHelper(this);
			exitHelper.showExitDialog();
			break;

		default:
			handled = super.onKeyDown(keyCode, event);
			break;
		}
		return handled;
	}	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index4);
		// Registers this screen under its name only once, even when it is created again.
		if (!ActivityCollector.getInstance().hasActivity("Index4Activity")) {
			ActivityCollector.getInstance().addActivity("Index4Activity", this);
		}
		initViews();
	}

	@Override
	public void onPause() {
		// Shuts down the scheduler made in onResume; Android calls onResume before onPause, so the
		// scheduler exists by this point.
		stopAutoScroll();
		super.onPause();
	}

	@Override
	public void onResume() {
		startAutoScroll();
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		// The search screen gets index "4". Each picker tap builds a new dialog bound to this
		// activity, in mode 1 for area and mode 2 for category.
		if (v == searchButton) {
			Intent intent = new Intent(this, SearchActivity.class);
			intent.putExtra("index", "4");
			startActivity(intent);
		} else if (v == areaButton) {
			pickerDialog = new ItemPickerDialog(this,
					new AreaSelectListener(this), 1);
			pickerDialog.show();
		} else if (v == categoryButton) {
			pickerDialog = new ItemPickerDialog(this,
					new CategorySelectListener(this), 2);
			pickerDialog.show();
		}

	}

}
