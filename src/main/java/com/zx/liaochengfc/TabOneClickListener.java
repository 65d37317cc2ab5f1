/*
 * Selects and shows the first tab on a tap, with no network check and no change to TradeApp's
 * selection fields.
 */
package com.zx.liaochengfc;

import android.view.View;

class TabOneClickListener
	implements View.OnClickListener
{
	final MainActivity activity;

	TabOneClickListener(MainActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		MainActivity.selectTab(activity, activity.index1Button.getId());
		activity.prepareTabIntent( activity.getTabIdOffset());
		activity.showTabActivity(activity.tabIntent);
	}
}
