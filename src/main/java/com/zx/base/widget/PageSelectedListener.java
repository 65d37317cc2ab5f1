/*
 * Declares a callback that receives the index of a selected page.
 */
package com.zx.base.widget;

public interface PageSelectedListener
{
	void onPageSelected(int index);
}
