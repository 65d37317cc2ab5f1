/*
 * Receives the login request's outcome for LoginActivity: success hands the JSON to
 * handleLoginResult, while failure dismisses any progress dialog and shows a short, centered
 * timeout toast.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;

import org.json.JSONObject;

class LoginRequestCallback implements ResponseCallback {

	final LoginActivity activity;

	LoginRequestCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable ex) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		// Nulled even when it was already null, so later code sees no open dialog.
		activity.progressDialog = null;
		Toast toast = Toast.makeText(activity, "网络超时。", Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	@Override
	public void onSuccess(JSONObject data) {
		activity.handleLoginResult(data);
	}
}
