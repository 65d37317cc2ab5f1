package com.zx.liaochengfc.ctrl.index1;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zx.liaochengfc.model.Notice;

class NewsItemClickListener implements AdapterView.OnItemClickListener {
	final NewsFragment fragment;
	
	NewsItemClickListener(NewsFragment fragment){
		this.fragment = fragment;
	}
	 
	public void onItemClick(AdapterView<?> adapterView, View paramView,int paramInt, long paramLong)
	{ 
		Intent localIntent = new Intent( this.fragment.getActivity(), DetailActivity.class);
		// Position 1 maps to index 0 because the list's first row is not a news item. The newsId
		// extra is filled from getTitle().
		localIntent.putExtra("newsId", "" + ((Notice)this.fragment.newsItems.get(paramInt - 1)).getTitle());
		 
		this.fragment.startActivity( localIntent);
	}
}
