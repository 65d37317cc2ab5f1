/*
 * Shows one product's details and lets the user save the product as a favourite or open its
 * company. initViews reads the productID extra, shows a cancelable progress dialog and requests
 * productDetail. setProductInfo fills the views from that reply and keeps the company id. The
 * favourite button sends a favourites request when a user id is set, and opens login otherwise.
 */
package com.zx.liaochengfc.ctrl.index4;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zx.base.ctrl.BaseActivity;
import com.zx.base.net.NetUtil;
import com.zx.base.util.ActivityCollector;
import com.zx.liaochengfc.R;
import com.zx.liaochengfc.app.TradeApp;
import com.zx.liaochengfc.ctrl.index3.CompanyInfoActivity;
import com.zx.liaochengfc.ctrl.index5.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductInfoActivity extends BaseActivity implements View.OnClickListener {
	private TradeApp app;
	ProgressDialog progressDialog;
	private String productId = "";
	/**
	 * Stays empty until a successful detail reply arrives, so tapping the company row before then
	 * passes an empty companyID.
	 */
	private String companyId = "";
	private ImageView productIcon;
	private TextView nameView;
	private TextView priceView;
	private TextView summaryView;
	private RelativeLayout companyLayout;

	/**
	 * A succeed value of "000" fills the views, and any other code shows a no-data toast. A
	 * missing key throws JSONException, which shows an error toast. The dialog is dismissed in
	 * every case.
	 */
	void setProductInfo(JSONObject data) {
		try {
			if (data.getString("succeed").equals("000")) {
				app.imageLoader.display(
						"http://app.trade.example/20130113001/"
								+ data.getString("photo"), productIcon,
						R.drawable.page_icon_default);
				nameView.setText(data.getString("name"));
				priceView.setText(data.getString("price"));
				summaryView.setText(data.getString("intro"));
				// Kept for the company row's click in onClick.
				companyId = data.getString("companyId");
			} else {
				Toast toast = Toast.makeText(this, "无数据", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
			progressDialog.dismiss();
		} catch (JSONException ex) {
			ex.printStackTrace();
			progressDialog.dismiss();
			Toast toast = Toast.makeText(this, "错误", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

	private void initViews() {
		app = getTradeApp();
		productId = getIntent().getStringExtra("productID");
		setupHeader(0);
		headerRightButton.setText("收藏");
		headerRightButton.setVisibility(View.VISIBLE);
		headerRightButton.setOnClickListener(this);
		productIcon = (ImageView) findViewById(R.id.product_info_icon);
		priceView = (TextView) findViewById(R.id.product_info_price);
		summaryView = (TextView) findViewById(R.id.product_info_summary);
		nameView = (TextView) findViewById(R.id.product_info_name);
		companyLayout = (RelativeLayout) findViewById(R.id.product_info_checkcompany);
		companyLayout.setOnClickListener(this);

		// The dialog is indeterminate and cancelable, so the back key can close it while the
		// request runs; otherwise setProductInfo dismisses it.
		progressDialog = ProgressDialog.show(this, null, "正在获取数据，请稍后.....",
				true, true); // 进度条效果
		loadProductDetail();
	}

	private void loadProductDetail() {
		Map params = new HashMap();
		params.put("act", "productDetail");
		params.put("id", productId);
		NetUtil.request(params, new ProductInfoCallback(this));
	}

	/**
	 * Saves this product as a favourite of the logged-in user with type "2". infoName comes from
	 * the name view, so it is whatever text that view holds at tap time.
	 */
	private void addFavourite() {
		Map params = new HashMap();
		params.put("act", "favourites");
		params.put("userId", app.userAccount.getUserId());
		params.put("type", "2");
		params.put("infoId", productId);
		params.put("infoName", nameView.getText().toString());
		NetUtil.request(params, new FavoriteCallback(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_info);
		if (!ActivityCollector.getInstance().hasActivity("ProductInfoActivity")) {
			ActivityCollector.getInstance()
					.addActivity("ProductInfoActivity", this);
		}
		initViews();
	}

	@Override
	public void onClick(View v) {
		if (v == headerLeftButton) {
			backToPrevious();
		} else if (v == headerRightButton) {
			// An empty user id means nobody is logged in, so the login screen opens and no request
			// is sent.
			if (app.userAccount.getUserId().equals(""))
				startActivity(new Intent(this, LoginActivity.class));
			else{
				// A new dialog replaces the field while the favourite request runs.
				progressDialog = ProgressDialog.show(this, null, "正在提交数据，请稍后.....",
						true, true);
				addFavourite();
			}
		} else if (v == companyLayout) {
			Intent intent = new Intent(this, CompanyInfoActivity.class);
			intent.putExtra("companyID", companyId);
			startActivity(intent);
		}
	}
}
