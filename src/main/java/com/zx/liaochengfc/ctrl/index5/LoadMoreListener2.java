package com.zx.liaochengfc.ctrl.index5;

import com.zx.base.widget.LoadMoreCallback;

class LoadMoreListener2 implements LoadMoreCallback {
    final FavouritesController owner ;
    LoadMoreListener2(FavouritesController owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore() {
        // The page is advanced first, so the request asks for the next page.
        this.owner.currentPage++;
        this.owner.loadFavourites();
    }
}
