/*
 * Horizontally scrolling navigation bar that lays out one view per adapter item over an indicator,
 * then slides and stretches the indicator under the tapped item. Items are rebuilt each time the
 * adapter reports a change, through the observer registered in setAdapter, which also resets the
 * selection to the first item. Item views are cached by position and passed back to the adapter
 * for reuse. Optional arrow images fling the bar left or right and are shown or hidden as the
 * scroll position changes.
 */
package com.zx.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zx.liaochengfc.R;

public class NavigationHorizontalScrollView extends HorizontalScrollView
		implements View.OnClickListener {

	/**
	 * After each rebuild it holds the indicator as child 0 and the items layout as child 1, so the
	 * indicator is drawn beneath the items.
	 */
	private FrameLayout container;
	/**
	 * Item views by position, kept across rebuilds so the adapter can reuse them and taps can be
	 * mapped back to a position.
	 */
	private SparseArray<View> itemViews;
	private TextView indicator;
	private ImageView leftArrow;
	private ImageView rightArrow;
	private BaseAdapter adapter;
	private NavigationItemListener itemListener;
	/**
	 * Position of the item the indicator now sits under; package-visible so the data observer can
	 * reset it.
	 */
	int selectedIndex;

	public NavigationHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public NavigationHorizontalScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	/**
	 * Scale factors are each item's width over the indicator's own width. Example: indicator 100
	 * px wide, items 120 px and 80 px, gives an x scale from 1.2 to 0.8, with height at 1. The
	 * pivot is the indicator's left edge.
	 */
	private Animation createScaleAnimation(int from, int to) {
		float oldWidth = getItemView(from).getWidth();
		float newWidth = getItemView(to).getWidth();
		float fromXScale = oldWidth / indicator.getWidth();
		float toXScale = newWidth / indicator.getWidth();
		Animation scaleAnim = new ScaleAnimation(fromXScale, toXScale, 1, 1,
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
		return scaleAnim;
	}

	/**
	 * Moves from the old item's left edge to the new item's left edge, as offsets from the
	 * indicator's laid-out position.
	 */
	private Animation createTranslateAnimation(int from, int to) {
		Animation transAnim = new TranslateAnimation(getItemView(from)
				.getLeft(), getItemView(to).getLeft(), 0, 0);
		return transAnim;
	}

	private void animateIndicator(int to) {

		// true makes both animations share the set's interpolator.
		AnimationSet animation = new AnimationSet(true);
		animation.addAnimation(createScaleAnimation(selectedIndex, to));
		animation.addAnimation(createTranslateAnimation(selectedIndex, to));
		animation.setInterpolator(new AccelerateDecelerateInterpolator());
		// Fill-after keeps the indicator scaled and moved once the 500 ms run ends, since the
		// animation does not move the view itself. The next run starts from selectedIndex's item,
		// so selectedIndex must change only after this call.
		animation.setFillAfter(true);
		animation.setDuration(500);
		indicator.startAnimation(animation);
		invalidate();
	}

	private View getItemView(int index) {
		return itemViews.get(index);
	}

	/**
	 * offset + extent is the right edge of the visible area. Example: extent 300, range 900. At
	 * offset 0, current is 300 == extent and the left arrow hides. At offset 600, current is 900
	 * == range and the right arrow hides. In between, both arrows show.
	 */
	private void updateArrows() {
		int start = computeHorizontalScrollOffset();
		int extent = computeHorizontalScrollExtent();
		int current = start + extent;
		int range = computeHorizontalScrollRange();

		if (current > extent && current < range) {
			if (leftArrow != null) {
				leftArrow.setVisibility(View.VISIBLE);
			}

			if (rightArrow != null) {
				rightArrow.setVisibility(View.VISIBLE);
			}
		} else if (current == extent) {
			if (leftArrow != null) {
				leftArrow.setVisibility(View.INVISIBLE);
			}
		} else if (current >= range) {
			if (rightArrow != null) {
				rightArrow.setVisibility(View.INVISIBLE);
			}
		}
	}

	private void initView() {
		container = new FrameLayout(getContext());
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		container.setLayoutParams(layoutParams);
		// A HorizontalScrollView takes a single child, so rebuilds change what this container
		// holds, not the container itself.
		addView(container);

		itemViews = new SparseArray<View>();
	}

	/**
	 * Does nothing until an adapter is set. Item widths used by the indicator animation are known
	 * only after the new layout is measured.
	 */
	final void rebuildItems() {

		if (adapter == null) {
			return;
		}

		// A rebuild takes off the old indicator and items layout, and frees the cached item views
		// from that layout so they can join the new one.
		if (container.getChildCount() > 1) {
			((LinearLayout) container.getChildAt(1)).removeAllViews();
		}
		container.removeAllViews();

		LinearLayout itemsLayout = new LinearLayout(getContext());

		for (int i = 0; i < adapter.getCount(); i++) {
			// The cached view for this position is offered as convertView. Whatever the adapter
			// returns replaces it in the cache and gets this bar as its click listener.
			View item = adapter.getView(i, itemViews.get(i), this);
			item.setOnClickListener(this);
			itemViews.put(i, item);
			itemsLayout.addView(itemViews.get(i));
		}

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER_VERTICAL;

		// The indicator reuses the item layout with a blue background and 5 px vertical padding;
		// the scale animation later stretches it to each item's width.
		indicator = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.navigation_item, null);
		indicator.setBackgroundResource(R.drawable.bg_title_blue);
		indicator.setPadding(0, 5, 0, 5);
		// Added first, so it sits under the items layout in the frame.
		container.addView(indicator, layoutParams);
		container.addView(itemsLayout);
	}

	public void setAdapter(BaseAdapter adapter) {
		if (adapter == null) {
			return;
		}

		this.adapter = adapter;
		this.adapter.registerDataSetObserver(new NavigationDataObserver(this));
		// This change notice reaches the observer just registered, which performs the first
		// rebuild.
		this.adapter.notifyDataSetChanged();
	}

	/**
	 * Either arrow may be null; their clicks come back to onClick, which tells them apart by view
	 * id.
	 */
	public void setArrows(ImageView left, ImageView right) {
		leftArrow = left;
		rightArrow = right;

		if (leftArrow != null) {
			leftArrow.setOnClickListener(this);
		}

		if (rightArrow != null) {
			rightArrow.setOnClickListener(this);
		}
	}

	public void setItemListener(NavigationItemListener l) {
		itemListener = l;
	}

	public void onClick(View view) {

		// Arrows are matched by view id and checked before items.
		if (leftArrow != null && view.getId() == leftArrow.getId()) {
			// A negative velocity flings toward the start, a positive one toward the end.
			fling(-800);
		} else if (rightArrow != null && view.getId() == rightArrow.getId()) {
			fling(800);
		} else if (itemListener != null) {
			// Position of the tapped view in the cache. The indicator animates from the old
			// selection before selectedIndex is updated.
			int index = itemViews.indexOfValue(view);
			animateIndicator(index);
			selectedIndex = index;
			itemListener.onItemSelected(index);
		}
	}

	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Arrow visibility is refreshed on every scroll change.
		updateArrows();
	}
}
