/*
 * Parses one page of products from the server and appends it to the controller's goods list. Each
 * JSON entry is mapped onto a Product by reusing its fields: id goes to id, name to price, city to
 * origin, price to specification, productType to model and photo to name. When the current page
 * equals the total, load-more is turned off.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;
import com.zx.liaochengfc.model.Product;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GoodsListCallback implements ResponseCallback {

    GoodsListController controller;

    GoodsListCallback(GoodsListController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(JSONObject json) {
        parseGoodsList(json);
    }

    @Override
    public void onFailure(Throwable error) {
        // Only a toast is shown; the list and the progress view are left as they were.
        Toast toast = Toast.makeText(controller.context, "网络超时。", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private void parseGoodsList(JSONObject json) {
        try {
            String currentPage = json.getString("currentPage");
            String totalPage = json.getString("totalPage");
            // Compared as strings: "3" and "3" stop paging, but "03" and "3" would not.
            if (currentPage.equals(totalPage)) {
                controller.listView.setLoadMoreEnabled(false);
            }
            // dataList is read as a string and then parsed again as an array.
            String dataList = json.getString("dataList");
            JSONArray jsonArr = new JSONArray(dataList);
            for (int i = 0; i < jsonArr.length(); i++) {
                Product product = new Product();
                JSONObject productJson = jsonArr.getJSONObject(i);

                product.setId(productJson.getString("id"));
                product.setPrice(productJson.getString("name"));
                product.setOrigin(productJson.getString("city"));
                product.setSpecification(productJson.getString("price"));
                product.setModel(productJson.getString("productType"));
                product.setName(productJson.getString("photo"));

                // Rows are appended rather than replaced, so each load-more page adds to those
                // already shown.
                controller.goods.add(product);

            }
            controller.adapter.notifyDataSetChanged();
            controller.progressList.showList();
        } catch (JSONException e) {
            // On a parse error, products added before the bad entry stay, and the list is still
            // redrawn and shown.
            e.printStackTrace();
            controller.adapter.notifyDataSetChanged();
            controller.progressList.showList();
        }
    }
}
