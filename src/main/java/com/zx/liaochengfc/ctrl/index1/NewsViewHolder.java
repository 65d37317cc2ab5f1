/*
 * Holds one news row's title, content and icon views so NewsAdapter can refill them on reuse.
 */
package com.zx.liaochengfc.ctrl.index1;

import android.widget.ImageView;
import android.widget.TextView;

class NewsViewHolder {
	
	final NewsFragment fragment;
	NewsViewHolder(NewsFragment fragment)
	{
		this.fragment = fragment;
	}
	
	public TextView title;
    public TextView content;
    public ImageView icon;
}
