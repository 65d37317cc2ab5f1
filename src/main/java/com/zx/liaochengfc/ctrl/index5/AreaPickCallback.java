package com.zx.liaochengfc.ctrl.index5;

import com.zx.base.widget.ItemClickListener;

class AreaPickCallback implements ItemClickListener {
    final OpenAreaPickerClickListener parent;
    
    AreaPickCallback(OpenAreaPickerClickListener parent) {
        this.parent = parent;
    }
    
    @Override
    public void onItemClick(String name, String parentName, int categoryIndex, int subIndex) {
        // Shows the name, then its parent name; the code is read from productSubtypeCodes by category
        // index, then sub index.
        parent.activity.productTypeText.setText(name + " " + parentName);
        parent.activity.productTypeMinId
                = parent.activity.app.productSubtypeCodes[categoryIndex][subIndex];
    }
}
