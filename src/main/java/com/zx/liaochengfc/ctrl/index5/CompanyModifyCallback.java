/*
 * Reports the result of the companyModify request made by submitCompanyInfo and closes the
 * progress dialog that SaveClickListener opened. Code 000 shows the success text and updates the
 * cached account, 002 shows the server-error text, any other code the timeout text, and a failed
 * request the timeout text as well.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class CompanyModifyCallback implements ResponseCallback {
	final CompanyInfoController page;
    CompanyModifyCallback(CompanyInfoController page){
    	this.page=page;
    }

	@Override
	public void onFailure(Throwable error) {
		// The null check allows for a dialog already cleared; the field is set to null either way.
		if ( page.progressDialog != null) {
			page.progressDialog.dismiss();
		}
		page.progressDialog = null;
		Toast toast = Toast.makeText(page.context, "网络超时。", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
	}

	@Override
	public void onSuccess(JSONObject json) {
		try {
			// A reply without succeed throws here, so no toast shows, though finally still closes
			// the dialog.
			String returnCode=json.getString("succeed");
			if(returnCode.equals("000")){
				Toast toast = Toast.makeText(page.context,"数据提交成功。", Toast.LENGTH_SHORT);
		        toast.setGravity(Gravity.CENTER, 0, 0);
		        toast.show();
		        // Only on success, the cached account company follows the saved company name.
		        page.app.userAccount.setCompany(page.companyNameEdit.getText().toString().trim());
			}else if(returnCode.equals("002")){
				Toast toast = Toast.makeText(page.context,"后台出错,请联系系统管理员。", Toast.LENGTH_SHORT);
		        toast.setGravity(Gravity.CENTER, 0, 0);
		        toast.show();
			}						
			else{
				Toast toast = Toast.makeText(page.context, "网络超时。", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
        } catch (JSONException e) {
       	    e.printStackTrace();
        }finally{ 
       	    // Runs for every code and for a JSONException alike; onFailure dismisses it too.
       	    if ( page.progressDialog != null) {
       		    page.progressDialog.dismiss();
       	    }
       	    page.progressDialog = null;
        }
	}

}
