// Stand-in for the app's server, for tests and local runs: start-up acts (news classes, option lists, version check).
package com.zx.stub;

import java.util.*;

import static com.zx.stub.StubServer.*;

public class StartActs {
	public static void register(StubServer s) {
		s.register("newsClassList", (p, f, sv) -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> c : sv.list("newsClasses")) {
				Map<String, Object> m = pick(c, "id", "name");
				m.put("ncount", where(sv.list("news"), "typeId", c.get("id")).size());
				out.add(m);
			}
			return ok("dataList", out, "companySlideCount", sv.db.get("companySlideCount"), "productSlideCount", sv.db.get("productSlideCount"));
		});
		s.register("categoryInfo", (p, f, sv) -> ok("provinceCityList", sv.list("provinces"), "productTypeList", sv.list("productTypes"),
				"tradeWayList", sv.list("tradeWays"), "orderStatusList", sv.list("orderStatuses")));
		s.register("getNewVersion", (p, f, sv) -> {
			Map<String, Object> best = null;
			for (Map<String, Object> r : sv.list("releases"))
				if (best == null || version(r) > version(best)) best = r;
			return best == null ? code("001") : ok("userData", pick(best, "apkurl", "apkname", "apkversion", "apkremark", "apksize"));
		});
	}

	private static double version(Map<String, Object> r) { return Double.parseDouble(String.valueOf(r.get("apkversion"))); }

	/** Holds a release (e.g. "2.0", newer than the app's 1.0) whose APK is served at http://app.update.example/20130113001/upload/liaochengfc<version>.apk. */
	public static void addRelease(StubServer s, String version, String remark, byte[] apk) {
		String path = "upload/liaochengfc" + version + ".apk";
		s.files.put(path, apk);
		synchronized (s) {
			s.list("releases").add(obj("apkurl", path, "apkname", "liaochengfc.apk", "apkversion", version, "apkremark", remark, "apksize", String.valueOf(apk.length)));
		}
	}
}
