/*
 * Parses one page of the supply list reply into SubCategory rows and appends them to the owner's
 * items. It then refreshes the adapter and swaps the progress view for the list. Rows are only
 * ever added, so a fresh reload needs items cleared before the request.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;
import com.zx.liaochengfc.model.SubCategory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles one page of the supply list reply and appends its rows to the owner's items.
 */
class SupplyListCallback implements ResponseCallback {
    final SupplyListController owner;
    
    SupplyListCallback(SupplyListController owner) {
        this.owner = owner;
    }
    
    private void parseItems(JSONObject obj) {
        try {
            // The last page turns load-more off; both values are compared as strings, so "3" and
            // "03" do not match.
            if (obj.getString("currentPage").equals(obj.getString("totalPage")))
                owner.listView.setLoadMoreEnabled(false);
            
            // dataList arrives as a string holding a JSON array, so it is parsed again here.
            JSONArray dataList = new JSONArray(obj.getString("dataList"));
            
            for (int i = 0; i < dataList.length(); i++) {
                SubCategory item = new SubCategory();
                JSONObject data = dataList.getJSONObject(i);
                // num, price, state, productname and id go into sort order, name, icon, parent id
                // and id; ItemAdapter reads them back in this mapping.
                item.setSortOrder(data.getString("num"));//采购量
                item.setName(data.getString("price"));
                item.setIcon(data.getString("state"));//状态
                item.setParentId(data.getString("productname"));
                item.setId(data.getString("id"));
                // Rows parsed before a bad entry stay in items when a later entry throws.
                owner.items.add(item);
            }
            
            owner.adapter.notifyDataSetChanged();
            owner.progressListView.showList();
        } catch (JSONException e) {
            e.printStackTrace();
            // An error still refreshes the list and shows it, so the progress view never stays up
            // after a parse error.
            owner.adapter.notifyDataSetChanged();
            owner.progressListView.showList();
        }
    }
    
    @Override
    public void onSuccess(JSONObject obj) {
        parseItems(obj);
    }
    
    @Override
    public void onFailure(Throwable error) {
        // On a network failure showList is not called, so the progress view stays in place.
        Toast toast = Toast.makeText(owner.context, "网络超时。", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
