/*
 * Adapter over a list of Region objects, one order_list_item row each. Rows are recycled through
 * BuyerOrderViewHolder tags, and Region fields fill the four text views. The list is the caller's
 * own, so edits to it show after notifyDataSetChanged.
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

/**
 * Lists Region objects; every element of items must be a Region, since getView casts it.
 */
class BuyerOrderListAdapter extends BaseAdapter {
	 final OrderListHelper page;
	private LayoutInflater mInflater;
    private List items;
    /**
     * The page helper and the list are stored as given, without copying.
     */
    public BuyerOrderListAdapter(OrderListHelper page,Context context,List items) {
   	 this.page=page;
        mInflater = LayoutInflater.from(context);
         this.items=items;
    }

    @Override
    public int getCount() {
        // Throws if items is null, so the caller must pass a list, even an empty one.
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the element.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BuyerOrderViewHolder holder;
        // The cast runs before any inflation, so a wrong element type fails before a row is built.
        final Region region=(Region) this.items.get(position);
        // Views are found once per inflated row and kept in the tag; recycled rows only get new
        // text.
        if (convertView == null) {
            // Inflating with a null parent means the root's layout_ attributes from XML are not
            // applied to the row.
            convertView = mInflater.inflate(R.layout.order_list_item, null);
            holder = new BuyerOrderViewHolder();
            holder.idText = (TextView) convertView.findViewById(R.id.list_order_id);
            holder.stateText = (TextView) convertView.findViewById(R.id.list_order_state);
            holder.priceText = (TextView) convertView.findViewById(R.id.list_order_price);
            holder.createTimeText = (TextView) convertView.findViewById(R.id.list_order_creattime);
            convertView.setTag(holder);
        } else {
            // A recycled view must have come from this adapter, since its tag is cast to
            // BuyerOrderViewHolder.
            holder = (BuyerOrderViewHolder) convertView.getTag();
        }
        // Region fields fill the row views in order: city, street, zip code, district.
        holder.idText.setText(region.getCity());
        holder.stateText.setText(region.getStreet());
        holder.priceText.setText(region.getZipCode());
        holder.createTimeText.setText(region.getDistrict());
		 return convertView;
	}


	
	
}
