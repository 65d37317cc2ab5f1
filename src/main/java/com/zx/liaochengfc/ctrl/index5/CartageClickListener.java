/*
 * Opens an ItemPickerDialog with the argument 2 on each tap, stores it in the page's cartagePicker
 * and hands picks to CartageSelectCallback, which sets the page's sector text and bySectorId.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.content.Context;
import android.view.View;

import com.zx.base.widget.ItemPickerDialog;

class CartageClickListener implements View.OnClickListener{
	final CompanyInfoController page;
	
	final Context context;
	CartageClickListener(CompanyInfoController page,Context context){
		this.page=page;
		this.context=context;
	}
	@Override
	public void onClick(View v) {
		page.cartagePicker = new ItemPickerDialog(context,new CartageSelectCallback(this),2);
		page.cartagePicker.show();
	}

}
