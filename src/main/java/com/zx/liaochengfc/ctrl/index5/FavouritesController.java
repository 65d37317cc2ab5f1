/*
 * Drives one favourites list of the given type. The constructor binds the list view from the
 * supplied layout and attaches an adapter, a tap listener and a load-more listener, then requests
 * the first page. The adapter and FavouriteItemClickListener both work on the package-visible
 * favourites list, so that list is the state they share. Server calls go through NetUtil, with
 * FavoriteListCallback receiving pages and DeleteFavoriteCallback receiving delete results.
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

public class FavouritesController {
    int currentPage;
    LoadMoreListViewWithProgress progressListView;
    LoadMoreListView listView;
    private int favouriteType ;
    FavoriteListAdapter adapter;
    private ImageLoader imageLoader;
    private TradeApp app;
    Context context;
    /**
     * Raw list whose entries are cast to ContactInfo by the item listener.
     */
    ArrayList favourites = new ArrayList();

    public FavouritesController(Context context, View view, int type) {
        this.context = context;
        currentPage = 0;
        favouriteType = type ;
        this.imageLoader = ((TradeApp) context.getApplicationContext()).imageLoader;
        // currentPage is set to 0 above and then to 1 here, so the first request asks for page 1.
        resetPage();
        init();

        // app must be assigned before loadFavourites runs at the end of the constructor, because
        // that method reads app.userAccount.
        app = (TradeApp) context.getApplicationContext();
        progressListView =  (LoadMoreListViewWithProgress) view.findViewById(R.id.list);
        listView = progressListView.getListView();
        adapter = new FavoriteListAdapter(this, context, favourites);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new FavouriteItemClickListener(this, context));
        listView.setLoadMoreCallback(new FavouritesLoadMoreListener(this));

        loadFavourites();
    }

    private void init() {
    }


    private void resetPage(){
        currentPage = 1;

    }


    /**
     * Requests page currentPage, 10 rows, for this list's type. FavouritesLoadMoreListener advances
     * currentPage before calling it again, so each call fetches the next page.
     */
    final void loadFavourites(){
        Map params = new HashMap();
        params.put("act", "favouritesList");
        params.put("userId", this.app.userAccount.getUserId());
        params.put("type", "" + this.favouriteType);
        params.put("currentPage", "" + this.currentPage);
        params.put("rowCountPerPage", "10");

        NetUtil.request(params, new FavoriteListCallback(this));
    }

    /**
     * Sends an infoDelete request with a fixed type of "5", whatever this list's favouriteType is.
     * The list position rides along in DeleteFavoriteCallback so it is at hand when the reply
     * arrives.
     */
    final void deleteFavourite(String id, int position){
        Map params = new HashMap();
        params.put("act", "infoDelete");
        params.put("userId", this.app.userAccount.getUserId());
        params.put("id", id);
        params.put("type", "5");

        NetUtil.request(params, new DeleteFavoriteCallback(this, position));
    }
}
