/*
 * Periodic step for the news banner: it moves the banner's shared page index one forward, wrapping
 * to zero, and posts an empty message so the banner's handler can show that page.
 */
package com.zx.liaochengfc.ctrl.index1;

class BannerAutoScrollTask implements Runnable {
	
	BannerAutoScrollTask(NewsBanner holder) {
		this.holder = holder;
	}

	final NewsBanner holder;

	@Override
	public void run() {
		synchronized (this.holder.viewPager) {
			// The index wraps by the number of server slides, or by the number of images when no
			// slides are loaded; with 3 slides, page 2 goes to (2 + 1) % 3 = 0.
			if (this.holder.news.size() != 0) {
				this.holder.currentPage = (this.holder.currentPage + 1)
						% this.holder.news.size();
			} else {
				this.holder.currentPage = (this.holder.currentPage + 1)
						% this.holder.images.size();
			}
			this.holder.handler.obtainMessage().sendToTarget();
		}
	}

}
