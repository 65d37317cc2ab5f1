/*
 * Cancel handler for the appearance-requirement dialog: it closes the dialog held in the
 * activity's commentDialog field and leaves packIntroText unchanged.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.View;

class AppearanceCancelListener implements View.OnClickListener {

    final AppearanceDialogClickListener parent;

    AppearanceCancelListener(AppearanceDialogClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.commentDialog.dialog.dismiss();
    }
}
