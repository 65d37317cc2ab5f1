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
 * Binds Notice items to news_list_item rows. Icons load through the fragment's dataCache and show
 * default_small until ready.
 */
class NewsAdapter extends BaseAdapter {
	
	final NewsFragment fragment;
	private List news;
	private LayoutInflater inflater;

	public NewsAdapter( NewsFragment paramNewsFragment,
			Context paramContext, List paramList) {
		this.fragment = paramNewsFragment;
		this.inflater = LayoutInflater.from(paramContext);
		this.news = paramList;
	}

	public int getCount() {
		return news.size();
	}

	public Object getItem(int paramInt) {
		return Integer.valueOf(paramInt);
	}

	public long getItemId(int paramInt) {
		return paramInt;
	}

	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		Notice localMap = (Notice) news.get(paramInt);
		NewsViewHolder localNewsViewHolder = null;
		if (paramView == null) {
			paramView = inflater.inflate(R.layout.news_list_item, null);
			localNewsViewHolder = new NewsViewHolder(fragment);
			localNewsViewHolder.title = ((TextView) paramView
					.findViewById(R.id.news_textview_title));
			localNewsViewHolder.content = ((TextView) paramView
					.findViewById(R.id.news_textview_content));
			localNewsViewHolder.icon = ((ImageView) paramView
					.findViewById(R.id.news_img_img));
			paramView.setTag(localNewsViewHolder);
		}
		
		// The tag is read for both new and recycled rows, so every row must carry the
		// NewsViewHolder set above.
		localNewsViewHolder = (NewsViewHolder) paramView.getTag();
		// The image path is the notice's author field appended to a fixed base URL.
		this.fragment.dataCache.display("http://app.example/20130113001//" + localMap.getAuthor(), localNewsViewHolder.icon, R.drawable.default_small);
		// The title view shows the content field, and the content view shows the date.
		localNewsViewHolder.title.setText(localMap.getContent());
		localNewsViewHolder.icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
		localNewsViewHolder.content.setText(localMap.getDate());
		return paramView;
	}
}
