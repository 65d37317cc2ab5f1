/*
 * Fills DetailActivity's views from the newContent reply: the title, a note with the publish time
 * and editor, the divider, and the article body, which is loaded by address into the web view in
 * single-column layout.
 */
package com.zx.liaochengfc.ctrl.index1;

import android.view.View;
import android.webkit.WebSettings;

import com.zx.base.net.ResponseCallback;

import org.json.JSONObject;

class NewsDetailCallback implements ResponseCallback{
    final DetailActivity activity;
    
    NewsDetailCallback(DetailActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onFailure(Throwable error) {
		
	}

	@Override
	public void onSuccess(JSONObject response) {
		try {
			String succeed = response.getString("succeed");
			// Any code other than "000" shows an error title that asks the user to contact the
			// administrator.
			if (succeed.equals("000")) {
				// 标题
				this.activity.newsTitleView.setText(response.getString("title"));
				this.activity.noteView.setText(response.getString("ptime")
						+ "     编辑:" + response.getString("author"));
				this.activity.lineView.setVisibility(View.VISIBLE);
				this.activity.contentView.getSettings().setLayoutAlgorithm(
						WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
				this.activity.contentView.loadUrl(response
						.getString("content"));
			} else {
				this.activity.newsTitleView
						.setText("如果您看到了这列信息请联系系统管理员");
			}
		} catch (Exception e) {
			// Every exception is caught here, so a missing key can leave the views partly filled.
			e.printStackTrace();
		}
	}
}
