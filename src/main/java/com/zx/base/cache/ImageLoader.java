/*
 * Loads network images into ImageViews through two cache levels. display records which URL and
 * placeholder each view now wants, then either shows a memory-cache hit at once or shows the
 * placeholder and queues a LoadRunnable on a pool of five threads. Each worker runs
 * downloadBitmap, which tries the disk file first, then fetches over HTTP into that file and
 * decodes a scaled-down copy. The worker stores the result in memoryCache and posts a
 * DisplayRunnable to the UI thread. Both runnables call isViewReused against viewUrls, so a view
 * rebound to a new URL never shows an older result.
 */
package com.zx.base.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {

	MemoryCache memoryCache = new MemoryCache();

	/**
	 * Holds the latest URL asked for per view; it is the only source isViewReused checks, and weak
	 * keys let discarded views be collected.
	 */
	private Map viewUrls = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());

	/**
	 * Placeholder resource per view, read by display and by DisplayRunnable when a load yields
	 * null.
	 */
	Map placeholderIds = Collections
			.synchronizedMap(new WeakHashMap<ImageView, Integer>());

	DiskCache diskCache;

	ExecutorService executor;

	public ImageLoader(Context context) {
		diskCache = new DiskCache(context);
		// At most five downloads run at once; further requests wait in the pool's queue.
		executor = Executors.newFixedThreadPool(5);
	}

	/**
	 * Runs on a worker thread and returns null on any failure. A disk hit skips the network
	 * entirely, so a file stays in use until deleted.
	 */
	Bitmap downloadBitmap(String url) {
		Bitmap bitmap = null;
		File f = diskCache.getFile(url);
		bitmap = decodeFile(f);
		if (bitmap != null)
			return bitmap;
		// 从网络上获取图片
		try {
			URL imageUrl = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) imageUrl
					.openConnection();
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			conn.setInstanceFollowRedirects(true);
			InputStream is = conn.getInputStream();
			OutputStream os = new FileOutputStream(f);
			IoUtil.copy(is, os);
			os.close();
			bitmap = decodeFile(f);
		} catch (Throwable ex) {
			ex.printStackTrace();
			// A download cut off midway must not stay on disk as a truncated image.
			f.delete();
			// After running out of memory, the decoded bitmaps in memory are dropped so later
			// decodes have room.
			if (ex instanceof OutOfMemoryError)
				memoryCache.clear();
			bitmap = null;
		}
		return bitmap;
	}

	/**
	 * Decodes in two passes: the first reads only the image size, the second decodes with a
	 * power-of-two sample size. A missing file raises FileNotFoundException, which the catch turns
	 * into null.
	 */
	private Bitmap decodeFile(File f) {
		Bitmap bitmap = null;
		try {
			// 解码图像大小
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			FileInputStream boundsStream = new FileInputStream(f);
			BitmapFactory.decodeStream(boundsStream, null, o);
			boundsStream.close();

			// Find the correct scale value. It should be the power of 2.
			final int REQUIRED_SIZE = 240;
			int width_tmp = o.outWidth, height_tmp = o.outHeight;
			int scale = 1;
			// Halves while both halves stay at least 240. Example: for 1000x800 the first check
			// passes (500, 400) and gives scale 2; the next check gives 250 and 200, and 200 < 240
			// stops the loop, so the image decodes at about 500x400. Unreadable bounds are -1, so
			// the loop stops at once with scale 1.
			while (true) {
				if (width_tmp / 2 < REQUIRED_SIZE
						|| height_tmp / 2 < REQUIRED_SIZE)
					break;
				width_tmp /= 2;
				height_tmp /= 2;
				scale *= 2;
			}

			// decode with inSampleSize
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = scale;
			FileInputStream pixelStream = new FileInputStream(f);
			bitmap = BitmapFactory.decodeStream(pixelStream, null,
					options);
			pixelStream.close();
		} catch (IOException e) {
		}
		return bitmap;
	}

	private void submitLoad(String url, ImageView imageView) {
		ImageRequest request = new ImageRequest(this, url, imageView);
		executor.submit(new LoadRunnable(this, request));
	}

	/**
	 * 为指定的ImageView设置图片，并缓存图片到本地
	 * 
	 * @param url
	 *            网络图片地址
	 * @param imageView
	 *            需要展示图片的ImageView
	 * @param defaultImageId
	 *            默认的盖图
	 */
	public void display(String url, ImageView imageView, int defaultImageId) {
		// Both maps are updated before the cache check, so any earlier request still running for
		// this view sees the URL change and drops its result.
		viewUrls.put(imageView, url);
		placeholderIds.put(imageView, defaultImageId);
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null)
			imageView.setImageBitmap(bitmap);
		else {
			submitLoad(url, imageView); // 加入线程池
			imageView.setImageResource((Integer) placeholderIds.get(imageView)); // 先显示默认图标
		}
	}

	public void displayImage(String url, ImageView imageView, int defaultImageId) {
		display(url, imageView, defaultImageId);
	}

	/**
	 * 判断ImageView的可见图片是否改变
	 */
	boolean isViewReused(ImageRequest request) {
		// Reports reuse when no URL is recorded for the view or the recorded one differs from the
		// request's.
		String latestUrl = (String) viewUrls.get(request.view);
		if (latestUrl == null || !latestUrl.equals(request.url))
			return true;
		return false;
	}

}
