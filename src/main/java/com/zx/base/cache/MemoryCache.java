/*
 * Keeps decoded bitmaps in memory under a byte budget of a quarter of the maximum heap by default.
 * The map runs in access order, so every get or put moves its key to the newest end. After each
 * put, trimToSize evicts from the oldest end. currentSize tracks the sum of sizeOf over all
 * entries.
 */
package com.zx.base.cache;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class MemoryCache {
	private Map cache = Collections.synchronizedMap(
			new LinkedHashMap<String, Bitmap>(10, 1.5f, true));
	private long maxSize;// 缓存只能占用的最大堆内存
	private long currentSize = 0;// 缓存已经占用的堆内存

	public MemoryCache() {
		// 使用最大可用内存值的1/4作为缓存的可用内存
		maxSize = Runtime.getRuntime().maxMemory() / 4;
	}

	/**
	 * Limits the maximum memory to use for cache
	 * 
	 * @param maxSize
	 *            maximum cache size in bytes
	 */
	public void setMaxSize(long maxSize) {
		// The new limit is only enforced at the next put, since trimming runs only there.
		this.maxSize = maxSize;
	}

	public synchronized Bitmap get(String key) {
		try {
			Bitmap bitmap = null;
			if (!cache.containsKey(key))
				return null;
			// 按访问顺序排列，读取会把该项移到最近访问的位置
			bitmap = (Bitmap) cache.get(key);
			return bitmap;
		} catch (NullPointerException ex) {
			ex.printStackTrace();
			return null;
		}
	}
	
	public synchronized void put(String key, Bitmap bitmap) {
		try {
			if (cache.containsKey(key))
				currentSize -= sizeOf((Bitmap) cache.get(key));
			cache.put(key, bitmap);
			currentSize += sizeOf(bitmap);
			trimToSize();
		} catch (Throwable th) {
			th.printStackTrace();
		}
	}

	/**
	 * Counts pixel bytes as row bytes times height; for example, an 800x600 ARGB_8888 bitmap has
	 * rows of 3200 bytes, giving 1,920,000 bytes.
	 */
	long sizeOf(Bitmap bitmap) {
		if (bitmap == null)
			return 0;
		return bitmap.getRowBytes() * bitmap.getHeight();
	}

	public synchronized void clear() {
		try {
			cache.clear();
			currentSize = 0;
		} catch (NullPointerException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Walks from the least recently accessed entry and removes entries until the total is back
	 * within maxSize, so one oversize bitmap can empty the whole cache, itself included.
	 */
	private void trimToSize() {
		if (currentSize > maxSize) {
			Iterator<Map.Entry<String, Bitmap>> iter = cache.entrySet().iterator(); // least recently accessed first
			while (iter.hasNext()) {
				Map.Entry<String, Bitmap> entry = iter.next();
				currentSize -= sizeOf(entry.getValue());
				iter.remove();
				if (currentSize <= maxSize)
					break;
			}
		}
	}
}
