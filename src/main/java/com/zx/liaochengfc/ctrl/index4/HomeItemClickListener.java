/*
 * Opens product details for a tapped product row when the app's loaded flag is set. Otherwise it
 * shows a toast asking the user to check the network.
 */
package com.zx.liaochengfc.ctrl.index4;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.zx.liaochengfc.app.TradeApp;
import com.zx.liaochengfc.model.ProductInfo;

class HomeItemClickListener implements AdapterView.OnItemClickListener {
	final Index4Activity activity;

	HomeItemClickListener(Index4Activity act) {
		activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		TradeApp app = (TradeApp) activity.getApplicationContext();
		// The slide header and the load-more footer are no product rows and open nothing.
		int row = arg2 - activity.listView.getHeaderViewsCount();
		// With one header, position 0 gives row -1 and is ignored, and position 1 opens
		// products[0]. A footer just past the rows gives row equal to the list size and is ignored
		// too.
		if (row < 0 || row >= activity.products.size())
			return;
		if (app.loaded) {
			Intent intent = new Intent(activity, ProductInfoActivity.class);
			intent.putExtra("productID",
					((ProductInfo) activity.products.get(row)).getId());
			activity.startActivity(intent);
		} else {
			Toast toast = Toast.makeText(activity, "网络连接断开，请检查网络",
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

}
