/*
 * Submit handler: it shows a progress dialog, then asks the edit activity to submit the product.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.app.ProgressDialog;
import android.view.View;

/**
 * 提交事件。
 *
 */
class SubmitClickListener implements View.OnClickListener {

    final GoodsEditActivity activity;

    SubmitClickListener(GoodsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Stored on the activity so SubmitGoodsTask can dismiss it once the reply is handled; the
        // dialog is indeterminate and can be cancelled.
        activity.progressDialog =
                ProgressDialog.show(activity, null, "正在提交数据，请稍后.....",
                        true, true);
        activity.submitProduct();
    }
}
