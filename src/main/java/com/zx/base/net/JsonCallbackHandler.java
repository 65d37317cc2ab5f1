package com.zx.base.net;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

/**
 * Forwards JSON object results to the callback, which must be non-null.
 */
final class JsonCallbackHandler extends JsonHttpResponseHandler {
	final ResponseCallback callback;

	JsonCallbackHandler(ResponseCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onFailure(Throwable e, JSONObject errorResponse) {
		callback.onFailure(e);
	}

	@Override
	public void onSuccess(JSONObject response) {
		callback.onSuccess(response);
	}
}
