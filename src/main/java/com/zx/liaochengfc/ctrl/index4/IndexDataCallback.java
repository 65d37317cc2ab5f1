/*
 * Parses one page of the product-list reply into the activity's product list and, when the slide
 * header exists, rebuilds its views, product ids and captions from slideData. Whatever the parse
 * outcome, the list adapter is refreshed and the list replaces the progress view. A failed request
 * instead steps pageIndex back and shows an error toast.
 */
package com.zx.liaochengfc.ctrl.index4;

import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;
import com.zx.liaochengfc.R;
import com.zx.liaochengfc.model.ProductInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

class IndexDataCallback implements ResponseCallback {

    final Index4Activity activity;

    IndexDataCallback(Index4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        try {
            Log.d("TAG", jsonObject.toString());
            String succeed = jsonObject.getString("succeed");
            // Any succeed value other than "000" skips both products and slides but still falls
            // through to the list refresh below.
            if (succeed.equals("000")) {
                String currentPage = jsonObject.getString("currentPage");
                String totalPage = jsonObject.getString("totalPage");
                // The values are compared as strings: on page 3 of 3, load-more is switched off,
                // and this last page's products are still added below.
                if (currentPage.equals(totalPage)) {
                    activity.listView.setLoadMoreEnabled(false);
                }
                // dataList is read as a string and parsed again. A JSONException partway through
                // leaves the products added before it in the list.
                JSONArray productList = new JSONArray(jsonObject.getString("dataList"));
                for (int i = 0; i < productList.length(); i++) {
                    ProductInfo product = new ProductInfo();
                    JSONObject node = productList.getJSONObject(i);
                    product.setId(node.getString("id"));
                    product.setImageUrl(node.getString("photo"));
                    product.setName(node.getString("name"));
                    product.setPrice(node.getString("price"));
                    product.setCategory(node.getString("productType"));
                    product.setCompanyName(node.getString("companyName"));
                    product.setArea(node.getString("city"));
                    activity.products.add(product);
                }

                // The slide header exists only when productSlideCount is nonzero.
                if (Index4Activity.slideHolder.slideViews != null) {
                JSONArray slides = jsonObject.getJSONArray("slideData");
                // Both lists are cleared together so that slideProductIds stays index-aligned with
                // the first count entries of slideViews, which SlideItemClickListener relies on.
                Index4Activity.slideHolder.slideViews.clear();
                activity.slideProductIds.clear();
                // Only as many slides as titles has pages (productSlideCount) are shown.
                int count = Math.min(slides.length(), Index4Activity.slideHolder.titles.length);
                for (int i = 0; i < count; i++) {
                    JSONObject node = slides.getJSONObject(i);
                    String id = node.getString("id");
                    String url = "http://server.example/20130113001//" + node.getString("imgPath");
                    ImageView imageView = new ImageView(activity);
                    activity.imageLoader.displayImage(url, imageView, R.drawable.default_middle);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    activity.slideProductIds.add(id);
                    Index4Activity.slideHolder.slideViews.add(imageView);
                    // Only the first count captions are overwritten; titles keeps its length.
                    Index4Activity.slideHolder.titles[i] = node.getString("name");
                }
                // Pads slideViews to ten entries in all, so with 3 slides 7 blank views are added.
                // The blanks have no product id, so clicking them does nothing.
                for (int i = count; i < 10; i++) {
                    ImageView imageView = new ImageView(activity);
                    Index4Activity.slideHolder.slideViews.add(imageView);
                }
                // The pages past the slides keep no caption.
                Arrays.fill(Index4Activity.slideHolder.titles, count, Index4Activity.slideHolder.titles.length, "");
                // Shows the first caption, empty when there are no slides.
                Index4Activity.slideHolder.titleView.setText(Index4Activity.slideHolder.titles[0]);
                // getItemPosition returns POSITION_NONE, so this makes the pager recreate every
                // page with the new views.
                Index4Activity.slideHolder.adapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after the try even when parsing failed, so the progress view gives way to whatever
        // the list already holds.
        activity.listAdapter.notifyDataSetChanged();
        activity.listViewWithProgress.showList();
    }

    @Override
    public void onFailure(Throwable throwable) {
        // The page was not loaded, so the next load asks for it again.
        activity.pageIndex--;
        activity.listAdapter.notifyDataSetChanged();
        activity.listViewWithProgress.showList();
        Toast toast = Toast.makeText(activity, "错误", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
