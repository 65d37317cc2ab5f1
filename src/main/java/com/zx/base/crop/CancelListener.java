/*
 * When the chooser dialog is cancelled, deletes the content at the owner's imageUri through the
 * activity's content resolver and clears the field, so a second cancel does nothing.
 */
package com.zx.base.crop;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
	final CropHelper owner;
	CancelListener(CropHelper owner) {
		this.owner = owner;
	}
	public void onCancel(DialogInterface dialog) {
		if (owner.imageUri != null) {
			owner.activity.getContentResolver().delete(owner.imageUri, null, null);
			owner.imageUri = null;
		}
	}
}
