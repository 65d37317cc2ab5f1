package com.zx.liaochengfc.ctrl.index1;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import com.zx.liaochengfc.R;

import java.util.Map;

/**
 * Pages are the banner's ten pre-built ImageViews, one per news entry. They are reused by
 * position, not created per page.
 */
class BannerPagerAdapter extends PagerAdapter {
	final NewsBanner banner;

	BannerPagerAdapter(NewsBanner paramNewsBanner) {
		this.banner = paramNewsBanner;
	}

	public void destroyItem(View paramView, int paramInt, Object paramObject) {
		((ViewPager) paramView).removeView((View) paramObject);
	}

	public void finishUpdate(View paramView) {
	}

	public int getCount() {
		return this.banner.news.size();
	}

	public Object instantiateItem(View paramView, int paramInt) {
		Map map = (Map) this.banner.news.get(paramInt);
		String str1 = (String) map.get("imgPath");
		 
		String str2 = (String) map.get("title");
		String str3 = (String) map.get("id");
		this.banner.imageLoader.display("http://app.example/20130113001//"+ str1,
				(ImageView) this.banner.images.get(paramInt),
				R.drawable.default_middle);
		// Stores the title at the page's index. The titles array has only ten slots.
		this.banner.titles[paramInt] = str2;
		ViewParent localViewParent = ((ImageView) this.banner.images
				.get(paramInt)).getParent();
		// The view is detached from any earlier parent first, because a view can have only one
		// parent and addView would throw otherwise.
		if (localViewParent != null)
			((ViewPager) localViewParent).removeView((View) this.banner.images.get(paramInt));
		((ImageView) this.banner.images.get(paramInt))
				.setOnClickListener(new BannerClickListener(this, str3));
		 
		((ViewPager) paramView).addView((View) this.banner.images
				.get(paramInt));
		return this.banner.images.get(paramInt);
	}

	public boolean isViewFromObject(View paramView, Object paramObject) {
		// A page is identified by its ImageView, which instantiateItem returns.
		return paramView == paramObject;
	}

	public void restoreState(Parcelable paramParcelable, ClassLoader paramClassLoader) {
	}

	public Parcelable saveState() {
		// No state is saved, so the pager starts fresh after a restore.
		return null;
	}

	public void startUpdate(View paramView) {
	}
}
