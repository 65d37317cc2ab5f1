/*
 * Made for each bound row; it forwards to the deleteItem of the adapter's page field and does no
 * work itself.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.View;

import com.zx.liaochengfc.model.SubCategory;

/**
 * A click calls deleteItem with the item's id and the row position captured when the row was
 * bound.
 */
class WantDeleteClickListener implements View.OnClickListener{
	final WantListAdapter adapter;
	private final SubCategory item;
	/**
	 * This is the position from bind time, passed on unchanged.
	 */
	private final int position;
	WantDeleteClickListener(WantListAdapter adapter,SubCategory item,int position){
		this.adapter=adapter;
		this.item=item;
		this.position=position;
	}
	@Override
	public void onClick(View v) {
		adapter.page.deleteItem(item.getId(),position);
	}

}
