/*
 * Header-button handler that starts GoodsEditActivity with act "new" and no goodid extra, unlike
 * the edit path, which passes one.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.content.Intent;
import android.view.View;

class NewGoodsClickListener implements View.OnClickListener {

    GoodsListController controller;

    NewGoodsClickListener(GoodsListController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(controller.context, GoodsEditActivity.class);
        intent.putExtra("act", "new");
        controller.context.startActivity(intent);
    }
}
