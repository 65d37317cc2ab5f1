/*
 * Starts SandDPageActivity from the user center on click, using an explicit intent with no extras
 * or flags.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.content.Intent;
import android.view.View;

class OpenSandPageClickListener implements View.OnClickListener {
    final UserCenterActivity activity;
    
    OpenSandPageClickListener(UserCenterActivity activity) {
        this.activity = activity;
    }
    
    
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SandDPageActivity.class);
        activity.startActivity(intent);
    }
}
