/*
 * Drives the license tab: the constructor binds the title field and image, gives the image view to
 * the CropHelper, makes the upload row start image picking, and requests aptitude, whose
 * AptitudeCallback fills the title and image. bindSubmitButton points the shared header button at
 * AptitudeSubmitListener, which uploads the current title and image.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zx.base.crop.CropHelper;
import com.zx.base.ctrl.BaseActivity;
import com.zx.base.net.NetUtil;
import com.zx.liaochengfc.R;
import com.zx.liaochengfc.app.TradeApp;

import java.util.HashMap;
import java.util.Map;

public class LicenseController {
    Context context;
    TradeApp app;
    ImageView licenseImage;
    EditText titleEdit;
    /**
     * Set only by AptitudeSubmitListener and cleared by AptitudeUploadTask; the aptitude request
     * in the constructor opens no dialog.
     */
    ProgressDialog progressDialog;
	public LicenseController(final Context context,View view,CropHelper cropper ){
		this.context=context;
		app=(TradeApp) context.getApplicationContext();
		licenseImage=(ImageView) view.findViewById(R.id.user_license_imageView);
		cropper.setImageView(licenseImage);
		titleEdit=(EditText)view.findViewById(R.id.user_license_editText);
		((LinearLayout) view.findViewById(R.id.user_license_uploadImage)).setOnClickListener(new UploadClickListener(this,cropper));
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "aptitude");
		params.put("id", app.userAccount.getId());
		NetUtil.request(params, new AptitudeCallback(this));
	}
	
	public void bindSubmitButton() {
		((BaseActivity)context).headerRightButton.setOnClickListener(new AptitudeSubmitListener(this));
	}	
}
