package com.zx.base.crop;

import android.content.DialogInterface;

import java.util.ArrayList;

class ItemClickListener implements DialogInterface.OnClickListener {
	final CropHelper owner;
	final ArrayList items;
	ItemClickListener(CropHelper owner, ArrayList items) {
		this.owner = owner;
		this.items = items;
	}
	/**
	 * The clicked position indexes the items list; request code 2 identifies the result.
	 */
	public void onClick(DialogInterface dialog, int item) {
		ChooserItem i = (ChooserItem) items.get(item);
		owner.activity.startActivityForResult(i.intent, 2);
	}
}
