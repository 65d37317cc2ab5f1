/*
 * Starts OrderPageActivity from the user center on click, using an explicit intent with no extras
 * or flags.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.content.Intent;
import android.view.View;

class OpenOrderPageClickListener implements View.OnClickListener {
    final UserCenterActivity activity;
    
    OpenOrderPageClickListener(UserCenterActivity activity) {
        this.activity = activity;
    }
    
    
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, OrderPageActivity.class);
        activity.startActivity(intent);
    }
}
