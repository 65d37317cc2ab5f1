package com.zx.liaochengfc.ctrl.index1;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;

import org.json.JSONObject;

class NewsCallback implements ResponseCallback {

	final NewsFragment fragment;

	NewsCallback( NewsFragment fragment) {
		this.fragment = fragment;
	}
	 
	/**
	 * A failure shows the list again with a toast; a page that failed to load more is asked for
	 * again on the next load.
	 */
	public void onFailure(Throwable error){
		if (this.fragment.currentPage > 1)
			this.fragment.currentPage--;
		this.fragment.listView.showList();
		Toast toast = Toast.makeText(this.fragment.listView.getContext(), "网络超时。", Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	 
	public void onSuccess(JSONObject jsonObject)
	{ 
		// A null response is skipped, so the list keeps its current items.
		if (jsonObject != null)
			this.fragment.parseNews(jsonObject);
	}
}
