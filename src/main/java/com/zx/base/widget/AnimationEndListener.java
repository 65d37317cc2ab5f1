/*
 * Tells the sliding page's selection listener which page is current once the cursor slide ends,
 * not when the page change starts.
 */
package com.zx.base.widget;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {

	final PageChangeListener pageListener;

	AnimationEndListener(PageChangeListener pageListener) {
		this.pageListener = pageListener;
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		// The selection listener is optional; with none set, the end of the animation is ignored.
		if (pageListener.page.tabSelectedListener != null) {
			pageListener.page.tabSelectedListener
					.onPageSelected(pageListener.page.currentIndex);
		}
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {}

	@Override
	public void onAnimationStart(Animation arg0) {}
}
