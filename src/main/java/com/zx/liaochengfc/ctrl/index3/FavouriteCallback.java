/*
 * Handles the reply to CompanyInfoActivity's "favourites" request. A "succeed" value of "000" gets
 * a success toast, any other value a no-data toast, and a network failure an error toast. Each of
 * these paths also dismisses the activity's current progress dialog; a reply without "succeed"
 * only logs and leaves the dialog open.
 */
package com.zx.liaochengfc.ctrl.index3;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class FavouriteCallback implements ResponseCallback {
    final CompanyInfoActivity activity;

    FavouriteCallback(CompanyInfoActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void onFailure(Throwable e) {
		activity.progressDialog.dismiss();
		Toast toastView = Toast.makeText(activity, "错误", Toast.LENGTH_SHORT);
		toastView.setGravity(Gravity.CENTER, 0, 0);
		toastView.show();
	}
	
	@Override
	public void onSuccess(JSONObject jsonData) {
        try {
            if (jsonData.getString("succeed").equals("000")) {
                Toast toastView = Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT);
                toastView.setGravity(Gravity.CENTER, 0, 0);
                toastView.show();
            } else {
                Toast toastView = Toast.makeText(activity, "无数据", Toast.LENGTH_SHORT);
                toastView.setGravity(Gravity.CENTER, 0, 0);
                toastView.show();
            }
            activity.progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
