/*
 * Click handler attached by setupHeader for style 1; a click goes back through backToPrevious, the
 * same path as the back key.
 */
package com.zx.base.ctrl;

import android.view.View;

class HeaderSubmitListener implements View.OnClickListener
{
	final BaseActivity activity;
	
	HeaderSubmitListener(BaseActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.backToPrevious();
	}
}
