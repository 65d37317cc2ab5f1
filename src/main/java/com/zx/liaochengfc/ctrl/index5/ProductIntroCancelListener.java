/*
 * Cancel handler for the product-intro dialog: it closes the dialog held in the activity's
 * commentDialog field and leaves introText unchanged.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.View;

class ProductIntroCancelListener implements View.OnClickListener {

    final ProductIntroClickListener parent;

    ProductIntroCancelListener(ProductIntroClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.commentDialog.dialog.dismiss();
    }
}
