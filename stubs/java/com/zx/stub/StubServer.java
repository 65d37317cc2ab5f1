// Stand-in for the app's server, for tests and local runs: HTTP front, act registry, in-memory state and helpers.
package com.zx.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Answers `act` requests at /20130113001//mobile.do and serves stored files (images, APKs) at any other path,
 * also when asked as a proxy (absolute URI, e.g. http://app.example/20130113001//upload/x.jpg).
 * Acts come from every class com.zx.stub.*Acts with a static register(StubServer).
 */
public class StubServer {
	public interface Act {
		Map<String, Object> handle(Map<String, String> p, Map<String, byte[]> files, StubServer s) throws Exception;
	}

	/** Seeded state (seed.json): table name to list of rows, or a plain value. Change it inside synchronized (server). */
	public final Map<String, Object> db = new LinkedHashMap<>();
	/** Served files by path, e.g. "upload/news1.jpg". */
	public final Map<String, byte[]> files = new ConcurrentHashMap<>();
	private final Map<String, Act> acts = new ConcurrentHashMap<>();
	private final AtomicLong ids = new AtomicLong(1000);
	private final HttpServer http;

	@SuppressWarnings("unchecked")
	public StubServer(int port) throws Exception {
		reset();
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::serve);
	}

	public static void main(String[] args) throws Exception {
		StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
		System.out.println(s.url());
	}

	/** Back to the seed (every *.json beside seed.json, one per area): the state, the served files and the acts as at start. */
	@SuppressWarnings("unchecked")
	public synchronized void reset() throws IOException {
		db.clear();
		files.clear();
		try {
			File[] seeds = new File(StubServer.class.getResource("/seed.json").toURI()).getParentFile().listFiles();
			Arrays.sort(seeds);
			for (File f : seeds)
				if (f.getName().endsWith(".json"))
					db.putAll((Map<String, Object>) Json.parse(new String(java.nio.file.Files.readAllBytes(f.toPath()), UTF_8)));
		} catch (URISyntaxException e) {
			throw new IOException(e);
		}
		seedImages(db);
		acts.clear();
		try {
			URL pkg = StubServer.class.getResource("");
			if (pkg != null && "file".equals(pkg.getProtocol()))
				for (String f : new File(pkg.toURI()).list())
					if (f.endsWith("Acts.class"))
						Class.forName("com.zx.stub." + f.substring(0, f.length() - 6)).getMethod("register", StubServer.class).invoke(null, this);
			if (acts.isEmpty()) throw new IllegalStateException("no com.zx.stub.*Acts classes found at " + pkg);
		} catch (ReflectiveOperationException | URISyntaxException e) {
			throw new IOException(e);
		}
	}

	public StubServer start() { http.start(); return this; }

	public void stop() { http.stop(0); }

	public int port() { return http.getAddress().getPort(); }

	/** The value for ServerConfig.serverUrl. */
	public String url() { return "http://127.0.0.1:" + port() + "/20130113001//mobile.do"; }

	public void register(String act, Act a) { acts.put(act, a); }

	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> list(String table) {
		return (List<Map<String, Object>>) db.computeIfAbsent(table, k -> new ArrayList<>());
	}

	public String newId() { return String.valueOf(ids.incrementAndGet()); }

	/** Stores an uploaded image and returns its path, served at http://<host>/20130113001/<path>. */
	public String saveImage(byte[] jpeg) {
		String path = "upload/" + newId() + ".jpg";
		files.put(path, jpeg);
		return path;
	}

	/** {"succeed":"000", k1:v1, ...} */
	public static Map<String, Object> ok(Object... kv) {
		Map<String, Object> m = obj("succeed", "000");
		m.putAll(obj(kv));
		return m;
	}

	public static Map<String, Object> code(String succeed) { return obj("succeed", succeed); }

	public static Map<String, Object> obj(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	public static Map<String, Object> pick(Map<String, Object> row, String... keys) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (String k : keys) m.put(k, row.get(k));
		return m;
	}

	/** Rows whose key equals value, compared as strings. */
	public static List<Map<String, Object>> where(List<Map<String, Object>> rows, String key, Object value) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> r : rows) if (String.valueOf(r.get(key)).equals(String.valueOf(value))) out.add(r);
		return out;
	}

	/** ok() with currentPage, totalPage (at least 1) and dataList (rows of that page, cut to keys if given). */
	public static Map<String, Object> page(Map<String, String> p, List<Map<String, Object>> rows, String... keys) {
		int cur = Integer.parseInt(p.getOrDefault("currentPage", "1"));
		int size = Integer.parseInt(p.getOrDefault("rowCountPerPage", "10"));
		List<Map<String, Object>> data = new ArrayList<>();
		for (int i = (cur - 1) * size; i >= 0 && i < Math.min(rows.size(), cur * size); i++)
			data.add(keys.length == 0 ? rows.get(i) : pick(rows.get(i), keys));
		return ok("currentPage", cur, "totalPage", Math.max(1, (rows.size() + size - 1) / size), "dataList", data);
	}

	/** page(), with the slides added on page 1 as slideData. */
	public static Map<String, Object> pageWithSlides(Map<String, String> p, List<Map<String, Object>> rows, List<Map<String, Object>> slides, String... keys) {
		Map<String, Object> r = page(p, rows, keys);
		if ((int) r.get("currentPage") == 1) r.put("slideData", slides);
		return r;
	}

	/** A small one-colour JPEG (PNG if the name ends in .png). */
	public static byte[] image(String name) throws IOException {
		BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) img.setRGB(x, y, name.hashCode() & 0xffffff);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, name.endsWith(".png") ? "png" : "jpg", out);
		return out.toByteArray();
	}

	private void seedImages(Object o) throws IOException {
		if (o instanceof Map<?, ?> m) for (Object v : m.values()) seedImages(v);
		else if (o instanceof List<?> l) for (Object v : l) seedImages(v);
		else if (o instanceof String s && s.matches("[\\w/.-]+\\.(jpg|png)")) files.put(s, image(s));
	}

	private void serve(HttpExchange ex) throws IOException {
		int status = 200;
		byte[] out;
		String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/(20130113001/)?", "");
		try {
			if (path.equals("mobile.do")) {
				Map<String, String> p = new HashMap<>();
				Map<String, byte[]> f = new HashMap<>();
				form(ex.getRequestURI().getRawQuery(), p);
				byte[] body = ex.getRequestBody().readAllBytes();
				String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
				Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
				if (type.startsWith("multipart/form-data") && b.find()) multipart(body, b.group(1), p, f);
				else form(new String(body, UTF_8), p);
				Act a = acts.get(String.valueOf(p.get("act")));
				Map<String, Object> r;
				synchronized (this) { r = a == null ? code("999") : a.handle(p, f, this); }
				out = Json.write(r).getBytes(UTF_8);
				ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
			} else if ((out = files.get(path)) == null) {
				status = 404;
				out = new byte[0];
			} else ex.getResponseHeaders().set("Content-Type", Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(path), "application/octet-stream"));
		} catch (Exception e) {
			e.printStackTrace();
			status = 500;
			out = Json.write(obj("succeed", "999", "error", String.valueOf(e))).getBytes(UTF_8);
		}
		ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
		if (out.length > 0) ex.getResponseBody().write(out);
		ex.close();
	}

	private static void form(String s, Map<String, String> p) {
		if (s == null || s.isEmpty()) return;
		for (String kv : s.split("&")) {
			int e = kv.indexOf('=');
			if (e > 0) p.put(URLDecoder.decode(kv.substring(0, e), UTF_8), URLDecoder.decode(kv.substring(e + 1), UTF_8));
		}
	}

	private static void multipart(byte[] body, String boundary, Map<String, String> p, Map<String, byte[]> f) {
		byte[] delim = ("--" + boundary).getBytes(ISO_8859_1);
		for (int i = indexOf(body, delim, 0), next; i >= 0; i = next) {
			int start = i + delim.length + 2;
			if ((next = indexOf(body, delim, start)) < 0) break;
			int head = indexOf(body, "\r\n\r\n".getBytes(ISO_8859_1), start);
			String h = new String(body, start, head - start, UTF_8);
			byte[] data = Arrays.copyOfRange(body, head + 4, next - 2);
			Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(h);
			if (!name.find()) continue;
			if (h.contains("filename=")) f.put(name.group(1), data);
			else p.put(name.group(1), new String(data, UTF_8));
		}
	}

	private static int indexOf(byte[] a, byte[] b, int from) {
		outer:
		for (int i = from; i <= a.length - b.length; i++) {
			for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
			return i;
		}
		return -1;
	}
}
