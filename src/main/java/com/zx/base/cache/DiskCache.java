/*
 * Maps image URLs to files in a single cache folder, chosen once at construction: a folder under
 * external storage when it is mounted, otherwise the app's own cache directory.
 */
package com.zx.base.cache;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class DiskCache {
	private File cacheDir;

	public DiskCache(Context context) {
		// 找一个用来缓存图片的目录
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED))
			cacheDir = new File(Environment.getExternalStorageDirectory(),
					"mengyou/cacheImage");
		else
			cacheDir = context.getCacheDir();
		if (!cacheDir.exists())
			cacheDir.mkdirs();
	}

	public File getFile(String url) {
		// 以URL的哈希值作为文件名
		String filename = String.valueOf(url.hashCode());
		// The name is the URL's String.hashCode in decimal, so two URLs with equal hashes share
		// one file, and a negative hash gives a name such as "-42".
		return new File(cacheDir, filename);
	}

}
