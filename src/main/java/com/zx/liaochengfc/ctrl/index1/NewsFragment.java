/*
 * Shows one category's news as a paged list with a banner header. newInstance stores the category
 * in the arguments; onCreate reads its id and creates the item list and banner, which outlive the
 * view. onActivityCreated then either requests a page or, when items are already held, redisplays
 * them. loadNews asks for five rows, and NewsCallback passes the reply to parseNews, which appends
 * items, loads banner slides on page 1 and turns off load-more on the last page.
 */
package com.zx.liaochengfc.ctrl.index1;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zx.base.cache.ImageLoader;
import com.zx.base.net.NetUtil;
import com.zx.base.widget.LoadMoreListViewWithProgress;
import com.zx.liaochengfc.R;
import com.zx.liaochengfc.app.TradeApp;
import com.zx.liaochengfc.model.Notice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsFragment extends Fragment {
	LoadMoreListViewWithProgress listView;
	/**
	 * The 1-based page number loadNews sends; page 1 also brings the banner slides.
	 */
	int currentPage = 1;
	private int totalPages = 1;
	private NewsAdapter adapter;
	ArrayList<Notice> newsItems;
	ImageLoader imageLoader;
	private NewsBanner bannerHolder;
	private TradeApp app;
	String typeId;

	public static Fragment newInstance(CategoryItem category) {
		Fragment f = new NewsFragment();
		Bundle bundle = new Bundle();
		// onCreate reads the category back under the same "key".
		bundle.putSerializable("key", category);
		f.setArguments(bundle);
		return f;
	}

	void loadNews(String typeId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "newList");
		params.put("typeId", typeId);
		params.put("currentPage", this.currentPage + "");
		params.put("rowCountPerPage", "5");
		NetUtil.request(params, new NewsCallback(this));
	}

	void parseNews(JSONObject o) {
		try {
			String currentPageStr = o.getString("currentPage");
			String totalPageStr = o.getString("totalPage");
			// Load-more is turned off when the reply's page equals its total, compared as strings,
			// for example "3" and "3".
			this.totalPages = Integer.parseInt(totalPageStr);
			
			//判断当前页是否为最后一页，如果是，取消加载更多
			if(currentPageStr.equals(totalPageStr)) 
				listView.getListView().setLoadMoreEnabled(false);
			
			String dataList = o.getString("dataList"); 
			JSONArray dataArray = new JSONArray(dataList);
			for (int i = 0; i < dataArray.length(); i++) {
				Notice notice = new Notice();
				JSONObject obj = dataArray.getJSONObject(i);
				// The Notice fields hold other data: title is the news id, content is the title,
				// date is the intro and author is the image path.
				notice.setTitle(obj.getString("id"));//新闻内容id
				notice.setContent(obj.getString("title")); //标题
				notice.setDate(obj.getString("intro")); //简介
				notice.setAuthor(obj.getString("imgPath")); //图片
				this.newsItems.add(notice);
			}
			
			// Slides are read only while this fragment is on page 1, so later pages leave the
			// banner alone.
			if (this.currentPage == 1) {
				String slideData = o.getString("slideData");
				JSONArray slideArray = new JSONArray(slideData);
				for (int i = 0; i < slideArray.length(); i++) {
					JSONObject obj = slideArray.getJSONObject(i);
					Map<String, String> item = new HashMap<String, String>();
					item.put("imgPath", obj.getString("imgPath"));
					item.put("title", obj.getString("title"));
					item.put("id", obj.getString("id"));
					this.bannerHolder.news.add(item);
				}
				// The banner refreshes only when slides actually arrived.
				if (slideArray.length() != 0) {
					this.bannerHolder.refresh();
				}
			}
			this.adapter.notifyDataSetChanged();
			this.listView.showList();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		app = (TradeApp) getActivity().getApplication();
		listView = (LoadMoreListViewWithProgress) this
				.getActivity().findViewById(R.id.news_list);
		adapter = new NewsAdapter(this, this.getActivity(),
				newsItems);
		View topView = this.getActivity().getLayoutInflater().inflate(R.layout.news_top, null);
		this.bannerHolder.bindViews(topView);
		// The banner header is added before the adapter is set.
		this.listView.getListView().addHeaderView(topView);
		this.listView.getListView().setAdapter(adapter);
		this.listView.getListView().setOnItemClickListener(
				new NewsItemClickListener(this));
		this.listView.getListView().setLoadMoreCallback(new LoadMoreListener(this));
		 
		// 钩子，如果是第一次进入，则是0，否则为先前储存数据大小
		// 如果是空的，可以发出加载数据命令。
		if (this.newsItems.size() == 0) {
			// With no items yet, the list is fetched; otherwise the fragment kept its data across
			// a detach and only the view is rebuilt.
			this.loadNews(typeId);
		} else {
			adapter.notifyDataSetChanged();
			this.listView.showList();
			// The banner and the load-more state are restored from the data kept in the fields.
			if (this.bannerHolder.news.size() != 0)
				this.bannerHolder.refresh();
			// 已到最后一页时不显示加载更多
			if(currentPage == totalPages)
			this.listView.getListView().setLoadMoreEnabled(false);
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// These are created only here, before super.onCreate, so the items and the banner survive
		// a detach and reattach of the view.
		this.newsItems = new ArrayList<Notice>();
		imageLoader = ((TradeApp) this.getActivity().getApplicationContext()).imageLoader;
		Bundle bundle = getArguments();
		CategoryItem category = (CategoryItem) bundle.getSerializable("key");
		this.typeId = category.getId();
		this.bannerHolder = new NewsBanner(this.getActivity());
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.news_main, container, false);
		return root;
	}

	@Override
	public void onStart() {
		// 启动banner自滚动控件
		this.bannerHolder.startAutoScroll();
		// Auto-scroll starts each time the fragment becomes visible; onStop halts it again.
		super.onStart();
	}

	@Override
	public void onStop() {
		// 停止banner自滚动控件
		this.bannerHolder.stopAutoScroll();
		super.onStop();
	}
}
