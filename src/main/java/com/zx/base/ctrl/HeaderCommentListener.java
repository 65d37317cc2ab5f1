/*
 * Click handler attached by setupHeader for style 3; a click returns the activity to its previous
 * screen via backToPrevious.
 */
package com.zx.base.ctrl;

import android.view.View;

class HeaderCommentListener implements View.OnClickListener
{
	final BaseActivity activity;
	
	HeaderCommentListener(BaseActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.backToPrevious();
	}
}
