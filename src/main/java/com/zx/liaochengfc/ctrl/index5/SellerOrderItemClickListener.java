/*
 * Opens OrderInfoActivity for the tapped row of the controller's Region list.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zx.liaochengfc.ctrl.index2.OrderInfoActivity;
import com.zx.liaochengfc.model.Region;

class SellerOrderItemClickListener implements AdapterView.OnItemClickListener {

	final OrderListController controller;

	final Context context;

	SellerOrderItemClickListener(OrderListController controller, Context context) {
		this.controller = controller;
		this.context = context;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(context, OrderInfoActivity.class);
		// Sends the record id kept in province, not the order number in city.
		intent.putExtra("orderID",
				((Region) controller.items.get(position)).getProvince() + "");
		// The activity starts from the controller's context, not from the context field of this
		// listener.
		controller.context.startActivity(intent);
	}
}
