/*
 * Feeds a loaded product record into GoodsEditActivity.fillForm, which does the form filling.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;

import org.json.JSONObject;

/**
 * 提交产品数据回调。
 *
 */
class GoodsDetailCallback implements ResponseCallback {

    final GoodsEditActivity activity;

    GoodsDetailCallback(GoodsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject result) {
        activity.fillForm(result);
    }

    @Override
    public void onFailure(Throwable error) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        // Cleared so that later code finds no dialog to dismiss.
        activity.progressDialog = null;
        // Any failure shows the same timeout message, whatever the cause.
        Toast toast = Toast.makeText(activity, "网络超时。", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
