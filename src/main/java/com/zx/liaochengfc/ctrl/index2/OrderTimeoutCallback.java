package com.zx.liaochengfc.ctrl.index2;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * On success only the succeed field is read, and a missing field is logged. On failure a timeout
 * toast is shown.
 */
class OrderTimeoutCallback implements ResponseCallback {
	final OrderInfoActivity activity;
	
	OrderTimeoutCallback(OrderInfoActivity activity) {
		this.activity = activity;
	}

	private void checkOrderResult(JSONObject response) {

		try {
			response.getString("succeed").equals("000");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable error) {
		Toast toast = Toast.makeText(activity,
	    		"网络超时。", Toast.LENGTH_SHORT);
	    toast.setGravity(Gravity.CENTER, 0, 0);
	    toast.show();

	}

	@Override
	public void onSuccess(JSONObject response) {
		checkOrderResult(response);
	}

}
