/*
 * Opens ProductInfoActivity with the tapped result's id as "productID", but only when app.loaded
 * is set; otherwise a centered toast asks the user to check the network connection.
 */
package com.zx.liaochengfc.ctrl;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.zx.liaochengfc.app.TradeApp;
import com.zx.liaochengfc.ctrl.index4.ProductInfoActivity;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

	final SearchActivity activity;
	
	SearchItemClickListener(SearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		
		// The application context is cast to TradeApp to read its loaded flag.
		TradeApp app = (TradeApp)activity.getApplicationContext();
		// The load-more footer is no result row and opens nothing.
		if( position >= activity.results.size() )
			return;
		if( app.loaded ) {	// Product Info
			Intent intent = new Intent(activity, ProductInfoActivity.class);
			intent.putExtra("productID", activity.results.get(position).getId());
			activity.startActivity(intent);
		} else {
			Toast toast = Toast.makeText(activity, "网络连接断开，请检查网络", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

}
