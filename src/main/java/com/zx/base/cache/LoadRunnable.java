/*
 * Worker body queued by ImageLoader: it loads one request's bitmap off the UI thread, caches it
 * and posts the display step to the view's activity. It checks for view reuse before the download
 * and again after it.
 */
package com.zx.base.cache;

import android.app.Activity;
import android.graphics.Bitmap;

class LoadRunnable implements Runnable {

	final ImageLoader loader;
	ImageRequest request;

	LoadRunnable(ImageLoader loader, ImageRequest request) {
		this.loader = loader;
		this.request = request;
	}

	public void run() {

		if (loader.isViewReused(request)) {
			return;
		}

		Bitmap bmp = loader.downloadBitmap(request.url);
		// A null result is cached too, counting as zero bytes; MemoryCache.get then returns null,
		// so the next display for that URL loads again.
		loader.memoryCache.put(request.url, bmp);

		if (loader.isViewReused(request)) {
			return;
		}
		// 更新的操作放在UI线程中
		DisplayRunnable d = new DisplayRunnable(loader, bmp, request);
		// The view's context must be an Activity, or this cast throws.
		Activity a = (Activity) request.view.getContext();
		a.runOnUiThread(d);

	}
}
