package com.zx.liaochengfc.adapter;

import java.util.List;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zx.liaochengfc.R;
import com.zx.liaochengfc.model.Category;

/**
 * One row per Category, showing its name.
 */
public class CategoryAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List items;

	public CategoryAdapter(Context context, List items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		if (view == null)
			view = inflater.inflate(R.layout.category_list_item, parent, false);
		((TextView) view).setText(((Category) items.get(position)).getName());
		return view;
	}
}
