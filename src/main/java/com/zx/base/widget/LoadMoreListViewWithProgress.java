/*
 * Stacks a centred progress bar over a full-size load-more list. It starts with the spinner
 * showing and the list invisible, and showList and showProgress switch between the two.
 */
package com.zx.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class LoadMoreListViewWithProgress extends RelativeLayout {

	private LoadMoreListView listView;
	private ProgressBar progressBar;

	public LoadMoreListViewWithProgress(Context context) {
		super(context);
		initView(context);
	}

	public LoadMoreListViewWithProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		// The list is created in code; callers reach it through getListView to set its adapter and
		// callback.
		listView = new LoadMoreListView(context);
		progressBar = new ProgressBar(context);
		LayoutParams params = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(CENTER_IN_PARENT);
		addView(progressBar, params);
		
		params = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// INVISIBLE at start keeps the list laid out, while showProgress later uses GONE.
		listView.setVisibility(INVISIBLE);
		addView(listView, params);
	}
	
	public void showList() {
		progressBar.setVisibility(GONE);
		listView.setVisibility(VISIBLE);
	}

	public void showProgress() {
		progressBar.setVisibility(VISIBLE);
		listView.setVisibility(GONE);
	}

	public LoadMoreListView getListView() {
		return listView;
	}
}
