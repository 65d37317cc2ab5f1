/*
 * Drives a paged product list inside the given view. It finds the list, attaches a
 * GoodsListAdapter over its goods list, wires row taps to editing and the header button to
 * creating, then requests page 1. Load-more raises page and calls loadGoods, and GoodsListCallback
 * appends rows and disables load-more on the last page. reload clears the rows and restarts at
 * page 1; deleteGoods sends a delete whose callback removes the row on success.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.content.Context;
import android.view.View;

import com.zx.base.cache.ImageLoader;
import com.zx.base.ctrl.BaseActivity;
import com.zx.base.net.NetUtil;
import com.zx.base.widget.LoadMoreListView;
import com.zx.base.widget.LoadMoreListViewWithProgress;
import com.zx.liaochengfc.R;
import com.zx.liaochengfc.app.TradeApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 产品信息管理控制器。
 *
 */
public class GoodsListController {

    Context context;
    TradeApp app;
    LoadMoreListViewWithProgress progressList;
    LoadMoreListView listView;
    GoodsListAdapter adapter;
    ImageLoader imageLoader;

    /**
     * Shared with the adapter and the callbacks, which add rows, remove rows and read them by
     * position.
     */
    ArrayList goods = new ArrayList();
    /**
     * 1-based page number sent as currentPage; LoadMoreListener raises it before each further
     * load.
     */
    int page;

    public GoodsListController(Context context, View v) {
        this.context = context;
        this.page = 1;

        imageLoader = ((TradeApp) context.getApplicationContext()).imageLoader;

        // context must be a BaseActivity with a headerRightButton; the cast throws otherwise.
        setupCreateButton();
        initViews();

        app = (TradeApp) context.getApplicationContext();
        progressList = (LoadMoreListViewWithProgress) v.findViewById(R.id.list);
        listView = progressList.getListView();
        adapter = new GoodsListAdapter(this, context, goods);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new GoodsItemClickListener(this, context));
        listView.setLoadMoreCallback(new LoadMoreListener(this));
        // Must come after app is set, because loadGoods reads the user id from app.userAccount.
        loadGoods();
    }

    public void setupCreateButton() {
        BaseActivity activity = (BaseActivity) context;
        activity.headerRightButton.setOnClickListener(new NewGoodsClickListener(this));
    }

    private void initViews() {
    }

    /**
     * 获取产品信息列表。
     */
    final void loadGoods() {
        Map data = new HashMap();
        data.put("act", "productList");
        data.put("userid", app.userAccount.getUserId());
        data.put("currentPage", "" + page);
        // Ten rows are asked for per page.
        data.put("rowCountPerPage", "10");
        NetUtil.request(data, new GoodsListCallback(this));
    }

    /**
     * 删除产品信息记录。
     *
     * @param id       产品信息id。
     * @param position 列表中位置。
     */
    final void deleteGoods(String id, int position) {
        Map data = new HashMap();
        data.put("act", "infoDelete");
        data.put("userId", app.userAccount.getUserId());
        data.put("id", id);
        data.put("type", "1");
        NetUtil.request(data, new DeleteGoodsCallback(this, position));
    }

    /**
     * Clears the rows and fetches again from the first page.
     */
    public void reload() {
        goods.clear();
        // The adapter is told right after clearing, before the new page arrives, so the list
        // empties at once.
        adapter.notifyDataSetChanged();
        page = 1;
        // Re-enabled because reaching the last page earlier turned load-more off.
        listView.setLoadMoreEnabled(true);
        loadGoods();
    }
}
