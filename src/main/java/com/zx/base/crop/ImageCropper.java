/*
 * Has no members of its own and behaves exactly like a CropHelper for the activity.
 */
package com.zx.base.crop;

import android.app.Activity;

public class ImageCropper extends CropHelper {
	public ImageCropper(Activity activity) {
		super(activity);
	}
}
