/*
 * Handles the reply to the want-edit form submission: a succeed code of "000" shows a success
 * toast and calls afterSubmit, while any other code shows a format-error toast. Both the success
 * and failure paths dismiss and clear the activity's progressDialog, so a later submit starts with
 * no leftover dialog.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitResultCallback implements ResponseCallback {
    final WantEditActivity activity;
    
    SubmitResultCallback(WantEditActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(JSONObject response) {
        try {
            // Only "000" shows the success toast and leaves the form; any other code keeps it.
            if (response.getString("succeed").equals("000")) {
                Toast toast = Toast.makeText(activity, "提交成功。", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                activity.afterSubmit();
            } else {
                Toast toast = Toast.makeText(activity, "数据格式错误,请检查.", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        } catch (JSONException e) {
            // A missing or unreadable succeed field shows no toast; the finally block still closes
            // the dialog.
            e.printStackTrace();
        } finally {
            // Whether or not parsing threw, the dialog set by WantSubmitClickListener is closed and
            // the field cleared.
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
            activity.progressDialog = null;
        }
    }
    
    @Override
    public void onFailure(Throwable error) {
        // progressDialog may already be null, for example after an earlier reply cleared it, so it
        // is checked before dismiss.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        activity.progressDialog = null;
        Toast toast = Toast.makeText(activity, "网络超时。", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
