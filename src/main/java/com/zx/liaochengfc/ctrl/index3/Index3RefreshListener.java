package com.zx.liaochengfc.ctrl.index3;

import com.zx.base.widget.LoadMoreCallback;

class Index3RefreshListener implements LoadMoreCallback {
    final Index3Activity activity;

    Index3RefreshListener(Index3Activity activity) {
        this.activity = activity;
    }

	@Override
	public void onLoadMore() {
		activity.loadCompanies();
	}
}
