/*
 * Receives the choice from the trade-way picker and writes the label and code of the picked entry
 * back to GoodsEditActivity.
 */
package com.zx.liaochengfc.ctrl.index5;

import com.zx.base.widget.ItemClickListener;

class TradeWayPickedCallback implements ItemClickListener {

    final TradeWayPickerClickListener parent;

    TradeWayPickedCallback(TradeWayPickerClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(String parentCategory, String category,
                            int parentId, int childId) {
        // Only the parent index is used, and the names and child index are ignored. The label and
        // code come from parallel arrays at that same index.
        parent.activity.tradeWayText.setText(
                parent.activity.app.tradeNames[parentId]);
        // parentId must be within both arrays. With the default empty arrays, any index throws.
        parent.activity.tradeWayId =
                parent.activity.app.tradeCodes[parentId];
    }
}
