/*
 * Every click builds a new trade-way picker and shows it. The previous picker is only dropped from
 * the field; it is not dismissed.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.View;

import com.zx.base.widget.ItemPickerDialog;

/**
 * 交易方式选择事件。
 *
 */
class TradeWayPickerClickListener implements View.OnClickListener {

    final GoodsEditActivity activity;

    TradeWayPickerClickListener(GoodsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Builds a new picker with argument 3, replacing activity.itemPicker. Its result fills the
        // trade-way fields.
        activity.itemPicker = new ItemPickerDialog(
                activity, new TradeWayPickedCallback(this), 3);
        activity.itemPicker.show();
    }
}
