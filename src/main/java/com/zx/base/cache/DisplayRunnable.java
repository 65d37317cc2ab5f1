/*
 * Runs on the UI thread to put a finished load into its view: the bitmap if there is one,
 * otherwise the view's recorded placeholder. It does nothing if the view has since been bound to
 * another URL.
 */
package com.zx.base.cache;

import android.graphics.Bitmap;

class DisplayRunnable implements Runnable {
	final ImageLoader loader;
	Bitmap bitmap;
	ImageRequest request;

	public DisplayRunnable(ImageLoader loader, Bitmap bitmap,
			ImageRequest request) {
		this.loader = loader;
		this.bitmap = bitmap;
		this.request = request;
	}

	@Override
	public void run() {
		if (loader.isViewReused(request))
			return;
		if (bitmap != null)
			request.view.setImageBitmap(bitmap);
		else
			request.view.setImageResource((Integer) loader.placeholderIds
					.get(request.view));
	}
}
