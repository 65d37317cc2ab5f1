/*
 * Drives the news carousel at the top of the list. It owns ten pre-built ImageViews, the page
 * dots, a title view and a ViewPager fed by BannerPagerAdapter. bindViews must run before refresh,
 * which reads the title and dots it sets, and startAutoScroll must run before stopAutoScroll.
 * BannerHandler reads currentPage to move the pager. news holds one map per slide and must hold at
 * most ten entries, one per pre-built image.
 */
package com.zx.liaochengfc.ctrl.index1;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zx.base.cache.ImageLoader;
import com.zx.liaochengfc.R;
import com.zx.liaochengfc.app.TradeApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class NewsBanner {

	public TextView title;
	public List news;
	
	private ScheduledExecutorService scheduler;
	Context context;
	int currentPage;
	Handler handler;
	ViewPager viewPager;
	private int[] dotIds;
	List dots;
	ImageLoader imageLoader;
	List images;
	private BannerPagerAdapter adapter;
	String[] titles;
	
	private BannerPageListener pageChangeListener;
	  
	public NewsBanner( Context context)
	{
		this.currentPage = 0;
	    this.handler = new BannerHandler(this);
		this.context = context;
		// The length of 10 fixes how many titles and images exist, matching the ten dots bound in
		// bindViews.
		this.dotIds = new int[10];
	    this.titles = new String[this.dotIds.length];
	    this.images = new ArrayList();
	    this.dots = new ArrayList();
	    this.news = new ArrayList();
	      
	    for (int i = 0; i < this.dotIds.length; i++)
	    {
	      ImageView imageView = new ImageView(context);
	      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
	      this.images.add(imageView);
	    }
	      
	    // The application context must be a TradeApp, whose shared imageLoader is reused here.
	    imageLoader = ((TradeApp)context.getApplicationContext()).imageLoader;
	    this.adapter = new BannerPagerAdapter(this);
	    this.pageChangeListener = new BannerPageListener(this);
	}

	public void startAutoScroll()
    {
      this.scheduler = Executors.newSingleThreadScheduledExecutor();
      // The first task runs one second after starting and then every three seconds on one
      // background thread.
      this.scheduler.scheduleAtFixedRate(new BannerAutoScrollTask(this), 1L, 3L, TimeUnit.SECONDS);
    }
	
	public void bindViews(View view)
	{
		this.dots.clear();
		
		this.dots.add(view.findViewById(R.id.news_top_dot0));
		this.dots.add(view.findViewById(R.id.news_top_dot1));
		this.dots.add(view.findViewById(R.id.news_top_dot2));
		this.dots.add(view.findViewById(R.id.news_top_dot3));
		this.dots.add(view.findViewById(R.id.news_top_dot4));
		this.dots.add(view.findViewById(R.id.news_top_dot5));
		this.dots.add(view.findViewById(R.id.news_top_dot6));
		this.dots.add(view.findViewById(R.id.news_top_dot7));
		this.dots.add(view.findViewById(R.id.news_top_dot8));
		this.dots.add(view.findViewById(R.id.news_top_dot9));
		this.title = ((TextView)view.findViewById(R.id.news_top_title));
		this.viewPager = ((ViewPager)view.findViewById(R.id.news_top_vp));
		this.viewPager.setAdapter(this.adapter);
		this.viewPager.setOnPageChangeListener(this.pageChangeListener);
	}
	
	public void stopAutoScroll()
    {
      this.scheduler.shutdown();
    }
	
	public void refresh()
	{
	    this.adapter.notifyDataSetChanged();
	    // news must hold at least one entry, since the first map's title is shown.
	    this.title.setText((CharSequence)((Map)this.news.get(0)).get("title"));
	      
	    // Dots beyond the news count are hidden; with 4 items, dots 4 to 9 become GONE.
	    for (int i = this.news.size(); i < 10; i++)
	      ((View)this.dots.get(i)).setVisibility(View.GONE);
	}
}
