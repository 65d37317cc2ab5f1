package com.zx.base.cache;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IoUtil {
	/**
	 * Copies in 1 KB chunks until end of stream; a read or write error goes to the caller, and neither
	 * stream is closed.
	 */
	public static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buf = new byte[1024];
		int len = 0;
		while ((len = in.read(buf, 0, 1024)) != -1)
			out.write(buf, 0, len);
	}
}
