/*
 * Turns the list's load-more event into requestPage, which fetches the next page. It skips
 * refresh's canLoad check.
 */
package com.zx.liaochengfc.ctrl.index2;

import com.zx.base.widget.LoadMoreCallback;

class LoadMoreListener implements LoadMoreCallback {
	final GoodsListPanel panel;

	LoadMoreListener(GoodsListPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onLoadMore() {
		panel.requestPage(panel.type);
	}
}
