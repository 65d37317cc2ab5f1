/*
 * Drives a buyer order list inside a given page view. The constructor binds the page's load-more
 * list to a BuyerOrderListAdapter over the shared orders list, then immediately requests page 1.
 * Each reply is handled by appendOrders, which appends rows and switches load-more off once the
 * current page equals the total. The item-click and load-more listeners both receive this helper.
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

public class OrderListHelper {
	private TradeApp app;
	ArrayList orders = new ArrayList();
	private LoadMoreListViewWithProgress progressListView;
	private BuyerOrderListAdapter adapter;
	private ImageLoader imageLoader;
	private LoadMoreListView listView;
	Context context;
	/**
	 * Starts at 1 through resetPage and is not advanced in this class. loadOrders sends whatever
	 * value it holds.
	 */
	int page;

	public OrderListHelper(Context context, View contentView) {
		this.context = context;
		page = 0;
		imageLoader = ((TradeApp) context.getApplicationContext()).imageLoader;
		resetPage();

		initEmptyState();
		app = (TradeApp) context.getApplicationContext();
		progressListView = (LoadMoreListViewWithProgress) contentView
				.findViewById(R.id.list);
		listView = progressListView.getListView();
		adapter = new BuyerOrderListAdapter(this, context, orders);

		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new OrderItemClickListener(this,
				context));
		listView.setLoadMoreCallback(new OrderPageLoadMoreListener(this));

		loadOrders();

	}

	private void resetPage() {
		page = 1;
	}

	final void appendOrders(JSONObject result) {
		try {
			// Compared as strings. Once they match, load-more is disabled, and this happens before
			// dataList is parsed, so it holds even if parsing fails.
			if (result.getString("currentPage").equals(
					result.getString("totalPage")))
				listView.setLoadMoreEnabled(false);
			// dataList is a string holding a JSON array. If a later row lacks a key, the rows
			// parsed before it stay in orders.
			JSONArray dataList = new JSONArray(result.getString("dataList"));
			for (int i = 0; i < dataList.length(); i++) {
				Region region = new Region();
				JSONObject item = dataList.getJSONObject(i);
				// Each order is kept in a Region: orderid in city, orderstatus in street, buytimer
				// in district, totalmoney in zipCode and id in province.
				region.setCity(item.getString("orderid"));
				region.setStreet(item.getString("orderstatus"));
				region.setDistrict(item.getString("buytimer"));
				region.setZipCode(item.getString("totalmoney"));
				region.setProvince(item.getString("id"));
				orders.add(region);
			}
			adapter.notifyDataSetChanged();
			progressListView.showList();
		} catch (JSONException e) {
			e.printStackTrace();
			adapter.notifyDataSetChanged();
			progressListView.showList();
		}

	}

	private void initEmptyState() {
	}

	/**
	 * Requests ten rows of type "1" orders for the current user and page. The reply goes to
	 * DelegatingCallback.
	 */
	final void loadOrders() {
		Map params = new HashMap();
		params.put("act", "orderFormList");
		params.put("userId", app.userAccount.getId());
		params.put("type", "1");
		params.put("currentPage", "" + page);
		params.put("rowCountPerPage", "10");
		NetUtil.request(params, new DelegatingCallback(this));
	}

}
