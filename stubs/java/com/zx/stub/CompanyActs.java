// Stand-in for the app's server: companies (list, detail, the user's own company and licence) and messages between users.
package com.zx.stub;

import java.util.*;

import static com.zx.stub.Db.*;
import static com.zx.stub.StubServer.*;

public class CompanyActs {
	public static void register(StubServer s) {
		s.register("companyList", (p, f, sv) -> {
			List<Map<String, Object>> rows = new ArrayList<>(), slides = new ArrayList<>();
			for (Map<String, Object> c : sv.list("companies"))
				if (!empty(str(c, "name")) && in(sv, "provinces", c.get("cityId"), p.get("city")) && in(sv, "productTypes", c.get("bySectorMinId"), p.get("bySectorMin"))) {
					Map<String, Object> m = pick(c, "id", "img", "name", "businessScope");
					m.put("creditRating", str(one(sv, "users", c.get("userId")), "creditRating"));
					m.put("bySector", name(sv, "productTypes", c.get("bySectorMinId"), 1));
					m.put("city", name(sv, "provinces", c.get("cityId"), 1));
					rows.add(m);
					if (Boolean.TRUE.equals(c.get("slide")) && slides.size() < ((Number) sv.db.get("companySlideCount")).intValue())
						slides.add(obj("id", c.get("id"), "imgPath", c.get("img"), "name", c.get("name")));
				}
			return pageWithSlides(p, rows, slides);
		});
		s.register("companyDetail", (p, f, sv) -> {
			Map<String, Object> c = one(sv, "companies", p.get("id"));
			if (c == null) c = companyOf(sv, p.get("id"));
			if (c == null && one(sv, "users", p.get("id")) == null) return code("002");
			Map<String, Object> r = ok("id", str(c, "id"), "userId", owner(sv, p.get("id")), "photo", str(c, "img"));
			for (String k : new String[]{"name", "telphone", "mobilephone", "email", "address", "linkman", "companyIntro", "businessScope", "cityId", "bySectorMinId"})
				r.put(k, str(c, k));
			Object city = r.get("cityId"), sector = r.get("bySectorMinId");
			r.putAll(obj("province", name(sv, "provinces", city, 0), "city", name(sv, "provinces", city, 1), "bySectorMax", name(sv, "productTypes", sector, 0),
					"bySector", name(sv, "productTypes", sector, 1), "bySectorMaxId", str(level(sv, "productTypes", sector, 0), "id")));
			return r;
		});
		s.register("companyModify", (p, f, sv) -> {
			if (one(sv, "users", p.get("id")) == null || empty(p.get("name"))) return code("002");
			Map<String, Object> c = companyOf(sv, p.get("id"));
			if (c == null) sv.list("companies").add(c = obj("id", sv.newId(), "userId", p.get("id"), "img", "", "slide", false));
			set(c, p, "name", "telphone", "mobilephone", "email", "address", "companyIntro", "linkman", "cityId", "bySectorMinId");
			return ok();
		});
		s.register("aptitude", (p, f, sv) -> {
			Map<String, Object> c = companyOf(sv, p.get("id"));
			return c == null ? code("002") : ok("aptitudeTitle", str(c, "aptitudeTitle"), "aptitudeImg", str(c, "aptitudeImg"));
		});
		s.register("aptitudeModify", (p, f, sv) -> {
			Map<String, Object> c = companyOf(sv, p.get("id"));
			if (c == null) return code("001");
			set(c, p, "aptitudeTitle=title");
			if (f.get("photo") != null && f.get("photo").length > 0) c.put("aptitudeImg", sv.saveImage(f.get("photo")));
			return ok();
		});
		s.register("leaveMessage", (p, f, sv) -> {
			if (empty(p.get("recvId"))) return code("001");
			Map<String, Object> m = obj("id", sv.newId(), "sendId", empty(p.get("sendId")) ? "" : owner(sv, p.get("sendId")), "recvId", owner(sv, p.get("recvId")),
					"title", p.getOrDefault("title", ""), "content", p.getOrDefault("content", ""), "sendTime", now(), "replyTo", p.getOrDefault("id", ""));
			sv.list("messages").add(m);
			return ok("id", m.get("id"));
		});
		s.register("messagesList", (p, f, sv) -> {
			String u = owner(sv, p.get("userId"));
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Map<String, Object> m : newest(sv.list("messages"), "sendTime"))
				if (u.equals(m.get("sendId")) || u.equals(m.get("recvId"))) {
					Map<String, Object> r = obj("type", u.equals(m.get("sendId")) ? "1" : "2");
					r.putAll(pick(m, "id", "sendId", "recvId", "title", "content", "sendTime"));
					r.putAll(obj("sendName", who(sv, str(m, "sendId")), "recvName", who(sv, str(m, "recvId")), "sendIcon", str(one(sv, "users", m.get("sendId")), "icon")));
					rows.add(r);
				}
			return page(p, rows);
		});
	}
}
