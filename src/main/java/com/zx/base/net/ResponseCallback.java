/*
 * Receives the result of NetUtil.request: either the error thrown, or the parsed JSON reply
 * object.
 */
package com.zx.base.net;

import org.json.JSONObject;

public interface ResponseCallback {
	public void onFailure(Throwable error);

	public void onSuccess(JSONObject response);
}
