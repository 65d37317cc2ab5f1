/*
 * Receives the position of the navigation item the user tapped.
 */
package com.zx.base.widget;

public interface NavigationItemListener {
	
	void onItemSelected(int which);
}
