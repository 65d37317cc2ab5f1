package com.zx.liaochengfc.ctrl.index2;

import com.zx.base.widget.ItemClickListener;

/**
 * childPosition indexes orderStatusCodes and orderStatusNames in parallel, so both arrays must stay
 * aligned.
 */
class OrderStatusPickListener implements ItemClickListener {
	final OrderStatusClickListener parent;
	
	OrderStatusPickListener(OrderStatusClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onItemClick(String parentItem, String childItem,
			int parentPosition, int childPosition) {
		parent.parent.activity.modifyState(parent.parent.activity.tradeApp.orderStatusCodes[childPosition]);
		// The label is updated right after modifyState is called, without waiting for a reply; a
		// rejected change puts it back.
		parent.parent.activity.statusView.setText(
				parent.parent.activity.tradeApp.orderStatusNames[childPosition]);
	}
}
