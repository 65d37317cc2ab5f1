/*
 * Shows one purchase request fetched by its id and lets the user bookmark it or answer it with a
 * supply offer. initViews opens a progress dialog and asks for "demandDetail". showDetail fills
 * the text views and builds a GoodsInfo from the same JSON, which later supplies the extras for
 * BuyFromSupplyActivity. The favourite header button posts a "favourites" request of type 4, using
 * the title already on screen. The buy button does nothing until a successful load has set
 * product.
 */
package com.zx.liaochengfc.ctrl.index2;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zx.base.ctrl.BaseActivity;
import com.zx.base.net.NetUtil;
import com.zx.base.util.ActivityCollector;
import com.zx.liaochengfc.R;
import com.zx.liaochengfc.app.TradeApp;
import com.zx.liaochengfc.ctrl.index5.LoginActivity;
import com.zx.liaochengfc.model.GoodsInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 求购信息详细界面
 */
public class BuyInfoActivity extends BaseActivity implements View.OnClickListener {
	ProgressDialog progressDialog;
	/**
	 * Read from the "productid" extra; it serves both as the detail request id and as the
	 * favourite's info id.
	 */
	private String productId = "";
	private TextView nameView, priceView, numberView, requirementView,
			packageView, companyView, contactView, phoneView;
	private Button buyButton;
	private TradeApp tradeApp;
	/**
	 * Stays null until showDetail gets a success response; the buy button checks it before opening
	 * the supply form.
	 */
	private GoodsInfo product;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_product_info);
		if (!ActivityCollector.getInstance().hasActivity("BuyInfoActivity")) {  
            ActivityCollector.getInstance().addActivity("BuyInfoActivity", this);  
        }  

		initViews();
	}

	/**
	 * 填充页面子控件
	 */
	private void initViews() {
		tradeApp = getTradeApp();
		setupHeader(0);
		
		headerLeftButton.setOnClickListener(this);
		
        headerRightButton.setText("收藏");
        headerRightButton.setVisibility(View.VISIBLE);
        headerRightButton.setOnClickListener(this);

		productId = getIntent().getStringExtra("productid");
		nameView = (TextView) findViewById(R.id.buy_info_name);
		priceView = (TextView) findViewById(R.id.buy_info_price);
		numberView = (TextView) findViewById(R.id.buy_info_number);
		requirementView = (TextView) findViewById(R.id.buy_info_requirement);
		packageView = (TextView) findViewById(R.id.buy_info_package);
		companyView = (TextView) findViewById(R.id.buy_info_company);
		contactView = (TextView) findViewById(R.id.buy_info_contact);
		phoneView = (TextView) findViewById(R.id.buy_info_phone);
		buyButton = (Button) findViewById(R.id.buy_info_button);
		buyButton.setOnClickListener(this);

		// Created before loadDetail so the dialog exists when showDetail dismisses it.
		progressDialog = ProgressDialog.show(this, null,
				"正在获取数据，请稍后.....", true, true);
		loadDetail();

	}

	private void loadDetail() {
		Map<String, String> param = new HashMap<String, String>();
		param.put("act", "demandDetail");
		param.put("id", productId);

		NetUtil.request(param, new BuyInfoCallback(this));
	}

	/**
	 * A "succeed" value of "000" is required. Every field is read with getString, so a missing key
	 * throws JSONException after product has been created. That leaves product partly filled and
	 * the later views unset, though the dialog is still dismissed.
	 */
	void showDetail(JSONObject jsonObj) {
		try {
			if (jsonObj.getString("succeed").equals("000")) {
				
				product = new GoodsInfo();				
				product.setId(jsonObj.getString("id"));
				
				nameView.setText(jsonObj.getString("title"));
				product.setTitle(jsonObj.getString("title"));
				
				priceView.setText(jsonObj.getString("price"));	
				product.setPrice(jsonObj.getString("price"));
				
				numberView.setText(jsonObj.getString("num"));
				product.setNum(jsonObj.getString("num"));
				
				requirementView.setText(jsonObj.getString("askContent"));
				product.setAskContent(jsonObj.getString("askContent"));
				
				packageView.setText(jsonObj.getString("packAsk"));	
				product.setPackAsk(jsonObj.getString("packAsk"));
				product.setUserId(jsonObj.getString("userId"));
				
				companyView.setText(jsonObj.getString("companyName"));	
				product.setCompanyName(jsonObj.getString("companyName"));
				
				contactView.setText(jsonObj.getString("linkMan"));
				product.setLinkMan(jsonObj.getString("linkMan"));
				
				// The phone number is shown but not stored on product; the supply form receives
				// only the id, title and company name.
				phoneView.setText(jsonObj.getString("linkMobile"));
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

	/**
	 * infoName is taken from the name view's current text, so before the detail loads it is
	 * whatever that view holds from the layout.
	 */
	private void addFavourite() {
		Map<String, String> param = new HashMap<String, String>();
		param.put("act", "favourites");
		param.put("userId", tradeApp.userAccount.getUserId());
		// This screen sends type 4, while SupplyInfoActivity sends 3 for its items.
		param.put("type", "4");
		param.put("infoId", productId);
		param.put("infoName", nameView.getText().toString());

		NetUtil.request(param, new BuyInfoFavoriteCallback(this));
	}

	@Override
	public void onClick(View view) {
		if (view == headerLeftButton) {
			backToPrevious();
		} else if (view == headerRightButton) {
			// An empty user id opens the login screen instead of posting the favourite.
			if(tradeApp.userAccount.getUserId().equals(""))
			{
				Intent loginIntent = new Intent(this,
						LoginActivity.class);
				startActivity(loginIntent);				
			}else
			{
				// Reassigns the field to a new dialog, so later dismiss calls through
				// progressDialog act on this one rather than the loading dialog.
				progressDialog = ProgressDialog.show(this, null,
						"正在提交数据，请稍后.....", true, true);
				addFavourite();
			}

		} else if (view == buyButton) {
			// Before a successful detail load product is null and the tap is ignored without any
			// feedback.
			if(product!=null)
			{
				// A missing account, a null id and an empty id all end in the same not-logged-in
				// toast; unlike the favourite button, this branch does not open the login screen.
				if(tradeApp.userAccount!=null)
				{
					if(tradeApp.userAccount.getUserId()!=null)
					{	
						if(!"".equals(tradeApp.userAccount.getUserId()))
						{
							Intent intent = new Intent(this, BuyFromSupplyActivity.class);
							intent.putExtra("demandId",	product.getId());
							intent.putExtra("productName", product.getTitle());
							intent.putExtra("companyName", product.getCompanyName());
							startActivity(intent);													
						}else
						{
							Toast toast = Toast.makeText(BuyInfoActivity.this, "您尚未登录",
									Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
						}			
					}else
					{
						Toast toast = Toast.makeText(BuyInfoActivity.this, "您尚未登录",
								Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					}							
				}else
				{
					Toast toast = Toast.makeText(BuyInfoActivity.this, "您尚未登录",
							Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			}

		}

	}
}
