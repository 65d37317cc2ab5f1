package com.zx.base.cache;

import java.io.InputStream;
import java.io.OutputStream;

public class IoUtil {
	/**
	 * Copies in 1 KB chunks until end of stream; a read or write error stops quietly, and neither
	 * stream is closed.
	 */
	public static void copy(InputStream in, OutputStream out) {
		try {
			byte[] buf = new byte[1024];
			int len = 0;
			while ((len = in.read(buf, 0, 1024)) != -1)
				out.write(buf, 0, len);
		} catch (Exception e) {
		}
	}
}
