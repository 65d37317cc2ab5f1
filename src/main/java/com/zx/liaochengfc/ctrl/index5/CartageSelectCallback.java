package com.zx.liaochengfc.ctrl.index5;

import com.zx.base.widget.ItemClickListener;

class CartageSelectCallback implements ItemClickListener {
    final CartageClickListener page;
    CartageSelectCallback(CartageClickListener activity){
    	this.page=activity;
    	
    }
	@Override
	public void onItemClick(String provice, String city, int provicePostion, int cityPosition) {
		page.page.bysectorText.setText(provice+" "+city);
		// The picker's positions index app.productSubtypeCodes directly, so that table must line up
		// with the picker's lists.
		page.page.bySectorId=page.page.app.productSubtypeCodes[provicePostion][cityPosition];
	}

}
