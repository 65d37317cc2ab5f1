/*
 * Connects NetUtil to CategoryActivity: a parsed reply goes to handleResponse, and a failure
 * becomes message 2 so the dialog closes and the error toast shows.
 */
package com.zx.liaochengfc.ctrl;

import android.os.Message;

import com.zx.base.net.ResponseCallback;

import org.json.JSONObject;

class CategoryRequestCallback implements ResponseCallback {
	
	final CategoryActivity activity;
	
	CategoryRequestCallback(CategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable cause) {
		Message msg = new Message();
		msg.what = 2;
		activity.handler.sendMessage(msg);
	}
	
	@Override
	public void onSuccess(JSONObject jsonObject) {
		activity.handleResponse( jsonObject );
	}
	
}
