/*
 * Passes each load-more signal from the list widget straight to the activity's loadCompanies and
 * keeps no paging state.
 */
package com.zx.liaochengfc.ctrl.index3;

import com.zx.base.widget.LoadMoreCallback;

class LoadMoreListener implements LoadMoreCallback {
    final Index3Activity activity;

    LoadMoreListener(Index3Activity activity) {
        this.activity = activity;
    }

	@Override
	public void onLoadMore() {
		activity.loadCompanies();
	}
}
