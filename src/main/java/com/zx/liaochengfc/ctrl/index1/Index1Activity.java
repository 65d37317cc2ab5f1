/*
 * Hosts the news tab. A navigation fragment lists the categories the application holds, and
 * picking one swaps the content area to that category's NewsFragment. Each fragment is tagged with
 * its category id and is detached rather than removed, so a category keeps its fragment and loaded
 * items while another is shown.
 */
package com.zx.liaochengfc.ctrl.index1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NavUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.zx.base.util.ActivityCollector;
import com.zx.base.widget.AppExitHelper;
import com.zx.liaochengfc.R;
import com.zx.liaochengfc.app.TradeApp;
import com.zx.liaochengfc.ctrl.SearchActivity;

import java.util.List;

public class Index1Activity extends FragmentActivity implements
		OnClickListener, OnNavigationItemClickListener {
	private NavigationFragment navFragment;
	private List categories;
	private TradeApp app;
	private Button leftButton, rightButton;
	
	/**
	 * Detaches every category fragment found by its id tag, then adds or reattaches the chosen
	 * one, all in one commit; if the chosen one was already showing, it is detached and then
	 * attached again.
	 */
	private void showCategory(CategoryItem category) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		for (Object _c : categories) {
			CategoryItem c = (CategoryItem) _c;
			Fragment f = fm.findFragmentByTag(c.getId()); 
			if (f != null && !f.isDetached()) {
				ft.detach(f);
			}
		}
		Fragment existingFragment = fm.findFragmentByTag(category.getId());
		if (existingFragment == null) {
			// First visit to this category: its fragment is created and tagged with the id so
			// later calls can find it.
			ft.add(R.id.fl_content, NewsFragment.newInstance(category), category.getId());
		} else {
			ft.attach(existingFragment);
		}
		ft.commit();
	}

	@Override
	public void onItemClick(CategoryItem category, int index) {
		this.showCategory(category);
	}

	@Override
	public void onClick(View src) {
		// The left button is hidden in onCreate, and this branch does nothing.
		if (src == this.leftButton) {
			
		} else if (src == this.rightButton) {
			Intent i = new Intent(this, SearchActivity.class);
			// The search screen receives index "1" as a string.
			i.putExtra("index", "1");
			this.startActivity(i);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.news);
		app = (TradeApp) this.getApplication();
		// Registers under the key "Index1Activity" only when nothing is registered there yet, so a
		// later create keeps the first registration.
		if(!ActivityCollector.getInstance().hasActivity("Index1Activity")) {
			ActivityCollector.getInstance().addActivity("Index1Activity", this);
		}
		navFragment = (NavigationFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_navigation);
		this.categories = app.getItemList();
		navFragment.setCategories(categories);
		navFragment.setListener(this);
		// The categories and this listener must reach the navigation fragment before the first
		// category is shown; an empty category list throws here.
		showCategory((CategoryItem) categories.get(0));

		leftButton = (Button) findViewById(R.id.header_left);
		leftButton.setVisibility(View.GONE);

		rightButton = (Button) findViewById(R.id.header_right);
		rightButton.setBackgroundResource(R.drawable.header_dquery);
		rightButton.setText("搜索");
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back shows an exit dialog instead of closing the tab.
			AppExitHelper helper = new AppExitHelper(Index1Activity.this);
			helper.showExitDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Menu item id 0 navigates up within the same task.
		case 0:
			NavUtils.navigateUpFromSameTask(this);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
