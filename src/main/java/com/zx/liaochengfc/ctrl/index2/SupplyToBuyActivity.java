/*
 * Screen for ordering from a supply listing. initViews reads the listing's id, name, quantity and
 * price from the intent and fills the read-only views. Tapping the right header button sends the
 * order through submitOrder if the user is logged in, and opens LoginActivity if not.
 * SupplyToBuyCallback brings the reply back to handleSubmitResult. progressDialog is created in
 * onClick just before the request, and the reply paths dismiss it.
 */
package com.zx.liaochengfc.ctrl.index2;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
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

public class SupplyToBuyActivity extends BaseActivity implements
		View.OnClickListener {
	private TradeApp app;

	/**
	 * These start empty but are replaced in initViews by getStringExtra, which returns null for a
	 * missing extra.
	 */
	private String supplyId = "";
	private String supplyNum = "";
	private String supplyName = "";
	private String supplyPrice = "";

	private TextView productNameView;
	private TextView numberView;
	private TextView priceView;
	private EditText contactInput;
	private EditText phoneInput;
	private EditText addressInput;
	private EditText payInput;
	private EditText remarkInput;

	/**
	 * Package-visible so SupplyToBuyCallback can dismiss it. It must be set before submitOrder
	 * runs.
	 */
	ProgressDialog progressDialog;

	
	
	/**
	 * Called by SupplyToBuyCallback. A succeed value of "000" opens Index2Activity and shows a
	 * success toast. Any other value shows "无数据", and a reply without it "错误".
	 */
	void handleSubmitResult(JSONObject response){
		try {
		if(response.getString("succeed").equals("000")){
			// This screen stays on the back stack after Index2Activity opens.
			startActivity(new Intent(SupplyToBuyActivity.this, Index2Activity.class));
			Toast toast = Toast.makeText(SupplyToBuyActivity.this,
		    		"提交成功", Toast.LENGTH_SHORT);
		    toast.setGravity(Gravity.CENTER, 0, 0);
		    toast.show();
		}else{			
		    Toast toast = Toast.makeText(SupplyToBuyActivity.this,
		    		"无数据", Toast.LENGTH_SHORT);
		    toast.setGravity(Gravity.CENTER, 0, 0);
		    toast.show();
		}
		// The dialog is dismissed only after the result toast has been shown.
		progressDialog.dismiss();
		} catch (JSONException e) {
			progressDialog.dismiss();
			Toast toast = Toast.makeText(SupplyToBuyActivity.this,
		    		"错误", Toast.LENGTH_SHORT);
		    toast.setGravity(Gravity.CENTER, 0, 0);
		    toast.show();
			e.printStackTrace();
		}
	}
	
	private void initViews() {
		// The header has to be set up before headerRightButton is used below.
		setupHeader(0);
		app = getTradeApp();

		// The quantity passed in is sent as num unchanged; the user cannot edit it on this screen.
		supplyId = getIntent().getStringExtra("supplyId");
		supplyNum = getIntent().getStringExtra("supplyNum");
		supplyName = getIntent().getStringExtra("supplyName");
		supplyPrice = getIntent().getStringExtra("supplyPrice");

		headerRightButton.setText("订单提交");
		headerRightButton.setVisibility(View.VISIBLE);
		headerRightButton.setOnClickListener(this);

		productNameView = (TextView) findViewById(R.id.supply_order_product_name);
		productNameView.setText(supplyName);
		numberView = (TextView) findViewById(R.id.supply_order_number);
		numberView.setText(supplyNum);
		priceView = (TextView) findViewById(R.id.supply_order_price);
		priceView.setText(supplyPrice);
		contactInput = (EditText) findViewById(R.id.supply_order_contact);
		phoneInput = (EditText) findViewById(R.id.supply_order_phone);
		addressInput = (EditText) findViewById(R.id.supply_order_address);
		payInput = (EditText) findViewById(R.id.supply_order_pay);
		remarkInput = (EditText) findViewById(R.id.supply_order_remark);

	}

	/**
	 * Sends the order with the listing id, the quantity from the intent and the logged-in
	 * account's id as buyerId. Contact, phone, address and remark come from the inputs as typed,
	 * with no validation.
	 */
	private void submitOrder() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "supplyOrderForm");
		
		params.put("supplyId", supplyId);
		params.put("buyerId", app.userAccount.getId());
		params.put("num", supplyNum);
		params.put("buyerLinkMan", contactInput.getText().toString());
		params.put("buyerLinkMobile", phoneInput.getText().toString());
		params.put("address", addressInput.getText().toString());
		// tradeWay is sent as a constant, not read from any input.
		params.put("tradeWay", "402881e93be49a32013be4b8d2410002");
		params.put("remark", remarkInput.getText().toString());
 
		NetUtil.request(params, new SupplyToBuyCallback(this));
	}
	
	@Override
	public void onClick(View view) {
		if (view == headerLeftButton) {
			backToPrevious();
		} else if (view == headerRightButton) {
			// An empty account id counts as logged out. The user is sent to LoginActivity and no
			// order is sent.
			if ("".equals(app.userAccount.getId())) {
				startActivity(new Intent(SupplyToBuyActivity.this, LoginActivity.class));
			} else {
				// The last two arguments make the dialog indeterminate and cancelable. It is
				// created first so both callback paths can dismiss it.
				progressDialog = ProgressDialog.show(SupplyToBuyActivity.this, null, "正在获取数据，请稍后.....", true, true);
				submitOrder();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.supply_to_buy_info);
		// The activity is registered under its name only when none is registered yet, so a second
		// instance is not added.
		if(!ActivityCollector.getInstance().hasActivity("SupplyToBuyActivity"))
			ActivityCollector.getInstance().addActivity("SupplyToBuyActivity", this);
		// initViews looks views up, so it must run after setContentView.
		initViews();
	}
}
