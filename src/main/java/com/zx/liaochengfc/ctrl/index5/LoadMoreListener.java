/*
 * Load-more hook for the goods list: it advances the controller's page counter, then requests that
 * page.
 */
package com.zx.liaochengfc.ctrl.index5;

import com.zx.base.widget.LoadMoreCallback;

class LoadMoreListener implements LoadMoreCallback {

    GoodsListController controller;

    LoadMoreListener(GoodsListController controller) {
        this.controller = controller;
    }

    @Override
    public void onLoadMore() {
        // Incremented first, so loadGoods sends the next page number; for example, 1 becomes 2.
        controller.page++;
        controller.loadGoods();
    }
}
