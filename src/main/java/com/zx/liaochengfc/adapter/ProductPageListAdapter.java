/*
 * Binds ProductInfo rows. Each call finds the row's views with findViewById, hands the photo to
 * the shared ImageLoader, and sets the text fields. Price, category and area get Chinese captions,
 * so a null value shows as, for example, "价格:null".
 */
package com.zx.liaochengfc.adapter;

import java.util.List;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zx.base.cache.ImageLoader;
import com.zx.liaochengfc.R;
import com.zx.liaochengfc.model.ProductInfo;

/**
 * Product rows: photo, name, price, category, company and area.
 */
public class ProductPageListAdapter extends RowAdapter {
	/**
	 * The loader comes from the caller so that every row shares it.
	 */
	private ImageLoader imageLoader;

	public ProductPageListAdapter(Context context, List items, ImageLoader imageLoader) {
		super(context, items);
		this.imageLoader = imageLoader;
	}

	public View getView(int position, View view, ViewGroup parent) {
		if (view == null)
			view = inflater.inflate(R.layout.product_page_list_item, parent, false);
		ProductInfo item = (ProductInfo) items.get(position);
		// The image path from the item is appended to a fixed base address, with default_small
		// passed to the loader.
		imageLoader.display("http://app.example/20130113001/" + item.getImageUrl(),
				(ImageView) view.findViewById(R.id.product_page_image), R.drawable.default_small);
		((TextView) view.findViewById(R.id.product_page_name)).setText(item.getName());
		((TextView) view.findViewById(R.id.product_page_price)).setText("价格:" + item.getPrice());
		((TextView) view.findViewById(R.id.product_page_category)).setText("类别:" + item.getCategory());
		((TextView) view.findViewById(R.id.product_page_company)).setText(item.getCompanyName());
		((TextView) view.findViewById(R.id.product_page_area)).setText("地区:" + item.getArea());
		return view;
	}
}
