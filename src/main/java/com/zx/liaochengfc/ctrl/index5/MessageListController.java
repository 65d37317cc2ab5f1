/*
 * Drives a paged message list inside a given content view. It finds the
 * LoadMoreListViewWithProgress and wires a MessageListAdapter over items, plus item-click and
 * load-more listeners, then requests page 1 at once. Each request goes through NetUtil with
 * MessageListCallback; on success, onMessagesLoaded appends parsed ShopInfo rows and refreshes the
 * list. MessageLoadMoreListener increments page before calling loadMessages, so each further call
 * asks for the page after the previous one.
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
import com.zx.liaochengfc.model.ShopInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageListController {

	/**
	 * A 1-based page number sent as currentPage; it starts at 1 and only MessageLoadMoreListener
	 * advances it.
	 */
	int page;

	Context context;

	ImageLoader imageLoader;

	/**
	 * Shared by reference with the adapter and the item-click listener; the code here only appends
	 * to it.
	 */
	ArrayList items = new ArrayList();

	private TradeApp app;

	private MessageListAdapter adapter;

	private LoadMoreListView listView;

	private LoadMoreListViewWithProgress progressListView;

	public MessageListController(Context context, View contentView) {
		this.context = context;
		this.page = 1;
		imageLoader = ((TradeApp) context.getApplicationContext()).imageLoader;
		init();
		app = (TradeApp) context.getApplicationContext();
		progressListView = (LoadMoreListViewWithProgress) contentView.findViewById(R.id.list);
		listView = progressListView.getListView();
		adapter = new MessageListAdapter(this, context, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MessageItemClickListener(this, context));
		listView.setLoadMoreCallback(new MessageLoadMoreListener(this));
		// Must run after the adapter is attached, because the response appends to items and
		// notifies that adapter.
		loadMessages();
	}

	private void init() {}

	final void onMessagesLoaded(JSONObject data) {
		try {
			String currentPage = data.getString("currentPage");
			String totalPage = data.getString("totalPage");
			// Load-more is switched off only when the two strings match exactly, for example
			// currentPage "3" with totalPage "3".
			if (currentPage.equals(totalPage)) {
				listView.setLoadMoreEnabled(false);
			}
			// Read as a string and parsed again, which works whether dataList arrives as an array
			// or as JSON text.
			JSONArray messages = new JSONArray(data.getString("dataList"));

			for (int i = 0; i < messages.length(); i++) {
				ShopInfo item = new ShopInfo();
				JSONObject object = messages.getJSONObject(i);
				// ShopInfo fields act as slots: name holds the message id, licenseNo and website
				// the receiver and sender ids, owner the send time, fax the content.
				item.setId(object.getString("type")); // 消息类型
				item.setName(object.getString("id"));
				item.setEmail(object.getString("recvName"));
				item.setPhone(object.getString("sendName"));
				item.setIntroduction(object.getString("sendIcon"));
				item.setLicenseNo(object.getString("recvId"));
				item.setWebsite(object.getString("sendId"));
				item.setAddress(object.getString("title"));
				item.setFax(object.getString("content"));
				item.setOwner(object.getString("sendTime"));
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
	 * Asks for 10 rows per page for the current user, so TradeApp.userAccount must already be set.
	 */
	final void loadMessages() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "messagesList");
		params.put("userId", app.userAccount.getUserId());
		params.put("currentPage", page + "");
		params.put("rowCountPerPage", "10");
		NetUtil.request(params, new MessageListCallback(this));
	}
}
