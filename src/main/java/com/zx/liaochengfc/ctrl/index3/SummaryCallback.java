/*
 * Passes a summary reply whole to SummaryActivity.showSummary; a failed request instead closes the
 * progress dialog and shows a centred error toast.
 */
package com.zx.liaochengfc.ctrl.index3;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;

import org.json.JSONObject;

class SummaryCallback implements ResponseCallback {
	final SummaryActivity activity;

	SummaryCallback(SummaryActivity act) {
		activity = act;
	}

	@Override
	public void onFailure(Throwable throwable) {
		activity.progressDialog.dismiss();
		Toast toast = Toast.makeText(activity, "错误", Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	@Override
	public void onSuccess(JSONObject data) {
		activity.showSummary(data);
	}
}
