/*
 * Reacts to a pick in the two-level category list: it stores the chosen product subtype as the
 * active filter, resets paging and reloads the products from the first page.
 */
package com.zx.liaochengfc.ctrl.index4;

import com.zx.base.widget.ItemClickListener;

class CategorySelectListener implements ItemClickListener {

    final Index4Activity activity;

    CategorySelectListener(Index4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String parent, String child, int parentIndex, int childIndex) {
        activity.categoryButton.setText(parent + " " + child);
        // The code comes from productSubtypeCodes at the same two indices, so an out-of-range
        // index throws here, after only the button text has changed.
        activity.app.selectedCategory.setCode(activity.app.productSubtypeCodes[parentIndex][childIndex]);
        activity.app.selectedCategory.setName(child);
        activity.products.clear();
        activity.pageIndex = 0;
        activity.rowOffset = 0;
        activity.pageSize = 10;
        activity.listView.setLoadMoreEnabled(true);
        activity.listViewWithProgress.showProgress();
        activity.loadProducts();
    }
}
