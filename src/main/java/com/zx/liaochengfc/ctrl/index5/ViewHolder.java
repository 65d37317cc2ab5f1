/*
 * Caches a supply row's four text views and action button, filled once by ItemAdapter when the row
 * is inflated.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.widget.Button;
import android.widget.TextView;

class ViewHolder {
    public TextView titleView;
    public TextView stateView;
    public TextView numView;
    public TextView priceView;
    public Button actionButton;
}
