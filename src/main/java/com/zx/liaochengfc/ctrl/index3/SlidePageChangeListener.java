/*
 * Keeps the caption, the indicator dots and the shared topPageIndex in step with the page the
 * pager shows, whether the page was reached by a swipe or by auto-scroll.
 */
package com.zx.liaochengfc.ctrl.index3;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.zx.liaochengfc.R;

class SlidePageChangeListener implements ViewPager.OnPageChangeListener {
	/**
	 * The dot highlighted last; it starts at 0, the pager's first page.
	 */
	private int currentPosition;
	final Index3Activity activity;

	SlidePageChangeListener(Index3Activity act) {
		activity = act;
		currentPosition = 0;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Storing the index lets auto-scroll continue from the page the user swiped to.
		Index3Activity.topPageIndex = position;
		// The old dot is then reset and the new one focused; for example, moving from page 2 to
		// page 3 resets dot 2 and highlights dot 3.
		Index3Activity.newsTop.titleView
				.setText(Index3Activity.newsTop.titles[position]);
		((View) Index3Activity.newsTop.dots.get(currentPosition))
				.setBackgroundResource(R.drawable.news_normal);
		((View) Index3Activity.newsTop.dots.get(position))
				.setBackgroundResource(R.drawable.news_focused);
		currentPosition = position;
	}
}
