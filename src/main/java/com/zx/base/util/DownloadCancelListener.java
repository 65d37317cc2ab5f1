/*
 * Negative button of the download progress dialog. It closes the dialog and sets the updater's
 * cancelled flag, which DownloadRunnable checks after writing each chunk.
 */
package com.zx.base.util;

import android.content.DialogInterface;

class DownloadCancelListener implements DialogInterface.OnClickListener
{
	final AppUpdater updater;
	
	DownloadCancelListener(AppUpdater updater)
	{
		this.updater = updater;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		dialog.dismiss();
		updater.cancelled=true;
	}
}
