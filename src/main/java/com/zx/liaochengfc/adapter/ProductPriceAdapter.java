/*
 * Binds ProductPrice rows to product_price_list_item, showing the name and the price after the 价格
 * caption. Rows are inflated once and then recycled, but their views are looked up again on every
 * call.
 */
package com.zx.liaochengfc.adapter;

import java.util.List;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zx.liaochengfc.R;
import com.zx.liaochengfc.model.ProductPrice;

/**
 * A company's products: name and price per row.
 */
public class ProductPriceAdapter extends RowAdapter {

	public ProductPriceAdapter(Context context, List items) {
		super(context, items);
	}

	public View getView(int position, View view, ViewGroup parent) {
		if (view == null)
			view = inflater.inflate(R.layout.product_price_list_item, parent, false);
		// Every element must be a ProductPrice, or this cast throws.
		ProductPrice item = (ProductPrice) items.get(position);
		((TextView) view.findViewById(R.id.product_price_name)).setText(item.getName());
		((TextView) view.findViewById(R.id.product_price_price)).setText("价格:" + item.getPrice());
		return view;
	}
}
