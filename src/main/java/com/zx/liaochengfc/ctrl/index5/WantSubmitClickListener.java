/*
 * Starts a submit from the want edit screen: an indeterminate progress dialog appears, then the
 * activity sends its edits.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.app.ProgressDialog;
import android.view.View;

class WantSubmitClickListener implements View.OnClickListener {
    final WantEditActivity activity;
    WantSubmitClickListener(WantEditActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // The dialog is stored before submitEdit so SubmitResultCallback can dismiss it; the back
        // key can cancel it.
        activity.progressDialog = ProgressDialog.show(activity, null,
                "正在提交数据，请稍后.....", true, true);
        activity.submitEdit();
    }
}
