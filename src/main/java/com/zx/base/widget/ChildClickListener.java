/*
 * Turns a child tap in the picker's expandable list into a callback with the group and child
 * labels and their positions, then closes the picker dialog.
 */
package com.zx.base.widget;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

class ChildClickListener implements ExpandableListView.OnChildClickListener {

	final ExpandableDialog ownerDialog;
	final ExpandableListAdapter adapter;

	ChildClickListener(ExpandableDialog ownerDialog, ExpandableListAdapter adapter) {
		this.ownerDialog = ownerDialog;
		this.adapter = adapter;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// Labels come from string concatenation, so a null group or child arrives as the text
		// "null" rather than throwing.
		ownerDialog.owner.callback.onItemClick("" + adapter.getGroup(groupPosition),
				"" + adapter.getChild(groupPosition, childPosition),
				groupPosition, childPosition);
		ownerDialog.owner.dialog.dismiss();
		return false;
	}
}
