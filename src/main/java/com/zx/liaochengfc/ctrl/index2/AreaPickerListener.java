/*
 * Applies a choice from the two-level area picker as the list filter. It labels the header button
 * with both levels, stores the code and name in the shared selectedSubCategory, and reloads the
 * visible tab's list.
 */
package com.zx.liaochengfc.ctrl.index2;

import com.zx.base.widget.ItemClickListener;

class AreaPickerListener implements ItemClickListener {
	final Index2Activity activity;
	
	AreaPickerListener(Index2Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(String parentItem, String childItem,
			int parentIndex, int childIndex) {
		activity.headerRightAreaButton.setText(parentItem + " " + childItem);
		// The code comes from cityCodes at the same two indexes the picker reports, so cityCodes
		// must match the picker's rows. GoodsListPanel.requestPage later sends it as cityId.
		activity.tradeApp.selectedSubCategory.setCode(
				activity.tradeApp.cityCodes[parentIndex][childIndex]);
		activity.tradeApp.selectedSubCategory.setName(childItem);
		
		// Only the tab named by currentTab is reloaded, with force.
		switch(activity.currentTab){
		case 0:
            activity.allTab.refresh(true);
            break;
		case 1:
            activity.supplyTab.refresh(true);
            break;
		case 2:
            activity.buyTab.refresh(true);
            break;
		}
	}
}
