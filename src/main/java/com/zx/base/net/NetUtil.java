/*
 * Holds static network helpers. upload sends a map as a blocking multipart POST. request sends a
 * map as asynchronous GET parameters through RemoteApi, with JsonCallbackHandler passing the
 * parsed JSON reply or error on to a ResponseCallback. isNetworkConnected checks the active
 * connection.
 */
package com.zx.base.net;

import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.util.Log;

import com.loopj.android.http.RequestParams;
import com.zx.base.util.ServerConfig;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;

public class NetUtil {
	public static String upload(Map map) {
		String result = "";
		try {
			HttpClient httpClient = new DefaultHttpClient();
			BasicHttpContext localContext = new BasicHttpContext();
			// The "act" value goes into the query string, so it is skipped below when adding form
			// parts.
			String url = ServerConfig.serverUrl + "?act=" + (String) map.get("act");
			HttpPost httpPost = new HttpPost(url);
			MultipartEntity entity = new MultipartEntity(
					HttpMultipartMode.BROWSER_COMPATIBLE);
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			// A photo value that is not a Bitmap leaves data empty.
			if (map.get("photo") instanceof Bitmap) {
				Bitmap bitmap = (Bitmap) map.get("photo");
				bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
			}
			byte[] data = stream.toByteArray();
			Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = it.next();
				// Only String values become UTF-8 text parts; values of other types are left out.
				if (entry.getValue() instanceof String && !entry.getKey().equals("act")) {
					StringBody body = new StringBody((String) entry.getValue(),
							Charset.forName("UTF-8"));
					entity.addPart((String) entry.getKey(), body);
				}
			}
			// The photo part is always added as temp.jpg, even when it has no bytes.
			entity.addPart("photo", new ByteArrayBody(data, "temp.jpg"));
			httpPost.setEntity(entity);
			HttpResponse response = httpClient.execute(httpPost, localContext);
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					response.getEntity().getContent(), "UTF-8"));
			// Only the first line of the reply is returned; if anything throws, the result is the
			// empty string.
			String sResponse = reader.readLine();
			return sResponse;
		} catch (Exception e) {
			Log.v("myApp", "Some error came up");
		}
		return result;
	}

	/**
	 * A null map is ignored and the callback is never called. Otherwise the map becomes the GET
	 * parameters, sent to the bare server URL.
	 */
	public static void request(Map map, ResponseCallback callback) {
		if (map == null) {
			return;
		}
		RequestParams params = new RequestParams(map);
		JsonCallbackHandler handler = new JsonCallbackHandler(callback);
		RemoteApi.get("", params, handler);
	}

	public static boolean isNetworkConnected(ConnectivityManager cm) {
		boolean status = false;
		try {
			// With no active network, getActiveNetworkInfo returns null, and the resulting
			// NullPointerException is turned into false.
			if (cm.getActiveNetworkInfo().isConnected()) {
				status = true;
			} else {
				status = false;
			}
		} catch (NullPointerException e) {
			return status;
		}
		return status;
	}
}
