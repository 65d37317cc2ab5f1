/*
 * Runs the three steps of CategoryActivity's load on the main looper. Message 0 opens a cancelable
 * progress dialog, empties the list for the current type and starts the request; 1 closes the
 * dialog and redraws the list; 2 closes the dialog and shows a centered error toast.
 */
package com.zx.liaochengfc.ctrl;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

class CategoryHandler extends Handler {
	
	final CategoryActivity activity;
	
	CategoryHandler(CategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:	// Try get category data
			// The last two arguments make the dialog indeterminate and cancelable; it is stored so
			// messages 1 and 2 can dismiss it.
			activity.progressDialog = ProgressDialog.show(activity, null, "正在获取数据，请稍后.....", true, true);
			
			// Clearing first means the rows appended by handleResponse replace the old ones.
			if( activity.categoryType == 0 )
				activity.app.productTypes.clear();
			else if( 1 == activity.categoryType )
				activity.app.provinces.clear();
			
			activity.loadData();
			break;
		case 1: // Show data in list.			
			activity.progressDialog.dismiss();
			activity.adapter.notifyDataSetChanged();
			break;
		case 2:	// failure
			activity.progressDialog.dismiss();
			Toast toast = Toast.makeText(activity, "错误", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			break;
		}
		
		super.handleMessage(msg);
	}
	
}
