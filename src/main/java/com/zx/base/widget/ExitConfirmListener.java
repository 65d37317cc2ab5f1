/*
 * On the exit dialog's confirm-labelled button, asks ActivityCollector's shared instance to
 * finishAll, then has the helper end the process.
 */
package com.zx.base.widget;

import android.content.DialogInterface;

import com.zx.base.util.ActivityCollector;

class ExitConfirmListener implements DialogInterface.OnClickListener {

	final AppExitHelper owner;

	ExitConfirmListener(AppExitHelper owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// This runs before restartApp, because nothing runs after the process is killed.
		ActivityCollector.getInstance().finishAll();
		owner.restartApp();
	}
}
