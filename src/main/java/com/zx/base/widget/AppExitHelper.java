/*
 * Shows an exit confirmation dialog over the activity's parent. On confirmation, through its
 * listener, it ends the app's package and its own process.
 */
package com.zx.base.widget;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;

public class AppExitHelper {

	private Activity activity;

	public AppExitHelper(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Asks the activity manager to stop the package and its background processes, then kills the
	 * current process, so nothing after this call runs.
	 */
	final void restartApp() {
		String packageName = activity.getPackageName();
		ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		am.restartPackage(packageName);
		am.killBackgroundProcesses(packageName);
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public void showExitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity.getParent());
		builder.setTitle("提示");
		builder.setMessage("您确定要退出吗？");
		// The positive button carries the cancel label and does nothing; the negative button
		// carries the confirm label and exits.
		builder.setPositiveButton("取消", new ExitCancelListener(this));
		builder.setNegativeButton("确定", new ExitConfirmListener(this));
		builder.create().show();
	}
}
