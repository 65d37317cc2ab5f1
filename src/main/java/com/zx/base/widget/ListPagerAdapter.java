/*
 * Shows a list of ready-made views in a ViewPager, where each list element is itself the page.
 * instantiateItem adds the element to the pager at child index 0 and returns it, and destroyItem
 * removes the element at the same position.
 */
package com.zx.base.widget;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ListPagerAdapter extends PagerAdapter
{
	public List items;

	public ListPagerAdapter(List items)
	{
		this.items = items;
	}

	public void destroyItem(View container, int position, Object object)
	{
		((ViewPager)container).removeView((View)this.items.get(position));
	}

	public void finishUpdate(View container)
	{
	}

	public int getCount()
	{
		return this.items.size();
	}

	public Object instantiateItem(View container, int position)
	{
		((ViewPager)container).addView((View)this.items.get(position), 0);
		return this.items.get(position);
	}

	public boolean isViewFromObject(View view, Object object)
	{
		// The identity test holds because instantiateItem returns the list element itself as the
		// page key.
		return view == object;
	}

	public void restoreState(Parcelable state, ClassLoader loader)
	{
	}

	public Parcelable saveState()
	{
		return null;
	}

	public void startUpdate(View container)
	{
	}
}
