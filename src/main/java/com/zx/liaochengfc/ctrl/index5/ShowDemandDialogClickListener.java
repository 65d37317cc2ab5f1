package com.zx.liaochengfc.ctrl.index5;

import android.view.View;

import com.zx.base.widget.CommentDialog;

class ShowDemandDialogClickListener implements View.OnClickListener {
    final WantEditActivity activity;
    
    ShowDemandDialogClickListener(WantEditActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Each tap stores a new dialog in commentDialog; the confirm and cancel listeners act on
        // whatever commentDialog holds.
        activity.commentDialog = new CommentDialog(activity, "求购要求", "提交", "取消", false);
        activity.commentDialog.show();
        activity.commentDialog.submitButton.setOnClickListener(new DemandConfirmClickListener(this));
        activity.commentDialog.cancelButton.setOnClickListener(new DemandCancelClickListener(this));
    }
}
