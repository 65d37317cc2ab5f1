package com.zx.liaochengfc.ctrl.index5;

import com.zx.base.widget.ItemClickListener;

class CartageSelectCallback implements ItemClickListener {
    final CartageClickListener parent;
    CartageSelectCallback(CartageClickListener parent){
    	this.parent=parent;
    	
    }
	@Override
	public void onItemClick(String provice, String city, int provicePostion, int cityPosition) {
		parent.page.bysectorText.setText(provice+" "+city);
		// The picker's positions index app.productSubtypeCodes directly, so that table must line up
		// with the picker's lists.
		parent.page.bySectorId=parent.page.app.productSubtypeCodes[provicePostion][cityPosition];
	}

}
