/*
 * Click handler that moves the given SlidingPage's pager to the page index fixed at construction.
 */
package com.zx.base.widget;

import android.view.View;

class SlidingPageClickListener
	implements View.OnClickListener
{
	final SlidingPage page;
	private int pageIndex = 0;

	public SlidingPageClickListener(SlidingPage page, int pageIndex)
	{
		this.page = page;
		this.pageIndex = pageIndex;
	}

	public void onClick(View v)
	{
		this.page.pager.setCurrentItem(this.pageIndex);
	}
}
