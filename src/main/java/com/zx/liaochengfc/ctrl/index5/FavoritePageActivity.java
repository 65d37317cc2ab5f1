/*
 * Shows the user's favorites as a five-tab sliding page, with one list view per tab for news,
 * products, supply, buy requests and companies. The five inflated views back both the pager
 * adapter and FavoritePageSelectedListener, which gets the same list. The first tab is set up by
 * calling that listener directly.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zx.base.ctrl.BaseActivity;
import com.zx.base.util.ActivityCollector;
import com.zx.base.widget.ListPagerAdapter;
import com.zx.base.widget.SlidingPage;
import com.zx.liaochengfc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏：新闻、产品、供应、求购、企业
 */
public class FavoritePageActivity extends BaseActivity {

    public void onClick(View v) {
        if (v == this.newsTab) {

        } else if (v == this.productTab) {

        }
    }

    private SlidingPage slidingPage;
    private Button newsTab;
    private Button productTab;
    private LinearLayout contentLayout;
    FavouritesController newsFavoriteHandler;
    FavouritesController productFavoriteHandler;
    FavouritesController supplyFavoriteHandler;
    FavouritesController buyFavoriteHandler;
    FavouritesController companyFavoriteHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listindex);
        ActivityCollector activityCollector = ActivityCollector.getInstance();
        // Registers under the key Index2Activity, and only when that key is free, so any activity
        // already held under the key is kept.
        if (!activityCollector.hasActivity("Index2Activity")) {
            activityCollector.addActivity("Index2Activity", this);
        }
        initPages();
    }

    private void initPages() {
        final LayoutInflater inflater = getLayoutInflater();
        this.setupHeader(0);
        String titles[] = {"新闻收藏", "产品收藏", "供应收藏", "求购收藏", "企业收藏"};
        // The tab count 5 must match the five titles and the five views added below.
        this.slidingPage = new SlidingPage(this, 5, R.drawable.page_slider_5);
        this.slidingPage.setTabTitles(titles);
        this.contentLayout = (LinearLayout) this.findViewById(R.id.list_main_layout);
        this.contentLayout.addView(this.slidingPage);
        List list = new ArrayList();
        // Each tab gets its own inflated instance of the same list layout.
        list.add(inflater.inflate(R.layout.list, null));
        list.add(inflater.inflate(R.layout.list, null));
        list.add(inflater.inflate(R.layout.list, null));
        list.add(inflater.inflate(R.layout.list, null));
        list.add(inflater.inflate(R.layout.list, null));
        ListPagerAdapter adapter = new ListPagerAdapter(list);
        this.slidingPage.getPager().setAdapter(adapter);
        this.slidingPage.setTabSelectedListener(new FavoritePageSelectedListener(this, list));
        this.slidingPage.getPager().setCurrentItem(0, false);
        // Called directly so the first tab is set up without waiting for a page change.
        this.slidingPage.getTabSelectedListener().onPageSelected(0);
    }
}
