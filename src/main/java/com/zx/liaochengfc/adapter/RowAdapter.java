/*
 * Base for the row adapters. It keeps the inflater and the caller's list itself, so changes to
 * that list appear after notifyDataSetChanged. getItemId returns the position, so rows have no
 * stable ids.
 */
package com.zx.liaochengfc.adapter;

import java.util.List;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

/**
 * A list of model rows; subclasses bind one row.
 */
abstract class RowAdapter extends BaseAdapter {
	final LayoutInflater inflater;
	final List items;

	RowAdapter(Context context, List items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public int getCount() {
		// A null list makes this throw, so callers must pass a list, even an empty one.
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}
}
