/*
 * Moves OrderListController to the next page and requests it whenever the list asks for more rows.
 */
package com.zx.liaochengfc.ctrl.index5;

import com.zx.base.widget.LoadMoreCallback;

class OrderLoadMoreListener implements LoadMoreCallback {

	final OrderListController controller;

	OrderLoadMoreListener(OrderListController controller) {
		this.controller = controller;
	}

	@Override
	public void onLoadMore() {
		controller.page++;
		controller.loadOrders();
	}
}
