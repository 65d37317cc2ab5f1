/*
 * Moves SupplyListController to the next page and requests it whenever the list asks for more
 * rows.
 */
package com.zx.liaochengfc.ctrl.index5;

import com.zx.base.widget.LoadMoreCallback;

class SupplyLoadMoreListener implements LoadMoreCallback {

	final SupplyListController controller;

	SupplyLoadMoreListener(SupplyListController controller) {
		this.controller = controller;
	}

	@Override
	public void onLoadMore() {
		controller.page++;
		controller.loadSupplies();
	}
}
