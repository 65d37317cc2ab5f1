/*
 * Responds to a page swipe among the three list tabs. It records the selected tab in currentTab
 * and builds that tab's GoodsListPanel the first time it is shown. After that it asks the panel
 * for a non-forced refresh.
 */
package com.zx.liaochengfc.ctrl.index2;

import android.view.View;

import com.zx.base.widget.PageSelectedListener;

import java.util.List;

class TabSelectListener implements PageSelectedListener {
	final Index2Activity activity;
	final List tabViews;
	
	TabSelectListener(Index2Activity activity, List tabViews) {
		this.activity = activity;
		this.tabViews = tabViews;
	}

	@Override
	public void onPageSelected(int position) {
		// position must be a valid index into tabViews.
		View current = (View) tabViews.get(position);
	    switch(position){
	    	case 0:
	    		activity.currentTab = 0;
	    		// Creating a panel forces a first-page load, while later visits call
	    		// refresh(false), which reloads only an empty list. The type strings "1", "2" and
	    		// "3" give all, supply and buy lists.
	    		if(activity.allTab == null)
	    			activity.allTab = new GoodsListPanel(activity, current, "1");
	    		else
	    			activity.allTab.refresh(false);
	    		
	    		break;
	    	case 1:
	    		activity.currentTab = 1;
	    		if(activity.supplyTab == null){
	    			activity.supplyTab = new GoodsListPanel(activity, current, "2");
		    	}else
		    		activity.supplyTab.refresh(false);
	    		break;
	    	case 2:
	    		activity.currentTab = 2;
	    		if(activity.buyTab == null)
	    			activity.buyTab = new GoodsListPanel(activity, current, "3");
	    		else
	    			activity.buyTab.refresh(false);
	    		break;
	    }
	}
}
