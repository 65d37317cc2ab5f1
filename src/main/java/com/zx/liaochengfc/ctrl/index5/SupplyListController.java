/*
 * Drives the current user's supply list inside the given content view. It wires an ItemAdapter, a
 * SupplyItemClickListener and a SupplyLoadMoreListener onto the list and requests page 1 right
 * away. loadSupplies sends a supplyDemandList request with way "11" and 10 rows per page, answered
 * through SupplyListCallback. deleteInfo sends infoDelete for one id and hands the row position to
 * ItemDeleteCallback.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SupplyListController {

  /**
   * A 1-based page number sent as currentPage; SupplyLoadMoreListener increments it before each
   * further load.
   */
  int page;

  Context context;
  ItemAdapter adapter;

  LoadMoreListView listView;
  LoadMoreListViewWithProgress progressListView;

  private ImageLoader imageLoader;
  /**
   * Shared by reference with the adapter and the click listener.
   */
  ArrayList items = new ArrayList();

  private TradeApp app;

  public SupplyListController(Context context, View contentView) {
    this.context = context;
    page = 1;
    imageLoader = ((TradeApp) context.getApplicationContext()).imageLoader;
    app = (TradeApp) context.getApplicationContext();

    progressListView = (LoadMoreListViewWithProgress) contentView.findViewById(R.id.list);
    listView = progressListView.getListView();
    adapter = new ItemAdapter(this, context, items);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new SupplyItemClickListener(this, context));
    listView.setLoadMoreCallback(new SupplyLoadMoreListener(this));
    loadSupplies();
  }

  final void loadSupplies() {
    Map<String, String> params = new HashMap<String, String>();
    params.put("act", "supplyDemandList");
    // TradeApp.userAccount must already be set, both here and in deleteInfo.
    params.put("userId", app.userAccount.getUserId());
    params.put("way", "11");
    params.put("currentPage", page + "");
    params.put("rowCountPerPage", "10");
    NetUtil.request(params, new SupplyListCallback(this));
  }

  /**
   * position is not sent to the server; it goes only to ItemDeleteCallback along with this
   * controller.
   */
  final void deleteInfo(String id, int position) {
    Map<String, String> params = new HashMap<String, String>();
    params.put("act", "infoDelete");
    params.put("userId", app.userAccount.getUserId());
    params.put("id", id);
    params.put("type", "2");
    NetUtil.request(params, new ItemDeleteCallback(this, position));
  }
}
