package com.zx.liaochengfc.ctrl.index1;

import android.view.View;

/**
 * Any click finishes the comment activity and closes the screen.
 */
class CloseClickListener implements View.OnClickListener{
	 final NewsCommentActivity activity;
	 CloseClickListener(NewsCommentActivity newsCommentActivity)
	 {
		 this.activity = newsCommentActivity;
	 }
 
	 public void onClick(View v)
	 {
		 this.activity.finish();
	 }
}
