/*
 * Copies the trimmed text of the activity's current comment dialog into packAskText and closes
 * that dialog, so confirming blank input clears the field.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.View;

class AppearanceConfirmClickListener implements View.OnClickListener {
    final ShowAppearanceDialogClickListener parent;
    
    AppearanceConfirmClickListener(ShowAppearanceDialogClickListener parent) {
        this.parent = parent;
    }
    
    @Override
    public void onClick(View v) {
        String content = parent.activity.commentDialog.commentInput.getText().toString().trim();
        parent.activity.packAskText.setText(content);
        parent.activity.commentDialog.dialog.dismiss();
    }
}
