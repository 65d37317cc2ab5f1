/*
 * Opens a cancelable progress dialog on the page before calling submitCompanyInfo, so
 * CompanyModifyCallback has a dialog to dismiss when the reply or failure arrives.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.app.ProgressDialog;
import android.view.View;

class SaveClickListener implements View.OnClickListener {
	final CompanyInfoController page;
    SaveClickListener(CompanyInfoController page){
    	this.page=page;
    }
    @Override
    public void onClick(View v) {
   	 page.progressDialog = ProgressDialog.show(page.context, null, "正在提交数据，请稍后.....", true, true);
   	 page.submitCompanyInfo();
    }
}
