/*
 * On a tap of the header button, shows a cancelable progress dialog and starts an
 * AptitudeUploadTask with the account id, the edited title and the bitmap currently in the license
 * image.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

class AptitudeSubmitListener implements View.OnClickListener{
	final LicenseController page;
	AptitudeSubmitListener(LicenseController page){
		this.page=page;
	}
	@Override
	public void onClick(View v) {
		// The dialog is stored on the page so that AptitudeUploadTask.showResult can dismiss it.
		page.progressDialog = ProgressDialog.show(page.context, null, "正在提交数据数据，请稍后.....", true, true);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("act", "aptitudeModify");
		params.put("id", page.app.userAccount.getId());
		params.put("title",page.titleEdit.getText().toString());
		// The image view must hold a BitmapDrawable at this point, as the cast assumes.
		params.put("photo", ((BitmapDrawable)page.licenseImage.getDrawable()).getBitmap());
		new AptitudeUploadTask(page).execute(new Map[]{params});
	}

}
