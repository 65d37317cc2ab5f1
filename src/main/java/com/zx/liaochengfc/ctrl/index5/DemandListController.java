/*
 * Drives the user's own demand list: the constructor wires the list view, adapter, item-click and
 * load-more listeners and the header button, then requests the first page. loadList posts a
 * supplyDemandList request for page of 10 rows, and DemandListCallback appends the results to
 * items, which the adapter shares. toggleState and deleteItem post a state change or a delete for
 * one row, answered by WantToggleCallback and DemandDeleteCallback. reload clears the rows and
 * starts again from page 1.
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
import com.zx.liaochengfc.model.SubCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DemandListController {
    /**
     * Raw list of SubCategory rows, shared with WantListAdapter and filled by DemandListCallback.
     */
    ArrayList items = new ArrayList();
    Context context;
    /**
     * Sent as currentPage by loadList; reload sets it back to 1.
     */
    int page;
    private TradeApp app;
    private ImageLoader imageLoader;
    LoadMoreListViewWithProgress progressList;
    LoadMoreListView loadMoreList;
    WantListAdapter adapter;
    
    public DemandListController(Context context, View listContainerView) {
        this.context = context;
        this.page = 1;
        imageLoader = ((TradeApp) context.getApplicationContext()).imageLoader;
        // initTitle needs only context, so it can run before app is set; loadList, which reads
        // app, runs last.
        initTitle();
        app = (TradeApp) context.getApplicationContext();
        
        progressList = (LoadMoreListViewWithProgress) listContainerView.findViewById(R.id.list);
        loadMoreList = progressList.getListView();
        adapter = new WantListAdapter(this, context, items);
        loadMoreList.setAdapter(adapter);
        loadMoreList.setOnItemClickListener(new DemandItemClickListener(this, context));
        loadMoreList.setLoadMoreCallback(new DemandLoadMoreListener(this));

        loadList();
    }
    
    final void toggleState(int itemIndex) {
        Map postData = new HashMap();
        postData.put("act", "askBuyStateModify");
        postData.put("id", ((SubCategory) items.get(itemIndex)).getId());
        // The state is flipped: a row whose icon holds "1" sends "0", and any other value sends
        // "1".
        if (((SubCategory) items.get(itemIndex)).getIcon().equals("1")) {
            postData.put("state", "0");
        } else {
            postData.put("state", "1");
        }
        NetUtil.request(postData, new WantToggleCallback(this, itemIndex));
    }
    
    final void deleteItem(String infoId, int index) {
        Map postData = new HashMap();
        postData.put("act", "infoDelete");
        postData.put("userId", app.userAccount.getAccount());
        postData.put("id", infoId);
        postData.put("type", "3");
        NetUtil.request(postData, new DemandDeleteCallback(this, index));
    }
    
    final void loadList() {
        Map data = new HashMap();
        data.put("act", "supplyDemandList");
        data.put("userId", app.userAccount.getAccount());
        data.put("way", "00");
        data.put("currentPage", page+"");
        data.put("rowCountPerPage", "10");
        NetUtil.request(data, new DemandListCallback(this));
    }
    
    
    public void initTitle() {
        ((BaseActivity) context).headerRightButton.setOnClickListener(new OpenEditClickListener(this));
    }
    
    /**
     * Rows are cleared and the list starts again from the first page.
     */
    public void reload() {
        items.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        // Re-enabled because DemandListCallback turns load-more off once the last page has
        // arrived.
        loadMoreList.setLoadMoreEnabled(true);
        loadList();
    }
}
