package com.zx.liaochengfc.ctrl.index3;

import android.content.Intent;
import android.view.View;

/**
 * Opens company details for a fixed slide position; a padding slide without an id does nothing.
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
		if (position >= adapter.activity.slideCompanyIds.size())
			return;
		Intent intent = new Intent(adapter.activity, CompanyInfoActivity.class);
		intent.putExtra("companyID",
				(String) adapter.activity.slideCompanyIds.get(position));
		adapter.activity.startActivity(intent);
	}
}
