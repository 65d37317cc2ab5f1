/*
 * Callback for a picker choice; it gets the group and item labels and their positions.
 */
package com.zx.base.widget;

public interface ItemClickListener {
	void onItemClick(String group, String item, int groupIndex, int itemIndex);
}
