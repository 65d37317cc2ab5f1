/*
 * Runs NetUtil.upload on a background thread with the first map given to execute, then passes the
 * returned string to onResult on the main thread.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.os.AsyncTask;

import com.zx.base.net.NetUtil;

import java.util.Map;

class RequestTask extends AsyncTask<Map, Void, String> {
    final UserCenterActivity activity;
    
    RequestTask(UserCenterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    protected String doInBackground(Map... maps) {
        return NetUtil.upload(maps[0]);
    }
    
    @Override
    protected void onPostExecute(String result) {
        onResult(result);
    }
    
    /**
     * Does nothing here; a subclass can override it to act on the upload result.
     */
    protected void onResult(String result) {
    }
    
    @Override
    protected void onCancelled() {
    }
}
