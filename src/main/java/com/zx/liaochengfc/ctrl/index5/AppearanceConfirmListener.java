/*
 * Confirm handler for the appearance dialog: it copies the dialog's input into packIntroText, then
 * closes the dialog.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.View;

class AppearanceConfirmListener implements View.OnClickListener {

    final AppearanceDialogClickListener parent;

    AppearanceConfirmListener(AppearanceDialogClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Reads through activity.commentDialog, so it acts on the dialog assigned there most
        // recently; surrounding whitespace is trimmed before display.
        String text = parent.activity.commentDialog.commentInput.getText().toString().trim();
        parent.activity.packIntroText.setText(text);
        parent.activity.commentDialog.dialog.dismiss();
    }
}
