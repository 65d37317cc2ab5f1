/*
 * Opens OrderInfoActivity for the tapped row and reads the order from the OrderListHelper's orders
 * list by position.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zx.liaochengfc.ctrl.index2.OrderInfoActivity;
import com.zx.liaochengfc.model.Region;

class OrderItemClickListener implements AdapterView.OnItemClickListener {

    OrderListHelper controller;
    Context context;

    OrderItemClickListener(OrderListHelper controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(context, OrderInfoActivity.class);
        // The order id is kept in the Region's province field and sent as the string extra
        // orderID; the activity is started from the helper's context.
        intent.putExtra("orderID", "" + ((Region) controller.orders.get(position)).getProvince());
        controller.context.startActivity(intent);
    }
}
