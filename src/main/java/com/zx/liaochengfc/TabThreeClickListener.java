/*
 * Handles taps on the third tab button. It clears TradeApp's selected category and subcategory and
 * sets selectedIndex to 3 whether or not the tab opens. selectTab must run before
 * prepareTabIntent, because getTabIdOffset reads the id that selectTab stores. When offline, only
 * a toast is shown.
 */
package com.zx.liaochengfc;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.zx.liaochengfc.app.TradeApp;
import com.zx.liaochengfc.model.Category;

class TabThreeClickListener
	implements View.OnClickListener
{
	final MainActivity activity;

	TabThreeClickListener(MainActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.tradeApp.selectedSubCategory = new Category();
		activity.tradeApp.selectedCategory = new Category();
		activity.tradeApp.selectedIndex = 3;
		
		TradeApp app = (TradeApp)activity.getApplicationContext();
		
		if(app.loaded)
		{
			MainActivity.selectTab(activity, activity.index3Button.getId());
			activity.prepareTabIntent(activity.getTabIdOffset());
			activity.showTabActivity(activity.tabIntent);
		}else
		{
			Toast toast = Toast.makeText(activity, "当前网络不可用!  无法查看最新资讯", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
}
