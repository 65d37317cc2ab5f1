/*
 * Shows the children, cities or sub-types, of the entry picked in CategoryActivity, using the
 * parent code from "provinceId" and the type from "categ". initView always posts message 0;
 * SecondCategoryHandler then opens a dialog and calls loadData, which sends the same act as the
 * top level plus parentId. SecondCategoryRequestCallback passes the JSON to handleResponse, which
 * appends rows to items and posts 1 or 2. Rows live in this activity's own list, not on the app,
 * and taps go to SecondCategoryItemClickListener.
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
import com.zx.liaochengfc.adapter.SecondCategoryAdapter;
import com.zx.liaochengfc.app.TradeApp;
import com.zx.liaochengfc.model.Category;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SecondCategoryActivity extends BaseActivity implements View.OnClickListener {
	
	private ListView listView;
	
	SecondCategoryAdapter adapter;
	ProgressDialog progressDialog;
	/**
	 * Owned by this screen and filled only by handleResponse; nothing here clears it, so only the
	 * one message 0 from initView fills it.
	 */
	ArrayList<Category> items = new ArrayList<Category>();
	/**
	 * Code of the tapped top-level row, sent as "parentId" to ask for its children.
	 */
	private String parentId = "";
	/**
	 * -1 until initView parses "categ"; 0 means product types, 1 means areas.
	 */
	int categoryType = -1;
	Handler handler = new SecondCategoryHandler(this);
	TradeApp app;
	
	/**
	 * Same success rule as CategoryActivity. Rows are appended to items, then message 1 or 2
	 * updates the screen. A JSONException sends message 2.
	 */
	void handleResponse( JSONObject jsonObject ) {
		try {
			if( jsonObject.getString("succeed").equals("000") ) {	// response succeed.
				String strDataList = jsonObject.getString("dataList");
				JSONArray jsonArray = new JSONArray(strDataList);
				for(int i=0; i<jsonArray.length(); i++) {
					Category category = new Category();
					
					JSONObject jobj = jsonArray.getJSONObject(i);
					String id = jobj.getString("id");	// id:id of category or area code
					String name = jobj.getString("name");
					category.setCode(id);
					category.setName(name);
					
					// Appended in server order, which the adapter shows and the click listener
					// indexes by position.
					items.add( category );
				}
				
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
		
		parentId = getIntent().getStringExtra("provinceId");
		// Reads the value CategoryItemClickListener wrote with Integer.toString.
		categoryType = Integer.parseInt(getIntent().getStringExtra("categ"));
		
		setupHeader(0); 
		headerRightButton = (Button)findViewById(R.id.header_right);
		headerRightButton.setBackgroundResource(R.drawable.header_dnone);
		headerRightButton.setOnClickListener(this);
		headerRightButton.setVisibility(View.VISIBLE);
		
		// At this level type 0 shows the category label and type 1 the area label.
		if( categoryType == 0 )
			headerRightButton.setText(R.string.header_right_category);
		else if( 1 == categoryType )
			headerRightButton.setText(R.string.header_right_area);
		
		adapter = new SecondCategoryAdapter(this, items);
		listView = (ListView)findViewById(R.id.category_list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener( new SecondCategoryItemClickListener(this) );
		
		// Queued, so the fetch runs after initView returns and the adapter above is in place for
		// message 1.
		Message msg = new Message();
		msg.what = 0;
		handler.sendMessage(msg);
	}
	
	final void loadData() {
		Map<String, String> params = new HashMap<String, String>();
		
		if( categoryType == 0 )
			params.put("act", "productTypeList");  // Product type list.
		else if( 1 == categoryType )
			params.put("act", "provinceCity");		// province --> city
		
		// parentId narrows the reply to the children of the chosen entry.
		params.put("parentId", parentId);
		
		NetUtil.request(params, new SecondCategoryRequestCallback( this ));
	}

	@Override
	public void onClick(View v) {
		if( v == headerLeftButton ) {
			backToPrevious();
		} else if( v == headerRightButton ) {
			// Only the label is swapped here; categoryType and the list stay as they are.
			if( getString(R.string.header_right_category).equals( headerRightButton.getText().toString() ) ) {
				headerRightButton.setText(R.string.header_right_area);
			} else if( getString(R.string.header_right_area).equals( headerRightButton.getText().toString() ) ) {
				headerRightButton.setText(R.string.header_right_category);
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.category_activity);
		
		if( !ActivityCollector.getInstance().hasActivity("SecondCategoryActivity") )
			ActivityCollector.getInstance().addActivity("SecondCategoryActivity", this);
		
		initView();
	}
	
}
