// Stand-in for the app's server: supply ("11") and demand ("00") offers, and the orders placed on them.
package com.zx.stub;

import java.util.*;

import static com.zx.stub.Db.*;
import static com.zx.stub.StubServer.*;

public class TradeActs {
	public static void register(StubServer s) {
		s.register("supplyDemandList", (p, f, sv) -> {
			String user = p.get("userId"), way = p.get("way");
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Map<String, Object> o : newest(sv.list("offers"), "createtime"))
				if ((empty(way) || way.equals(o.get("way"))) && (empty(user) ? !"1".equals(o.get("state")) : user.equals(o.get("userId")))
						&& in(sv, "provinces", o.get("cityId"), p.get("cityId")) && in(sv, "productTypes", o.get("productTypeMinId"), p.get("productTypeMin"))) {
					Map<String, Object> m = pick(o, "id", "price", "num", "createtime", "way", "state");
					m.putAll(obj("productname", o.get("title"), "location", name(sv, "provinces", o.get("cityId"), 1), "mobile", o.get("linkMobile")));
					rows.add(m);
				}
			return page(p, rows);
		});
		s.register("demandDetail", (p, f, sv) -> {
			Map<String, Object> o = offer(sv, p.get("id"), "00");
			if (o == null) return code("002");
			Map<String, Object> r = ok();
			for (String k : new String[]{"id", "userId", "title", "price", "num", "unit", "askContent", "packAsk", "linkMan", "linkMobile", "linkTelphone",
					"email", "address", "cityId", "productTypeMinId", "state"})
				r.put(k, str(o, k));
			r.putAll(obj("companyName", who(sv, str(o, "userId")), "province", name(sv, "provinces", o.get("cityId"), 0), "city", name(sv, "provinces", o.get("cityId"), 1),
					"productTypeMax", name(sv, "productTypes", o.get("productTypeMinId"), 0), "productTypeMin", name(sv, "productTypes", o.get("productTypeMinId"), 1)));
			return r;
		});
		s.register("supplyDetail", (p, f, sv) -> {
			Map<String, Object> o = offer(sv, p.get("id"), "11");
			if (o == null) return code("002");
			Map<String, Object> r = ok();
			for (String k : new String[]{"id", "userId", "photo", "price", "num", "unit", "remark", "linkMan", "linkMobile", "email"}) r.put(k, str(o, k));
			r.putAll(obj("productName", str(o, "title"), "companyName", who(sv, str(o, "userId")), "tradeWay", tradeWay(sv, o.get("tradeWayId"))));
			return r;
		});
		s.register("demandOrderForm", (p, f, sv) -> {
			Map<String, Object> d = offer(sv, p.get("demandId"), "00");
			if (d == null || one(sv, "users", p.get("userId")) == null || empty(p.get("num"))) return code("001");
			return order(sv, d, str(d, "userId"), p.get("userId"), p.getOrDefault("price", ""), p, str(d, "linkMan"), str(d, "linkMobile"),
					p.getOrDefault("linkMan", ""), p.getOrDefault("linkMobile", ""), str(d, "address"), "");
		});
		s.register("supplyOrderForm", (p, f, sv) -> {
			Map<String, Object> o = offer(sv, p.get("supplyId"), "11");
			if (o == null || one(sv, "users", p.get("buyerId")) == null || empty(p.get("num"))) return code("001");
			return order(sv, o, p.get("buyerId"), str(o, "userId"), str(o, "price"), p, p.getOrDefault("buyerLinkMan", ""), p.getOrDefault("buyerLinkMobile", ""),
					str(o, "linkMan"), str(o, "linkMobile"), p.getOrDefault("address", ""), p.getOrDefault("remark", ""));
		});
		s.register("orderFormDetail", (p, f, sv) -> {
			Map<String, Object> o = one(sv, "orders", p.get("id"));
			if (o == null) return code("001");
			Map<String, Object> r = ok();
			for (String k : new String[]{"id", "orderid", "state", "buyerId", "sellerId", "productName", "num", "price", "buyTime", "buyerLinkName",
					"buyerLinkTelphone", "sellerLinkName", "sellerLinkTelphone", "address", "remark"})
				r.put(k, str(o, k));
			r.putAll(obj("orderstatus", status(sv, o), "sellerCompanyName", who(sv, str(o, "sellerId")), "totalMoney", times(str(o, "price"), str(o, "num")),
					"tradeWay", tradeWay(sv, o.get("tradeWayId"))));
			return r;
		});
		s.register("orderFormStateModify", (p, f, sv) -> {
			Map<String, Object> o = one(sv, "orders", p.get("id"));
			if (o == null || one(sv, "orderStatuses", p.get("state")) == null) return code("001");
			o.put("state", p.get("state"));
			return ok();
		});
		s.register("orderFormList", (p, f, sv) -> {
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Map<String, Object> o : newest(where(sv.list("orders"), "2".equals(p.get("type")) ? "sellerId" : "buyerId", p.get("userId")), "buyTime"))
				rows.add(obj("id", o.get("id"), "orderid", o.get("orderid"), "orderstatus", status(sv, o), "buytimer", o.get("buyTime"),
						"totalmoney", times(str(o, "price"), str(o, "num"))));
			return page(p, rows);
		});
		s.register("demandEdit", (p, f, sv) -> {
			String user = p.get("userId"), id = p.get("id");
			if (one(sv, "users", user) == null || empty(p.get("title"))) return code("001");
			Map<String, Object> d = empty(id) ? null : offer(sv, id, "00");
			if (!empty(id) && (d == null || !user.equals(d.get("userId")))) return code("002");
			if (d == null) sv.list("offers").add(d = obj("id", sv.newId(), "way", "00", "userId", user, "state", "0", "createtime", now()));
			set(d, p, "title", "price", "num", "unit", "askContent", "packAsk", "linkMan", "linkMobile", "linkTelphone", "email", "address",
					"productTypeMinId=productTypeMin", "cityId");
			return ok("id", d.get("id"));
		});
		s.register("askBuyStateModify", (p, f, sv) -> {
			Map<String, Object> d = offer(sv, p.get("id"), "00");
			if (d == null || !String.valueOf(p.get("state")).matches("[01]")) return code("001");
			d.put("state", p.get("state"));
			return ok();
		});
	}

	private static Map<String, Object> offer(StubServer s, String id, String way) {
		Map<String, Object> o = one(s, "offers", id);
		return o != null && way.equals(o.get("way")) ? o : null;
	}

	private static String status(StubServer s, Map<String, Object> o) { return str(one(s, "orderStatuses", o.get("state")), "name"); }

	private static Map<String, Object> order(StubServer s, Map<String, Object> offer, String buyer, String seller, String price, Map<String, String> p,
			String buyerName, String buyerPhone, String sellerName, String sellerPhone, String address, String remark) {
		String id = s.newId();
		s.list("orders").add(obj("id", id, "orderid", "DD" + now().substring(0, 10).replace("-", "") + id, "offerId", offer.get("id"), "buyerId", buyer,
				"sellerId", seller, "productName", offer.get("title"), "price", price.trim(), "num", p.get("num").trim(), "tradeWayId", p.getOrDefault("tradeWay", ""),
				"state", "0", "buyTime", now(), "buyerLinkName", buyerName, "buyerLinkTelphone", buyerPhone, "sellerLinkName", sellerName,
				"sellerLinkTelphone", sellerPhone, "address", address, "remark", remark));
		return ok("id", id);
	}
}
