/*
 * Remembers a row position and, on tap, asks the adapter's DemandListController to toggleState for
 * that row.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.View;

class WantChangeClickListener implements View.OnClickListener{
	final WantListAdapter adapter;
	private final int position;
	WantChangeClickListener(WantListAdapter adapter,int position){
		this.adapter=adapter;
		this.position=position;
	}
	@Override
	public void onClick(View v) {
		adapter.page.toggleState(position);
	}

}
