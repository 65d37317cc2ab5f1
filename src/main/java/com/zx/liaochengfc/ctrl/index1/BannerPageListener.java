/*
 * Keeps the banner's title, indicator dots and shared page index in step with the page the pager
 * shows, whether the user swiped or auto-scroll moved it.
 */
package com.zx.liaochengfc.ctrl.index1;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.zx.liaochengfc.R;

class BannerPageListener implements ViewPager.OnPageChangeListener {

	final NewsBanner holder;
	/**
	 * Dot that is currently drawn focused; it starts at 0 to match the first page.
	 */
	private int currentIndex;

	BannerPageListener(NewsBanner holder) {
		this.holder = holder;
		this.currentIndex = 0;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int index) {
		// Writing the index back lets the auto-scroll task continue from the page the user swiped
		// to, not from its own last count.
		this.holder.currentPage = index;
		this.holder.title.setText(this.holder.titles[index]);
		((View) this.holder.dots.get(this.currentIndex)).setBackgroundResource(
				R.drawable.news_normal);
		((View) this.holder.dots.get(index))
				.setBackgroundResource(R.drawable.news_focused);
		this.currentIndex = index;
	}

}
