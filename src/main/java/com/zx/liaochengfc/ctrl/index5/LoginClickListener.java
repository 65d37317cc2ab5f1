package com.zx.liaochengfc.ctrl.index5;

import android.content.Intent;
import android.view.View;

import com.zx.liaochengfc.model.UserAccount;

//登录
class LoginClickListener implements View.OnClickListener {
    final UserCenterActivity activity;
    
    LoginClickListener(UserCenterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View arg0) {
        // The current account is replaced by an empty UserAccount before the login screen starts,
        // and the next user's own icon is shown.
        activity.app.userAccount = new UserAccount();
        activity.iconUploaded = false;
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }
}
