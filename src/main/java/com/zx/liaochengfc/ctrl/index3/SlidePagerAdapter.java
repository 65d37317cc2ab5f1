/*
 * Serves the prebuilt slide images to the top pager, one page per entry in imageResIds, and wires
 * each page to open the company behind it.
 */
package com.zx.liaochengfc.ctrl.index3;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

class SlidePagerAdapter extends PagerAdapter {
	final Index3Activity activity;

	SlidePagerAdapter(Index3Activity act) {
		activity = act;
	}

	/**
	 * Only detaches the view; slideViews keeps it, so instantiateItem can add it again later.
	 */
	@Override
	public void destroyItem(View arg0, int arg1, Object arg2) {
		((ViewPager) arg0).removeView((View) arg2);
	}

	@Override
	public int getCount() {
		return Index3Activity.newsTop.imageResIds.length;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes notifyDataSetChanged rebuild every page, so views swapped into
		// slideViews appear.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(View arg0, int arg1) {
		ImageView newsIcon = (ImageView) Index3Activity.newsTop.slideViews
				.get(arg1);
		// Each build of the page binds a fresh listener to this fixed position.
		newsIcon.setOnClickListener(new SlideClickListener(this, arg1));
		((ViewPager) arg0).addView(newsIcon);
		return Index3Activity.newsTop.slideViews.get(arg1);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}
}
