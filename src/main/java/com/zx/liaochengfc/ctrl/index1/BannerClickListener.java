/*
 * Handles a tap on one banner image by opening DetailActivity through the banner's context,
 * passing the news id captured when the page was built.
 */
package com.zx.liaochengfc.ctrl.index1;

import android.content.Intent;
import android.view.View;

class BannerClickListener implements View.OnClickListener {
	final String newsId;

	final BannerPagerAdapter adapter;

	BannerClickListener(BannerPagerAdapter adapter, String newsId) {
		this.adapter = adapter;
		this.newsId = newsId;
	}

	public void onClick(View v) {
		Intent intent = new Intent(
				this.adapter.banner.context, DetailActivity.class);
		intent.putExtra("newsId", this.newsId);
		this.adapter.banner.context.startActivity(intent);
	}
}
