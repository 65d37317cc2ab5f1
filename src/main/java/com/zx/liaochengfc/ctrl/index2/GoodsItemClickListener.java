/*
 * Opens the detail screen for a tapped list row, chosen by the product's color field. If the app
 * is not marked loaded, it shows a network toast instead.
 */
package com.zx.liaochengfc.ctrl.index2;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.zx.liaochengfc.model.Product;

class GoodsItemClickListener implements View.OnClickListener {
	final GoodsListAdapter adapter;
	final Product goods;
	
	GoodsItemClickListener(GoodsListAdapter adapter, Product goods) {
		this.adapter = adapter;
		this.goods = goods;
	}
	
	@Override
	public void onClick(View view) {
		// app.loaded is the same flag that GoodsListPanel.refresh checks before a non-forced load.
		if (adapter.owner.app.loaded) {
			// "00" rows open BuyInfoActivity and "11" rows open SupplyInfoActivity, each passing
			// the id as productid. Any other color does nothing.
			if (goods.getColor().equals("00")) {
				Intent intent = new Intent(adapter.owner.context, BuyInfoActivity.class);
				intent.putExtra("productid", goods.getId());
				adapter.owner.context.startActivity(intent);
				} else if (goods.getColor().equals("11")) {
				Intent intent = new Intent(adapter.owner.context, SupplyInfoActivity.class);
				intent.putExtra("productid", goods.getId());
				adapter.owner.context.startActivity(intent);
			}
		} else {
			Toast toast = Toast.makeText(adapter.owner.context,
		    		"网络连接断开，请检查网络", Toast.LENGTH_SHORT);
		    toast.setGravity(Gravity.CENTER, 0, 0);
		    toast.show();
		}
	}
}
