/*
 * Binds each Category to a row whose root view is itself the TextView. The category_list_item
 * layout's root must therefore be a TextView, or the cast throws.
 */
package com.zx.liaochengfc.adapter;

import java.util.List;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zx.liaochengfc.R;
import com.zx.liaochengfc.model.Category;

/**
 * One row per Category, showing its name.
 */
public class CategoryAdapter extends RowAdapter {

	public CategoryAdapter(Context context, List items) {
		super(context, items);
	}

	public View getView(int position, View view, ViewGroup parent) {
		// A recycled row keeps its view, and only its text is replaced.
		if (view == null)
			view = inflater.inflate(R.layout.category_list_item, parent, false);
		((TextView) view).setText(((Category) items.get(position)).getName());
		return view;
	}
}
