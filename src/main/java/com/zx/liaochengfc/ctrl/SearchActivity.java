/*
 * Searches products by the typed keyword and shows them in a list that fetches further pages on
 * demand. The search button builds or rebuilds the list and calls loadPage, which raises page and
 * requests "productList" with keyword, page number and rows per page. SearchRequestCallback
 * appends each page to results, and SearchLoadMoreListener calls loadPage again when the list
 * wants more. The back key and the header left button both go through goBack.
 */
package com.zx.liaochengfc.ctrl;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.zx.base.ctrl.BaseActivity;
import com.zx.base.net.NetUtil;
import com.zx.base.util.ActivityCollector;
import com.zx.base.widget.LoadMoreListView;
import com.zx.base.widget.LoadMoreListViewWithProgress;
import com.zx.liaochengfc.R;
import com.zx.liaochengfc.adapter.ProductPageListAdapter;
import com.zx.liaochengfc.app.TradeApp;
import com.zx.liaochengfc.model.ProductInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
	
	private EditText searchEdit;
	private ImageButton searchButton;
	private LinearLayout searchTextLayout;
	
	LoadMoreListViewWithProgress listViewWithProgress;
	private LoadMoreListView listView;
	private int mode = 2;
	ProductPageListAdapter adapter;
	private TradeApp app;
	
	/**
	 * Shared with the adapter and both callbacks; rows are appended page by page and cleared only
	 * when a new search starts.
	 */
	ArrayList<ProductInfo> results = new ArrayList<ProductInfo>();
	/**
	 * Last page number asked for; loadPage raises it before sending, so the first request asks for
	 * page 1, and a failed request lowers it again.
	 */
	int page;
	private int resultCount;
	/**
	 * Replaced in initList by a value computed from the screen height.
	 */
	private int rowsPerPage = 14;
	
	/**
	 * False until the first search; later presses must first drop the previous list and its
	 * results.
	 */
	private boolean searched = false;
	private String sourceIndex = "0";
	
	private void initView() {
		app = getTradeApp();
		// The value "1" makes goBack finish this activity directly instead of calling
		// backToPrevious.
		this.sourceIndex = getIntent().getStringExtra("index");
		
		setupHeader(0); 
		headerLeftButton.setOnClickListener(this);
		
		searchButton = (ImageButton)findViewById(R.id.search_button);
		searchButton.setOnClickListener(this);
		
		searchEdit = (EditText)findViewById(R.id.search_edit);
		searchTextLayout = (LinearLayout)findViewById(R.id.search_text_linear);
	} 
	
	private void initList() {
		// Each call builds a new adapter and list view over the same results list.
		adapter = new ProductPageListAdapter(this, results, app.imageLoader);
		listViewWithProgress = new LoadMoreListViewWithProgress(this);
		listView = listViewWithProgress.getListView();
		listView.setDivider(getResources().getDrawable(R.drawable.divider));
		listView.setSelector(getResources().getDrawable( R.drawable.list_item_colorexchange ));
		listView.setDividerHeight(2);
		listView.setAdapter(adapter);
		listView.setLoadMoreCallback(new SearchLoadMoreListener(this));
		listView.setOnItemClickListener(new SearchItemClickListener(this));
		
		DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // densityDpi / 160 gives the scale, e.g. 240 dpi → 1.5, so a row is 96 px and a 1280 px
        // screen gives ceil(13.33) = 14 rows per page.
        float density = (float) dm.densityDpi / 160;
        float rowHeight = 64 * density;	// 单行高度
        rowsPerPage = (int)Math.ceil(dm.heightPixels / rowHeight);	// 根据屏幕高度计算分页的行数
        
        // The list lives inside searchTextLayout, which removeAllViews empties on the next search.
        searchTextLayout.addView(this.listViewWithProgress);
	}
	
	final void loadPage() {
		this.page++;
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "productList");  // 产品列表
		// The keyword is read from the edit box on every page load, not stored when the search
		// starts.
		params.put("productName", searchEdit.getText().toString());//产品关键字
		params.put("currentPage",String.valueOf(page));	//页号
		params.put("rowCountPerPage",""+rowsPerPage);	//分页行数
		NetUtil.request(params, new SearchRequestCallback(this));
	}
	
	private void goBack() {
		if( this.sourceIndex.equals("1") ) {
			SearchActivity.this.finish();
		} else {
			backToPrevious();
		}
	}
	
	@Override
	public void onClick(View view) {
		if( view == searchButton ) {
			if( searched ) {
				searchTextLayout.removeAllViews();
				results.clear();
				page = 0;
				resultCount = 0;	
				rowsPerPage = 10;
			} else {
				searched = true;
			}
			// initList must run before loadPage, because the reply callback uses adapter and
			// listViewWithProgress.
			initList();
			loadPage();
		} else if( view == headerLeftButton ) {
			goBack();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_activity);
		
		if( !ActivityCollector.getInstance().hasActivity("SearchActivity") )
			ActivityCollector.getInstance().addActivity("SearchActivity", this);
		
		initView();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// The back key is always consumed here and returns true.
		if( keyCode == KeyEvent.KEYCODE_BACK ) {
			handled = true;
			goBack();
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}
}
