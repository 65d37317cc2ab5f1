package com.zx.liaochengfc.ctrl.index4;

import android.os.Message;

/**
 * 在轮显图中用来进行自动播放
 */
class AutoSlideTask implements Runnable {

    final Index4Activity activity;

    AutoSlideTask(Index4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        synchronized (Index4Activity.slideHolder.pager) {
            System.out.println("currentItem: " + Index4Activity.currentSlide);
            // Wraps to 0 after the last slide: with 5 ids, 4 becomes 0. An empty imageResIds array
            // throws ArithmeticException.
            Index4Activity.currentSlide = (Index4Activity.currentSlide + 1) % Index4Activity.slideHolder.imageResIds.length;
            Message message = new Message();
            // Code 3 asks the handler to show the new index.
            message.what = 3;
            activity.handler.sendMessage(message);
        }
    }
}
