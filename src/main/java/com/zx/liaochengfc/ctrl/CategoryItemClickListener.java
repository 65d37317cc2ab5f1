/*
 * Opens SecondCategoryActivity for the tapped row, passing its code as "provinceId" and the
 * current categoryType as "categ".
 */
package com.zx.liaochengfc.ctrl;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zx.liaochengfc.model.Category;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	
	final CategoryActivity activity;
	
	CategoryItemClickListener(CategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long id) {
		Intent intent = new Intent(activity, SecondCategoryActivity.class);
		// position indexes the same shared list the adapter shows for this categoryType; product
		// type codes also travel under the "provinceId" key.
		if( activity.categoryType == 0 )
			intent.putExtra("provinceId", ((Category)activity.app.productTypes.get(position)).getCode());
		else if( 1 == activity.categoryType )
			intent.putExtra("provinceId", ((Category)activity.app.provinces.get(position)).getCode());
		
		// Sent as text because SecondCategoryActivity reads it back with Integer.parseInt.
		intent.putExtra("categ", Integer.toString(activity.categoryType));
		activity.startActivity(intent);
	}

}
