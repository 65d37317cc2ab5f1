/*
 * Lets the user pick one item from a two-level list. A type code selects which arrays to read from
 * the application object as group titles and child items. The choice is shown in a full-screen
 * expandable dialog, which reports it through the listener.
 */
package com.zx.base.widget;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import com.zx.base.ctrl.BaseActivity;
import com.zx.liaochengfc.app.TradeApp;

public class ItemPickerDialog {

	Context context;
	ItemClickListener callback;
	ExpandableDialog dialog;
	String[] groupTitles;
	String[][] childItems;
	private TradeApp app;

	/**
	 * Type 1 uses province and city names, 2 product types and subtypes, 3 trade names, 4 a single
	 * order status group. Any other type leaves both arrays null, so the list adapter throws
	 * NullPointerException when the dialog is created.
	 */
	public ItemPickerDialog(Context context, ItemClickListener listener,
			int type) {
		callback = listener;
		this.context = context;
		// The application object must be a TradeApp, or the cast throws.
		app = (TradeApp) context.getApplicationContext();
		if (type == 1) {
			groupTitles = app.provinceNames;
			childItems = app.cityNames;
		} else if (type == 2) {
			groupTitles = app.productTypeNames;
			childItems = app.productSubtypeNames;
		} else if (type == 3) {
			groupTitles = app.tradeNames;
			// Each trade becomes its own group with itself as the only child; for trade names {A,
			// B} this gives group A with child A and group B with child B.
			childItems = new String[groupTitles.length][];
			for (int i = 0; i < groupTitles.length; i++) {
				childItems[i] = new String[1];
				childItems[i][0] = app.tradeNames[i];
			}
		} else if (type == 4) {
			// Type 4 makes a single group whose children are all the order status names.
			groupTitles = new String[] { "订单状态" };
			childItems = new String[groupTitles.length][app.orderStatusNames.length];
			for (int i = 0; i < app.orderStatusNames.length; i++) {
				childItems[0][i] = app.orderStatusNames[i];
			}
		}
	}

	public void show() {
		// A new dialog is made on each call, and its adapter reads the arrays at that point.
		this.dialog = new ExpandableDialog(this, context);

		this.dialog.setCanceledOnTouchOutside(false);
		// Size is set after show(), once the window exists. The window is placed at the origin
		// with the full display width and height, and the context must be a BaseActivity.
		this.dialog.show();

		// set the dialog size
		Display screen = ((BaseActivity) context).getWindowManager()
				.getDefaultDisplay();
		WindowManager.LayoutParams windowParams = this.dialog.getWindow().getAttributes();
		windowParams.x = 0;
		windowParams.y = 0;
		windowParams.height = screen.getHeight();
		windowParams.width = screen.getWidth();
		this.dialog.getWindow().setAttributes(windowParams);
	}
}
