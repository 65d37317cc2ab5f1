/*
 * Builds each order tab's list the first time its page is selected: position 0 creates an
 * OrderListHelper and position 1 an OrderListController over the matching view. Later selections
 * find the stored instance and skip creation, so no second initial request is sent. Other
 * positions create nothing.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.View;

import com.zx.base.widget.PageSelectedListener;

import java.util.List;

class OrderPageSelectedListener implements PageSelectedListener {

	final OrderPageActivity activity;
	final List views;

	OrderPageSelectedListener(OrderPageActivity activity, List views) {
		this.activity = activity;
		this.views = views;
	}

	@Override
	public void onPageSelected(int position) {
		// views must hold one page view for each selectable position, because it is read before
		// the switch.
		View view = (View) views.get(position);
		switch (position) {
			case 0:
				if (activity.buyerOrderList == null) {
					activity.buyerOrderList = new OrderListHelper(activity, view);
				}
				break;
			case 1:
				if (activity.sellerOrderList == null) {
					activity.sellerOrderList = new OrderListController(activity, view);
				}
				break;
		}
	}
}
