/*
 * Delete-button handler for one favourite row: it passes the row's record id, which
 * FavoriteListCallback stores in the phone field, and the row's position to the page's
 * deleteFavourite.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.View;

import com.zx.liaochengfc.model.ContactInfo;

class FavoriteItemClickListener implements View.OnClickListener {

    final FavoriteListAdapter adapter;
    final ContactInfo item;
    final int position;

    FavoriteItemClickListener(final FavoriteListAdapter adapter, final ContactInfo item, final int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.page.deleteFavourite(item.getPhone(), position);
    }
}
