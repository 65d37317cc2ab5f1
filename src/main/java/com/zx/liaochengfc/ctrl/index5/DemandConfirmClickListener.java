/*
 * Copies the trimmed text of the activity's current comment dialog into askContentText and then
 * dismisses that dialog, so confirming blank input clears the field.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.View;

class DemandConfirmClickListener implements View.OnClickListener {
    final ShowDemandDialogClickListener parent;
    
    DemandConfirmClickListener(ShowDemandDialogClickListener parent) {
        this.parent = parent;
    }
    
    @Override
    public void onClick(View v) {
        String content = parent.activity.commentDialog.commentInput.getText().toString().trim();
        parent.activity.askContentText.setText(content);
        parent.activity.commentDialog.dialog.dismiss();
    }
}
