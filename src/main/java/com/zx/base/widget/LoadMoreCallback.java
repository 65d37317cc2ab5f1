/*
 * Called by the load-more list when its footer is revealed at the bottom during a scroll.
 */
package com.zx.base.widget;

public interface LoadMoreCallback {

	void onLoadMore();
}
