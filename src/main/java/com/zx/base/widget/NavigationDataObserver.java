/*
 * Resets the navigation bar's selection to the first item and rebuilds its item views whenever the
 * adapter reports a data change.
 */
package com.zx.base.widget;

import android.database.DataSetObserver;

class NavigationDataObserver extends DataSetObserver {

	final NavigationHorizontalScrollView view;

	NavigationDataObserver(NavigationHorizontalScrollView view) {
		this.view = view;
	}

	@Override
	public void onChanged() {
		view.selectedIndex = 0;
		view.rebuildItems();
		super.onChanged();
	}
}
