/*
 * Bridges the list's load-more event to FavouritesController, which holds the page counter and
 * does the fetch. For example, currentPage 1 becomes 2 before loadFavourites runs.
 */
package com.zx.liaochengfc.ctrl.index5;

import com.zx.base.widget.LoadMoreCallback;

class FavouritesLoadMoreListener implements LoadMoreCallback {
    final FavouritesController owner ;
    FavouritesLoadMoreListener(FavouritesController owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore() {
        // The page is advanced first, so the request asks for the next page.
        this.owner.currentPage++;
        this.owner.loadFavourites();
    }
}
