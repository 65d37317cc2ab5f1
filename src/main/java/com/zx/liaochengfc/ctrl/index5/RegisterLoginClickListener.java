/*
 * Opens LoginActivity from the register screen on click, passing the extra status "1";
 * LoginActivity decides what that extra means.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.content.Intent;
import android.view.View;

class RegisterLoginClickListener implements View.OnClickListener {

	final RegisterActivity activity;

	RegisterLoginClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, LoginActivity.class);
		intent.putExtra("status", "1");
		activity.startActivity(intent);
	}
}
