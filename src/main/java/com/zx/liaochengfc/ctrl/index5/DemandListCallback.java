/*
 * Parses one page of the user's demand list into SubCategory rows appended to the controller's
 * items, then refreshes the adapter and shows the list. When the reported current page equals the
 * total, load-more is switched off so no further page is requested. A network failure only shows a
 * timeout toast and leaves the list unchanged.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;
import com.zx.liaochengfc.model.SubCategory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DemandListCallback implements ResponseCallback {
    final DemandListController controller;
    
    DemandListCallback(DemandListController controller) {
        this.controller = controller;
    }
    
    private void parseItems(JSONObject response) {
        try {
            // The pages are compared as text; for example currentPage "2" and totalPage "2"
            // disable load-more before this last page's rows are added.
            if (response.getString("currentPage").equals(response.getString("totalPage")))
                controller.loadMoreList.setLoadMoreEnabled(false);
            
            JSONArray dataList = new JSONArray(response.getString("dataList"));
            
            // Each row reuses SubCategory fields: num goes to sortOrder, price to name, state to
            // icon and productname to parentId.
            for (int i = 0; i < dataList.length(); i++) {
                SubCategory item = new SubCategory();
                JSONObject data = dataList.getJSONObject(i);
                item.setSortOrder(data.getString("num"));//采购量
                item.setName(data.getString("price"));
                item.setIcon(data.getString("state"));//状态
                item.setParentId(data.getString("productname"));
                item.setId(data.getString("id"));
                controller.items.add(item);
            }
            
            controller.adapter.notifyDataSetChanged();
            controller.progressList.showList();
        } catch (JSONException e) {
            e.printStackTrace();
            controller.adapter.notifyDataSetChanged();
            controller.progressList.showList();
        }
    }
    
    @Override
    public void onSuccess(JSONObject response) {
        parseItems(response);
        Log.d("TAG", response.toString());
    }
    
    @Override
    public void onFailure(Throwable error) {
        Toast toast = Toast.makeText(controller.context, "网络超时。", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
