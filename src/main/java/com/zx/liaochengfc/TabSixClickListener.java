/*
 * Selects and shows the sixth tab on a tap, with no network check and no change to TradeApp's
 * selection fields.
 */
package com.zx.liaochengfc;

import android.view.View;

class TabSixClickListener
	implements View.OnClickListener
{
	final MainActivity activity;

	TabSixClickListener(MainActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		MainActivity.selectTab(activity, activity.index6Button.getId());
		activity.prepareTabIntent(activity.getTabIdOffset());
		activity.showTabActivity(activity.tabIntent);
	}
}
