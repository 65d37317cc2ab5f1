package com.zx.liaochengfc.ctrl.index5;

import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.NetUtil;

import java.util.Map;

/**
 * Raw AsyncTask: params must be an array of Map and the result a String, since both are cast.
 */
class AptitudeUploadTask extends AsyncTask {
	final LicenseController page;
	AptitudeUploadTask(LicenseController activity){
		this.page=activity;
	}
    @SuppressWarnings("unchecked")
    protected String requestInBackground( Map... params ) {    	
        return NetUtil.upload(params[0]);
    }
    
    /**
     * Runs on the UI thread; the success toast shows whatever result holds.
     */
    protected void showResult( String result ) {
        if ( page.progressDialog != null ) {
       	    page.progressDialog.dismiss();
       	    page.progressDialog = null;
        }
        Toast toast = Toast.makeText(page.context, "数据提交成功。", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    protected Object doInBackground( Object[] params ) {
        return requestInBackground((Map[]) params);
    }

    /**
     * After a cancel onPostExecute is skipped, so the progress dialog is not dismissed by this
     * task.
     */
    @Override
    protected void onCancelled() {
        
    }

    @Override
    protected void onPostExecute( Object result ) {
        showResult((String) result);
    }
}
