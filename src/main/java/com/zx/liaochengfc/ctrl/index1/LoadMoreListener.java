/*
 * Advances the fragment's currentPage before calling loadNews with its typeId, so each load-more
 * request asks for the next page.
 */
package com.zx.liaochengfc.ctrl.index1;

import com.zx.base.widget.LoadMoreCallback;

class LoadMoreListener implements LoadMoreCallback {
	final NewsFragment fragment;
	 
	 LoadMoreListener( NewsFragment fragment)
	 {
	     this.fragment = fragment;
	 }
	 
	 public void onLoadMore()
	 {
		 this.fragment.currentPage = (1 + this.fragment.currentPage);
		 this.fragment.loadNews(this.fragment.typeId);
	 }
}
