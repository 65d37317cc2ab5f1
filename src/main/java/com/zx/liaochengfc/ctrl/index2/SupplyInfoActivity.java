/*
 * Shows one supply listing fetched by its id and lets the user bookmark it or order it. initViews
 * opens a progress dialog and requests "supplyDetail". showDetail fills the views, loads the
 * product photo through the app's image loader and builds a MerchantInfo that later supplies the
 * order extras. The favourite button posts a "favourites" request of type 3, or sends a user with
 * an empty id to login. Ordering needs a typed quantity, a loaded listing and a non-empty user id
 * before SupplyToBuyActivity opens with the id, quantity, name and price.
 */
package com.zx.liaochengfc.ctrl.index2;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zx.base.ctrl.BaseActivity;
import com.zx.base.net.NetUtil;
import com.zx.base.util.ActivityCollector;
import com.zx.liaochengfc.R;
import com.zx.liaochengfc.app.TradeApp;
import com.zx.liaochengfc.ctrl.index5.LoginActivity;
import com.zx.liaochengfc.model.MerchantInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 货源详细信息界面
 */
public class SupplyInfoActivity extends BaseActivity implements View.OnClickListener {

	private ImageView iconView;
	ProgressDialog progressDialog;
	/**
	 * From the "productid" extra; it serves both as the detail request id and as the favourite's
	 * info id.
	 */
	private String productId = "";
	private TextView nameView, unitPriceView, introduceView, phoneView,
			emailView, companyView, transactionView;
	/**
	 * Only emptiness is checked; the text is forwarded as the quantity string without being
	 * parsed.
	 */
	private EditText buyNumberInput;
	private Button orderButton;
	private TradeApp tradeApp;
	/**
	 * Null until a success response reaches showDetail; the order branch waits on it.
	 */
	private MerchantInfo supply;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.supply_product_info);
		if (!ActivityCollector.getInstance().hasActivity("SupplyInfoActivity")) {  
            ActivityCollector.getInstance().addActivity("SupplyInfoActivity", this);  
        }  

		initViews();
	}

	/**
	 * 填充页面子控件
	 */
	private void initViews() {
		tradeApp = getTradeApp();
		setupHeader(0);
        productId = getIntent().getStringExtra("productid");

		headerLeftButton.setOnClickListener(this);
		
        headerRightButton.setText("收藏");
        headerRightButton.setVisibility(View.VISIBLE);
        headerRightButton.setOnClickListener(this);


		nameView = (TextView) findViewById(R.id.supply_product_name);
		unitPriceView = (TextView) findViewById(R.id.supply_info_unit_pirce);
		introduceView = (TextView) findViewById(R.id.supply_info_introduce);
		phoneView = (TextView) findViewById(R.id.supply_info_phone);
		emailView = (TextView) findViewById(R.id.supply_email);
		companyView = (TextView) findViewById(R.id.supply_info_company);
		transactionView = (TextView) findViewById(R.id.supply_info_transaction);
		buyNumberInput = (EditText) findViewById(R.id.supply_to_buy_number);
		iconView = (ImageView) findViewById(R.id.supply_product_icon);

		orderButton = (Button) findViewById(R.id.supply_info_order);
		orderButton.setOnClickListener(this);

		// Created before the request so showDetail has a dialog to dismiss.
		progressDialog = ProgressDialog.show(this, null,
				"正在获取数据，请稍后.....", true, true);
		loadDetail();

	}

	private void loadDetail() {
		Map<String, String> param = new HashMap<String, String>();
		param.put("act", "supplyDetail");
		param.put("id", productId);

		NetUtil.request(param, new SupplyInfoCallback(this));
	}

	/**
	 * Package-private with no caller in this class. A "succeed" of "000" fills the views and the
	 * MerchantInfo, and anything else shows a no-data toast. A missing key throws JSONException
	 * midway, leaving supply partly set but non-null, and the dialog is dismissed either way.
	 */
	void showDetail(JSONObject jsonObj) {
		try {
			if (jsonObj.getString("succeed").equals("000")) {
				supply = new MerchantInfo();

				supply.setId(jsonObj.getString("id"));
				
				
				// The photo value is appended to a fixed base path, and page_icon_default is
				// passed along with the target image view.
				tradeApp.imageLoader.display("http://app.example/20130113001/"+jsonObj.getString("photo"),
						iconView, R.drawable.page_icon_default);
				
				supply.setPhoto(jsonObj.getString("photo"));
				
				nameView.setText(jsonObj.getString("productName"));
				supply.setProductName(jsonObj.getString("productName"));
				
				unitPriceView.setText(jsonObj.getString("price"));
				supply.setPrice(jsonObj.getString("price"));
				
				introduceView.setText(jsonObj.getString("remark"));
				supply.setRemark(jsonObj.getString("remark"));
				
				phoneView.setText(jsonObj.getString("linkMobile"));
				supply.setLinkMobile(jsonObj.getString("linkMobile"));
				
				emailView.setText(jsonObj.getString("email"));
				supply.setEmail(jsonObj.getString("email"));

				// userId is stored on the model but shown in no view.
				supply.setUserId(jsonObj.getString("userId"));
				companyView.setText(jsonObj.getString("companyName"));
				supply.setCompanyName(jsonObj.getString("companyName"));
				
				// The trade way is displayed as the raw text the server returns.
				transactionView.setText(jsonObj.getString("tradeWay"));
				supply.setTradeWay(jsonObj.getString("tradeWay"));

			} else {
				Toast toast = Toast.makeText(this, "无数据", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
			progressDialog.dismiss();
		} catch (JSONException e) {		
			progressDialog.dismiss();
			e.printStackTrace();
		}
	}

	private void addFavourite() {
		Map<String, String> param = new HashMap<String, String>();
		param.put("act", "favourites");
		param.put("userId", tradeApp.userAccount.getUserId());
		// Type 3 here versus 4 in BuyInfoActivity; infoName comes from the name view's current
		// text.
		param.put("type", "3");
		param.put("infoId", productId);
		param.put("infoName", nameView.getText().toString());

		NetUtil.request(param, new SupplyInfoFavoriteCallback(this));
	}

	@Override
	public void onClick(View view) {
		if (view == headerLeftButton) {
			backToPrevious();
		} else if (view == headerRightButton) {

			if(tradeApp.userAccount.getUserId().equals(""))
			{
				Intent loginIntent = new Intent(this,
						LoginActivity.class);
				startActivity(loginIntent);				
			}else
			{
				progressDialog = ProgressDialog.show(this, null,
						"正在提交数据，请稍后.....", true, true);
				addFavourite();
			}

		} else if (view == orderButton) {
			// An empty quantity is rejected before any login check; whitespace or zero still
			// passes.
			if (buyNumberInput.getText().toString().equals("")) {
				Toast toast = Toast.makeText(this, "请输入购买数量",
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else {
				// Without a loaded listing the tap falls through silently.
				if(supply !=null)
				{
					// A null account, a null id and an empty id each give the same not-logged-in
					// toast; this branch does not open the login screen.
					if(tradeApp.userAccount!=null)
					{
						if(tradeApp.userAccount.getUserId()!=null)
						{
							if(!"".equals(tradeApp.userAccount.getUserId()))
							{
								Intent intent = new Intent(this, SupplyToBuyActivity.class);
								// All extras are strings; the price is passed as the server text
								// and is not combined with the quantity here.
								intent.putExtra("supplyId", supply
										.getId());
								intent.putExtra("supplyNum", buyNumberInput.getText()
										.toString());
								intent.putExtra("supplyName", supply.getProductName());
								intent.putExtra("supplyPrice", supply.getPrice());
								
								startActivity(intent);				
							}else
							{
								Toast toast = Toast.makeText(SupplyInfoActivity.this, "您尚未登录",
										Toast.LENGTH_SHORT);
								toast.setGravity(Gravity.CENTER, 0, 0);
								toast.show();
							}
						}else
						{
							Toast toast = Toast.makeText(SupplyInfoActivity.this, "您尚未登录",
									Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
						}											
					}else
					{
						Toast toast = Toast.makeText(SupplyInfoActivity.this, "您尚未登录",
								Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					}
				}			
			}
		}
	}
}
