/*
 * Picker dialog that, when created, inflates the expandable list layout and wires in an adapter
 * and a child click listener, both bound to the owning picker.
 */
package com.zx.base.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ExpandableListView;

import com.zx.liaochengfc.R;

public class ExpandableDialog extends AlertDialog {

	/**
	 * The owner gives the adapter its arrays and context, and gives the click listener its
	 * callback and the dialog to dismiss.
	 */
	final ItemPickerDialog owner;
	
	public ExpandableDialog(ItemPickerDialog owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expandablelistview); 
		ExpandableAdapter adapter = new ExpandableAdapter(this);
		ExpandableListView view = (ExpandableListView) findViewById(R.id.list);
		view.setAdapter(adapter);
		view.setOnChildClickListener(new ChildClickListener(this, adapter));
	}
}
