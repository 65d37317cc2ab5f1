/*
 * Runs the load steps for SecondCategoryActivity on the main looper, like CategoryHandler, except
 * that message 0 does not clear items before loading and the failure toast has its own text.
 */
package com.zx.liaochengfc.ctrl;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

class SecondCategoryHandler extends Handler {
	
	final SecondCategoryActivity activity;
	
	SecondCategoryHandler(SecondCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:	// Try get category data
			// Stored so messages 1 and 2 can dismiss it; indeterminate and cancelable.
			activity.progressDialog = ProgressDialog.show(activity, null, "正在获取数据，请稍后.....", true, true);
			activity.loadData();
			break;
		case 1: // Show data in list.			
			activity.progressDialog.dismiss();
			activity.adapter.notifyDataSetChanged();
			break;
		case 2:	// failure
			activity.progressDialog.dismiss();
			Toast toast = Toast.makeText(activity, "无反应", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			break;
		}
		
		super.handleMessage(msg);
	}
	
}
