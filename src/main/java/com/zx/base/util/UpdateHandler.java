/*
 * Runs on the thread whose Looper it was created with and applies DownloadRunnable's events to the
 * UI. Message 1 copies updater.progress into the progress bar, 2 installs the downloaded file, and
 * 3 shows a failure toast and closes the progress dialog.
 */
package com.zx.base.util;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

// Update线程处理句柄
class UpdateHandler extends Handler
{
	final AppUpdater updater;
	
	UpdateHandler(AppUpdater updater)
	{
		this.updater = updater;
	}
	
	@Override
    public void handleMessage(Message msg)
    {
		switch (msg.what)
		{
			case 1: // 下载中
				updater.progressBar.setProgress(updater.progress);
				break;
			case 2: // 下载完成
				updater.installApk();
				break;
			case 3: // 下载失败
				Toast toast = Toast.makeText(updater.context, 
						"\u66f4\u65b0\u5931\u8d25", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0); 
				toast.show();
				
				updater.progressDialog.dismiss();
				
				break;
			default:
				break;
		}
    }
}
