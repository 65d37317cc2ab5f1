/*
 * Starts image picking through the CropHelper on each tap; LicenseController has already given the
 * cropper the license image view.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.View;

import com.zx.base.crop.CropHelper;

class UploadClickListener implements View.OnClickListener{
	final LicenseController page;
	final CropHelper cropper;
	UploadClickListener(LicenseController page,CropHelper cropper){
		this.page=page;
		this.cropper=cropper;
	}
	@Override
	public void onClick(View v) {
		 cropper.pickImage();
	}

}
