/*
 * Handles the leave-message reply for CustomerCenterActivity. It reads the "succeed" code, shows a
 * centred success or failure toast, returns to the previous screen and dismisses the progress
 * dialog that onClick opened before submitting.
 */
package com.zx.liaochengfc.ctrl.index6;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class LeaveMessageCallback implements ResponseCallback {
    final CustomerCenterActivity activity ;
    LeaveMessageCallback(CustomerCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject data) {
        try {
            String result = data.getString("succeed");
            // "000" means the server accepted the message. Any other code shows the failure toast
            // but still leaves the screen.
            if (result.equals("000")) {
                Toast toast = Toast.makeText(this.activity, "提交成功", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }else{
                Toast toast = Toast.makeText(this.activity, "提交失败", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            // After either result, goes back to the screen that opened this one and then dismisses
            // the dialog. On a parse error the user stays on this screen.
            this.activity.backToPrevious();
            this.activity.progressDialog.dismiss();
        } catch (JSONException e) {
            // A missing "succeed" key lands here and only clears the dialog, with no toast.
            this.activity.progressDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * On a network failure the dialog is cleared and an error toast shown, while the entered title
     * and content stay on screen.
     */
    @Override
    public void onFailure(Throwable t) {
        this.activity.progressDialog.dismiss();
        Toast toast = Toast.makeText(this.activity, "错误", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
