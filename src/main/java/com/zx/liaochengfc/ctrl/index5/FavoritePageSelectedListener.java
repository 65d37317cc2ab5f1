/*
 * Builds the favourites list for a tab the first time that tab is selected. The page view at the
 * same index in views goes to a new FavouritesController, which is stored in its own field on the
 * activity. The order of views must match the tab order.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.View;

import com.zx.base.widget.PageSelectedListener;

import java.util.List;

/**
 * Tab页切换事件
 *
 */
class FavoritePageSelectedListener implements PageSelectedListener {

    final FavoritePageActivity activity;
    final List views;

    FavoritePageSelectedListener(final FavoritePageActivity activity, List views) {
        this.activity = activity;
        this.views = views;
    }

    @Override
    public void onPageSelected(int index) {
        // views needs an entry for every index selected, or get throws.
        final View view = (View) views.get(index);
        // Tab index 0–4 maps to favourite type 1–5. Each controller is created on the first
        // selection of its tab and kept on the activity, so returning to a tab does not create it
        // again. Other indexes do nothing.
        switch (index) {
            case 0:
                // This null check is what makes creation happen once; a field reset to null would
                // be rebuilt on the next visit. For example, selecting tab 2 builds the supply
                // controller with type 3 and views.get(2).
                if (activity.newsFavoriteHandler == null) {
                    activity.newsFavoriteHandler = new FavouritesController(activity, view, 1);
                }
                break;
            case 1:
                if (activity.productFavoriteHandler == null) {
                    activity.productFavoriteHandler = new FavouritesController(activity, view, 2);
                }
                break;
            case 2:
                if (activity.supplyFavoriteHandler == null) {
                    activity.supplyFavoriteHandler = new FavouritesController(activity, view, 3);
                }
                break;
            case 3:
                if (activity.buyFavoriteHandler == null) {
                    activity.buyFavoriteHandler = new FavouritesController(activity, view, 4);
                }
                break;
            case 4:
                if (activity.companyFavoriteHandler == null) {
                    activity.companyFavoriteHandler = new FavouritesController(activity, view, 5);
                }
                break;
        }
    }
}
