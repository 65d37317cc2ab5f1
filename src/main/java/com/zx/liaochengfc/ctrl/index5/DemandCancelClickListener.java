/*
 * Closes whatever dialog the activity's commentDialog currently holds when cancel is pressed,
 * leaving askContentText as it was.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.View;

class DemandCancelClickListener implements View.OnClickListener {
    final ShowDemandDialogClickListener parent;
    
    DemandCancelClickListener(ShowDemandDialogClickListener parent) {
        this.parent = parent;
    }
    
    @Override
    public void onClick(View v) {
        parent.activity.commentDialog.dialog.dismiss();
    }
}
