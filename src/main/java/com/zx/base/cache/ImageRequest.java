/*
 * Pairs a URL with the view it was requested for, so workers can check the view still wants it.
 */
package com.zx.base.cache;

import android.widget.ImageView;

class ImageRequest {
	final ImageLoader loader;
	public String url;
	public ImageView view;

	public ImageRequest(ImageLoader loader, String url, ImageView view) {
		this.loader = loader;
		this.url = url;
		this.view = view;
	}
}
