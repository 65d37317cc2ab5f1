/*
 * Routes network replies for OrderListHelper: a successful JSON response is handed to
 * appendOrders, and a failure only shows a short centered timeout toast in the helper's context.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;

import org.json.JSONObject;

class DelegatingCallback implements ResponseCallback {
    final OrderListHelper owner;
    
    DelegatingCallback(OrderListHelper owner) {
        this.owner = owner;
    }
    
    @Override
    public void onSuccess(JSONObject response) {
        owner.appendOrders(response);
    }
    
    @Override
    public void onFailure(Throwable error) {
        Toast toast = Toast.makeText(owner.context, "网络超时。", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
