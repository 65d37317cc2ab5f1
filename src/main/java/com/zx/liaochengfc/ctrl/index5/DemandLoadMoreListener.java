/*
 * Turns each load-more signal into a request for the next page of the controller's demand list.
 */
package com.zx.liaochengfc.ctrl.index5;

class DemandLoadMoreListener implements com.zx.base.widget.LoadMoreCallback {
    final DemandListController controller;
    
    DemandLoadMoreListener(DemandListController controller) {
        this.controller = controller;
    }
    
    @Override
    public void onLoadMore() {
        // Page moves forward before the request, so the next page is fetched.
        controller.page++;
        controller.loadList();
    }
}
