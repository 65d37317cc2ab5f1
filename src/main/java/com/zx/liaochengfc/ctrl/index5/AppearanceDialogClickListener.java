/*
 * Opens a new appearance-requirement comment dialog on each click. It wires the dialog's submit
 * and cancel buttons to listeners that reach back through this object to the activity.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.View;

import com.zx.base.widget.CommentDialog;

class AppearanceDialogClickListener implements View.OnClickListener {

    /**
     * Kept so the confirm and cancel listeners can reach the dialog and the text fields through
     * parent.activity.
     */
    final GoodsEditActivity activity;

    AppearanceDialogClickListener(GoodsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shares activity.commentDialog with the product-intro dialog, so opening one replaces the
        // other. Confirming here writes packIntroText.
        activity.commentDialog = new CommentDialog(
                activity, "外观要求",
                "提交", "取消", false);
        activity.commentDialog.show();
        activity.commentDialog.submitButton.setOnClickListener(new AppearanceConfirmListener(this));
        activity.commentDialog.cancelButton.setOnClickListener(new AppearanceCancelListener(this));
    }
}
