package com.zx.liaochengfc.ctrl.index5;

import com.zx.base.widget.ItemClickListener;

class RegionPickCallback implements ItemClickListener {
    final OpenRegionPickerClickListener parent;
    
    RegionPickCallback(OpenRegionPickerClickListener parent) {
        this.parent = parent;
    }
    
    @Override
    public void onItemClick(String itemName, String superName, int provinceIndex, int cityIndex) {
        // Shows the item, then its parent name; the code is read from cityCodes by province
        // index, then city index.
        parent.activity.cityText.setText(itemName + " " + superName);
        parent.activity.cityId
                = parent.activity.app.cityCodes[provinceIndex][cityIndex];
    }
}
