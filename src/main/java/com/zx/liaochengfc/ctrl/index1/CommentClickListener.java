/*
 * Handles the detail screen's comment button. A user with no id gets a centred not-logged-in
 * toast; otherwise a new comment dialog is opened and stored on the activity. The submit and
 * cancel listeners take this object as their parent and find that dialog through it.
 */
package com.zx.liaochengfc.ctrl.index1;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.zx.base.widget.CommentDialog;

class CommentClickListener implements OnClickListener {
	final DetailActivity activity;
	
	CommentClickListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A null user id and an empty one both count as logged out.
		if (this.activity.app.userAccount.getUserId() == null
				|| this.activity.app.userAccount.getUserId().equals("")) {
			Toast toast = Toast.makeText(this.activity, "您尚未登录。",
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else {
			// A fresh dialog is built on each tap and replaces the stored one, so the button
			// listeners below act on this dialog.
			this.activity.commentDialog = new CommentDialog(this.activity, "评论", "提交评论", "取消",
					false);
			this.activity.commentDialog.show();
			this.activity.commentDialog.submitButton
					.setOnClickListener(new CommentSubmitListener(this));
			this.activity.commentDialog.cancelButton
					.setOnClickListener(new CommentCancelListener(this));
		}
	}

}
