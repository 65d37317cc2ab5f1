package com.zx.liaochengfc.ctrl.index5;

import com.zx.base.widget.ItemClickListener;

class SiteSelectCallback implements ItemClickListener {
    final SiteClickListener parent;
    SiteSelectCallback(SiteClickListener parent){
    	this.parent=parent;
    	
    }
	@Override
	public void onItemClick(String provice, String city, int provicePostion, int cityPosition) {
		parent.page.cityText.setText(provice+" "+city);
		// The picker's positions index app.cityCodes directly, so that table must line up
		// with the picker's lists.
		parent.page.cityId=parent.page.app.cityCodes[provicePostion][cityPosition];
	}

}
