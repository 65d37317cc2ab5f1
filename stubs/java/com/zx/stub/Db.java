// Stand-in for the app's server: lookups shared by the *Acts classes (rows by id, names behind ids, owners, time).
package com.zx.stub;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.*;

import static com.zx.stub.StubServer.*;

final class Db {
	static Map<String, Object> one(StubServer s, String table, Object id) {
		List<Map<String, Object>> r = where(s.list(table), "id", id);
		return id == null || r.isEmpty() ? null : r.get(0);
	}

	static String str(Map<String, Object> row, String k) {
		Object v = row == null ? null : row.get(k);
		return v == null ? "" : String.valueOf(v);
	}

	static boolean empty(String v) { return v == null || v.trim().isEmpty(); }

	static String now() { return LocalDateTime.now().withNano(0).toString().replace('T', ' '); }

	/** Copies the sent params into row: "field" or "field=param". */
	static void set(Map<String, Object> row, Map<String, String> p, String... keys) {
		for (String k : keys) {
			String[] kv = k.split("=");
			String v = p.get(kv[kv.length - 1]);
			if (v != null) row.put(kv[0], v.trim());
		}
	}

	/** Of a two-level list (provinces, productTypes): the level-0 or level-1 row for a first- or second-level id. */
	@SuppressWarnings("unchecked")
	static Map<String, Object> level(StubServer s, String table, Object id, int level) {
		for (Map<String, Object> first : s.list(table)) {
			if (str(first, "id").equals(String.valueOf(id))) return level == 0 ? first : null;
			for (Map<String, Object> sec : (List<Map<String, Object>>) first.get("seconds"))
				if (str(sec, "id").equals(String.valueOf(id))) return level == 0 ? first : sec;
		}
		return null;
	}

	static String name(StubServer s, String table, Object id, int lv) { return str(level(s, table, id, lv), "name"); }

	/** No filter, or the id or its first-level parent is the filter. */
	static boolean in(StubServer s, String table, Object id, String filter) {
		return empty(filter) || filter.equals(String.valueOf(id)) || filter.equals(str(level(s, table, id, 0), "id"));
	}

	/** The user behind an id: a company id stands for its owner. */
	static String owner(StubServer s, String id) {
		Map<String, Object> c = one(s, "companies", id);
		return c == null ? String.valueOf(id) : str(c, "userId");
	}

	static Map<String, Object> companyOf(StubServer s, Object userId) {
		List<Map<String, Object>> r = where(s.list("companies"), "userId", userId);
		return r.isEmpty() ? null : r.get(0);
	}

	/** The company name of a user, else the login name; the customer centre for "FFFFFF". */
	static String who(StubServer s, String userId) {
		if ("FFFFFF".equals(userId)) return "客服中心";
		Map<String, Object> c = companyOf(s, userId), u = one(s, "users", userId);
		return c != null && !empty(str(c, "name")) ? str(c, "name") : u != null ? str(u, "loginName") : "游客";
	}

	/** Newest first by key; of rows with the same time, the last added first. */
	static List<Map<String, Object>> newest(List<Map<String, Object>> rows, String key) {
		List<Map<String, Object>> out = new ArrayList<>(rows);
		Collections.reverse(out);
		out.sort((a, b) -> str(b, key).compareTo(str(a, key)));
		return out;
	}

	static String times(String a, String b) {
		try { return new BigDecimal(a.trim()).multiply(new BigDecimal(b.trim())).stripTrailingZeros().toPlainString(); }
		catch (RuntimeException e) { return ""; }
	}

	static String tradeWay(StubServer s, Object id) { return str(one(s, "tradeWays", id), "name"); }
}
