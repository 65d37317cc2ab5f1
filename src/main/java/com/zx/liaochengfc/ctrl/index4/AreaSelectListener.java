/*
 * Reacts to a pick in the two-level area list: it stores the chosen city as the active filter,
 * resets paging and reloads the products from the first page.
 */
package com.zx.liaochengfc.ctrl.index4;

import com.zx.base.widget.ItemClickListener;

class AreaSelectListener implements ItemClickListener {

    final Index4Activity activity;

    AreaSelectListener(Index4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String parent, String child, int parentIndex, int childIndex) {
        activity.areaButton.setText(parent + " " + child);
        // Both indices must lie inside cityCodes; an index out of range throws here, after only
        // the button text has changed.
        activity.app.selectedSubCategory.setCode(activity.app.cityCodes[parentIndex][childIndex]);
        activity.app.selectedSubCategory.setName(child);
        activity.products.clear();
        activity.pageIndex = 0;
        activity.rowOffset = 0;
        activity.pageSize = 10;
        activity.listView.setLoadMoreEnabled(true);
        activity.listViewWithProgress.showProgress();
        activity.loadProducts();
    }
}
