/*
 * On click, shows a cancelable, indeterminate progress dialog and stores it in the activity's
 * progressDialog field, then calls requestAboutUs, so the request's handlers can reach and dismiss
 * it.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.app.ProgressDialog;
import android.view.View;

class LoginInfoClickListener implements View.OnClickListener {

	final LoginActivity activity;

	LoginInfoClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.progressDialog = ProgressDialog.show(activity, null, "正在获取信息，请稍后.....", true, true);
		activity.requestAboutUs();
	}
}
