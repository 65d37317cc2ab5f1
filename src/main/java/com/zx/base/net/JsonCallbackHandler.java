package com.zx.base.net;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Forwards JSON object results to the callback, which must be non-null.
 */
final class JsonCallbackHandler extends JsonHttpResponseHandler {
	final ResponseCallback callback;

	/** loopj 1.4.4 holds a handler only weakly while its reply waits in the main queue; a GC then drops the reply. */
	private static final Set<JsonCallbackHandler> pending = Collections.synchronizedSet(new HashSet<JsonCallbackHandler>());

	JsonCallbackHandler(ResponseCallback callback) {
		this.callback = callback;
		pending.add(this);
	}

	@Override
	public void onFinish() {
		pending.remove(this);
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
