/*
 * Click handler that returns the owning activity to its previous screen via backToPrevious;
 * setupHeader attaches it for style 2.
 */
package com.zx.base.ctrl;

import android.view.View;

class HeaderAddListener implements View.OnClickListener
{
	final BaseActivity activity;
	
	HeaderAddListener(BaseActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.backToPrevious();
	}
}
