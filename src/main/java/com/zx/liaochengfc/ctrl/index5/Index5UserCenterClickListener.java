/*
 * Opens the user-center screen on each click by starting UserCenterActivity from the held
 * Index5Activity, with no extras attached.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.content.Intent;
import android.view.View;

class Index5UserCenterClickListener implements View.OnClickListener {

	final Index5Activity activity;

	Index5UserCenterClickListener(Index5Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, UserCenterActivity.class);
		activity.startActivity(intent);
	}
}
