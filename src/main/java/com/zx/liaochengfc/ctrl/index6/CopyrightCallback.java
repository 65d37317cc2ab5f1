package com.zx.liaochengfc.ctrl.index6;

import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class CopyrightCallback implements ResponseCallback {
    final Index6Activity activity;
    CopyrightCallback(Index6Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onFailure(Throwable t) {
        activity.progressDialog.dismiss();
        Toast toast = Toast.makeText(this.activity, "错误", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void onSuccess(JSONObject data) {
        try {
            String result = data.getString("succeed");
            // Only "000" counts as success. Any other value, including an empty string, takes the
            // no-data branch.
            if (result.equals("000")) {
                activity.copyright = data.getString("content");
                Intent intent = new Intent(this.activity, CopyrightActivity.class);
                intent.putExtra("copyright", activity.copyright);
                this.activity.startActivity(intent);
            } else {
                Toast toast = Toast.makeText(this.activity, "无数据", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            // Dismissed after either branch, and again in the catch, so a missing "succeed" or
            // "content" key still clears the dialog.
            activity.progressDialog.dismiss();
        } catch (JSONException e) {
            activity.progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
