/*
 * Lets the list fetch its next page by calling loadProducts, which advances pageIndex.
 */
package com.zx.liaochengfc.ctrl.index4;

import com.zx.base.widget.LoadMoreCallback;

class LoadMoreListener implements LoadMoreCallback {
	final Index4Activity activity;

	LoadMoreListener(Index4Activity act) {
		activity = act;
	}

	@Override
	public void onLoadMore() {
		activity.loadProducts();

	}

}
