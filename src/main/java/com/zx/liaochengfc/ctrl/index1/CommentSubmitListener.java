/*
 * Sends the comment typed in the dialog and then closes the dialog.
 */
package com.zx.liaochengfc.ctrl.index1;

import android.view.View;
import android.view.View.OnClickListener;

class CommentSubmitListener implements OnClickListener {
	final CommentClickListener parent;
	
	CommentSubmitListener(CommentClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		// The text is trimmed first, so input made only of blanks is sent as an empty string.
		String content = this.parent.activity.commentDialog.commentInput
				.getText().toString().trim();
		this.parent.activity.submitComment(content);
		// The dialog is dismissed as soon as the request starts, without waiting for the reply.
		this.parent.activity.commentDialog.dialog.dismiss();
	}
}
