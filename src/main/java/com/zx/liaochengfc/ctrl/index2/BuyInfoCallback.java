/*
 * Handles the reply to a detail request from BuyInfoActivity. A failure closes the progress dialog
 * and shows a centered "错误" toast. A reply goes to showDetail.
 */
package com.zx.liaochengfc.ctrl.index2;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;

import org.json.JSONObject;

class BuyInfoCallback implements ResponseCallback {
	final BuyInfoActivity activity;
	
	BuyInfoCallback(BuyInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(Throwable error) {
		// progressDialog must be set before the request starts, as it is not null-checked here.
		activity.progressDialog.dismiss();
		Toast toast = Toast.makeText(activity,
	    		"错误", Toast.LENGTH_SHORT);
	    toast.setGravity(Gravity.CENTER, 0, 0);
	    toast.show();
	    
	}

	@Override
	public void onSuccess(JSONObject response) {
		activity.showDetail(response);
	}

}
