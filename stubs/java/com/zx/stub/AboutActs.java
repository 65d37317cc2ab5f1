// Stand-in for the app's server: the operator's contact details and copyright text.
package com.zx.stub;

import java.util.*;

import static com.zx.stub.StubServer.*;

public class AboutActs {
	@SuppressWarnings("unchecked")
	public static void register(StubServer s) {
		s.register("aboutUs", (p, f, sv) -> {
			Map<String, Object> r = ok();
			r.putAll((Map<String, Object>) sv.db.get("about"));
			return r;
		});
		s.register("copyright", (p, f, sv) -> ok("content", sv.db.get("copyright")));
	}
}
