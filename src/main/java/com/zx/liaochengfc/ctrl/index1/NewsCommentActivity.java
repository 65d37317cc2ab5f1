/*
 * Lists the comments on one news item. onCreate reads the news id from the "id" extra, binds an
 * adapter over the comments list and sends a commentsList request; parseComments receives the
 * reply, appends rows and refreshes the list. Each comment is packed into a CompanyInfo whose
 * fields carry comment data under other names, so a change to the mapping in parseComments has to
 * match what the adapter displays.
 */
package com.zx.liaochengfc.ctrl.index1;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zx.base.net.NetUtil;
import com.zx.base.widget.LoadMoreListView;
import com.zx.base.widget.LoadMoreListViewWithProgress;
import com.zx.liaochengfc.R;
import com.zx.liaochengfc.app.TradeApp;
import com.zx.liaochengfc.model.CompanyInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsCommentActivity extends Activity {
	private String newsId;

	private TradeApp app;

	/**
	 * The same list object is shared with the adapter, so rows appended by parseComments appear
	 * once notifyDataSetChanged runs.
	 */
	private List comments;

	private LoadMoreListViewWithProgress loadMoreView;

	private LoadMoreListView listView;

	private CommentAdapter adapter;

	private int page;
	public Button leftButton;
	public Button rightButton;
	public TextView titleView;

	public NewsCommentActivity() {
		this.comments = new ArrayList<CompanyInfo>();
		this.page = 1;
	}

	/**
	 * Fetches type-1 comments for newsId; CommentCallback receives the reply.
	 */
	private void loadComments() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "commentsList");
		params.put("id", newsId);
		params.put("type", "1");
		NetUtil.request(params, new CommentCallback(this));
	}

	/**
	 * Only "000" adds rows. With "002" or any other code no rows are added, but the adapter is
	 * still notified and showList still runs.
	 */
	final void parseComments(JSONObject o) {
		try {
			String succeed = o.getString("succeed");
			if (succeed.equals("000")) {
				String dataList = o.getString("dataList"); 
				JSONArray dataArray = new JSONArray(dataList);
				// If any entry lacks a key, JSONException skips the rest of the batch and the
				// refresh below, though rows already added stay in the list.
				for (int i = 0; i < dataArray.length(); i++) {
					JSONObject obj = dataArray.getJSONObject(i);
					// Mapping: remark holds userId, contactName holds userImg, contactPhone holds
					// userName, address holds source with a "from" prefix, email holds addtime,
					// fax holds score and description holds content.
					CompanyInfo info = new CompanyInfo();
					if (obj.getString("userId") == null) {
						info.setRemark("");            
					} else {
						info.setRemark(obj.getString("userId"));
					}
					if (obj.getString("userImg") == null) {
						info.setContactName("");
					} else {
						info.setContactName(obj.getString("userImg"));
					}
					if (obj.getString("userName") == null) {
						info.setContactPhone("");
					} else {
						info.setContactPhone(obj.getString("userName"));
					}
					if (obj.getString("source") == null) {
						info.setAddress("");
					} else {
						info.setAddress("来自：" + obj.getString("source"));
					}
					// Website holds the 1-based position within this reply, so the third entry
					// gets "3"; the numbering restarts with each reply.
					info.setWebsite(Integer.toString(i + 1));
					if (obj.getString("addtime") == null) {
						info.setEmail("");
					} else {
						info.setEmail(obj.getString("addtime"));
					}

					if (obj.getString("score") == null) {
						info.setFax("");
					} else {
						info.setFax(obj.getString("score"));
					}
					if (obj.getString("content") == null) {
						info.setDescription("");
					} else {
						info.setDescription(obj.getString("content"));
					}
					this.comments.add(info);
				}
			} else if (succeed.equals("002")) {
				
			}
			this.adapter.notifyDataSetChanged();
			this.loadMoreView.showList();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.app = (TradeApp) this.getApplicationContext();
		this.newsId = this.getIntent().getStringExtra("id");
		this.setContentView(R.layout.list_with_header);
		this.leftButton = (Button) this.findViewById(R.id.header_left);
		this.rightButton = (Button) this.findViewById(R.id.header_right);
		this.rightButton.setVisibility(View.GONE);
		this.titleView = (TextView) this.findViewById(R.id.header_title);
		this.leftButton.setText("返回");
		this.leftButton.setOnClickListener(new CloseClickListener(this));
		DisplayMetrics dm = new DisplayMetrics();
		// 获取屏幕信息
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		this.loadMoreView = (LoadMoreListViewWithProgress) this
				.findViewById(R.id.list);
		this.listView = this.loadMoreView.getListView();
		// The activity is passed twice, and the list is the same object parseComments fills.
		this.adapter = new CommentAdapter(this, this, this.comments);
		this.listView.setAdapter(this.adapter);
		// The request is sent last, after the adapter exists, because parseComments uses it.
		this.loadComments();
	}

}
