package com.zx.liaochengfc.ctrl.index5;

import android.view.View;

import com.zx.base.widget.ItemPickerDialog;

/**
 * 类别选择事件。
 *
 */
class CategoryPickerClickListener implements View.OnClickListener {

    final GoodsEditActivity activity;

    CategoryPickerClickListener(final GoodsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each click builds a new picker and replaces activity.itemPicker. This listener passes 2,
        // while the trade-way picker passes 3.
        activity.itemPicker = new ItemPickerDialog(
                activity, new CategoryPickedCallback(this), 2);
        activity.itemPicker.show();
    }
}
