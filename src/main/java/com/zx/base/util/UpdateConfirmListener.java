/*
 * Upgrade button of the prompt: closes the prompt, then showProgressDialog opens the progress
 * dialog and starts the download thread.
 */
package com.zx.base.util;

import android.view.View;

class UpdateConfirmListener implements View.OnClickListener
{
	final AppUpdater updater;
	
	UpdateConfirmListener(AppUpdater updater)
	{
		this.updater = updater;
	}

	@Override
	public void onClick(View v)
	{
		updater.dialog.dialog.dismiss();
    	updater.showProgressDialog();
	}
}
