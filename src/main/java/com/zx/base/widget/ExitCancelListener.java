/*
 * Click handler for the exit dialog's cancel-labelled button; it takes no action, and the dialog
 * closes by itself.
 */
package com.zx.base.widget;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {

	final AppExitHelper owner;

	ExitCancelListener(AppExitHelper owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {}
}
