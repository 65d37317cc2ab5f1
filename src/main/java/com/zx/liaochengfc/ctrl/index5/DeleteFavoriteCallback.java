/*
 * Handles the server reply to a favourite-delete request. On code "000" it removes the captured
 * row from the page's favourites list; either way it shows a centred toast and refreshes the
 * adapter. A transport failure only shows a timeout toast.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除收藏回调。
 *
 */
class DeleteFavoriteCallback implements ResponseCallback {

    final FavouritesController page;
    final int position;
    final Object item;

    DeleteFavoriteCallback(FavouritesController page, final int position) {
        this.page = page;
        this.position = position;
        // Looked up when the callback is constructed, so an out-of-range position throws from the
        // constructor.
        this.item = page.favourites.get(position);
    }

    @Override
    public void onSuccess(JSONObject result) {
        handleDeleteResult(result);
    }

    @Override
    public void onFailure(Throwable error) {
        // Only a toast is shown here; the list and adapter are left untouched.
        Toast toast = Toast.makeText(page.context, "网络超时。", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private void handleDeleteResult(JSONObject json) {
        try {
            // A reply without a succeed key throws JSONException, which skips both the toast and
            // the adapter refresh.
            String succeed = json.getString("succeed");
            // Only "000" counts as success. Only then is the row removed locally, with no refetch;
            // the row itself, as other deletes may have shifted the positions since.
            if (succeed.equals("000")) {
                page.favourites.remove(item);
                Toast toast = Toast.makeText(page.context, "删除成功。", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                Toast toast = Toast.makeText(page.context, "删除失败。", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            // Runs on both branches, so the list redraws whether or not a row was removed.
            page.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
