/*
 * Deletes one demand row once the server confirms it. The constructor captures the element at
 * position from the controller's items. The success path removes that object, shows a toast and
 * refreshes the controller's adapter. A network failure only shows a toast and leaves the list
 * untouched.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies the server's answer for deleting the row that was at position in the controller's items.
 */
class DemandDeleteCallback implements ResponseCallback {
    final DemandListController controller;
    final int position;
    final Object item;
    
    DemandDeleteCallback(DemandListController controller, int position) {
        this.controller = controller;
        this.position = position;
        // The row is read at construction, so position must be in range then, or get throws. The
        // callback should be built before items change.
        this.item = controller.items.get(position);
    }
    
    private void handleDeleteResult(JSONObject result) {
        try {
            // Only "000" in succeed counts as success; any other value keeps the row and shows the
            // failure toast.
            if (result.getString("succeed").equals("000")) {
                // The row itself is removed, as other deletes may have shifted the positions since.
                controller.items.remove(item);
                Toast toast = Toast.makeText(controller.context, "删除成功。", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                Toast toast = Toast.makeText(controller.context, "删除失败。", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            // Runs on both outcomes, so the list redraws either way.
            controller.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            // If succeed is missing, no toast is shown and the list is not refreshed.
            e.printStackTrace();
        }
    }
    
    @Override
    public void onSuccess(JSONObject result) {
        handleDeleteResult(result);
    }
    
    @Override
    public void onFailure(Throwable error) {
        Toast toast = Toast.makeText(controller.context, "网络超时。", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
