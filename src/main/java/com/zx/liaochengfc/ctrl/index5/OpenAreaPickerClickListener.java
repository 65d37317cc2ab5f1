package com.zx.liaochengfc.ctrl.index5;

import android.view.View;

import com.zx.base.widget.ItemPickerDialog;

class OpenAreaPickerClickListener implements View.OnClickListener {
    final WantEditActivity activity;
    
    OpenAreaPickerClickListener(WantEditActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Each tap replaces itemPicker with a new picker in mode 2; AreaPickCallback writes the
        // choice back.
        activity.itemPicker = new ItemPickerDialog(activity, new AreaPickCallback(this), 2);
        activity.itemPicker.show();
    }
}
