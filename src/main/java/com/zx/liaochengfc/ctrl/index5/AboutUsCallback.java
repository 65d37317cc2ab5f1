/*
 * Relays a request's result to LoginActivity. Success hands the whole JSON object to
 * handlePhoneResult without reading it. Failure closes the progress dialog and shows a centred 错误
 * ("error") toast.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;

import org.json.JSONObject;

class AboutUsCallback implements ResponseCallback {

	final LoginActivity activity;

	AboutUsCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable ex) {
		// Requires progressDialog to have been set before the request, or this line throws.
		activity.progressDialog.dismiss();
		Toast toast = Toast.makeText(activity, "错误", Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	@Override
	public void onSuccess(JSONObject data) {
		activity.handlePhoneResult(data);
	}
}
