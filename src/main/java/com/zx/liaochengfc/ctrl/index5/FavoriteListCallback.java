/*
 * Parses one page of favourites from the server and appends it to the page's favourites list. Each
 * JSON entry is mapped onto a ContactInfo by reusing its fields: id goes to phone, infoId to
 * address, infoName to email, type to name and createtime to remark. When the current page equals
 * the total, load-more is turned off.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;
import com.zx.liaochengfc.model.ContactInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏夹列表数据请求回调
 *
 */
class FavoriteListCallback implements ResponseCallback {

    final FavouritesController page;

    FavoriteListCallback(FavouritesController page) {
        this.page = page;
    }

    @Override
    public void onSuccess(JSONObject result) {
        parseList(result);
    }

    @Override
    public void onFailure(Throwable error) {
        // Only a toast is shown; the list and the progress view are left as they were.
        Toast toast = Toast.makeText(page.context, "网络超时。", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 处理收藏夹返回的数据
     */
    private void parseList(JSONObject json) {
        try {
            String currentPageString = json.getString("currentPage");
            String totalPageString = json.getString("totalPage");
            // Compared as strings: "3" and "3" stop paging, but "03" and "3" would not.
            if (currentPageString.equals(totalPageString)) {
                page.listView.setLoadMoreEnabled(false);
            }
            // dataList is read as a string and then parsed again as an array.
            String dataList = json.getString("dataList");
            JSONArray jsonArr = new JSONArray(dataList);
            for (int i = 0; i < jsonArr.length(); i++) {
                ContactInfo info = new ContactInfo();
                JSONObject favouriteJson = jsonArr.getJSONObject(i);

                info.setPhone(favouriteJson.getString("id"));
                info.setAddress(favouriteJson.getString("infoId"));
                info.setEmail(favouriteJson.getString("infoName"));
                info.setName(favouriteJson.getString("type"));
                info.setRemark(favouriteJson.getString("createtime"));

                // Rows are appended rather than replaced, so successive pages accumulate.
                page.favourites.add(info);
            }
            page.adapter.notifyDataSetChanged();
            page.progressListView.showList();
        } catch (JSONException e) {
            // On a parse error, entries added before the bad one stay, and the list is still
            // redrawn and shown.
            e.printStackTrace();
            page.adapter.notifyDataSetChanged();
            page.progressListView.showList();
        }
    }
}
