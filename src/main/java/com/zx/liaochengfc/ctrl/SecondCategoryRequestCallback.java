/*
 * Connects NetUtil to SecondCategoryActivity: a parsed reply goes to handleResponse, and a failure
 * becomes message 2, which closes the dialog and shows a toast.
 */
package com.zx.liaochengfc.ctrl;

import android.os.Message;

import com.zx.base.net.ResponseCallback;

import org.json.JSONObject;

class SecondCategoryRequestCallback implements ResponseCallback {
	
	final SecondCategoryActivity activity;
	
	SecondCategoryRequestCallback(SecondCategoryActivity activity) {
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
