/*
 * Closes the news detail screen when the header's back button is tapped, by finishing the
 * DetailActivity it was created with.
 */
package com.zx.liaochengfc.ctrl.index1;

import android.view.View;
import android.view.View.OnClickListener;

class BackClickListener implements OnClickListener {
	final DetailActivity activity;

	BackClickListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
