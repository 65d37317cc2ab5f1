/*
 * On click, shows a cancelable, indeterminate progress dialog and stores it in the activity's
 * progressDialog field, then calls login, so the response handlers can dismiss it.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.app.ProgressDialog;
import android.view.View;

class LoginSubmitClickListener implements View.OnClickListener {

	final LoginActivity activity;

	LoginSubmitClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.progressDialog = ProgressDialog.show(activity, null, "正在提交数据数据，请稍后.....", true, true);
		activity.login();
	}
}
