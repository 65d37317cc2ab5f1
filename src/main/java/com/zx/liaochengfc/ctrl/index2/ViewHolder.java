/*
 * Plain holder with no logic; each field stays null until the row's views are looked up and
 * stored.
 */
package com.zx.liaochengfc.ctrl.index2;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Child views of one goods_item row, kept in the row's tag.
 */
class ViewHolder {
	ImageView icon;
	TextView name;
	TextView numberType;
	TextView number;
	TextView date;
	TextView price;
	TextView address;
	RelativeLayout line;
}
