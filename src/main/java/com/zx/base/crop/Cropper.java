/*
 * Adds nothing of its own; construction simply builds a CropHelper for the given activity.
 */
package com.zx.base.crop;

import android.app.Activity;

public class Cropper extends CropHelper {
	public Cropper(Activity activity) {
		super(activity);
	}
}
