/*
 * Fills the company-info page from the companyDetail reply requested by CompanyInfoController's
 * constructor, and in every outcome dismisses and clears the progress dialog that constructor
 * opened. Code 000 copies the reply into the fields, 002 shows the data-format text, any other
 * code the server-error text, and a failed request the timeout text.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class CompanyDetailCallback implements ResponseCallback {
	final CompanyInfoController page;
    CompanyDetailCallback(CompanyInfoController page){
    	this.page=page;
    }

	@Override
	public void onFailure(Throwable error) {
		if ( page.progressDialog != null) {
			page.progressDialog.dismiss();
		}
		page.progressDialog = null;
		Toast toast = Toast.makeText(page.context, "网络超时。", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
	}

	private void handleDetailResponse(JSONObject json){
		try {
			String returnCode=json.getString("succeed");
			if(returnCode.equals("000")){
				page.companyNameEdit.setText(json.getString("name"));
				// Province and city, and bySectorMax and bySector, are joined with no separator
				// here, whereas the picker callbacks put a space between them.
				page.cityText.setText(json.getString("province")+json.getString("city"));
				page.bysectorText.setText(json.getString("bySectorMax")+json.getString("bySector"));
				page.introText.setText(json.getString("companyIntro"));
				page.addressEdit.setText(json.getString("address"));
				page.emailEdit.setText(json.getString("email"));
				page.mobileEdit.setText(json.getString("mobilephone"));
				page.telephoneEdit.setText(json.getString("telphone"));
				page.linkmanEdit.setText(json.getString("linkman"));
				page.cityId=json.getString("cityId");
				// The minor sector id wins; when it is empty the major id is used, so
				// bySectorMinId "" and bySectorMaxId "12" leave bySectorId "12". submitCompanyInfo
				// later sends this id back.
				page.bySectorId=json.getString("bySectorMinId");
				if(page.bySectorId.equals("")){
					page.bySectorId=json.getString("bySectorMaxId");
				}
			}else if(returnCode.equals("002")){
				Toast toast = Toast.makeText(page.context, "数据格式有误。", Toast.LENGTH_SHORT);
		        toast.setGravity(Gravity.CENTER, 0, 0);
		        toast.show();
			}else{
				Toast toast = Toast.makeText(page.context, "后台出错,请联系系统管理员。", Toast.LENGTH_SHORT);
		        toast.setGravity(Gravity.CENTER, 0, 0);
		        toast.show();
			}
        } catch (JSONException e) {
       	    e.printStackTrace();
        }finally{ 
       	    // The finally block dismisses the dialog even when a key is missing and getString
       	    // throws.
       	    if ( page.progressDialog != null) {
       		    page.progressDialog.dismiss();
       	    }
       	    page.progressDialog = null;
        }
	}
	
	@Override
	public void onSuccess(JSONObject json) {
		handleDetailResponse(json);
	}

}
