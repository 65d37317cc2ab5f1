package com.zx.liaochengfc.ctrl.index1;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class FavouriteClickListener implements OnClickListener {
	final DetailActivity activity;

	FavouriteClickListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A null or empty user id counts as not logged in. The favourite request is sent only with
		// a user id.
		if (this.activity.app.userAccount.getUserId() == null
				|| this.activity.app.userAccount.getUserId().equals("")) {
			Toast toast = Toast.makeText(this.activity, "您尚未登录。",
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else {
			this.activity.addFavourite();
		}
	}
}
