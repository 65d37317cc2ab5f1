/*
 * Shows one order, identified by the "orderID" intent extra. initViews binds the detail views and
 * requests "orderFormDetail" with that id, handing the reply to OrderInfoCallback. modifyState
 * posts "orderFormStateModify" for the same id with a new state and hands the reply to
 * OrderStateCallback. Both requests use orderID, so initViews must set it before either one is
 * sent. The only click handled here is the header back button.
 */
package com.zx.liaochengfc.ctrl.index2;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zx.base.ctrl.BaseActivity;
import com.zx.base.net.NetUtil;
import com.zx.base.util.ActivityCollector;
import com.zx.base.widget.ItemPickerDialog;
import com.zx.liaochengfc.R;
import com.zx.liaochengfc.app.TradeApp;

import java.util.HashMap;
import java.util.Map;

/**订单详情界面*/
@SuppressWarnings("unused")
public class OrderInfoActivity extends BaseActivity implements View.OnClickListener 
{
	ProgressDialog progressDialog;
	/**
	 * These are package-private, so other classes in this package can reach the views directly.
	 */
	TextView statusView, supplyCompanyView, orderNumberView, productNameView, priceView, dateView, payView, 
	         buyNumberView,productPriceView, buyerView, buyPhoneView, supplierView, supplyPhoneView, addressView,remarkView;
	/**
	 * Starts empty and is replaced from the extra in initViews; getStringExtra yields null when
	 * the extra is absent.
	 */
	private String orderID = "";
	LinearLayout stateLine;
	ItemPickerDialog  popupDialog;
	TradeApp tradeApp;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_info);
		if (!ActivityCollector.getInstance().hasActivity("OrderInfoActivity")) {  
            ActivityCollector.getInstance().addActivity("OrderInfoActivity", this);  
        }  
		initViews();
	}
	
	/**修改当前订单状态*/
	void modifyState(String state)
	{	
		// The state string is forwarded unchanged with the current order id; the callback receives
		// this activity.
		Map<String, String> param = new HashMap<String, String>();
		param.put("act", "orderFormStateModify");
		param.put("id", orderID);
		param.put("state", state);
		NetUtil.request(param, new OrderStateCallback(this));
	}
	
	
	/**填充页面子控件*/
	private void initViews() 
	{
		setupHeader(0);
		tradeApp = getTradeApp();
		orderID = getIntent().getStringExtra("orderID");
		statusView = (TextView) findViewById(R.id.order_info_status);
		supplyCompanyView = (TextView) findViewById(R.id.order_info_supply_company);
		orderNumberView = (TextView) findViewById(R.id.order_info_id);
		priceView = (TextView) findViewById(R.id.order_info_price);
		dateView = (TextView) findViewById(R.id.order_info_date);
		payView = (TextView) findViewById(R.id.order_info_pay);
		productNameView = (TextView) findViewById(R.id.order_info_product_name);
		buyNumberView = (TextView) findViewById(R.id.order_info_buy_number);
		productPriceView = (TextView) findViewById(R.id.order_info_product_price);
		buyerView = (TextView) findViewById(R.id.order_info_buyer);
		buyPhoneView = (TextView) findViewById(R.id.order_info_buy_phone);
		supplierView = (TextView) findViewById(R.id.order_info_supplyer);
		supplyPhoneView = (TextView) findViewById(R.id.order_info_supply_phone);
		addressView = (TextView) findViewById(R.id.order_info_address);
		remarkView = (TextView) findViewById(R.id.order_info_remark);
		stateLine = (LinearLayout) findViewById(R.id.order_line_state);

		// The detail request goes out only after every view is bound, so the views are set before
		// any reply is handled.
		loadDetail();
	}
	
	/**订单详情*/
	private void loadDetail() 
	{		
		Map<String, String> param = new HashMap<String, String>();
		param.put("act", "orderFormDetail");
		param.put("id", orderID);
		NetUtil.request(param, new OrderInfoCallback(this));
	}

	@Override
	public void onClick(View view) 
	{
		// Taps on any other view are ignored.
		if (view == headerLeftButton) 
		{
			backToPrevious();
		} 

	}

}
