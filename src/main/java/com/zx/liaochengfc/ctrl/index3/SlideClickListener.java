package com.zx.liaochengfc.ctrl.index3;

import android.content.Intent;
import android.view.View;

/**
 * Opens company details for a fixed slide position. newsItems must have an id at that index.
 */
class SlideClickListener implements View.OnClickListener {
	final SlidePagerAdapter adapter;
	final int position;

	SlideClickListener(SlidePagerAdapter adpt, int pos) {
		adapter = adpt;
		position = pos;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, CompanyInfoActivity.class);
		intent.putExtra("companyID",
				(String) adapter.activity.newsItems.get(position));
		adapter.activity.startActivity(intent);
	}
}
