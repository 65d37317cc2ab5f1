package com.zx.liaochengfc.ctrl.index2;

import com.zx.base.net.ResponseCallback;

import org.json.JSONObject;

/**
 * Passes successful replies to the panel. Failures are ignored, so the panel keeps the view it
 * last showed.
 */
class ListDataCallback implements ResponseCallback {
	final GoodsListPanel panel;
	
	ListDataCallback(GoodsListPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onFailure(Throwable error) {
	}

	@Override
	public void onSuccess(JSONObject response) {
		panel.handleListResponse(response);
	}

}
