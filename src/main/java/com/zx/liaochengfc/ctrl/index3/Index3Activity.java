/*
 * Lists companies page by page, filtered by the app's selected area and sector, with an optional
 * slide header above the list. initViews builds the list, sizes a page from the screen height and
 * posts message 0 to Index3Handler, which calls loadCompanies; the handler's message 1 redraws
 * listAdapter. Slide state lives in the static newsTop and topPageIndex so the handler can move
 * the pager. Its auto-scroll executor is started in onResume and shut down in onPause. Tapping a
 * row opens CompanyInfoActivity through Index3ItemClickListener.
 */
package com.zx.liaochengfc.ctrl.index3;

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
import com.zx.liaochengfc.adapter.PageListAdapter;
import com.zx.liaochengfc.app.TradeApp;
import com.zx.liaochengfc.ctrl.SearchActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * 企业列表，可按地区和行业筛选
 */
public class Index3Activity extends BaseActivity implements View.OnClickListener {

	PageListAdapter listAdapter;

	TradeApp app;

	ImageLoader imageLoader;

	LoadMoreListViewWithProgress listContainer;
	@SuppressWarnings("WeakerAccess")
	LoadMoreListView listView;

	@SuppressWarnings("FieldCanBeLocal")
	private Button searchButton;
	@SuppressWarnings("FieldCanBeLocal")
	Button areaButton;
	@SuppressWarnings("FieldCanBeLocal")
	Button categoryButton;

	private LinearLayout container;

	private ItemPickerDialog filterPopup;

	/**
	 * Shared with PageListAdapter, which draws it; Index3ItemClickListener reads entries by row
	 * position and casts them to PageInfo.
	 */
	ArrayList companies = new ArrayList();
	/**
	 * Overwritten in initViews from the screen height, so 14 holds only until then.
	 */
	int rowsPerPage = 14;
	int loadCount;
	/**
	 * Starts at 0 and is incremented before each request, so the first request asks for page 1.
	 */
	int pageNumber;

	/**
	 * Static so Index3Handler can reach the pager without an activity reference; each initViews
	 * replaces it with a new instance.
	 */
	static SlideHolder newsTop;
	static int topPageIndex = 0;
	ArrayList slideCompanyIds = new ArrayList();

	/**
	 * Created while the activity is constructed on the main thread, so its messages run on that
	 * thread, where views may be touched.
	 */
	Handler handler = new Index3Handler(Index3Activity.this);

	private void initViews() {
		app = getTradeApp();
		imageLoader = app.imageLoader;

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

		container = (LinearLayout) findViewById(R.id.index3_linear);
		listAdapter = new PageListAdapter(Index3Activity.this, companies, app.imageLoader);
		listContainer = new LoadMoreListViewWithProgress(Index3Activity.this);
		listView = listContainer.getListView();

		// Created even without slides, because startAutoScroll and stopAutoScroll keep the
		// executor in it.
		newsTop = new SlideHolder(Index3Activity.this);
		// Slides and their header are built only when companySlideCount is non-zero, and companySlideCount
		// is the slide count. The header takes list position 0.
		if (app.companySlideCount != 0) {
			View vi = getLayoutInflater().inflate(R.layout.news_top, null);
			listView.addHeaderView(vi);

			newsTop.pager = (ViewPager) vi.findViewById(R.id.news_top_vp);
			newsTop.titleView = (TextView) vi.findViewById(R.id.news_top_title);
			newsTop.pager.setAdapter(new SlidePagerAdapter(this));
			newsTop.pager.setOnPageChangeListener(new SlidePageChangeListener(this));

			// initializeData
			newsTop.imageResIds = new int[app.companySlideCount];
			newsTop.titles = new String[app.companySlideCount];

			// The header offers exactly ten dot views.
			newsTop.dots = new ArrayList<View>();
			newsTop.dots.add(vi.findViewById(R.id.news_top_dot0));
			newsTop.dots.add(vi.findViewById(R.id.news_top_dot1));
			newsTop.dots.add(vi.findViewById(R.id.news_top_dot2));
			newsTop.dots.add(vi.findViewById(R.id.news_top_dot3));
			newsTop.dots.add(vi.findViewById(R.id.news_top_dot4));
			newsTop.dots.add(vi.findViewById(R.id.news_top_dot5));
			newsTop.dots.add(vi.findViewById(R.id.news_top_dot6));
			newsTop.dots.add(vi.findViewById(R.id.news_top_dot7));
			newsTop.dots.add(vi.findViewById(R.id.news_top_dot8));
			newsTop.dots.add(vi.findViewById(R.id.news_top_dot9));
			// Every slide starts with the bg_view drawable and an empty title.
			for (int i = 0; i < newsTop.imageResIds.length; i++) {
				newsTop.imageResIds[i] = R.drawable.bg_view;
				newsTop.titles[i] = "";
			}
			// Hides the dots past the slide count: with 3 slides, dots 3 to 9 are hidden; with 10
			// or more the loop does not run.
			for (int i = newsTop.imageResIds.length; i < 10; i++) {
				((View) newsTop.dots.get(i)).setVisibility(View.GONE);
			}

			newsTop.slideViews = new ArrayList<ImageView>();
			for (int resId = 0; resId < newsTop.imageResIds.length; resId++) {
				ImageView iv = new ImageView(this);
				iv.setImageResource(newsTop.imageResIds[resId]);
				iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
				newsTop.slideViews.add(iv);
			}

			newsTop.titleView = (TextView) vi.findViewById(R.id.news_top_title);
			// titles has at least one entry whenever companySlideCount is positive.
			newsTop.titleView.setText(newsTop.titles[0]);
			newsTop.pager = (ViewPager) vi.findViewById(R.id.news_top_vp);
			newsTop.adapter = new SlidePagerAdapter(this);
			newsTop.pager.setAdapter(newsTop.adapter);
			
			newsTop.pager.setOnPageChangeListener(new SlidePageChangeListener(this));
		}

		listView.setDivider(getResources().getDrawable(R.drawable.divider));
		listView.setSelector(getResources().getDrawable(R.drawable.list_item_colorexchange));
		listView.setDividerHeight(2);
		listView.setAdapter(listAdapter);
		
		listView.setLoadMoreCallback(new LoadMoreListener(this));

		listView.setOnItemClickListener(new Index3ItemClickListener(this));

		// 按屏幕高度（每行约 64dp）估算每页行数
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Example: 1920 px at 480 dpi gives 480/160*64 = 192 px per row, and 1920/192 = 10 rows;
		// 800 px at 240 dpi gives 96 px rows and ceil(8.33) = 9, so a partial row counts as a full
		// one.
		rowsPerPage = (int) Math.ceil(dm.heightPixels
				/ (dm.densityDpi / 160.0f * 64.0f));

		container.addView(listContainer);

		// Posted through the handler instead of calling loadCompanies directly, so the first load
		// runs after onCreate returns, on the main thread.
		Message msg = new Message();
		msg.what = 0;
		handler.sendMessage(msg);
	}

