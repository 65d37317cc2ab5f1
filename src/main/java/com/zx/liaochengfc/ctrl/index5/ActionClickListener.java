/*
 * Shows the UserCenterActivity's cropper whenever the bound view is clicked, so cropper must
 * already be set by then.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final UserCenterActivity activity;
    
    ActionClickListener(UserCenterActivity activity) {
        this.activity = activity;
    }
    
    
    @Override
    public void onClick(View arg0) {
        activity.cropper.show();
    }
}
