/*
 * Applies a choice from the two-level category picker as the list filter. It labels the header
 * button, stores the subtype code and name in the shared selectedCategory, and reloads the visible
 * tab.
 */
package com.zx.liaochengfc.ctrl.index2;

import com.zx.base.widget.ItemClickListener;

class CategoryPickerListener implements ItemClickListener {
	final Index2Activity activity;
	
	CategoryPickerListener(Index2Activity activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void onItemClick(String parentItem, String childItem,
			int parentIndex, int childIndex) {
		activity.headerRightCategoryButton.setText(parentItem + " " + childItem);
		// productSubtypeCodes is indexed by the picker's positions, so it must stay aligned with
		// the picker's rows. requestPage sends the code as productTypeMin.
		activity.tradeApp.selectedCategory.setCode(
				activity.tradeApp.productSubtypeCodes[parentIndex][childIndex]);
		activity.tradeApp.selectedCategory.setName(childItem);
		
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
