/*
 * Renders one Notice per news row. The title shows getContent(), the second line shows getDate(),
 * and the icon is loaded from a fixed base address plus getAuthor(). Rows are reused through a
 * NewsViewHolder stored as the row's tag.
 */
package com.zx.liaochengfc.ctrl.index1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zx.liaochengfc.R;
import com.zx.liaochengfc.model.Notice;

import java.util.List;

/**
 * Binds Notice items to news_list_item rows. Icons load through the fragment's imageLoader and show
 * default_small until ready.
 */
class NewsAdapter extends BaseAdapter {
	
	final NewsFragment fragment;
	private List news;
	private LayoutInflater inflater;

	public NewsAdapter( NewsFragment fragment,
			Context context, List news) {
		this.fragment = fragment;
		this.inflater = LayoutInflater.from(context);
		this.news = news;
	}

	public int getCount() {
		return news.size();
	}

	public Object getItem(int position) {
		// Returns the boxed position, not the Notice, so getItem gives only the row index.
		return Integer.valueOf(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		Notice notice = (Notice) news.get(position);
		NewsViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.news_list_item, null);
			holder = new NewsViewHolder(fragment);
			holder.title = ((TextView) convertView
					.findViewById(R.id.news_textview_title));
			holder.content = ((TextView) convertView
					.findViewById(R.id.news_textview_content));
			holder.icon = ((ImageView) convertView
					.findViewById(R.id.news_img_img));
			convertView.setTag(holder);
		}
		
		// Read back from the tag on every call, so a new row and a recycled row take the same path
		// to their holder.
		holder = (NewsViewHolder) convertView.getTag();
		this.fragment.imageLoader.display("http://app.example/20130113001//" + notice.getAuthor(), holder.icon, R.drawable.default_small);
		holder.title.setText(notice.getContent());
		// The scale type is set on each bind, so a recycled icon always crops to fill its frame.
		holder.icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
		holder.content.setText(notice.getDate());
		return convertView;
	}
}
