// Stand-in for the app's server: account acts (register, login, icon), favourites and deleting one's own records.
package com.zx.stub;

import java.util.*;

import static com.zx.stub.Db.*;
import static com.zx.stub.StubServer.*;

public class AccountActs {
	public static void register(StubServer s) {
		s.register("registerUser", (p, f, sv) -> {
			String name = p.get("username"), pw = p.get("password");
			if (empty(name) || empty(pw)) return code("002");
			if (!where(sv.list("users"), "loginName", name.trim()).isEmpty()) return code("001");
			Map<String, Object> u = obj("id", sv.newId(), "loginName", name.trim(), "password", pw.trim(), "creditRating", "1", "icon", "");
			sv.list("users").add(u);
			return ok("userData", userData(sv, u));
		});
		s.register("login", (p, f, sv) -> {
			String name = p.get("username"), pw = p.get("password");
			if (empty(name) || empty(pw)) return code("003");
			List<Map<String, Object>> u = where(sv.list("users"), "loginName", name.trim());
			if (u.isEmpty()) return code("001");
			return str(u.get(0), "password").equals(pw.trim()) ? ok("userData", userData(sv, u.get(0))) : code("002");
		});
		s.register("iconModify", (p, f, sv) -> {
			Map<String, Object> u = one(sv, "users", p.get("id"));
			byte[] photo = f.get("photo");
			if (u == null || photo == null || photo.length == 0) return code("001");
			u.put("icon", sv.saveImage(photo));
			return ok("icon", u.get("icon"));
		});
		s.register("favourites", (p, f, sv) -> {
			String user = p.get("userId"), type = String.valueOf(p.get("type")), info = p.get("infoId");
			if (one(sv, "users", user) == null || empty(info) || !type.matches("[1-5]")) return code("001");
			if (!where(where(where(sv.list("favourites"), "userId", user), "type", type), "infoId", info).isEmpty()) return code("002");
			sv.list("favourites").add(obj("id", sv.newId(), "userId", user, "type", type, "infoId", info,
					"infoName", p.getOrDefault("infoName", "").trim(), "createtime", now()));
			return ok();
		});
		s.register("favouritesList", (p, f, sv) -> {
			List<Map<String, Object>> rows = where(sv.list("favourites"), "userId", p.get("userId"));
			if (!empty(p.get("type"))) rows = where(rows, "type", p.get("type"));
			return page(p, newest(rows, "createtime"), "id", "infoId", "infoName", "type", "createtime");
		});
		s.register("infoDelete", (p, f, sv) -> {
			String type = String.valueOf(p.get("type"));
			String table = type.equals("1") ? "products" : type.equals("2") || type.equals("3") ? "offers" : type.equals("5") ? "favourites" : null;
			Map<String, Object> row = table == null ? null : one(sv, table, p.get("id"));
			if (row == null || !str(row, "userId").equals(p.get("userId")) || table.equals("offers") && !str(row, "way").equals(type.equals("2") ? "11" : "00"))
				return code("001");
			sv.list(table).remove(row);
			return ok();
		});
	}

	static Map<String, Object> userData(StubServer s, Map<String, Object> u) {
		Map<String, Object> m = pick(u, "id", "loginName", "creditRating", "icon");
		m.put("company", str(companyOf(s, u.get("id")), "name"));
		return m;
	}
}
