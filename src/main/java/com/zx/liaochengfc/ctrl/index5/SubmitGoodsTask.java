/*
 * Uploads a product form off the main thread and reports the outcome on it. The first execute
 * argument must be a Map, which NetUtil.upload sends; onPostExecute parses the string reply. Code
 * "000" shows a success toast and returns to the previous screen, any other code reports a format
 * error, and a reply that fails to parse reports a timeout.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.NetUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitGoodsTask extends AsyncTask {

    final GoodsEditActivity activity;

    SubmitGoodsTask(GoodsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Only params[0] is used; a first argument that is not a Map throws ClassCastException.
        return sendRequest((Map) params[0]);
    }

    protected String sendRequest(Map... params) {
        return NetUtil.upload(params[0]);
    }

    @Override
    protected void onCancelled() {
    }

    @Override
    protected void onPostExecute(Object result) {
        showResult((String) result);
    }

    protected void showResult(String data) {
        try {
            JSONObject json = new JSONObject(data);
            String resultCode = json.getString("succeed");
            if (resultCode.equals("000")) {
                Toast toast = Toast.makeText(activity, "提交成功.", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                // Called only on success, so on a rejected reply the user stays on the form to
                // correct it.
                activity.backToPrevious();
            } else {
                Toast toast = Toast.makeText(activity, "数据格式错误,请检查.", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        } catch (JSONException e) {
            Toast toast = Toast.makeText(activity, "网络超时。", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            e.printStackTrace();
        } finally {
            // The finally block runs on every path through showResult, so the dialog opened by
            // SubmitClickListener is closed whether the reply succeeded, was rejected or failed to
            // parse.
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
            // Cleared after dismissal, so the next submit starts without a leftover dialog
            // reference.
            activity.progressDialog = null;
        }
    }
}
