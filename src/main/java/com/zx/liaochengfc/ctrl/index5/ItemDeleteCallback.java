/*
 * Handles the server reply to one row delete for SupplyListController. The row object is read from
 * items at construction, so the position must still be valid then; on succeed code "000" that
 * object is removed, otherwise a failure toast appears, and in both cases the adapter is
 * refreshed. A network failure only shows a timeout toast.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies the server's answer for deleting the row that was at position in the owner's items.
 */
class ItemDeleteCallback implements ResponseCallback {
    final SupplyListController owner;
    /**
     * Kept, but used only to pick the row at construction.
     */
    final int position;
    final Object item;
    
    ItemDeleteCallback(SupplyListController owner, int position) {
        this.owner = owner;
        this.position = position;
        this.item = owner.items.get(position);
    }
    
    private void handleDeleteResult(JSONObject result) {
        try {
            if (result.getString("succeed").equals("000")) {
                // The row itself is removed, as other deletes may have shifted the positions since.
                owner.items.remove(item);
                Toast toast = Toast.makeText(owner.context, "删除成功。", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                Toast toast = Toast.makeText(owner.context, "删除失败。", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            owner.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onSuccess(JSONObject result) {
        handleDeleteResult(result);
    }
    
    @Override
    public void onFailure(Throwable error) {
        Toast toast = Toast.makeText(owner.context, "网络超时。", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
