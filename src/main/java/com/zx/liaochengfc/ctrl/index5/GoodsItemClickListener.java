/*
 * Opens GoodsEditActivity in edit mode for the tapped product, after resetting the shared category
 * selection held on the application object.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zx.liaochengfc.model.Category;
import com.zx.liaochengfc.model.Product;

class GoodsItemClickListener implements AdapterView.OnItemClickListener {

    GoodsListController controller;
    Context context;

    GoodsItemClickListener(GoodsListController controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Runs before startActivity, so the editor opens with fresh empty Category objects instead
        // of ones left from an earlier selection.
        controller.app.selectedSubCategory = new Category();
        controller.app.selectedCategory = new Category();
        controller.app.selectedIndex = 8;
        Intent intent = new Intent(context, GoodsEditActivity.class);
        intent.putExtra("act", "edit");
        // The position indexes controller.goods directly. The product id travels as a string extra
        // with act "edit".
        intent.putExtra("goodid", "" + ((Product) controller.goods.get(position)).getId());
        // Starts the activity from the context captured at construction.
        context.startActivity(intent);
    }
}
