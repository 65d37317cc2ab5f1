/*
 * Opens an ItemPickerDialog with the argument 1 on each tap and hands picks to SiteSelectCallback;
 * it reuses the page's cartagePicker field, replacing any sector picker stored there.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.content.Context;
import android.view.View;

import com.zx.base.widget.ItemPickerDialog;

class SiteClickListener implements View.OnClickListener{
	final CompanyInfoController page;
	final Context context;
	SiteClickListener(CompanyInfoController page,Context context){
		this.page=page;
		this.context=context;
	}
	@Override
	public void onClick(View v) {
		page.cartagePicker = new ItemPickerDialog(context,new SiteSelectCallback(this),1);
		page.cartagePicker.show();
	}

}
