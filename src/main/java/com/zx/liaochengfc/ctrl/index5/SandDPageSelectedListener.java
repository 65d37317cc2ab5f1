/*
 * Creates each supply/demand tab's controller the first time that page is selected, and calls the
 * activity's switchTab with index 0 for page 0 or index 2 for page 1. Later selections reuse the
 * stored controller.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.View;

import com.zx.base.widget.PageSelectedListener;

import java.util.List;

class SandDPageSelectedListener implements PageSelectedListener {

	final SandDPageActivity activity;
	final List views;


	SandDPageSelectedListener(SandDPageActivity activity, List views) {
		this.activity = activity;
		this.views = views;
	}

	@Override
	public void onPageSelected(int position) {
		View view = (View) views.get(position);
		switch (position) {
			case 0:
				activity.switchTab(0);
				if (activity.supplyList == null) {
					activity.supplyList = new SupplyListController(activity, view);
				}
				break;
			case 1:
				activity.switchTab(2);
				if (activity.demandList == null) {
					activity.demandList = new DemandListController(activity, view);
				}
				// Runs on every visit to the demand page, not just when its controller is created.
				activity.demandList.initTitle();
				break;
		}
	}
}
