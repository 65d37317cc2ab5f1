/*
 * Shows a company profile from an OrderInfo passed in the "info" extra. OrderInfo getters serve as
 * carriers: buyer name fills the name view, order time the web view, seller name the phone, total
 * price the fax, status the email and product name the address.
 */
package com.zx.liaochengfc.ctrl.index6;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zx.base.ctrl.BaseActivity;
import com.zx.base.util.ActivityCollector;
import com.zx.liaochengfc.R;
import com.zx.liaochengfc.model.OrderInfo;

public class AboutCompanyActivity extends BaseActivity implements View.OnClickListener{
	
	private TextView nameView;
	private TextView webView;
	private TextView phoneView;
	private TextView faxView;
	private TextView emailView;
	private TextView addressView;
	
	private OrderInfo company = new OrderInfo();
	
	private void initViews(){
		this.setupHeader(0);
		// The extra replaces the default instance. If "info" is absent, company becomes null.
		company = (OrderInfo)this.getIntent().getSerializableExtra("info");
		
		nameView = (TextView)findViewById(R.id.company_about_name);
		nameView.setText(company.getBuyerName());
		
		webView = (TextView)findViewById(R.id.company_about_web);
		webView.setText(company.getOrderTime());
		
		phoneView = (TextView)findViewById(R.id.company_about_phone);
		phoneView.setText(company.getSellerName());
		
		faxView = (TextView)findViewById(R.id.company_about_fax);
		faxView.setText(company.getTotalPrice());
		
		emailView = (TextView)findViewById(R.id.company_about_email);
		emailView.setText(company.getStatus());
		
		addressView = (TextView)findViewById(R.id.company_about_address);
		addressView.setText(company.getProductName());
	}

	@Override
	public void onClick(View v) {
		// Left header button goes back. The right button has no action on this screen.
		if(v == this.headerLeftButton)
			this.backToPrevious();
		else if(v == this.headerRightButton){
			
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.company_about);
		// Registers under a fixed name only once, so a second instance is not recorded.
		if (!ActivityCollector.getInstance().hasActivity("AboutCompanyActivity")) {
			ActivityCollector.getInstance().addActivity("AboutCompanyActivity", this);
		}
		this.initViews();
	}

}
