/*
 * Confirm handler for the product-intro dialog: it copies the dialog's input into introText, then
 * closes the dialog.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.View;

class ProductIntroConfirmListener implements View.OnClickListener {

    final ProductIntroClickListener parent;

    ProductIntroConfirmListener(ProductIntroClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Reads through activity.commentDialog, so it acts on the dialog assigned there most
        // recently; surrounding whitespace is trimmed before display.
        String text = parent.activity.commentDialog.commentInput.getText().toString().trim();
        parent.activity.introText.setText(text);
        parent.activity.commentDialog.dialog.dismiss();
    }
}
