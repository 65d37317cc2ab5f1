/*
 * Hands a company-detail reply to CompanyInfoActivity.showCompanyInfo, which parses it and closes
 * the progress dialog; on a network failure it closes that dialog itself and shows a short
 * centered error toast.
 */
package com.zx.liaochengfc.ctrl.index3;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;

import org.json.JSONObject;

class CompanyDetailCallback implements ResponseCallback {
	final CompanyInfoActivity activity;

    CompanyDetailCallback(CompanyInfoActivity activity) {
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
	public void onSuccess(JSONObject data) {
		activity.showCompanyInfo(data);
	}
}
