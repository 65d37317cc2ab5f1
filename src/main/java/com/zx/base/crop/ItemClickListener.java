/*
 * When a chooser row is tapped, takes the ChooserItem at that index and starts its intent from the
 * owner's activity with request code 2. The result then comes back through that activity's
 * onActivityResult.
 */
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
	public void onClick(DialogInterface dialog, int which) {
		ChooserItem chosen = (ChooserItem) items.get(which);
		owner.activity.startActivityForResult(chosen.intent, 2);
	}
}
