/*
 * Vertical layout with a header of equally weighted tab labels above a view pager, plus a cursor
 * image along the bottom of the header that slides under the selected tab. A tap goes through a
 * per-tab click listener, and page selection goes through a page change listener that animates the
 * cursor and recolours the tabs. When that animation ends, the optional tab selected listener is
 * told the new index. Tab count and cursor drawable come from the constructor or from styled
 * attributes.
 */
package com.zx.base.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zx.liaochengfc.R;
import com.zx.liaochengfc.StyleableIds;

public class SlidingPage extends LinearLayout {

	/**
	 * cursor and tabs stay null when the tab count is not positive.
	 */
	ImageView cursor;
	TextView[] tabs;

	/**
	 * Pixel width of the cursor bitmap, read from the decoded drawable.
	 */
	int cursorWidth;
	/**
	 * Left margin that centres the cursor within one tab's share of the screen width.
	 */
	int cursorOffset = 0;
	/**
	 * Index of the selected page, written by the page change listener.
	 */
	int currentIndex = 0;
	PageSelectedListener tabSelectedListener;
	public ViewPager pager;

	public SlidingPage(Context context, int numOfTabs, int cursorDrawable) {
		super(context);
		initView(context, numOfTabs, cursorDrawable);
	}

	public SlidingPage(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray slidingStyle = context.obtainStyledAttributes(attrs,
				StyleableIds.attrIds);
		// By position in StyleableIds.attrIds, index 0 gives the cursor drawable (default
		// page_slider_3) and index 1 the tab count (default 2).
		int cursorDrawable = slidingStyle.getResourceId(0, R.drawable.page_slider_3);
		int numOfTabs = slidingStyle.getInt(1, 2);
		initView(context, numOfTabs, cursorDrawable);
		// Recycled only after every value has been read.
		slidingStyle.recycle();
	}

	private void initView(Context context, int numOfTabs, int cursorDrawable) {
		setOrientation(LinearLayout.VERTICAL);
		FrameLayout headerLayout = new FrameLayout(context);
		LinearLayout tabLayout = new LinearLayout(context);
		tabLayout.setBackgroundResource(R.drawable.index_nav_bg);
		// With a count of zero or less, no tabs or cursor are made, and only an empty header and
		// the pager are added.
		if (numOfTabs > 0) {
			tabs = new TextView[numOfTabs];
			for (int i = 0; i < numOfTabs; i++) {
				tabs[i] = new TextView(context);
				tabs[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				tabs[i].setTextColor(getResources().getColor(R.color.black));
				// Each tab's click listener is given that tab's own index.
				tabs[i].setOnClickListener(new SlidingPageClickListener(this, i)); 
				tabs[i].setGravity(Gravity.CENTER);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				// Equal weights split the header width evenly among the tabs.
				lp.weight = 1.0f;
				lp.gravity = Gravity.CENTER;
				tabs[i].setLayoutParams(lp);
				tabLayout.addView(tabs[i]);
			}

			cursor = new ImageView(context);
			cursor.setImageResource(cursorDrawable);
			cursor.setScaleType(ImageView.ScaleType.MATRIX);
			// The drawable must decode as a bitmap; decodeResource returns null otherwise, and
			// getWidth would throw.
			cursorWidth = BitmapFactory.decodeResource(getResources(),
					cursorDrawable).getWidth();
			DisplayMetrics dm = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay()
					.getMetrics(dm);
			// Integer arithmetic; example: a 1080 px screen, 4 tabs and a 150 px cursor give (270
			// - 150) / 2 = 60 px. The context must be an Activity to read the display size.
			cursorOffset = (dm.widthPixels / numOfTabs - cursorWidth) / 2;
			Matrix matrix = new Matrix();
			// The matrix scale type lets this translation place the image under the first tab;
			// later moves are animations on top of it.
			matrix.postTranslate(cursorOffset, 0);
			cursor.setImageMatrix(matrix);

			headerLayout.addView(tabLayout, new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// Bottom gravity lays the cursor along the lower edge of the header, over the tabs.
			lp.gravity = Gravity.BOTTOM;
			headerLayout.addView(cursor, lp);
		}
		addView(headerLayout, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		pager = new ViewPager(context);
		// The listener reads cursorOffset and cursorWidth in its constructor, so it must be
		// created after they are set.
		pager.setOnPageChangeListener(new PageChangeListener(this));
		LayoutParams lp2 = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		lp2.gravity = Gravity.CENTER;
		// Weight 1 gives the pager the height left under the header.
		lp2.weight = 1.0f;
		addView(pager, lp2);
	}
	
	public ViewPager getPager() {
		return pager;
	}

	public void setTabSelectedListener(PageSelectedListener listener) {
		tabSelectedListener = listener;
	}

	public void setTabTitles(String[] titles) {
		// Titles are applied only when their count matches the tab count exactly; otherwise the
		// call changes nothing.
		if (titles == null || tabs == null || titles.length != tabs.length) {
			return;
		}

		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setText(titles[i]);
		}
	}

	public PageSelectedListener getTabSelectedListener() {
		return tabSelectedListener;
	}
}
