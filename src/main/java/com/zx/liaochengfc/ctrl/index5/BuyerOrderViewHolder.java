/*
 * The field names follow order columns, but BuyerOrderListAdapter fills them with Region city,
 * street, zip code and district.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.widget.TextView;

/**
 * Holds the four text views of one row, stored as the row's tag for reuse.
 */
class BuyerOrderViewHolder {
    public TextView idText;
    public TextView stateText;
    public TextView priceText;
    public TextView createTimeText;
}
