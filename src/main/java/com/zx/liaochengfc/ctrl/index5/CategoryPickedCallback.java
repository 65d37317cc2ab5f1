package com.zx.liaochengfc.ctrl.index5;

import com.zx.base.widget.ItemClickListener;

class CategoryPickedCallback implements ItemClickListener {

    final CategoryPickerClickListener parent;

    CategoryPickedCallback(CategoryPickerClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(String parentCategory, String category,
                            int parentId, int childId) {
        parent.activity.productTypeText.setText(parentCategory + " " + category);
        // The picker's indexes address productSubtypeCodes as [parent][child]. The label shows the
        // parent and child names separated by a space.
        parent.activity.productTypeId =
                parent.activity.app.productSubtypeCodes[parentId][childId];
    }
}
