/*
 * Serves the slide header's pages from the views held in the shared slide state, one ImageView per
 * position. Each page gets a listener that opens that slide's product.
 */
package com.zx.liaochengfc.ctrl.index4;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

class SlidePagerAdapter extends PagerAdapter {

    final Index4Activity activity;

    SlidePagerAdapter(Index4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void destroyItem(View view, int position, Object object) {
        ((ViewPager) view).removeView((View) object);
    }

    @Override
    public int getCount() {
        // The count comes from imageResIds, so slideViews needs at least this many entries or
        // instantiateItem fails.
        return Index4Activity.slideHolder.imageResIds.length;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every notifyDataSetChanged drop and recreate all pages, which is how
        // new slide views replace the old ones.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Object instantiateItem(View view, int position) {
        ImageView image = (ImageView) Index4Activity.slideHolder.slideViews.get(position);
        image.setOnClickListener(new SlideItemClickListener(this, position));
        ((ViewPager) view).addView(image);
        // The page object is the view itself, so isViewFromObject can match it by identity.
        return Index4Activity.slideHolder.slideViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
