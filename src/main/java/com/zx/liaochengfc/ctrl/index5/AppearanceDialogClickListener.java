package com.zx.liaochengfc.ctrl.index5;

import android.view.View;

import com.zx.base.widget.CommentDialog;

class AppearanceDialogClickListener implements View.OnClickListener {

    final GoodsEditActivity activity;

    AppearanceDialogClickListener(GoodsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shares activity.picker with the product-intro dialog, so opening one replaces the other.
        // Confirming here writes packIntroText.
        activity.picker = new CommentDialog(
                activity, "外观要求",
                "提交", "取消", false);
        activity.picker.show();
        activity.picker.submitButton.setOnClickListener(new AppearanceConfirmListener(this));
        activity.picker.cancelButton.setOnClickListener(new AppearanceCancelListener(this));
    }
}
