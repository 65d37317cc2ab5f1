package com.zx.liaochengfc.ctrl.index1;

import com.zx.base.net.ResponseCallback;

import org.json.JSONObject;

class NewsCallback implements ResponseCallback {

	final NewsFragment fragment;

	NewsCallback( NewsFragment paramNewsFragment) {
		this.fragment = paramNewsFragment;
	}
	 
	/**
	 * Failures are ignored and nothing is shown.
	 */
	public void onFailure(Throwable paramThrowable){
		 
	}
	 
	public void onSuccess(JSONObject jsonObject)
	{ 
		// A null response is skipped, so the list keeps its current items.
		if (jsonObject != null)
			this.fragment.parseNews(jsonObject);
	}
}
