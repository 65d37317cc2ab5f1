/*
 * Click handler attached by setupHeader for style 0; it returns to the previous screen through the
 * activity's backToPrevious.
 */
package com.zx.base.ctrl;

import android.view.View;

// 头部返回按钮监听器
class HeaderBackListener implements View.OnClickListener
{
	final BaseActivity activity;
	
	HeaderBackListener(BaseActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.backToPrevious();
	}	
}
