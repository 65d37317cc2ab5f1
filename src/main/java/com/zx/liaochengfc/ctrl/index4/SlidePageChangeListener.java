/*
 * Keeps the slide header in step with the pager. On each page change it records the index in the
 * shared currentSlide, shows that page's caption and moves the focused dot from the previous page
 * to the new one.
 */
package com.zx.liaochengfc.ctrl.index4;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.zx.liaochengfc.R;

class SlidePageChangeListener implements ViewPager.OnPageChangeListener {

    final Index4Activity activity;
    /**
     * Index of the dot last marked as focused. It starts at 0 to match the first page and lets the
     * old dot be reset without scanning all the dots.
     */
    private int currentPosition;

    SlidePageChangeListener(Index4Activity activity) {
        this.activity = activity;
        this.currentPosition = 0;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int index) {
        Index4Activity.currentSlide = index;
        Index4Activity.slideHolder.titleView.setText(Index4Activity.slideHolder.titles[index]);
        View dotView = (View) Index4Activity.slideHolder.dots.get(currentPosition);
        dotView.setBackgroundResource(R.drawable.news_normal);
        dotView = (View) Index4Activity.slideHolder.dots.get(index);
        dotView.setBackgroundResource(R.drawable.news_focused);
        currentPosition = index;
    }
}
