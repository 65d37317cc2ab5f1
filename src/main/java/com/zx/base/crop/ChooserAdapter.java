/*
 * Renders each ChooserItem as one row of the crop_selector layout, with its icon and title. A
 * recycled row view is refilled instead of being inflated again.
 */
package com.zx.base.crop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zx.liaochengfc.R;

import java.util.ArrayList;

public class ChooserAdapter extends ArrayAdapter {
	private ArrayList items;
	private LayoutInflater inflater;

	public ChooserAdapter(Context context, ArrayList items) {
		super(context, R.layout.crop_selector, items);

		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		// A row is inflated only when the list has no old view to hand back for reuse.
		if (convertView == null) {
			view = inflater.inflate(R.layout.crop_selector, null);
		} else {
			view = convertView;
		}

		ChooserItem item = (ChooserItem) items.get(position);
		if (item != null) {
			((ImageView) view.findViewById(R.id.iv_icon)).setImageDrawable(item.icon);
			((TextView) view.findViewById(R.id.tv_name)).setText(item.title);
		} else {
			view = null;
		}

		return view;
	}
}
