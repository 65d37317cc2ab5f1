/*
 * Binds the panel's goodsList to rows of the goods_item layout. Reused row views keep their child
 * views in a ViewHolder tag. Each bind fills the texts and icon from one Product and attaches a
 * click listener for that product. The adapter reads its data and its context through the owning
 * GoodsListPanel.
 */
package com.zx.liaochengfc.ctrl.index2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zx.liaochengfc.R;
import com.zx.liaochengfc.model.Product;

class GoodsListAdapter extends BaseAdapter {
	final GoodsListPanel owner;
	
	private LayoutInflater inflater;
	/**
	 * Holds only the holder of the row bound most recently; it is reassigned on every getView.
	 */
	private ViewHolder holder = null;

	public GoodsListAdapter(GoodsListPanel owner, Context context) {
		super();
		this.owner = owner;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return  owner.goodsList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the index, not the Product, so callers of getItem get an Integer.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The list is raw, so every element must be a Product or this cast throws.
		Product goods = (Product) owner.goodsList.get(position);
		if (convertView == null) {
			// A null parent means the row's layout parameters from the XML root are not applied at
			// inflate time.
			convertView = this.inflater.inflate(R.layout.goods_item, null);
			holder = new ViewHolder();
			holder.icon = (ImageView) convertView
					.findViewById(R.id.index2_goods_icon);
			holder.name = (TextView) convertView
					.findViewById(R.id.index2_goods_name);
			holder.numberType = (TextView) convertView
					.findViewById(R.id.index2_goods_number_type);
			holder.number = (TextView) convertView
					.findViewById(R.id.index2_goods_number);
			holder.date = (TextView) convertView
					.findViewById(R.id.index2_goods_date);
			holder.price = (TextView) convertView
					.findViewById(R.id.index2_goods_price);
			holder.address = (TextView) convertView
					.findViewById(R.id.index2_goods_address);
			holder.line = (RelativeLayout) convertView
			        .findViewById(R.id.index2_goods_line);
			// The tag lets a recycled convertView skip the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (goods != null) {
			// The name view shows getPrice because handleListResponse stores productname in the
			// price field.
			holder.name.setText(goods.getPrice());
			// Only the label and icon depend on color. Rows with another color keep whatever label
			// and icon the recycled view had.
			if (goods.getColor().equals("00")) // buy
			{
				holder.numberType.setText(R.string.buy_info_number);
				holder.icon.setBackgroundResource(R.drawable.icon_want);
			} else if (goods.getColor().equals("11")) // supply
			{
				holder.numberType.setText(R.string.supply_info_number);
				holder.icon.setBackgroundResource(R.drawable.icon_supply);
			}
				
			// Fields are shifted in the same way: material holds num, stock holds the trimmed
			// createtime, unit holds price and origin holds location.
			holder.number.setText(goods.getMaterial());
			holder.date.setText(goods.getStock());
			holder.price.setText(goods.getUnit());
			holder.address.setText(goods.getOrigin());
			// A new listener is made on each bind so that a recycled row opens its current
			// product.
			holder.line.setOnClickListener(new GoodsItemClickListener(this, goods));
		}
		return convertView;
	}
}
