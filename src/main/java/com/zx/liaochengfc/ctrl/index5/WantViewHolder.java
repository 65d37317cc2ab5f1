/*
 * Caches one want row's views; WantListAdapter stores it as the row's tag so recycled rows skip
 * findViewById.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.widget.Button;
import android.widget.TextView;

class WantViewHolder {
	public TextView titleText;
	public TextView stateText;
	public TextView priceText;
	public TextView numText;
	public Button deleteButton;
	public Button changeButton;
}
