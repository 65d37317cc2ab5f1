package com.zx.liaochengfc.ctrl.index4;

import android.content.Intent;
import android.view.View;

/**
 * Opens the product detail for a clicked slide; a padding slide without an id does nothing.
 */
class SlideItemClickListener implements View.OnClickListener {

    final SlidePagerAdapter adapter;
    final int position;

    SlideItemClickListener(SlidePagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (position >= adapter.activity.slideProductIds.size())
            return;
        Intent intent = new Intent(adapter.activity, ProductInfoActivity.class);
        // position indexes slideProductIds, so the ids must be added in slide order.
        intent.putExtra("productID", (String) adapter.activity.slideProductIds.get(position));
        adapter.activity.startActivity(intent);
    }
}
