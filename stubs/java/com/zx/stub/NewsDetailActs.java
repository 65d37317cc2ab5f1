// Stand-in for the app's server: a news item's page and its comments.
package com.zx.stub;

import java.util.*;

import static com.zx.stub.Db.*;
import static com.zx.stub.StubServer.*;
import static java.nio.charset.StandardCharsets.UTF_8;

public class NewsDetailActs {
	public static void register(StubServer s) {
		s.register("newContent", (p, f, sv) -> {
			Map<String, Object> n = one(sv, "news", p.get("id"));
			if (n == null) return code("001");
			String path = "news/" + n.get("id") + ".html";
			sv.files.put(path, ("<html><head><meta charset=\"utf-8\"></head><body><h3>" + n.get("title") + "</h3><p>"
					+ str(n, "intro") + "</p></body></html>").getBytes(UTF_8));
			return ok("title", n.get("title"), "ptime", n.get("ptime"), "author", n.get("author"), "content", "http://app.example/20130113001/" + path);
		});
		s.register("comments", (p, f, sv) -> {
			if (one(sv, "users", p.get("userId")) == null || empty(p.get("targetId")) || empty(p.get("content"))) return code("001");
			sv.list("comments").add(obj("id", sv.newId(), "targetId", p.get("targetId"), "targetType", p.getOrDefault("targetType", "1"),
					"userId", p.get("userId"), "score", p.getOrDefault("score", "0"), "content", p.get("content").trim(),
					"source", p.getOrDefault("phonemac", ""), "addtime", now()));
			return ok();
		});
		s.register("commentsList", (p, f, sv) -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> c : newest(where(where(sv.list("comments"), "targetId", p.get("id")), "targetType", p.getOrDefault("type", "1")), "addtime")) {
				Map<String, Object> u = one(sv, "users", c.get("userId")), m = pick(c, "userId", "source", "addtime", "score", "content");
				m.put("userImg", str(u, "icon"));
				m.put("userName", str(u, "loginName"));
				out.add(m);
			}
			return page(p, out);
		});
	}
}
