/*
 * Hands a successful product-detail reply unchecked to setProductInfo. A failed request closes the
 * progress dialog and shows a centered 错误 toast.
 */
package com.zx.liaochengfc.ctrl.index4;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;

import org.json.JSONObject;

class ProductInfoCallback implements ResponseCallback {

    final ProductInfoActivity activity;

    ProductInfoCallback(ProductInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        activity.setProductInfo(jsonObject);
    }

    @Override
    public void onFailure(Throwable throwable) {
        activity.progressDialog.dismiss();
        Toast toast = Toast.makeText(activity, "错误", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
