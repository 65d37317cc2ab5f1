/*
 * Receives the company-info response for Index6Activity. A failure dismisses the activity's
 * progress dialog and shows a centred error toast. A success hands the JSON to handleCompanyInfo
 * without touching the dialog here.
 */
package com.zx.liaochengfc.ctrl.index6;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;

import org.json.JSONObject;

class AboutCompanyCallback implements ResponseCallback {
    final Index6Activity activity;
    AboutCompanyCallback(Index6Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onFailure(Throwable cause) {
        activity.progressDialog.dismiss();
        Toast toast = Toast.makeText(this.activity, "错误", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void onSuccess(JSONObject data) {
        activity.handleCompanyInfo(data);
    }
}
