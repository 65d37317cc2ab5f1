package com.zx.liaochengfc.ctrl.index5;

import android.view.View;

import com.zx.base.widget.ItemPickerDialog;

class OpenRegionPickerClickListener implements View.OnClickListener {
    final WantEditActivity activity;
    
    OpenRegionPickerClickListener(WantEditActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Each tap replaces itemPicker with a new picker in mode 1; RegionPickCallback sets
        // cityText and cityCode.
        activity.itemPicker = new ItemPickerDialog(activity, new RegionPickCallback(this), 1);
        activity.itemPicker.show();
    }
}
