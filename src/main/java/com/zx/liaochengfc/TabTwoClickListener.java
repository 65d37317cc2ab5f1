/*
 * Handles taps on the second tab button. It resets TradeApp's selected category and subcategory
 * and sets selectedIndex to 2 before checking TradeApp.loaded. When that flag is false, a centred
 * toast replaces the switch and the current tab stays shown.
 */
package com.zx.liaochengfc;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.zx.liaochengfc.app.TradeApp;
import com.zx.liaochengfc.model.Category;

class TabTwoClickListener
	implements View.OnClickListener
{
	final MainActivity activity;

	TabTwoClickListener(MainActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.tradeApp.selectedSubCategory = new Category();
		activity.tradeApp.selectedCategory = new Category();
		activity.tradeApp.selectedIndex = 2;
		
		TradeApp app = (TradeApp)activity.getApplicationContext();
		
		if(!app.loaded)
		{
			Toast toast = Toast.makeText(activity, "当前网络不可用!  无法登录操作", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}else
		{
			MainActivity.selectTab(activity, activity.index2Button.getId());
			activity.prepareTabIntent(activity.getTabIdOffset());
			activity.showTabActivity(activity.tabIntent);
		}
		
	}
}
