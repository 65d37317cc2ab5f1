/*
 * Made for each bound product row; it holds no state beyond the item and position it forwards.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.View;

import com.zx.liaochengfc.model.Product;

/**
 * Delete button for one product row: sends its id and bound position to the controller.
 */
class GoodsDeleteClickListener implements View.OnClickListener {

	final GoodsListAdapter adapter;
	final Product item;
	/**
	 * This is the position when the row was bound; the controller receives it unchanged even if
	 * the list has changed since.
	 */
	final int position;

	GoodsDeleteClickListener(final GoodsListAdapter adapter, final Product item, final int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.controller.deleteGoods(item.getId(), position);
	}
}
