/*
 * Reports the result of a favorite request from the product detail screen as a centered short
 * toast, and closes that screen's progress dialog after both a failed and a successful request.
 */
package com.zx.liaochengfc.ctrl.index4;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class FavoriteCallback implements ResponseCallback {

    final ProductInfoActivity activity;

    FavoriteCallback(ProductInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable throwable) {
        activity.progressDialog.dismiss();
        Toast toast = Toast.makeText(activity, "错误", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {

        try {
            String succeed = jsonObject.getString("succeed");
            // Only the code "000" counts as success; any other value shows the 无数据 toast.
            if (succeed.equals("000")) {
                Toast toast = Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                Toast toast = Toast.makeText(activity, "无数据", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            // Reached only when succeed is present. A JSONException dismisses in the catch.
            activity.progressDialog.dismiss();
        } catch (JSONException e) {
            // A reply with no succeed string ends up here and is handled like a failed request:
            // the dialog closes and 错误 is shown.
            e.printStackTrace();
            activity.progressDialog.dismiss();
            Toast toast = Toast.makeText(activity, "错误", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
