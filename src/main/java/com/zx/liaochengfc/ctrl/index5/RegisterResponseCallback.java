/*
 * Handles the registration response for RegisterActivity by branching on the succeed code. "000"
 * shows a success toast and opens UserCenterActivity with status "1", while "001" and "002" show
 * error toasts and any other code shows nothing. A network failure and a missing succeed key both
 * show the timeout toast.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterResponseCallback implements ResponseCallback {

	final RegisterActivity activity;

	RegisterResponseCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable ex) {
		if (null != activity.progressDialog) {
			activity.progressDialog.dismiss();
		}
		// Nulled so later handlers see no open dialog.
		activity.progressDialog = null;
		Toast toast = Toast.makeText(activity, "网络超时。", Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	@Override
	public void onSuccess(JSONObject data) {
		try {
			String status = data.getString("succeed");
			if (status.equals("000")) {
				Toast toast = Toast.makeText(activity, "注册成功", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				Intent intent = new Intent(activity, UserCenterActivity.class);
				intent.putExtra("status", "1");
				activity.startActivity(intent);
			} else if (status.equals("001")) {
				Toast toast = Toast.makeText(activity, "后台出错,请与后台管理员联系", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else if (status.equals("002")) {
				Toast toast = Toast.makeText(activity, "用户名密码格式不正确,请检查", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		} catch (JSONException e) {
			Toast toast = Toast.makeText(activity, "网络超时。", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			e.printStackTrace();
		} finally {
			// The finally block dismisses and clears the dialog after every success-path outcome,
			// including unknown codes and parse errors.
			if (null != activity.progressDialog) {
				activity.progressDialog.dismiss();
			}
			activity.progressDialog = null;
		}
	}
}
