/*
 * Sends asynchronous GET requests through one shared static AsyncHttpClient, to paths appended to
 * the configured server URL.
 */
package com.zx.base.net;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zx.base.util.ServerConfig;

public class RemoteApi {
	private final static String baseUrl = ServerConfig.serverUrl;
	private static AsyncHttpClient client = new AsyncHttpClient();

	/**
	 * The base and path are joined with no separator, so an empty path, as NetUtil.request passes,
	 * targets the base URL itself.
	 */
	private static String buildUrl(String url) {
		return baseUrl + url;
	}

	public static void get(String url, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		client.get(buildUrl(url), params, responseHandler);
	}

}
