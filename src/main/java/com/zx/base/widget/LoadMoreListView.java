/*
 * List view that shows a footer and calls a load-more callback when the user scrolls to the last
 * row. It registers itself as its own scroll listener and keeps any listener set by a caller in a
 * separate field, forwarding every event to it. The footer becomes visible once per arrival at the
 * bottom. Any later scroll event that is not a moving scroll at the bottom hides it again, which
 * rearms the callback.
 */
package com.zx.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zx.liaochengfc.R;

public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * The initial value 0 equals SCROLL_STATE_IDLE, so nothing loads before the user starts
	 * scrolling.
	 */
	private int scrollState;
	private boolean loadMoreEnabled = true;
	private LinearLayout footerView;
	private LoadMoreCallback loadMoreCallback;
	private LayoutInflater inflater;
	private OnScrollListener userScrollListener;

	public LoadMoreListView(Context context) {
		super(context);
		initView(context);
	}

	public LoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void notifyLoadMore() {
		if (loadMoreCallback != null) {
			loadMoreCallback.onLoadMore();
		}
	}

	private void initView(Context context) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		footerView = (LinearLayout) inflater.inflate(
				R.layout.load_more_footer, this, false);
		footerView.setVisibility(GONE);
		// The footer is added before any adapter is set, which older ListView versions require.
		addFooterView(footerView);
		setSelector(R.color.touming);
		// super is called because this class's own setOnScrollListener only stores the caller's
		// listener.
		super.setOnScrollListener(this);
	}

	public void setLoadMoreCallback(LoadMoreCallback callback) {
		this.loadMoreCallback = callback;
	}

	/**
	 * When load more is disabled, all callback is disabled too.
	 */
	public void setLoadMoreEnabled(boolean enabled) {
		this.loadMoreEnabled = enabled;
		if (!enabled) {
			footerView.setVisibility(GONE);
			removeFooterView(footerView);
			// Disabling also drops the caller's scroll listener, and enabling again does not
			// restore it.
			setOnScrollListener(null);
			userScrollListener = null;
		} else if (getFooterViewsCount() == 0) {
			addFooterView(footerView);
		}
	}

	public void onScroll(AbsListView listView, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (userScrollListener != null) {
			userScrollListener.onScroll(listView, firstVisibleItem,
					visibleItemCount, totalItemCount);
		}

		// All-zero counts come from an empty or not yet laid out list; without this return, 0 + 0
		// == 0 would count as reaching the bottom.
		if (firstVisibleItem == 0 && visibleItemCount == 0
				&& totalItemCount == 0) {
			return;
		}

		// Without a callback the footer is never shown.
		if (loadMoreCallback != null) {
			// Example: 10 rows visible from row 10 of 20 gives 10 + 10 == 20, the bottom. The
			// footer counts in totalItemCount, so this means the footer row is on screen.
			boolean scrollToBottom = firstVisibleItem + visibleItemCount == totalItemCount;
			if (loadMoreEnabled && scrollToBottom && scrollState != SCROLL_STATE_IDLE) {
				// The callback runs only when the footer goes from hidden to visible, so repeated
				// scroll events at the bottom call it once.
				if (footerView.getVisibility() == GONE) {
					footerView.setVisibility(VISIBLE);
					notifyLoadMore();
				}
			} else if (footerView.getVisibility() == VISIBLE) {
				footerView.setVisibility(GONE);
			}
		}
	}

	public void onScrollStateChanged(AbsListView listView, int scrollState) {
		this.scrollState = scrollState;
		if (userScrollListener != null) {
			userScrollListener.onScrollStateChanged(listView, scrollState);
		}
	}

	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
	}

	/**
	 * Only stores the listener; the real scroll listener of the view stays this object.
	 */
	public void setOnScrollListener(OnScrollListener l) {
		userScrollListener = l;
	}
}
