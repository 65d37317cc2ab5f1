package com.zx.liaochengfc.ctrl.index5;

import com.zx.base.widget.ItemClickListener;

class SiteSelectCallback implements ItemClickListener {
    final SiteClickListener page;
    SiteSelectCallback(SiteClickListener activity){
    	this.page=activity;
    	
    }
	@Override
	public void onItemClick(String provice, String city, int provicePostion, int cityPosition) {
		page.page.cityText.setText(provice+" "+city);
		// The picker's positions index app.cityCodes directly, so that table must line up
		// with the picker's lists.
		page.page.cityId=page.page.app.cityCodes[provicePostion][cityPosition];
	}

}
