/*
 * Groups the state of the image slide header that the pager adapter, page listener, auto-slide
 * task and data callback share through Index4Activity.slideHolder.
 */
package com.zx.liaochengfc.ctrl.index4;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 轮播图相关内容
 */
class SlideShowState {

    final Index4Activity activity;
    ViewPager pager;
    List slideViews;
    int[] imageResIds;
    String[] titles;
    List dots;
    SlidePagerAdapter adapter;
    ScheduledExecutorService scheduler;
    TextView titleView;

    SlideShowState(Index4Activity activity) {
        this.activity = activity;
    }
}
