/*
 * Sends the aptitude parameters through NetUtil.upload on a background thread and reports the
 * outcome on the UI thread. The raw AsyncTask hooks doInBackground and onPostExecute only cast and
 * forward to requestInBackground and showResult, which hold the typed logic.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.NetUtil;

import java.util.Map;

import org.json.JSONObject;

class AptitudeUploadTask extends AsyncTask {
	final LicenseController page;
	AptitudeUploadTask(LicenseController page){
		this.page=page;
	}
    @SuppressWarnings("unchecked")
    protected String requestInBackground( Map... params ) {    	
        // Only the first map is sent; AptitudeSubmitListener passes exactly one.
        return NetUtil.upload(params[0]);
    }
    
    /**
     * Runs on the UI thread; the success toast shows only for "000", a failed upload or unreadable
     * reply shows the timeout text, any other code the server-error text.
     */
    protected void showResult( String result ) {
        if ( page.progressDialog != null ) {
       	    page.progressDialog.dismiss();
       	    page.progressDialog = null;
        }
        // The timeout text is the default and is kept whenever parsing result throws, for example
        // on a null or non-JSON reply, because the throw comes before message changes.
        String message = "网络超时。";
        try {
            if (new JSONObject(result).getString("succeed").equals("000"))
                message = "数据提交成功。";
            else
                message = "后台出错,请联系系统管理员。";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast toast = Toast.makeText(page.context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    protected Object doInBackground( Object[] params ) {
        return requestInBackground((Map[]) params);
    }

    @Override
    protected void onCancelled() {
        
    }

    @Override
    protected void onPostExecute( Object result ) {
        showResult((String) result);
    }
}
