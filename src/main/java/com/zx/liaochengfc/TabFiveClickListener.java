/*
 * Handles taps on the fifth tab button. It first resets TradeApp's selected category and
 * subcategory and sets selectedIndex to 5, even when the tab will not open. The tab opens only if
 * TradeApp.loaded is true; otherwise a centred toast appears and the current tab stays shown.
 */
package com.zx.liaochengfc;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.zx.liaochengfc.app.TradeApp;
import com.zx.liaochengfc.model.Category;

class TabFiveClickListener
	implements View.OnClickListener
{
	final MainActivity activity;

	TabFiveClickListener(MainActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.tradeApp.selectedSubCategory = new Category();
		activity.tradeApp.selectedCategory = new Category();
		activity.tradeApp.selectedIndex = 5;
		
		TradeApp app = (TradeApp)activity.getApplicationContext();
		
		if(!app.loaded)
		{
			Toast toast = Toast.makeText(activity, "当前网络不可用!  无法登录操作", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}else
		{
			MainActivity.selectTab(activity, activity.index5Button.getId());
			activity.prepareTabIntent(activity.getTabIdOffset());
			activity.showTabActivity(activity.tabIntent);
		}
		
	}
}
