package com.zx.liaochengfc.ctrl.index5;

import android.view.View;

import com.zx.base.widget.CommentDialog;

/**
 * 产品简介信息录入事件。
 *
 */
class ProductIntroClickListener implements View.OnClickListener {

    final GoodsEditActivity activity;

    ProductIntroClickListener(GoodsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each click replaces activity.commentDialog with a new dialog. The confirm and cancel
        // listeners read activity.commentDialog, so they act on this latest dialog.
        activity.commentDialog = new CommentDialog(
                activity, "产品简介",
                "提交", "取消", false);
        activity.commentDialog.show();
        activity.commentDialog.submitButton.setOnClickListener(new ProductIntroConfirmListener(this));
        activity.commentDialog.cancelButton.setOnClickListener(new ProductIntroCancelListener(this));
    }
}
