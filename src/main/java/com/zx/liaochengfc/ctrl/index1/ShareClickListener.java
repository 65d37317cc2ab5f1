/*
 * Opens the system share chooser, titled with the activity's title, carrying the news title and a
 * link to the article page built from the news id.
 */
package com.zx.liaochengfc.ctrl.index1;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ShareClickListener implements OnClickListener {
	final DetailActivity activity;

	ShareClickListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, this.activity.newsTitleView.getText());
		// This call uses the same extra key as the line above, so this title-plus-link text is
		// what gets shared.
		shareIntent.putExtra(Intent.EXTRA_TEXT, this.activity.newsTitleView.getText() + " "
				+ "http://app.shop.example/20130113001//newscontent_"+activity.newsId+"_1.html \n好玩游戏尽在示例应用商店 www.shop.example");
		activity.startActivity(Intent.createChooser(shareIntent,
				activity.getTitle()));
	}
}
