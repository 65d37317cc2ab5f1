/*
 * Fills a LicenseController's title field and license image from the aptitude reply, but only when
 * the reply's succeed code is 000.
 */
package com.zx.liaochengfc.ctrl.index5;

import com.zx.base.net.ResponseCallback;
import com.zx.liaochengfc.R;

import org.json.JSONException;
import org.json.JSONObject;

class AptitudeCallback implements ResponseCallback{
    final LicenseController page;
    AptitudeCallback(LicenseController page){
    	this.page=page;
    }
	@Override
	public void onFailure(Throwable error) {
		
	}

	@Override
	public void onSuccess(JSONObject json) {
		try {
			// A reply without succeed, or missing either field, throws JSONException, which is
			// only printed; a title set before the throw stays set.
			String returnCode=json.getString("succeed");
			if(returnCode.equals("000")){				
				page.titleEdit.setText(json.getString("aptitudeTitle"));
				page.app.imageLoader.displayImage("http://app.example/20130113001/"+json.getString("aptitudeImg"), 
						page.licenseImage, R.drawable.icon_upload);
			}
        } catch (JSONException e) {
       	    e.printStackTrace();
        }
	}

}
