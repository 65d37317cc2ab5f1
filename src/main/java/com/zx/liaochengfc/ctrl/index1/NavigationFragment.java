/*
 * Horizontal category strip. The host passes in the category list and a click listener, the scroll
 * view reports a selected position, and this fragment turns that position into the matching
 * category for the listener.
 */
package com.zx.liaochengfc.ctrl.index1;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zx.base.widget.NavigationHorizontalScrollView;
import com.zx.base.widget.NavigationItemListener;
import com.zx.liaochengfc.R;
import com.zx.liaochengfc.app.TradeApp;

import java.util.List;

public class NavigationFragment extends Fragment implements
		NavigationItemListener {
	private OnNavigationItemClickListener listener;
	private NavigationHorizontalScrollView scrollView;
	TradeApp app;
	List categories;

	/**
	 * The index is a position in categories; if no listener has been set, the selection is
	 * dropped.
	 */
	@Override
	public void onItemSelected(int index) {
		if (this.listener != null) {
			this.listener.onItemClick((CategoryItem) this.categories.get(index), index);
		}
	}

	public void setListener(OnNavigationItemClickListener listener) {
		this.listener = listener;
	}

	public void setCategories(List categories) {
		this.categories = categories;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The adapter is built here rather than in onCreateView because by this point the host
		// activity's onCreate has run and set the categories.
		this.scrollView.setAdapter(new NavigationAdapter(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated with no parent; the fragment manager places the returned view.
		View root = inflater.inflate(R.layout.fragment_navigation, null);
		app = (TradeApp) (getActivity().getApplication());
		scrollView = (NavigationHorizontalScrollView) root
				.findViewById(R.id.horizontal_scrollview);
		scrollView.setArrows(
				(ImageView) root.findViewById(R.id.iv_pre),
				(ImageView) root.findViewById(R.id.iv_next));
		scrollView.setItemListener(this);
		return root;
	}
}
