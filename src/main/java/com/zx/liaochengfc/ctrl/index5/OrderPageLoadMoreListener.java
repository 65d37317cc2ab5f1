/*
 * Increments OrderListHelper's page counter, then asks it to load that page when the list requests
 * more rows.
 */
package com.zx.liaochengfc.ctrl.index5;

import com.zx.base.widget.LoadMoreCallback;

class OrderPageLoadMoreListener implements LoadMoreCallback {

  final OrderListHelper page;

  OrderPageLoadMoreListener(OrderListHelper page) {
    this.page = page;
  }

  @Override
  public void onLoadMore() {
    page.page++;
    page.loadOrders();
  }
}
