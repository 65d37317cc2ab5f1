package com.zx.base.widget;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * The list items are the page views themselves. Each item is added to the pager and also returned
 * as its key, so the list must hold View objects.
 */
public class ListPagerAdapter extends PagerAdapter
{
	public List items;

	public ListPagerAdapter(List paramList)
	{
		this.items = paramList;
	}

	public void destroyItem(View paramView, int paramInt, Object paramObject)
	{
		((ViewPager)paramView).removeView((View)this.items.get(paramInt));
	}

	public void finishUpdate(View paramView)
	{
	}

	public int getCount()
	{
		return this.items.size();
	}

	public Object instantiateItem(View paramView, int paramInt)
	{
		((ViewPager)paramView).addView((View)this.items.get(paramInt), 0);
		return this.items.get(paramInt);
	}

	/**
	 * Comparing by identity works because instantiateItem returns the same view it added.
	 */
	public boolean isViewFromObject(View paramView, Object paramObject)
	{
		return paramView == paramObject;
	}

	public void restoreState(Parcelable paramParcelable, ClassLoader paramClassLoader)
	{
	}

	public Parcelable saveState()
	{
		return null;
	}

	public void startUpdate(View paramView)
	{
	}
}
