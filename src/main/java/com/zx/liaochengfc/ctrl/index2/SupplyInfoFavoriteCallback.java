/*
 * Reports the result of a favorite request from SupplyInfoActivity. It shows "收藏成功" for succeed
 * "000" and "无数据" for any other value. A failure or a reply without succeed shows "错误".
 */
package com.zx.liaochengfc.ctrl.index2;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class SupplyInfoFavoriteCallback implements ResponseCallback {
	final SupplyInfoActivity activity;

	SupplyInfoFavoriteCallback(SupplyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable error) {
		activity.progressDialog.dismiss();
		Toast toast = Toast.makeText(activity, "错误", Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();

	}

	@Override
	public void onSuccess(JSONObject response) {
		try {
		// A missing succeed key throws and goes to the catch block.
		if (response.getString("succeed").equals("000")){
			Toast toast = Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else {
			Toast toast = Toast.makeText(activity, "无数据",
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
		// Each path closes the dialog: here after either toast, and in the catch block and
		// onFailure.
		activity.progressDialog.dismiss();
		} catch (JSONException e) {
			activity.progressDialog.dismiss();
			Toast toast = Toast.makeText(activity, "错误", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			e.printStackTrace();
		}
	}

}
