/*
 * Supplies the picker dialog's expandable list with rows read straight from the owning picker's
 * group title array and two-dimensional child array, indexed by position. Each row is a new
 * horizontal layout holding one text view. Group rows are larger and black, child rows smaller and
 * grey. Positions serve as ids.
 */
package com.zx.base.widget;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

class ExpandableAdapter extends BaseExpandableListAdapter {

	final ExpandableDialog dialog;

	ExpandableAdapter(ExpandableDialog dialog) {
		this.dialog = dialog;
	}
	
	/**
	 * Shared by group and child rows: full width, 64 pixels high, text centred vertically and
	 * indented 80 pixels. All sizes are raw pixels, not scaled for density.
	 */
	TextView createChildTextView() {
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 64);
		TextView textView = new TextView(dialog.owner.context);
		textView.setLayoutParams(lp);
		textView.setGravity(Gravity.CENTER_VERTICAL);
		textView.setPadding(80, 0, 0, 0);
		
		return textView;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// A child position past the end of its group's array throws
		// ArrayIndexOutOfBoundsException; a null group row throws NullPointerException.
		return dialog.owner.childItems[groupPosition][childPosition];
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids restart at zero in every group, so they are unique only within one group.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// convertView is never reused, so every call builds a fresh row.
		LinearLayout rowLayout = new LinearLayout(dialog.owner.context);
		rowLayout.setOrientation(LinearLayout.HORIZONTAL);
		TextView textView = createChildTextView();
		textView.setTextColor(Color.GRAY);
		textView.setTextSize(18);

		// A null child entry throws NullPointerException at toString.
		textView.setText(getChild(groupPosition, childPosition).toString());
		rowLayout.addView(textView);
		return rowLayout;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// The count comes straight from the array length. For picker type 3 it is 1 for every
		// group.
		return dialog.owner.childItems[groupPosition].length;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return dialog.owner.groupTitles[groupPosition];
	}

	@Override
	public int getGroupCount() {
		return dialog.owner.groupTitles.length;
	}

	@Override
	public long getGroupId(int groupPosition) {
		// The group position doubles as its id.
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		LinearLayout rowLayout = new LinearLayout(dialog.owner.context);
		rowLayout.setOrientation(LinearLayout.HORIZONTAL);
		TextView textView = createChildTextView();
		textView.setTextColor(Color.BLACK);
		textView.setTextSize(20);

		textView.setText(getGroup(groupPosition).toString());
		rowLayout.addView(textView);
		return rowLayout;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are positions, so they stay stable only while the picker's arrays are unchanged.
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
