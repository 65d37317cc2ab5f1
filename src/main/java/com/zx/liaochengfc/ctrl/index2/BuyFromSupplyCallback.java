/*
 * Handles the reply to a request sent from BuyFromSupplyActivity. A failure dismisses the progress
 * dialog and shows a centered "错误" toast. A reply is handed to showSubmitResult.
 */
package com.zx.liaochengfc.ctrl.index2;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;

import org.json.JSONObject;

class BuyFromSupplyCallback implements ResponseCallback {
	final BuyFromSupplyActivity activity;
	
	BuyFromSupplyCallback(BuyFromSupplyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(Throwable error) {
		// The dialog is used without a null check, so it must be shown before the request goes
		// out.
		activity.progressDialog.dismiss();
		Toast toast = Toast.makeText(activity,
	    		"错误", Toast.LENGTH_SHORT);
	    toast.setGravity(Gravity.CENTER, 0, 0);
	    toast.show();
	    
	}

	@Override
	public void onSuccess(JSONObject response) {
		activity.showSubmitResult(response);
	}

}
