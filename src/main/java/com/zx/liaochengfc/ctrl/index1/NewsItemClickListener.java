package com.zx.liaochengfc.ctrl.index1;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class NewsItemClickListener implements AdapterView.OnItemClickListener {
	final NewsFragment fragment;
	
	NewsItemClickListener(NewsFragment fragment){
		this.fragment = fragment;
	}
	 
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
	{ 
		// Rows follow the banner header; the header and the footer open nothing. The newsId extra is
		// filled from getTitle().
		int i = position - ((ListView) adapterView).getHeaderViewsCount();
		if (i < 0 || i >= this.fragment.newsItems.size())
			return;
		Intent intent = new Intent( this.fragment.getActivity(), DetailActivity.class);
		intent.putExtra("newsId", "" + this.fragment.newsItems.get(i).getTitle());
		 
		this.fragment.startActivity( intent);
	}
}