	/**
	 * pageNumber advances before the request; a failed request steps it back (HomeDataCallback),
	 * so the next load asks for the same page again.
	 */
	final void loadCompanies() {
		pageNumber++;
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("act", "companyList");
		// The area choice goes out as "city" and the sector as "bySectorMin"; each is left out
		// while it equals the empty string, so with neither set the request carries only act and
		// paging.
		if (app.selectedSubCategory.equals("") == false) {
			paramsMap.put("city", app.selectedSubCategory.getValue());
		}
		if (app.selectedCategory.equals("") == false) {
			paramsMap.put("bySectorMin", app.selectedCategory.getValue());
		}
		String pageNum = String.valueOf(pageNumber);
		paramsMap.put("currentPage", pageNum);
		// Both paging values are sent as strings.
		paramsMap.put("rowCountPerPage", "" + rowsPerPage);
		NetUtil.request(paramsMap, new HomeDataCallback(Index3Activity.this));
	}

	public void startAutoScroll() {
		// Each call builds a new single-thread executor, so a resume after a pause gets a fresh
		// one; the task runs at once and then every 3 seconds.
		newsTop.scheduler = Executors.newSingleThreadScheduledExecutor();

		newsTop.scheduler.scheduleAtFixedRate(new SlideAutoScrollTask(this), 0, 3,
				TimeUnit.SECONDS);
	}

	public void stopAutoScroll() {
		// shutdown lets a running task finish but stops further runs; onPause calls this before
		// super.onPause.
		newsTop.scheduler.shutdown();
	}

	@Override
	public void onClick(View v) {
		if (v == searchButton) {
			Intent intent = new Intent(Index3Activity.this, SearchActivity.class);
			intent.putExtra("index", "3");
			startActivity(intent);
		} else if (v == areaButton) {
			// Each tap builds a new picker and replaces the one held in filterPopup.
			filterPopup = new ItemPickerDialog(Index3Activity.this, new AreaPickerListener(this), 1);
			filterPopup.show();
		} else if (v == categoryButton) {
			filterPopup = new ItemPickerDialog(Index3Activity.this, new CategoryPickerListener(this), 2);
			filterPopup.show();
		}
	}

	/**
	 * 创建
	 * 
	 * @param savedInstanceState
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index3);
		if (!ActivityCollector.getInstance().hasActivity("Index3Activity")) {
			ActivityCollector.getInstance().addActivity("Index3Activity", this);
		}
		initViews();
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		boolean flag;
		// Back is consumed here: it opens the exit confirmation instead of finishing this screen.
		if (pKeyCode == KeyEvent.KEYCODE_BACK) {
			(new AppExitHelper(this)).showExitDialog();
			flag = true;
		} else {
			flag = super.onKeyDown(pKeyCode, pEvent);
		}
		return flag;
	}

	@Override
	public void onPause() {
		stopAutoScroll();
		super.onPause();
	}

	@Override
	public void onResume() {
		startAutoScroll();
		super.onResume();
	}

}
