package com.zx.base.widget;

/**
 * Receives the int passed when a page becomes selected.
 */
public abstract interface PageSelectedListener
{
	public abstract void onPageSelected(int index);
}
