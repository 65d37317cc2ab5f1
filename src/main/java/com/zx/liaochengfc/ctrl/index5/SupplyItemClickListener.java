/*
 * Opens SupplyInfoActivity for the tapped supply row and passes its SubCategory id as productid.
 * The position indexes the controller's shared items list. The activity is started from the
 * controller's context, which is the same context passed in here.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zx.liaochengfc.ctrl.index2.SupplyInfoActivity;
import com.zx.liaochengfc.model.SubCategory;

class SupplyItemClickListener implements AdapterView.OnItemClickListener {

	final SupplyListController controller;

	final Context context;

	SupplyItemClickListener(SupplyListController controller, Context context) {
		this.controller = controller;
		this.context = context;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(context, SupplyInfoActivity.class);
		intent.putExtra("productid",
				((SubCategory) controller.items.get(position)).getId());
		controller.context.startActivity(intent);
	}
}
