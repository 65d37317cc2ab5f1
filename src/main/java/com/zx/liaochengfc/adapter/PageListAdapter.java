/*
 * Binds PageInfo rows. Each call looks up the row's views afresh, starts the logo loading through
 * the shared ImageLoader, and writes the text fields, each after a Chinese caption. A null getter
 * value prints as text, so a missing area shows "地区:null".
 */
package com.zx.liaochengfc.adapter;

import java.util.List;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zx.base.cache.ImageLoader;
import com.zx.liaochengfc.R;
import com.zx.liaochengfc.model.PageInfo;

/**
 * Company rows: logo, name, member level, industry, business scope and area.
 */
public class PageListAdapter extends RowAdapter {
	/**
	 * This loader is supplied by the caller; every row's logo goes through it.
	 */
	private ImageLoader imageLoader;

	public PageListAdapter(Context context, List items, ImageLoader imageLoader) {
		super(context, items);
		this.imageLoader = imageLoader;
	}

	public View getView(int position, View view, ViewGroup parent) {
		if (view == null)
			view = inflater.inflate(R.layout.page_list_item, parent, false);
		PageInfo item = (PageInfo) items.get(position);
		// The icon path is appended to a fixed base address. The loader receives the row's image
		// view and default_small.
		imageLoader.display("http://app.example/20130113001/" + item.getIconPath(),
				(ImageView) view.findViewById(R.id.page_list_icon), R.drawable.default_small);
		((TextView) view.findViewById(R.id.page_list_name)).setText(item.getCompanyName());
		((TextView) view.findViewById(R.id.page_list_level)).setText("会员等级:" + item.getMemberLevel());
		((TextView) view.findViewById(R.id.page_list_industry)).setText("行业:" + item.getIndustry());
		((TextView) view.findViewById(R.id.page_list_scope)).setText("主营:" + item.getBusinessScope());
		((TextView) view.findViewById(R.id.page_list_area)).setText("地区:" + item.getArea());
		return view;
	}
}
