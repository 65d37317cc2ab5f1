/*
 * Shows OrderListController's orders as one order_list_item row per Region. It reuses convertView
 * and caches the row's four TextViews in an OrderViewHolder tag. Region fields act as order slots:
 * city holds the order id, street the status, zipCode the total and district the creation time, as
 * OrderListController fills them.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zx.liaochengfc.R;
import com.zx.liaochengfc.model.Region;

import java.util.List;

class OrderListAdapter extends BaseAdapter {

	final OrderListController controller;

	private LayoutInflater inflater;

	/**
	 * The same list object as the controller's items, so appended orders appear after
	 * notifyDataSetChanged.
	 */
	private List items;

	public OrderListAdapter(OrderListController controller, Context context, List items) {
		super();
		this.controller = controller;
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Region region = (Region) items.get(position);
		// Only newly inflated views get a holder tag; recycled views already carry one, so the tag
		// read below finds it.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.order_list_item, null);
			OrderViewHolder holder = new OrderViewHolder();
			holder.orderId = (TextView) convertView.findViewById(R.id.list_order_id);
			holder.state = (TextView) convertView.findViewById(R.id.list_order_state);
			holder.price = (TextView) convertView.findViewById(R.id.list_order_price);
			holder.createTime = (TextView) convertView.findViewById(R.id.list_order_creattime);
			convertView.setTag(holder);
		}
		OrderViewHolder holder = (OrderViewHolder) convertView.getTag();
		holder.orderId.setText(region.getCity());
		holder.state.setText(region.getStreet());
		holder.price.setText(region.getZipCode());
		holder.createTime.setText(region.getDistrict());
		return convertView;
	}
}
