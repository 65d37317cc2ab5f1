/*
 * When the status row is tapped, shows an ItemPickerDialog stored in the activity's popupDialog.
 * The picked item is passed to OrderStatusPickListener.
 */
package com.zx.liaochengfc.ctrl.index2;

import android.view.View;

import com.zx.base.widget.ItemPickerDialog;

class OrderStatusClickListener implements View.OnClickListener {
	final OrderInfoCallback parent;
	
	OrderStatusClickListener(OrderInfoCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(View view) {
		// Each tap makes a new dialog and replaces the one held in popupDialog.
		parent.activity.popupDialog = new ItemPickerDialog(
	    		parent.activity, new OrderStatusPickListener(this), 4);
	    parent.activity.popupDialog.show();

	}
}
