package com.zx.liaochengfc.ctrl.index5;

import android.view.View;

import com.zx.base.widget.CommentDialog;

class ShowAppearanceDialogClickListener implements View.OnClickListener {
    final WantEditActivity activity;
    
    ShowAppearanceDialogClickListener(WantEditActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Each tap stores a new dialog in commentDialog; the confirm and cancel listeners act on
        // whatever commentDialog holds.
        activity.commentDialog = new CommentDialog(activity, "外观要求", "提交", "取消", false);
        activity.commentDialog.show();
        activity.commentDialog.submitButton.setOnClickListener(new AppearanceConfirmClickListener(this));
        activity.commentDialog.cancelButton.setOnClickListener(new DialogCancelClickListener(this));
    }
}
