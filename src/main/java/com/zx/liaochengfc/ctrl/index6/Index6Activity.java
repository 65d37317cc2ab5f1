package com.zx.liaochengfc.ctrl.index6;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zx.base.ctrl.BaseActivity;
import com.zx.base.net.NetUtil;
import com.zx.base.util.UpdateChecker;
import com.zx.base.widget.AppExitHelper;
import com.zx.liaochengfc.R;
import com.zx.liaochengfc.app.TradeApp;
import com.zx.liaochengfc.model.OrderInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Index6Activity extends BaseActivity implements View.OnClickListener {
	
	private RelativeLayout updateLayout;
	private RelativeLayout aboutLayout;
	private RelativeLayout websiteLayout;
	private RelativeLayout copyrightLayout;
	private RelativeLayout serviceLayout;
	private TradeApp app;
	
	/**
	 * Each entry checks its own field for "" to decide whether to fetch. About checks buyerName,
	 * website checks orderTime, service checks sellerName.
	 */
	private OrderInfo company = new OrderInfo();
	// screen to open once the company info has loaded: 1 about, 2 website, 5 service center
	private int pendingAction = -1;
	String copyright = "";

    /**
     * Replaced on each tap that sends a request. It is created cancelable, so the user may close
     * it before the reply arrives.
     */
    ProgressDialog progressDialog;
	
	/**
	 * "000" in "succeed" means success. Fields are set in order, so a missing key throws part-way
	 * and leaves the earlier fields filled. The dialog is dismissed on every path.
	 */
	void handleCompanyInfo(JSONObject data) {
		try {
			String result = data.getString("succeed");
			if (result.equals("000")) {
				// The reply's keys go into OrderInfo fields of other names: webSite into orderTime
				// and phoneNumber into sellerName. onClick checks exactly those fields.
				company.setBuyerName(data.getString("companyName"));
				company.setOrderTime(data.getString("webSite"));
				company.setStatus(data.getString("email"));
				company.setSellerName(data.getString("phoneNumber"));
				company.setTotalPrice(data.getString("fax"));
				company.setProductName(data.getString("address"));

				// pendingAction is not cleared after use. Later taps only fetch again while their
				// own field is still empty.
				if(1 == pendingAction) {
					Intent intent = new Intent(this, AboutCompanyActivity.class);
					intent.putExtra("info", company);
					this.startActivity(intent);
				} else if(2 == pendingAction) {
					String url = company.getOrderTime();
					if(url.indexOf("http") < 0)
						url = "http://" + url;
					Uri uri = Uri.parse(url);
					startActivity(new Intent(Intent.ACTION_VIEW, uri));
				} else if(5 == pendingAction) {
					Intent intent = new Intent(this, CustomerCenterActivity.class);
					intent.putExtra("phone", company.getSellerName());
					this.startActivity(intent);
				}
			} else {
				// Any code other than "000" leaves company unchanged, so the next tap on the same
				// row fetches again.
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

    private void loadAboutUs(){
        Map params = new HashMap();
        params.put("act", "aboutUs");

        // The callback is given this activity, so the reply comes back to it.
        NetUtil.request(params, new AboutCompanyCallback(this));
    }
	
	private void loadCopyright(){
		Map params = new HashMap();
		params.put("act", "copyright");
		
		NetUtil.request(params, new CopyrightCallback(this));
		
	}

	@Override
	public void onClick(View v) {
		if(v == updateLayout) {
            // Uses app, so onCreate must have set it before any click arrives.
            UpdateChecker updateChecker = new UpdateChecker(this, app, true);
            updateChecker.checkForUpdate();
        } else if(v == aboutLayout){
			// Fetches only while the name is empty. After a successful load, later taps open the
			// screen directly.
			if(company.getBuyerName().equals("")) {
				progressDialog = ProgressDialog.show(this, null, "正在获取信息，请稍后.....", true, true);
				pendingAction = 1;
				this.loadAboutUs();
			} else {
				Intent intent = new Intent(this, AboutCompanyActivity.class);
				intent.putExtra("info", company);
				this.startActivity(intent);
			}
		} else if(v == websiteLayout){
			// orderTime holds the website address from the reply, so this row checks it rather
			// than the name.
			if(company.getOrderTime().equals("")) {
                progressDialog = ProgressDialog.show(this, null, "正在获取信息，请稍后.....", true, true);
                pendingAction = 2;
                this.loadAboutUs();
            } else {
                String url = company.getOrderTime();
                if(url.indexOf("http") < 0)
                    url = "http://" + url;
                Uri uri = Uri.parse(url);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
		} else if(v == copyrightLayout){
			progressDialog = ProgressDialog.show(this, null, "正在获取信息，请稍后.....", true, true);
			this.loadCopyright();
		}else if(v == serviceLayout){
			// sellerName holds the phone number from the reply. CustomerCenterActivity receives it
			// as the "phone" extra.
			if(company.getSellerName().equals("")) {
                progressDialog = ProgressDialog.show(this, null, "正在获取信息，请稍后.....", true, true);
                pendingAction = 5;
                this.loadAboutUs();
            } else {
                Intent intent = new Intent(this, CustomerCenterActivity.class);
                intent.putExtra("phone", company.getSellerName());
                this.startActivity(intent);
            }
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.index6);
		// The application object, kept for the update checker.
		app = (TradeApp) this.getApplication();
		headerLeftButton = (Button)findViewById(R.id.header_left);
		headerLeftButton.setBackgroundResource(R.drawable.header_dquery);
		// Hidden because this is a top-level tab. Back is handled in onKeyDown.
		headerLeftButton.setVisibility(View.GONE);
		headerRightButton = (Button)findViewById(R.id.header_right);
		headerRightButton.setVisibility(View.GONE);
		
		// All five rows share this activity as listener, and onClick tells them apart by comparing
		// the view with these fields.
		updateLayout = (RelativeLayout)this.findViewById(R.id.index6_update);
		updateLayout.setOnClickListener(this);
		aboutLayout = (RelativeLayout)this.findViewById(R.id.index6_about);
		aboutLayout.setOnClickListener(this);
		websiteLayout = (RelativeLayout)this.findViewById(R.id.index6_Official_website);
		websiteLayout.setOnClickListener(this);
		copyrightLayout = (RelativeLayout)this.findViewById(R.id.index6_copyright_information);
		copyrightLayout.setOnClickListener(this);
		serviceLayout = (RelativeLayout)this.findViewById(R.id.index6_service_center);
		serviceLayout.setOnClickListener(this);
	}
	
	@Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
      // Back asks whether to exit instead of finishing this screen. Returning true consumes the
      // key.
      if(keyCode == KeyEvent.KEYCODE_BACK) {
		  new AppExitHelper(this).showExitDialog();
        return true;  	
      } else {  	
        return super.onKeyDown(keyCode, event);  
      }
      
    }  
}
