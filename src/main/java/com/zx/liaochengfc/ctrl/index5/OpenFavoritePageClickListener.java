/*
 * Starts FavoritePageActivity from the user center when the bound view is clicked, using an
 * explicit intent that carries no extras.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.content.Intent;
import android.view.View;

class OpenFavoritePageClickListener implements View.OnClickListener {
    final UserCenterActivity activity;
    
    OpenFavoritePageClickListener(UserCenterActivity activity) {
        this.activity = activity;
    }
    
    
    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(activity, FavoritePageActivity.class);
        activity.startActivity(intent);
    }
}
