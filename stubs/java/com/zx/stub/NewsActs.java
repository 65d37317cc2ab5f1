// Stand-in for the app's server, for tests and local runs: news acts.
package com.zx.stub;

import java.util.*;

import static com.zx.stub.StubServer.*;

public class NewsActs {
	public static void register(StubServer s) {
		s.register("newList", (p, f, sv) -> {
			List<Map<String, Object>> rows = where(sv.list("news"), "typeId", p.get("typeId"));
			List<Map<String, Object>> slides = new ArrayList<>();
			for (Map<String, Object> n : where(rows, "slide", true))
				if (slides.size() < 10) slides.add(pick(n, "id", "title", "imgPath"));
			return pageWithSlides(p, rows, slides, "id", "title", "intro", "imgPath");
		});
	}
}
