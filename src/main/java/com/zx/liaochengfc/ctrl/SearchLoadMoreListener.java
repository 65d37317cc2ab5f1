/*
 * Passes the list's load-more event to SearchActivity.loadPage, which asks for the next page.
 */
package com.zx.liaochengfc.ctrl;

import com.zx.base.widget.LoadMoreCallback;

class SearchLoadMoreListener implements LoadMoreCallback {
	
	final SearchActivity activity;
	
	SearchLoadMoreListener(SearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLoadMore() {
		activity.loadPage();
	}
	
}
