/*
 * Registration screen. The commit button's listener leads to submitRegister, which requires the
 * two password boxes to match and then sends the name, password and device details with a
 * RegisterResponseCallback. The jump text has its own listener. Back opens the exit dialog instead
 * of leaving the screen.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zx.base.ctrl.BaseActivity;
import com.zx.base.net.NetUtil;
import com.zx.base.util.ActivityCollector;
import com.zx.base.widget.AppExitHelper;
import com.zx.liaochengfc.R;
import com.zx.liaochengfc.app.TradeApp;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity {
	private TradeApp app;
	private EditText usernameEdit;
	private EditText passwordEdit;
	private EditText repeatPasswordEdit;
	private Button commitButton;
	/**
	 * submitRegister dismisses this without a null check when the passwords differ, so it must be
	 * showing before that call.
	 */
	ProgressDialog progressDialog;
	private TextView jumpText;

	final void submitRegister() {
		// The repeat must match the password; only the password is sent.
		if (!passwordEdit.getText().toString().trim().equals(repeatPasswordEdit.getText().toString().trim())) {
			// Both sides are trimmed, so "abc " matches "abc". Nothing else is checked here, so a
			// blank name or two blank passwords are passed on to the server.
			progressDialog.dismiss();
			progressDialog = null;
			Toast toast = Toast.makeText(this, "用户名密码格式不正确,请检查", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return;
		}
		Map params = new HashMap();
		params.put("act", "registerUser");
		params.put("username", usernameEdit.getText().toString().trim());
		params.put("password", passwordEdit.getText().toString().trim());
		params.put("imei", app.getDeviceId2());
		params.put("imsi", app.getSubscriberId2());
		params.put("version", app.getVersionName());
		params.put("phone", app.getPhoneNumber());
		params.put("phonetype", app.getDeviceModel());
		// The dialog is left open on this path. RegisterResponseCallback receives the reply.
		NetUtil.request(params, new RegisterResponseCallback(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registers the first instance only, keyed by "RegisterActivity".
		if (!ActivityCollector.getInstance().hasActivity("RegisterActivity")) {
			ActivityCollector.getInstance().addActivity("RegisterActivity",
					this);
		}

		this.app = this.getTradeApp();
		setContentView(R.layout.register);
		setupHeader(5);
		usernameEdit = (EditText) findViewById(R.id.reg_editor_username);
		passwordEdit = (EditText) findViewById(R.id.reg_editor_password);
		repeatPasswordEdit = (EditText) findViewById(R.id.reg_editor_passwordrepeat);
		commitButton = (Button) findViewById(R.id.reg_button_commit);
		jumpText = (TextView) findViewById(R.id.reg_text_jump);
		commitButton.setOnClickListener(new RegisterSubmitClickListener(this));
		jumpText.setOnClickListener(new RegisterLoginClickListener(this));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		switch (keyCode) {
		// Back opens the exit dialog and consumes the key instead of finishing the screen.
		case KeyEvent.KEYCODE_BACK:
			new AppExitHelper(this).showExitDialog();
			result = true;
			break;

		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}
}
