// Stand-in for the app's server: products (list, search, detail, a user's own goods) and the two category trees.
package com.zx.stub;

import java.util.*;

import static com.zx.stub.Db.*;
import static com.zx.stub.StubServer.*;

public class ProductActs {
	public static void register(StubServer s) {
		s.register("productList", (p, f, sv) -> {
			String user = p.containsKey("userid") ? p.get("userid") : p.get("userId"), key = p.get("productName");
			List<Map<String, Object>> rows = new ArrayList<>(), slides = new ArrayList<>();
			for (Map<String, Object> g : newest(sv.list("products"), "createtime")) {
				Object city = str(one(sv, "companies", g.get("companyId")), "cityId");
				if ((empty(user) || owner(sv, user).equals(g.get("userId"))) && (empty(key) || str(g, "name").contains(key.trim()))
						&& in(sv, "provinces", city, p.get("city")) && in(sv, "productTypes", g.get("productTypeMinId"), p.get("bySectorMin"))) {
					Map<String, Object> m = pick(g, "id", "photo", "name", "price");
					m.put("productType", name(sv, "productTypes", g.get("productTypeMinId"), 1));
					m.put("companyName", who(sv, str(g, "userId")));
					m.put("city", name(sv, "provinces", city, 1));
					rows.add(m);
					if (Boolean.TRUE.equals(g.get("slide")) && slides.size() < ((Number) sv.db.get("productSlideCount")).intValue())
						slides.add(obj("id", g.get("id"), "imgPath", g.get("photo"), "name", g.get("name")));
				}
			}
			return pageWithSlides(p, rows, slides);
		});
		s.register("productDetail", (p, f, sv) -> {
			Map<String, Object> g = one(sv, "products", p.get("id"));
			if (g == null) return code("002");
			Map<String, Object> r = ok();
			for (String k : new String[]{"id", "userId", "companyId", "name", "photo", "price", "unit", "num", "intro", "packIntro", "linkMan", "telphone",
					"mobile", "email", "address", "productTypeMinId", "tradeWayId"})
				r.put(k, str(g, k));
			Object type = g.get("productTypeMinId");
			r.putAll(obj("productTypeMax", name(sv, "productTypes", type, 0), "productTypeMin", name(sv, "productTypes", type, 1),
					"productTypeMaxId", str(level(sv, "productTypes", type, 0), "id"), "tradeWay", tradeWay(sv, g.get("tradeWayId"))));
			return r;
		});
		s.register("productEdit", (p, f, sv) -> {
			String user = p.get("userId"), id = p.get("id");
			if (one(sv, "users", user) == null || empty(p.get("productName"))) return code("001");
			Map<String, Object> g = empty(id) ? null : one(sv, "products", id);
			if (!empty(id) && (g == null || !user.equals(g.get("userId")))) return code("002");
			if (g == null) sv.list("products").add(g = obj("id", sv.newId(), "userId", user, "companyId", str(companyOf(sv, user), "id"),
					"photo", "", "slide", false, "createtime", now()));
			set(g, p, "name=productName", "price", "num", "unit", "intro=productIntro", "packIntro", "productTypeMinId=productTypeMin", "linkMan",
					"tradeWayId=tradeWay", "telphone", "mobile", "email", "address");
			if (f.get("photo") != null && f.get("photo").length > 0) g.put("photo", sv.saveImage(f.get("photo")));
			return ok("id", g.get("id"));
		});
		s.register("productTypeList", (p, f, sv) -> ok("dataList", tree(sv, "productTypes", p.get("parentId"))));
		s.register("provinceCity", (p, f, sv) -> ok("dataList", tree(sv, "provinces", p.get("parentId"))));
	}

	/** First-level rows, or the second-level rows under parentId. */
	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> tree(StubServer s, String table, String parentId) {
		Map<String, Object> parent = one(s, table, parentId);
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> r : empty(parentId) ? s.list(table) : parent == null ? List.<Map<String, Object>>of() : (List<Map<String, Object>>) parent.get("seconds"))
			out.add(pick(r, "id", "name"));
		return out;
	}
}
