/*
 * Shows a two-button alert dialog whose content is HTML rendered as styled text, with the window
 * content replaced by the show_dialog layout after the dialog is displayed. An empty title hides
 * the title text and icon and switches the background to white. An empty label for either button
 * hides that button and stretches the other to full width. The buttons are public so the caller
 * can attach click handlers after show().
 */
package com.zx.base.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zx.liaochengfc.R;

public class HtmlDialog {

	private Activity activity;
	private String titleText;
	private String positiveText;
	private String negativeText;
	private String contentHtml;
	private boolean useActivityParent = false;
	public AlertDialog dialog;
	public Button positiveButton;
	public Button negativeButton;
	private LinearLayout background;
	private ImageView titleIcon;

	public HtmlDialog(Context context, String title, String content,
			String positive, String negative, boolean useParent) {
		// The context must be an Activity; any other context throws ClassCastException here.
		activity = (Activity) context;
		titleText = title;
		positiveText = positive;
		negativeText = negative;
		this.contentHtml = content;
		useActivityParent = useParent;
	}

	public void show() {
		if (useActivityParent) {
			dialog = new AlertDialog.Builder(activity.getParent()).create();
		} else {
			dialog = new AlertDialog.Builder(activity).create();
		}
		// Content is set after show(), replacing what the dialog built on showing, so the layout's
		// views are then found through the window.
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.show_dialog);
		TextView text = (TextView) window.findViewById(R.id.dialog_tile);
		text.setText(titleText);
		TextView contentText = (TextView) window.findViewById(R.id.dialog_content);
		// The markup is converted into spanned text rather than shown as raw tags.
		contentText.setText(Html.fromHtml(contentHtml));
		titleIcon = (ImageView)window.findViewById(R.id.dialog_tile_icon);
		
		positiveButton = (Button) window.findViewById(R.id.dialog_yes);
		positiveButton.setText(positiveText);
		
		background = (LinearLayout) window.findViewById(R.id.exitGameBackground);
		negativeButton = (Button) window.findViewById(R.id.dialog_no);
		negativeButton.setText(negativeText);
		
		// equals is called on the title itself, so a null title throws NullPointerException; only
		// an empty string takes this branch.
		if (titleText.equals("")) {
			text.setVisibility(View.GONE);
			titleIcon.setVisibility(View.GONE);
			background.setBackgroundResource(R.color.white);
		}

		if (positiveText.equals("")) {
			// The new params replace any position rules from the layout and make the remaining
			// button match its parent's width.
			negativeButton.setLayoutParams(new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			positiveButton.setVisibility(View.GONE);
		}
		// If both labels are empty, both buttons end up hidden.
		if (negativeText.equals("")) {
			positiveButton.setLayoutParams(new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			negativeButton.setVisibility(View.GONE);
		}
	}
}
