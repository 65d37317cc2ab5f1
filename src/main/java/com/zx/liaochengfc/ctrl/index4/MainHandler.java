/*
 * Runs work for Index4Activity on the thread that created the handler, picked by message code.
 * Code 0 loads a page, 1 refreshes the list, 2 shows a toast and 3 moves the slide pager to
 * currentSlide.
 */
package com.zx.liaochengfc.ctrl.index4;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

class MainHandler extends Handler {
	final Index4Activity activity;

	MainHandler(Index4Activity act) {
		activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.loadProducts();
			break;
		case 1:
			activity.listAdapter.notifyDataSetChanged();
			break;
		case 2:
			Toast toast = Toast.makeText(activity, "无反应", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			break;
		case 3:
			Index4Activity.slideHolder.pager
					.setCurrentItem(Index4Activity.currentSlide);
			break;
		}
		super.handleMessage(msg);
	}
}
