/*
 * Click handler that opens the edit activity's image cropper by calling show on its cropper field.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.View;

class GoodsEditFormClickListener implements View.OnClickListener {

    final GoodsEditActivity activity;

    GoodsEditFormClickListener(GoodsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cropper.show();
    }
}
