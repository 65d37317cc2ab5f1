/*
 * Closes the comment dialog without sending anything; it reaches the dialog through the parent
 * listener's activity, where CommentClickListener stores the dialog it opened.
 */
package com.zx.liaochengfc.ctrl.index1;

import android.view.View;
import android.view.View.OnClickListener;

class CommentCancelListener implements OnClickListener {
	final CommentClickListener parent;
	
	CommentCancelListener(CommentClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		this.parent.activity.commentDialog.dialog.dismiss();
	}
}
