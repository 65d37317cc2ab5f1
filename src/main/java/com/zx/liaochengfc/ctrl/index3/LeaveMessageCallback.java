/*
 * Handles the reply to a message submission. A succeed code of "000" shows a success toast and
 * leaves the screen, and any other code shows a no-data toast. A failed request shows an error
 * toast.
 */
package com.zx.liaochengfc.ctrl.index3;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class LeaveMessageCallback implements ResponseCallback {
	final LeaveMessageActivity activity;

	LeaveMessageCallback(LeaveMessageActivity act) {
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
		try {
			if (data.getString("succeed").equals("000")) {
				Toast toast = Toast.makeText(activity, "发送留言成功！",
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				activity.backToPrevious();
			} else {
				Toast toast = Toast.makeText(activity, "无数据",
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
			// The progress dialog is dismissed on every path, including the JSON error branch,
			// which shows no toast.
			activity.progressDialog.dismiss();
		} catch (JSONException ex) {
			activity.progressDialog.dismiss();
			ex.printStackTrace();
		}
	}
}
