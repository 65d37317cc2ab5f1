/*
 * Wires the demand detail request to WantEditActivity. The record goes to fillDemand, which
 * handles the dialog on success.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;

import org.json.JSONObject;

/**
 * Passes the loaded record to fillDemand; a failure closes the dialog and shows a centered timeout
 * toast.
 */
class DemandDetailCallback implements ResponseCallback {
    final WantEditActivity activity;
    
    DemandDetailCallback(WantEditActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(JSONObject response) {
        activity.fillDemand(response);
    }
    
    @Override
    public void onFailure(Throwable error) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        // Cleared so that later code sees no open dialog after a failure.
        activity.progressDialog = null;
        Toast toast = Toast.makeText(activity, "网络超时。", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
