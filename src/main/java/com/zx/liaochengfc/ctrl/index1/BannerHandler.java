/*
 * Moves the banner's ViewPager to banner.currentPage whenever any message arrives; the message's
 * contents are ignored.
 */
package com.zx.liaochengfc.ctrl.index1;

import android.os.Handler;
import android.os.Message;

class BannerHandler extends Handler {
	final NewsBanner banner;
	  
	BannerHandler(NewsBanner banner)
	{
		this.banner = banner;
	}

	public void handleMessage(Message message)
	{
		this.banner.viewPager.setCurrentItem(this.banner.currentPage);
	}
}
