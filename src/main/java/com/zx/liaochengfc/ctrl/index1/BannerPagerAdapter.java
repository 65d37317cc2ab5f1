/*
 * Supplies the banner ViewPager's pages from NewsBanner's state. The page count is the size of
 * news, and each page is the pre-built ImageView at the same index in images, filled from that
 * index's news map.
 */
package com.zx.liaochengfc.ctrl.index1;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import com.zx.liaochengfc.R;

import java.util.Map;

class BannerPagerAdapter extends PagerAdapter {
	final NewsBanner banner;

	BannerPagerAdapter(NewsBanner banner) {
		this.banner = banner;
	}

	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	public void finishUpdate(View container) {
	}

	public int getCount() {
		return this.banner.news.size();
	}

	public Object instantiateItem(View container, int position) {
		// Each entry is a map read by the keys imgPath, title and id, and the title is stored in
		// banner.titles at this position.
		Map map = (Map) this.banner.news.get(position);
		String imgPath = (String) map.get("imgPath");
		 
		String title = (String) map.get("title");
		String newsId = (String) map.get("id");
		this.banner.imageLoader.display("http://app.example/20130113001//"+ imgPath,
				(ImageView) this.banner.images.get(position),
				R.drawable.default_middle);
		this.banner.titles[position] = title;
		ViewParent oldParent = ((ImageView) this.banner.images
				.get(position)).getParent();
		// A view can have only one parent, so an image still attached from an earlier
		// instantiation is detached first; otherwise addView would throw.
		if (oldParent != null)
			((ViewPager) oldParent).removeView((View) this.banner.images.get(position));
		((ImageView) this.banner.images.get(position))
				.setOnClickListener(new BannerClickListener(this, newsId));
		 
		((ViewPager) container).addView((View) this.banner.images
				.get(position));
		return this.banner.images.get(position);
	}

	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	public Parcelable saveState() {
		return null;
	}

	public void startUpdate(View container) {
	}
}
