/*
 * Loads a paged supply and demand list into one tab. requestPage builds the query from the panel
 * type and the app's selected area and category, then sends it. The reply comes back through
 * ListDataCallback into handleListResponse. That method appends Products to goodsList, which
 * GoodsListAdapter renders, and turns load-more on or off. refresh decides between a fresh reload,
 * a retry of an empty list, or just showing the list, with canLoad remembering whether the list is
 * empty.
 */
package com.zx.liaochengfc.ctrl.index2;

import android.content.Context;
import android.view.View;

import com.zx.base.net.NetUtil;
import com.zx.base.widget.LoadMoreListView;
import com.zx.base.widget.LoadMoreListViewWithProgress;
import com.zx.liaochengfc.R;
import com.zx.liaochengfc.app.TradeApp;
import com.zx.liaochengfc.model.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsListPanel {

	/**
	 * "1" sends no way parameter, "2" sends way 11 and "3" sends way 00.
	 */
	String type;
	TradeApp app;
	Context context;

	/**
	 * Holds the last page asked for. The server's currentPage overwrites it after each successful
	 * reply, and a failed request steps it back (ListDataCallback).
	 */
	int currentPage;
	private int totalPages;
	/**
	 * The constructor and every forced refresh set this to 10, so 14 is never sent.
	 */
	private int pageSize = 14;
	/**
	 * After each reply this is true only when goodsList is empty, so a non-forced refresh reloads
	 * only an empty list.
	 */
	private boolean canLoad = true;
	
	List goodsList;
	LoadMoreListViewWithProgress progressListView;
	private LoadMoreListView listView;
	private GoodsListAdapter adapter;

	public GoodsListPanel(Context context, View view, String type) {
		this.app = (TradeApp)context.getApplicationContext();
		this.context = context;
        this.type = type;
		currentPage = 0;
		totalPages = 0;
		pageSize = 10;
		goodsList = new ArrayList();
		progressListView = (LoadMoreListViewWithProgress) view;
		listView = progressListView.getListView();
		listView.setDivider(this.context.getResources().getDrawable(R.drawable.divider));
		listView.setSelector(this.context.getResources().getDrawable(R.drawable.list_item_colorexchange));
		listView.setDividerHeight(2);
		adapter = new GoodsListAdapter(this, this.context);
	    listView.setAdapter(adapter);
	    // Forced, so the first page is asked for even when app.loaded is false.
	    refresh(true);
	    
	    // listener with loadmorelistview
	    listView.setLoadMoreCallback(new LoadMoreListener(this));
	    
	}
	
	/**
	 * The page counter is raised before the request. The first call after a reset asks for page 1,
	 * and each load-more asks for the next page.
	 */
	void requestPage(String type){
		++currentPage;
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "supplyDemandList");
		if(type.equals("2"))
            params.put("way","11");
		else if(type.equals("3"))
			params.put("way","00");
		// Area and category filters are left out when their codes are empty.
		if(!"".equals(app.selectedSubCategory.getCode()))
		    params.put("cityId",app.selectedSubCategory.getCode());
		if(!"".equals(app.selectedCategory.getCode()))
	        params.put("productTypeMin", app.selectedCategory.getCode());
		
		params.put("currentPage", String.valueOf(currentPage));
		params.put("rowCountPerPage", pageSize + "");
		
		NetUtil.request(params, new ListDataCallback(this));
	}
	
	/**
	 * Called on a successful network reply; a failed request is handled by
	 * ListDataCallback.onFailure.
	 */
	void handleListResponse(JSONObject response){
		// This is the size before the new items are added. Combined with the check after the loop,
		// canLoad ends false whenever the list holds anything.
		if (goodsList.size() > 0) {
			canLoad = false;
		} else {
			canLoad = true;
		}
		try {
		  JSONArray data = null;
		  if(response.getString("succeed").equals("000")){
				// The server's page numbers replace the local ones. For example, currentPage 3
				// with totalPage 3 turns load-more off, while 2 of 3 keeps it on.
				currentPage = response.getInt("currentPage");
				totalPages = response.getInt("totalPage");
				if (currentPage == totalPages) {
					listView.setLoadMoreEnabled(false);
				} else {
					listView.setLoadMoreEnabled(true);
				}
				// dataList is read as a string and parsed again into an array.
				data = new JSONArray(response.getString("dataList"));
				for (int i = 0; i < data.length(); ++i) {
					JSONObject item = data.getJSONObject(i);
					Product product = new Product();
					product.setId(item.getString("id"));
					product.setPrice(item.getString("productname"));
					product.setUnit(item.getString("price"));
					product.setMaterial(item.getString("num"));
					product.setOrigin(item.getString("location"));
					product.setDescription(item.getString("mobile"));
					String createdate = item.getString("createtime");
					if(createdate == null || createdate.equals("")){
						createdate = "";
					}
					// Dates longer than 10 characters are cut to their first 10, so a 19-character
					// timestamp keeps only its first 10 characters.
					if (createdate.length() > 10)
						createdate = createdate.substring(0, 10);
					product.setStock(createdate);
					product.setColor(item.getString("way")); 
					goodsList.add(product);
				}
		  }
		} catch (JSONException e) {
			// If parsing stops partway, the items already added stay in the list and are still
			// shown below.
			e.printStackTrace();
		}
		if (goodsList.size() > 0) {
			canLoad = false;
		}
		adapter.notifyDataSetChanged();
		progressListView.showList();
	}

	/**
	 * force true clears the list and starts again at page 1 whatever the state. force false loads
	 * only when the app is loaded and canLoad is set; otherwise it just hides the progress view.
	 */
	public void refresh(boolean force) {
		if(app.loaded == true && canLoad && !force){
			// Cleared before the request so that repeated calls don't send duplicates while one is
			// in flight.
			canLoad = false;
			progressListView.showProgress();
			requestPage(type);
		}else if(force){  // refresh
    		// Counters go back to zero so that requestPage's increment asks for page 1.
    		goodsList.clear();
    		currentPage = 0;
    		totalPages = 0;
    		pageSize = 10;
    		canLoad = false;
    		progressListView.showProgress();
    		requestPage(type);
    	}else{
    	    progressListView.showList();
    	}
	}
}
