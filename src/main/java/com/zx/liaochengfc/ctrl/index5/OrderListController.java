/*
 * Drives the paged order list for the second order tab. It wires an OrderListAdapter, a
 * SellerOrderItemClickListener and an OrderLoadMoreListener onto the list in the given view, then
 * fetches page 1 at once. Requests go through NetUtil with OrderListCallback, whose success calls
 * onOrdersLoaded to append Region rows and refresh the list. Paging stops once the server's
 * currentPage string equals totalPage.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.content.Context;
import android.view.View;

import com.zx.base.cache.ImageLoader;
import com.zx.base.net.NetUtil;
import com.zx.base.widget.LoadMoreListView;
import com.zx.base.widget.LoadMoreListViewWithProgress;
import com.zx.liaochengfc.R;
import com.zx.liaochengfc.app.TradeApp;
import com.zx.liaochengfc.model.Region;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderListController {

	/**
	 * A 1-based page number sent as currentPage; OrderLoadMoreListener increments it before each
	 * further load.
	 */
	int page;

	Context context;
	private ImageLoader imageLoader;

	ArrayList items = new ArrayList();

	private TradeApp app;

	private OrderListAdapter adapter;

	private LoadMoreListView listView;

	private LoadMoreListViewWithProgress progressListView;

	public OrderListController(Context context, View contentView) {
		this.context = context;
		// resetPage then sets this to 1 before any request, so the first request asks for page 1.
		page = 0;
		imageLoader = ((TradeApp) context.getApplicationContext()).imageLoader;
		resetPage();
		init();
		app = (TradeApp) context.getApplicationContext();

		progressListView = (LoadMoreListViewWithProgress) contentView.findViewById(R.id.list);
		listView = progressListView.getListView();
		adapter = new OrderListAdapter(this, context, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SellerOrderItemClickListener(this, context));
		listView.setLoadMoreCallback(new OrderLoadMoreListener(this));
		loadOrders();
	}

	private void resetPage() {
		page = 1;
	}

	private void init() {}

	final void onOrdersLoaded(JSONObject data) {
		try {
			String currentPage = data.getString("currentPage");
			String totalPage = data.getString("totalPage");
			// Matching strings, for example "2" and "2", switch load-more off for good.
			if (currentPage.equals(totalPage)) {
				listView.setLoadMoreEnabled(false);
			}
			// Read as a string and parsed again, which works whether dataList arrives as an array
			// or as JSON text.
			JSONArray orders = new JSONArray(data.getString("dataList"));

			for (int i = 0; i < orders.length(); i++) {
				Region item = new Region();
				JSONObject object = orders.getJSONObject(i);
				item.setCity(object.getString("orderid")); // 订单ID
				item.setStreet(object.getString("orderstatus")); // 订单状态
				item.setDistrict(object.getString("buytimer")); // 创建时间
				item.setZipCode(object.getString("totalmoney")); // 总价
				// province keeps the record id, which the adapter does not display.
				item.setProvince(object.getString("id"));
				items.add(item);
			}
			adapter.notifyDataSetChanged();
			progressListView.showList();
		} catch (JSONException e) {
			e.printStackTrace();
			adapter.notifyDataSetChanged();
			progressListView.showList();
		}
	}

	/**
	 * Asks for type "2" orders of the current user, 10 per page, so TradeApp.userAccount must
	 * already be set.
	 */
	final void loadOrders() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "orderFormList");
		params.put("userId", app.userAccount.getUserId());
		params.put("type", "2");
		params.put("currentPage", page + "");
		params.put("rowCountPerPage", "10");
		NetUtil.request(params, new OrderListCallback(this));
	}
}
