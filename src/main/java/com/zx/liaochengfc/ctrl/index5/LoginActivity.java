/*
 * Login screen that fills its form from saved preferences, sends the credentials with device
 * details to the server, and acts on the reply. initViews wires the listeners. It restores the
 * user name and the remember flag from the "_dd" preferences, and restores the decrypted password
 * only when that flag is set. login builds the request and hands a LoginRequestCallback to
 * NetUtil. handleLoginResult copies the returned user data into the shared app.userAccount,
 * rewrites the stored credentials and navigates, or shows a toast for a failure code. Any
 * progressDialog shown before the request is dismissed and cleared once the reply is handled.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zx.base.ctrl.BaseActivity;
import com.zx.base.net.NetUtil;
import com.zx.base.util.ActivityCollector;
import com.zx.base.util.CryptoUtil;
import com.zx.base.widget.AppExitHelper;
import com.zx.liaochengfc.R;
import com.zx.liaochengfc.app.TradeApp;
import com.zx.liaochengfc.ctrl.index6.CustomerCenterActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
	private TradeApp app;

	private CheckBox rememberCheckBox;
	/**
	 * Package-visible. handleLoginResult dismisses it and sets it back to null, so a later attempt
	 * does not reuse a dismissed dialog.
	 */
	ProgressDialog progressDialog;
	private EditText usernameEdit;
	private EditText passwordEdit;
	private Button loginButton;
	private TextView jumpText;
	private TextView forgetText;
	private SharedPreferences prefs;

	void handleLoginResult(JSONObject result) {
		try {
			// Codes in "succeed": "000" is success, "001" is an unknown user name, "002" is a
			// wrong password and "003" is an empty name or password. Any other code only closes
			// the dialog. A missing key or malformed userData raises JSONException, which is
			// reported with the network-timeout toast.
			String condition = result.getString("succeed");
			if (condition.equals("000")) {
				String loginResult = result.getString("userData");
				// userData arrives as a JSON string, not an object, so it is parsed again for each
				// field. Every field is required. A missing one jumps to the catch before
				// preferences are touched, but fields already set on app.userAccount stay set.
				String id = new JSONObject(loginResult).getString("id");
				app.userAccount.setId(id);
				String loginName = new JSONObject(loginResult).getString("loginName");
				app.userAccount.setLoginName(loginName);
				String creditRating = new JSONObject(loginResult)
						.getString("creditRating");
				app.userAccount.setCreditRating(creditRating);
				String icon = new JSONObject(loginResult).getString("icon");
				app.userAccount.setIcon(icon);
				String company = new JSONObject(loginResult).getString("company");
				app.userAccount.setCompany(company);
				// 保存登录信息
				SharedPreferences.Editor prefsWriter = prefs.edit();
				// Name and password are read from the edit boxes and trimmed the same way login
				// sends them.
				String userName = usernameEdit.getText().toString().trim();
				String userPwd = passwordEdit.getText().toString().trim();
				prefsWriter.putString("_mm", userName);
				// If encryption throws, the previous "_pp" entry is left as it was, while the name
				// and remember flag are still written.
				try {
					prefsWriter.putString("_pp", CryptoUtil.encryptString(
							"CHANGEME", userPwd));
				} catch (Exception e) {
					e.printStackTrace();
				}

				// initViews fills the password box only when "_rm" is true, so this flag decides
				// whether the stored "_pp" is shown next time.
				prefsWriter.putBoolean("_rm", rememberCheckBox.isChecked());
				prefsWriter.commit();
				// 处理完信息，调转页面
				try {
					// Without a "status" extra the user returns to the previous screen. With any
					// value UserCenterActivity opens instead. The catch also opens
					// UserCenterActivity if the lookup or backToPrevious throws.
					if (getIntent().getStringExtra("status") == null) {

						backToPrevious();
					} else {
						startActivity(new Intent(this,
								UserCenterActivity.class));
					}
				} catch (Exception e) {
					startActivity(new Intent(this, UserCenterActivity.class));
				}
			} else if (condition.equals("001")) {
				Toast toast = Toast.makeText(this, "用户名不存在",
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else if (condition.equals("002")) {
				Toast toast = Toast.makeText(this, "密码不正确",
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else if (condition.equals("003")) {
				Toast toast = Toast.makeText(this, "用户名密码为空",
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		} catch (JSONException e) {
			Toast toast = Toast.makeText(this, "网络超时。", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			e.printStackTrace();
		} finally {
			if (progressDialog != null) {
				progressDialog.dismiss();

			}
			progressDialog = null;
		}
	}

	/**
	 * 联系我们
	 */
	final void handlePhoneResult(JSONObject result) {
		// On "000", opens CustomerCenterActivity with "phoneNumber" passed as the "phone" extra.
		// Any other code shows a no-data toast. The dialog is dismissed on every path, including a
		// parse failure, without a null check, so it must be showing before this runs.
		try {
			String succeed = result.getString("succeed");
			if (succeed.equals("000")) {
				Intent i = new Intent(LoginActivity.this,
						CustomerCenterActivity.class);
				i.putExtra("phone", result.getString("phoneNumber"));
				startActivity(i);
			} else {
				Toast toast = Toast.makeText(LoginActivity.this, "无数据",
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
			progressDialog.dismiss();
		} catch (JSONException e) {
			progressDialog.dismiss();
			e.printStackTrace();
		}
	}

	private void initViews() {
		setupHeader(5);
		rememberCheckBox = (CheckBox) findViewById(R.id.login_check_remember);
		usernameEdit = (EditText) findViewById(R.id.login_edit_username);
		passwordEdit = (EditText) findViewById(R.id.login_edit_password);
		loginButton = (Button) findViewById(R.id.login_button_main);
		jumpText = (TextView) findViewById(R.id.login_text_jump);
		forgetText = (TextView) findViewById(R.id.login_text_forget);
		forgetText.setOnClickListener(new LoginInfoClickListener(this));

		// 配置默认用户
		prefs = this.getSharedPreferences("_dd", MODE_PRIVATE);
		usernameEdit.setText(prefs.getString("_mm", null));
		rememberCheckBox.setChecked(prefs.getBoolean("_rm", false));
		if (rememberCheckBox.isChecked()) {
			String password = "";
			try {
				// If decryption throws, password stays "" and the box is left blank.
				password = CryptoUtil.decryptString("CHANGEME",
						prefs.getString("_pp", ""));
			} catch (Exception e) {
				e.printStackTrace();
			}
			passwordEdit.setText(password);
		}
		loginButton.setOnClickListener(new LoginSubmitClickListener(this));

		jumpText.setOnClickListener(new LoginRegisterClickListener(this));

		prefs = this.getSharedPreferences("_dd", MODE_PRIVATE);
	}

	/**
	 * Sends the trimmed name and password with device ids, app version, phone number and model.
	 * NetUtil delivers the reply to LoginRequestCallback.
	 */
	final void login() {

		Map params = new HashMap();
		params.put("act", "login");
		params.put("username", usernameEdit.getText().toString().trim());
		params.put("password", passwordEdit.getText().toString().trim());
		params.put("imei", app.getDeviceId2());
		params.put("imsi", app.getSubscriberId2());
		params.put("version", app.getVersionName());
		params.put("phone", app.getPhoneNumber());
		params.put("phonetype", app.getDeviceModel());

		NetUtil.request(params, new LoginRequestCallback(this));
	}

	/**
	 * 联系我们信息
	 */
	final void requestAboutUs() {
		Map params = new HashMap();
		params.put("act", "aboutUs");
		NetUtil.request(params, new AboutUsCallback(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (TradeApp) getApplication();
		// 将正在登录的类压入栈中
		if (!ActivityCollector.getInstance().hasActivity("LoginActivity")) {
			ActivityCollector.getInstance().addActivity("LoginActivity", this);
		}

		setContentView(R.layout.login);
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		switch (keyCode) {
		// Back never closes this screen directly. It opens the exit dialog and consumes the key.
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
