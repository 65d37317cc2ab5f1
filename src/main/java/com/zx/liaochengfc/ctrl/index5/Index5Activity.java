/*
 * Shows the login layout, hands its main button to Index5UserCenterClickListener, and turns the
 * back key into AppExitHelper's exit dialog.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

import com.zx.base.ctrl.BaseActivity;
import com.zx.base.widget.AppExitHelper;
import com.zx.liaochengfc.R;

public class Index5Activity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        ((Button)findViewById(R.id.login_button_main)).setOnClickListener(new Index5UserCenterClickListener(this));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppExitHelper helper = new AppExitHelper(this);
            helper.showExitDialog();
            // Returning true consumes back so the default handling does not run; other keys go to
            // the base class.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
