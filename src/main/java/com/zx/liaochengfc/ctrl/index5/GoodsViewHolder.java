/*
 * Caches a product row's thumbnail, four text labels and delete button so GoodsListAdapter avoids
 * repeating view lookups.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class GoodsViewHolder {

    public ImageView image;
    public TextView title;
    public TextView site;
    public TextView price;
    public TextView category;
    public Button button;
}
