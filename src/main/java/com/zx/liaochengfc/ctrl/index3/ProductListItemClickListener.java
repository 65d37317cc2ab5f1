/*
 * Opens product details for a tapped row by handing that product's id to ProductInfoActivity as
 * the productID extra, which that screen reads in its initViews.
 */
package com.zx.liaochengfc.ctrl.index3;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zx.liaochengfc.ctrl.index4.ProductInfoActivity;
import com.zx.liaochengfc.model.ProductPrice;

class ProductListItemClickListener implements AdapterView.OnItemClickListener {
	final ProductListActivity activity;

	ProductListItemClickListener(ProductListActivity act) {
		activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Intent intent = new Intent(activity, ProductInfoActivity.class);
		// The row position is used directly as the products index, and the entry is cast to
		// ProductPrice.
		intent.putExtra("productID",
				((ProductPrice) activity.products.get(arg2)).getId());
		activity.startActivity(intent);
	}
}
