/*
 * Advances the shared slide index, then posts message 3 so the activity's handler turns the pager;
 * no view is touched here.
 */
package com.zx.liaochengfc.ctrl.index3;

import android.os.Message;

class SlideAutoScrollTask implements Runnable {
	final Index3Activity activity;

	SlideAutoScrollTask(Index3Activity act) {
		activity = act;
	}

	@Override
	public void run() {
		synchronized (Index3Activity.newsTop.pager) {
			System.out.println("currentItem: " + Index3Activity.topPageIndex);
			// Wraps around at the end: with 5 slides, index 4 becomes 0.
			Index3Activity.topPageIndex = (Index3Activity.topPageIndex + 1)
					% Index3Activity.newsTop.imageResIds.length;
			Message msg = new Message();
			msg.what = 3;
			activity.handler.sendMessage(msg);
		}
	}
}
