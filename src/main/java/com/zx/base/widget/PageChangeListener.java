/*
 * Keeps the sliding page's tab header in step with its pager. On each page selection it slides the
 * cursor from the old tab to the new one, moves the selected text colour, and stores the new index
 * in the page.
 */
package com.zx.base.widget;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.zx.liaochengfc.R;

class PageChangeListener implements ViewPager.OnPageChangeListener {

	final SlidingPage page;
	int offset;

	PageChangeListener(SlidingPage page) {
		this.page = page;
		// Distance between the cursor's positions on adjacent tabs: the cursor width plus the
		// margin on both sides. Example: a 720 px screen, 3 tabs and a 100 px cursor give a margin
		// of 70 and a step of 240.
		offset = page.cursorOffset * 2 + page.cursorWidth;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {}

	@Override
	public void onPageSelected(int index) {
		// Both ends are relative to the matrix offset already applied to the cursor; the start
		// uses currentIndex before it changes.
		Animation animation = new TranslateAnimation(offset * page.currentIndex,
				offset * index, 0, 0);
		page.tabs[page.currentIndex].setTextColor(page.getResources().getColor(
				R.color.black));
		// The index is stored before the animation starts, so the end listener reports the new
		// index.
		page.currentIndex = index;
		animation.setFillAfter(true);
		animation.setDuration(300);
		animation.setAnimationListener(new AnimationEndListener(this));
		page.cursor.startAnimation(animation);
		page.tabs[page.currentIndex].setTextColor(page.getResources().getColor(
				R.color.nav_text_selected));
	}
}
