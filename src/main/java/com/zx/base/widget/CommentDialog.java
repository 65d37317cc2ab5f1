/*
 * Builds and shows an alert dialog from the comment layout and sets its title and button labels.
 * It exposes the input field and buttons as public fields so the caller can read the text and
 * attach click handlers. These fields are null until show() runs, and each call to show() creates
 * a new dialog and replaces them.
 */
package com.zx.base.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zx.liaochengfc.R;

public class CommentDialog {

	private Activity activity;
	private String titleText;
	private String submitText;
	private String cancelText;
	/**
	 * When true, the dialog is built on the activity's parent, for an activity embedded in
	 * another.
	 */
	private boolean useActivityParent = false;
	public AlertDialog dialog;
	public EditText commentInput;
	public Button submitButton;
	public Button cancelButton;

	public CommentDialog(Activity activity, String title, String submitText,
			String cancelText, boolean useParent) {
		this.activity = activity;
		this.titleText = title;
		this.submitText = submitText;
		this.cancelText = cancelText;
		this.useActivityParent = useParent;
	}

	public void show() {
		if (useActivityParent) {
			dialog = new AlertDialog.Builder(activity.getParent()).create();
		} else {
			dialog = new AlertDialog.Builder(activity).create();
		}
		// A touch outside the window does not close the dialog.
		dialog.setCanceledOnTouchOutside(false);
		LayoutInflater inflater = activity.getLayoutInflater();
		View commentLayout = inflater.inflate(R.layout.app_comment_dialog, null);
		// Zero spacing on every side lets the custom layout fill the dialog.
		dialog.setView(commentLayout, 0, 0, 0, 0);

		// The dialog installs its content when shown, so the view lookups through its window come
		// after this call.
		dialog.show();
		Window dialogWindow = dialog.getWindow();
		TextView text = (TextView) dialogWindow.findViewById(R.id.coment_dialog_tile);
		text.setText(titleText);
		commentInput = (EditText) dialogWindow.findViewById(R.id.coment_dialog_say);
		submitButton = (Button) dialogWindow.findViewById(R.id.coment_dialog_sub);
		submitButton.setText(submitText);
		cancelButton = (Button) dialogWindow.findViewById(R.id.coment_dialog_no);
		cancelButton.setText(cancelText);
	}
}
