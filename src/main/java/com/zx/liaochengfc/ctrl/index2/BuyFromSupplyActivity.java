/*
 * Collects a supply offer against one purchase request. The demand id, product name and company
 * name arrive as intent extras and are shown read-only, while price, quantity, contact and phone
 * are typed in. Tapping submit sends the user to the login screen when the stored user id is
 * empty. Otherwise it shows a progress dialog and posts a "demandOrderForm" request with a
 * callback built around this activity. showSubmitResult reports the outcome with a centred toast
 * and dismisses that dialog, so onClick must have created the dialog first.
 */
package com.zx.liaochengfc.ctrl.index2;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zx.base.ctrl.BaseActivity;
import com.zx.base.net.NetUtil;
import com.zx.base.util.ActivityCollector;
import com.zx.liaochengfc.R;
import com.zx.liaochengfc.app.TradeApp;
import com.zx.liaochengfc.ctrl.index5.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 供货信息填写界面
 */
public class BuyFromSupplyActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * These default to empty strings, but initViews overwrites them with getStringExtra, which
	 * yields null when the launching intent lacks the extra.
	 */
	private String demandId = "", productName = "", companyName = "";
	private TextView productNameView, companyNameView, payView;
	private EditText priceInput, numberInput, phoneInput, contactInput;
	private Button submitButton;
	private TradeApp tradeApp;
	ProgressDialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_from_supply_info);
		// Registers under a fixed name only if that name is free, so a second instance leaves the
		// first one's entry in place.
		if (!ActivityCollector.getInstance().hasActivity("BuyFromSupplyActivity")) {  
            ActivityCollector.getInstance().addActivity("BuyFromSupplyActivity", this);  
        }  

		initViews();
	}

	/**
	 * 填充页面子控件
	 */
	private void initViews() {
		setupHeader(0);
		
		tradeApp = getTradeApp();
		demandId = getIntent().getStringExtra("demandId");
		productName = getIntent().getStringExtra("productName");
		companyName = getIntent().getStringExtra("companyName");
		
		productNameView = (TextView) findViewById(R.id.buy_from_supply_name);
		productNameView.setText(productName);
		companyNameView = (TextView) findViewById(R.id.buy_from_supply_company);
		companyNameView.setText(companyName);
				
		payView = (TextView) findViewById(R.id.buy_from_supply_pay);
		priceInput = (EditText) findViewById(R.id.buy_from_supply_price);
		numberInput = (EditText) findViewById(R.id.buy_from_supply_number);
		phoneInput = (EditText) findViewById(R.id.buy_from_supply_phone);
		contactInput = (EditText) findViewById(R.id.buy_from_supply_contact);
		
		// Payment is fixed to offline trade for display only; submitOrder sends a fixed tradeWay
		// value and never reads this view.
		payView.setText("线下交易");
		
		submitButton = (Button) findViewById(R.id.buy_from_supply_button);
		submitButton.setOnClickListener(this);
	}
	
	public void submitOrder()
	{
		// Inputs are sent exactly as typed, with no emptiness or number check, so an empty price
		// or quantity reaches the server as an empty string.
		Map<String, String> param = new HashMap<String, String>();
		param.put("act", "demandOrderForm");
		param.put("demandId", demandId);
		param.put("userId", tradeApp.userAccount.getUserId());
		param.put("price", priceInput.getText().toString());
		param.put("num", numberInput.getText().toString());
		param.put("linkMan", contactInput.getText().toString());
		param.put("linkMobile", phoneInput.getText().toString());
		param.put("tradeWay", "402881e93be49a32013be4b8d2410002");
		
		// The callback receives this activity; the progress dialog opened in onClick stays up
		// until showSubmitResult runs.
		NetUtil.request(param, new BuyFromSupplyCallback(this));
	}
	
	/**
	 * Nothing in this class calls it, and being package-private its caller must sit in the same
	 * package. Only a "succeed" of "000" counts as success; any other value shows the generic
	 * no-data toast.
	 */
	void showSubmitResult(JSONObject jsonObj)
	{
		try {
			if (jsonObj.getString("succeed").equals("000")) {
				Toast toast = Toast.makeText(this, "提交供货信息成功！", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else {
				Toast toast = Toast.makeText(this, "无数据", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
			// The dialog is dismissed on both branches and again in the catch, so a response
			// without a "succeed" key still clears it.
			progressDialog.dismiss();
		} catch (JSONException e) {		
			progressDialog.dismiss();
			e.printStackTrace();
		}
	}

	/**
	 * 所有按钮点击事件的回调处理
	 */
	@Override
	public void onClick(View view) {
		if (view == headerLeftButton) {
			backToPrevious();
		} else if (view == submitButton) {
			// An empty user id opens the login screen and submits nothing, so the user must tap
			// submit again after logging in.
			if("".equals(tradeApp.userAccount.getUserId()))
			{
				Intent loginIntent = new Intent(this,
						LoginActivity.class);
				startActivity(loginIntent);				
			}else
			{
				progressDialog = ProgressDialog.show(this, null,
						"正在获取数据，请稍后.....", true, true);
				submitOrder();
			}

		}
	}
}
