/*
 * Handles each page of product search replies. onSuccess turns the rows of dataList into
 * ProductInfo objects, appends them to the activity's results, then redraws the list and swaps the
 * progress view back to the list; onFailure undoes the page count and shows an error toast.
 */
package com.zx.liaochengfc.ctrl;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;
import com.zx.liaochengfc.model.ProductInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SearchRequestCallback implements ResponseCallback {
	
	final SearchActivity activity;
	
	SearchRequestCallback(SearchActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * On failure, results are left as they are; the list is shown again and the failed page is
	 * asked for again on the next load.
	 */
	@Override
	public void onFailure(Throwable cause) {
		activity.page--;
		activity.adapter.notifyDataSetChanged();
		activity.listViewWithProgress.showList();
		Toast toast = Toast.makeText(activity, "错误", Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	
	@Override
	public void onSuccess(JSONObject jsonObject) {
		try {
			// Any other code appends nothing, yet the list is still redrawn below and no error
			// toast is shown unless results is empty.
			if( jsonObject.getString("succeed").equals("000") ) {	// response succeed.
				String strDataList = jsonObject.getString("dataList");
				JSONArray jsonArray = new JSONArray(strDataList);
				for(int i=0; i<jsonArray.length(); i++) {
					ProductInfo productInfo = new ProductInfo();
					
					JSONObject jobj = jsonArray.getJSONObject(i);
					productInfo.setId( jobj.getString("id") );
					productInfo.setImageUrl( jobj.getString("photo") );
					productInfo.setName( jobj.getString("name") );
					productInfo.setPrice( jobj.getString("price") );
					productInfo.setCategory( jobj.getString("productType") );
					productInfo.setCompanyName(jobj.getString("companyName"));
					// The "city" field is stored as the product's area.
					productInfo.setArea(jobj.getString("city"));
					
					activity.results.add(productInfo);
				}
			}
		} catch( JSONException e ) {
			e.printStackTrace();
		}
		
		activity.adapter.notifyDataSetChanged();
		activity.listViewWithProgress.showList();
		
		// Checks all results, not just this page, so the toast appears only when nothing was found
		// at all; an empty later page shows none.
		if( activity.results.size() == 0 ) {
			Toast toast = Toast.makeText(activity, "没有搜索到数据", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
	
}
