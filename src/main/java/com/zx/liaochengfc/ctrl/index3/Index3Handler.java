/*
 * Runs Index3Activity's work by message code on the thread the handler was created on. Code 0
 * loads the next page, 1 redraws the list from companies, 2 shows a centered no-response toast,
 * and 3 moves the slide pager to the static topPageIndex. Every message is then passed on to the
 * base Handler.
 */
package com.zx.liaochengfc.ctrl.index3;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

class Index3Handler extends Handler {
    final Index3Activity activity;

    Index3Handler(Index3Activity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                activity.loadCompanies();
                break;
            }
            case 1: {
            	activity.listAdapter.notifyDataSetChanged();
                break;
            }
            case 2: {
            	Toast toast = Toast.makeText(activity, "无反应", Toast.LENGTH_SHORT);
            	toast.setGravity(Gravity.CENTER, 0, 0);
            	toast.show();
                break;
            }
            case 3: {
            	// Reads static state; the pager exists only when slides were built (companySlideCount
            	// non-zero).
            	Index3Activity.newsTop.pager.setCurrentItem(Index3Activity.topPageIndex);
                break;
            }
        }
        super.handleMessage(msg);
    }
}
