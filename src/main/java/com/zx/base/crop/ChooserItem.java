/*
 * One chooser row: the label and icon shown by ChooserAdapter, and the intent that
 * ItemClickListener starts.
 */
package com.zx.base.crop;

import android.content.Intent;
import android.graphics.drawable.Drawable;

public class ChooserItem {
	public CharSequence title;
	public	Drawable icon;
	public	Intent intent;
}
