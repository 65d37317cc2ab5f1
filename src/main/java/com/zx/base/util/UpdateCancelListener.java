/*
 * Button of the upgrade prompt that closes the prompt and starts nothing, so the update is skipped
 * until the next check.
 */
package com.zx.base.util;

import android.view.View;

class UpdateCancelListener implements View.OnClickListener
{
	final AppUpdater updater;
	
	UpdateCancelListener(AppUpdater updater)
	{
		this.updater = updater;
	}

	@Override
	public void onClick(View v)
	{
		updater.dialog.dialog.dismiss();
	}
}
