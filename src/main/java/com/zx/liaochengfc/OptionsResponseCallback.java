/*
 * Passes the reply to StartActivity's second startup request, act categoryInfo, back to it. A JSON
 * object goes to handleOptionsResponse. A failure shows a centred timeout toast and finishes the
 * activity, which ends startup.
 */
package com.zx.liaochengfc;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;

import org.json.JSONObject;

class OptionsResponseCallback implements ResponseCallback {
	final StartActivity activity;

	OptionsResponseCallback (StartActivity act) {
		this.activity = act;
	}

	@Override
	public void onFailure(Throwable error) {
		Toast toast = Toast.makeText(activity, "网络超时", Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		this.activity.finish();
	}

	@Override
	public void onSuccess(JSONObject json) {
		activity.handleOptionsResponse(json);
	}

}
