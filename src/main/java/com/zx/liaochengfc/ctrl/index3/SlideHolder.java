/*
 * Groups the top slide show's state: the pager, page views and captions, indicator dots, caption
 * view, adapter and auto-scroll scheduler.
 */
package com.zx.liaochengfc.ctrl.index3;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

class SlideHolder {
	ViewPager pager;
	List slideViews;
	String[] titles;
	int[] imageResIds;
	List dots;
	TextView titleView;
	SlidePagerAdapter adapter;
	ScheduledExecutorService scheduler;
	final Index3Activity activity;
	
	SlideHolder(Index3Activity act){
		activity = act;
	}
}
