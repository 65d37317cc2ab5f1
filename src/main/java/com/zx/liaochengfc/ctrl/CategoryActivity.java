/*
 * Shows a one-level list of either product types or provinces, chosen by the "categ" extra, backed
 * by lists kept on the TradeApp object so later visits can reuse rows already fetched. When the
 * chosen list is empty, message 0 goes to CategoryHandler, which opens a progress dialog, clears
 * that list and calls loadData. NetUtil answers through CategoryRequestCallback, which passes the
 * JSON to handleResponse, and that posts message 1 or 2 back to the handler. The header right
 * button switches between the two lists by swapping the adapter, and tapping a row goes through
 * CategoryItemClickListener to SecondCategoryActivity.
 */
package com.zx.liaochengfc.ctrl;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.zx.base.ctrl.BaseActivity;
import com.zx.base.net.NetUtil;
import com.zx.base.util.ActivityCollector;
import com.zx.liaochengfc.R;
import com.zx.liaochengfc.adapter.CategoryAdapter;
import com.zx.liaochengfc.app.TradeApp;
import com.zx.liaochengfc.model.Category;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryActivity extends BaseActivity implements View.OnClickListener {
	
	private ListView listView;
	
	CategoryAdapter adapter;
	ProgressDialog progressDialog;
	/**
	 * Picks the shared list, the request act and the list read on item click, so it must always
	 * agree with the adapter currently set on listView.
	 */
	int categoryType = 0;	// 0: product types, 1: province/city
	/**
	 * A Handler built with no looper argument binds to the thread that creates the activity, the
	 * main thread, so the network callback's messages are handled there.
	 */
	Handler handler = new CategoryHandler(this);
	TradeApp app;
	
	/**
	 * Only "000" counts as success. Rows are appended to the shared list that matches the current
	 * categoryType, and then message 1 refreshes the list. Any other code, or a JSONException,
	 * sends message 2.
	 */
	void handleResponse( JSONObject jsonObject ) {
		try {
			// A missing "succeed" or "dataList" key makes getString throw, which lands in the
			// catch and sends message 2.
			if( jsonObject.getString("succeed").equals("000") ) {	// response succeed.
				String strDataList = jsonObject.getString("dataList");
				JSONArray jsonArray = new JSONArray(strDataList);
				for(int i=0; i<jsonArray.length(); i++) {
					Category category = new Category();
					
					JSONObject jobj = jsonArray.getJSONObject(i);
					String id = jobj.getString("id");
					String name = jobj.getString("name");
					category.setCode(id);
					category.setName(name);
					
					// Rows are appended, not replaced; handler case 0 clears the same list before
					// each request, so a reload does not duplicate rows.
					if( categoryType == 0 )
						app.productTypes.add(category);
					else if( 1 == categoryType )
						app.provinces.add(category);
				}
				
				// Message 1 makes CategoryHandler dismiss the dialog and refresh the adapter on
				// the main thread.
				Message msg = new Message();
				msg.what = 1;
				handler.sendMessage(msg);
			} else {	// failure
				Message msg = new Message();
				msg.what = 2;
				handler.sendMessage(msg);
			}
		} catch( JSONException e ) {
			e.printStackTrace();
			// Rows added before the bad one are shown, and message 2 reports the failure.
			adapter.notifyDataSetChanged();
			Message msg = new Message();
			msg.what = 2;
			handler.sendMessage(msg);
		}
	}
	
	private void initView() {
		app = (TradeApp)getApplication();
		
		// The extra must be a decimal string such as "0" or "1"; a missing or non-numeric value
		// makes parseInt throw NumberFormatException.
		categoryType = Integer.parseInt(getIntent().getStringExtra("categ"));
			
		setupHeader(0);
		headerRightButton.setVisibility(View.VISIBLE);
		headerRightButton = (Button)findViewById(R.id.header_right);
		headerRightButton.setBackgroundResource(R.drawable.header_dnone);
		headerRightButton.setText(R.string.header_right_area);
		headerRightButton.setOnClickListener(this);
					
		// The button label names the other list and also records which list is shown; onClick
		// compares the label text to decide which way to switch.
		if( categoryType == 0 ) {	
			headerRightButton.setText(R.string.header_right_area);
			// sendMessage only queues the fetch, so it runs after initView returns and the adapter
			// below already exists when message 1 refreshes it.
			if( app.productTypes.size() == 0 ) {
				Message msg = new Message();
				msg.what = 0;
				handler.sendMessage(msg);
			}
			
			adapter = new CategoryAdapter(this, app.productTypes);
		} else if( 1 == categoryType ) {
			headerRightButton.setText(R.string.header_right_category);
			if( app.provinces.size() == 0 ) {
				Message msg = new Message();
				msg.what = 0;
				handler.sendMessage(msg);
			}
			
			adapter = new CategoryAdapter(this, app.provinces);
		}
			
		listView = (ListView)findViewById(R.id.category_list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener( new CategoryItemClickListener(this) );
	}
	
	final void loadData() {
		Map<String, String> params = new HashMap<String, String>();
		
		// No parentId is sent, so the server returns the top level for the chosen act.
		if( categoryType == 0 )
			params.put("act", "productTypeList");  // Product type list.
		else if( 1 == categoryType )	// province --> city
			params.put("act", "provinceCity");
		
		NetUtil.request(params, new CategoryRequestCallback( this ));
	}

	@Override
	public void onClick(View v) {
		if( v == headerLeftButton ) {
			this.backToPrevious();
		} else if( v == headerRightButton ) {
			// Label header_right_category means provinces are shown, so this branch switches to
			// product types (0) and shows the area label; the next branch does the reverse.
			if( getString(R.string.header_right_category).equals( headerRightButton.getText().toString() ) ) {
				headerRightButton.setText(R.string.header_right_area);
				this.categoryType = 0;
				
				// A new adapter is built on each switch; the rows themselves stay in the app-wide
				// lists.
				adapter = new CategoryAdapter(CategoryActivity.this, app.productTypes);
				listView.setAdapter(adapter);
				
				// An empty list starts a fetch through message 0; a filled one is only redrawn.
				if( app.productTypes.size() == 0 ) {
					Message msg = new Message();
					msg.what = 0;
					handler.sendMessage(msg);
				} else {
					adapter.notifyDataSetChanged();
				}
			} else if( getString(R.string.header_right_area).equals( headerRightButton.getText().toString() ) ) {
				headerRightButton.setText(R.string.header_right_category);
				this.categoryType = 1;
				
				adapter = new CategoryAdapter(CategoryActivity.this, app.provinces);
				listView.setAdapter(adapter);
				
				if( app.provinces.size() == 0 ) {
					Message msg = new Message();
					msg.what = 0;
					handler.sendMessage(msg);
				} else {
					adapter.notifyDataSetChanged();
				}
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.category_activity);
		
		// The activity is registered under its name only once, even if it is created again.
		if( !ActivityCollector.getInstance().hasActivity("CategoryActivity") )
			ActivityCollector.getInstance().addActivity("CategoryActivity", this);
		
		initView();
	}
	
}
