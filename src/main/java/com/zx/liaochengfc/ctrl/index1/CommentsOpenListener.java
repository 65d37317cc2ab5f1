/*
 * Opens the comment list for the news item the detail screen is showing.
 */
package com.zx.liaochengfc.ctrl.index1;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class CommentsOpenListener implements OnClickListener {
	final DetailActivity activity;

	CommentsOpenListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View src) {
		Intent i = new Intent(this.activity, NewsCommentActivity.class);
		// NewsCommentActivity reads the key "id" in its onCreate, so a rename here must be made
		// there too.
		i.putExtra("id", this.activity.newsId);
		this.activity.startActivity(i);
	}

}
