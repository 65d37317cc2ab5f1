// Stand-in for the app's server, for tests and local runs: a minimal JSON reader and writer (output is ASCII, one line).
package com.zx.stub;

import java.util.*;

public final class Json {
	private final String s;
	private int i;

	private Json(String s) { this.s = s; }

	/** Objects become LinkedHashMap, arrays ArrayList, numbers Long or Double. */
	public static Object parse(String text) { return new Json(text).value(); }

	private Object value() {
		ws();
		char c = s.charAt(i);
		if (c == '{') {
			Map<String, Object> m = new LinkedHashMap<>();
			i++; ws();
			if (s.charAt(i) == '}') { i++; return m; }
			// Parses an object member. One character after the key is skipped without checking
			// that it is a colon, which JSON requires.
			do { ws(); String k = str(); ws(); i++; m.put(k, value()); ws(); } while (s.charAt(i++) == ',');
			return m;
		}
		if (c == '[') {
			List<Object> l = new ArrayList<>();
			i++; ws();
			if (s.charAt(i) == ']') { i++; return l; }
			do { l.add(value()); ws(); } while (s.charAt(i++) == ',');
			return l;
		}
		if (c == '"') return str();
		int st = i;
		while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) i++;
		String t = s.substring(st, i);
		switch (t) {
			case "true": return true;
			case "false": return false;
			case "null": return null;
			// Double.valueOf also accepts forms that JSON does not, such as NaN or a leading plus.
			// Integers beyond the long range throw, although JSON puts no limit on them.
			default: return t.matches("-?\\d+") ? (Object) Long.valueOf(t) : Double.valueOf(t);
		}
	}

	private String str() {
		StringBuilder b = new StringBuilder();
		for (i++; ; ) {
			char c = s.charAt(i++);
			if (c == '"') return b.toString();
			if (c != '\\') { b.append(c); continue; }
			char e = s.charAt(i++);
			if (e == 'u') { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
			else b.append(e == 'n' ? '\n' : e == 't' ? '\t' : e == 'r' ? '\r' : e == 'b' ? '\b' : e == 'f' ? '\f' : e);
		}
	}

	private void ws() { while (Character.isWhitespace(s.charAt(i))) i++; }

	public static String write(Object o) {
		StringBuilder b = new StringBuilder();
		write(o, b);
		return b.toString();
	}

	private static void write(Object o, StringBuilder b) {
		if (o instanceof Map<?, ?> m) {
			b.append('{');
			for (Map.Entry<?, ?> e : m.entrySet()) {
				if (b.charAt(b.length() - 1) != '{') b.append(',');
				quote(String.valueOf(e.getKey()), b);
				b.append(':');
				write(e.getValue(), b);
			}
			b.append('}');
		} else if (o instanceof Collection<?> l) {
			b.append('[');
			for (Object v : l) {
				if (b.charAt(b.length() - 1) != '[') b.append(',');
				write(v, b);
			}
			b.append(']');
		} else if (o == null || o instanceof Number || o instanceof Boolean) b.append(o);
		else quote(o.toString(), b);
	}

	private static void quote(String v, StringBuilder b) {
		b.append('"');
		for (char c : v.toCharArray()) {
			if (c == '"' || c == '\\') b.append('\\').append(c);
			else if (c < 0x20 || c > 0x7e) b.append(String.format("\\u%04x", (int) c));
			else b.append(c);
		}
		b.append('"');
	}
}
