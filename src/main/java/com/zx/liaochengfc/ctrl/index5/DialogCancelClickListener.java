/*
 * Dismisses the activity's current comment dialog for the appearance form, leaving packAskText
 * unchanged.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
    final ShowAppearanceDialogClickListener parent;
    
    DialogCancelClickListener(ShowAppearanceDialogClickListener parent) {
        this.parent = parent;
    }
    
    @Override
    public void onClick(View v) {
        parent.activity.commentDialog.dialog.dismiss();
    }
}
