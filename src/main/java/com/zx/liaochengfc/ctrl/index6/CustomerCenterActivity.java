/*
 * Customer-centre screen that shows a support phone number from the "phone" extra. It can call
 * that number directly, or submit a titled message to the server. After validating both fields,
 * onClick opens a progress dialog and then calls submitMessage; LeaveMessageCallback dismisses
 * that dialog through the package-visible progressDialog field when the reply arrives.
 */
package com.zx.liaochengfc.ctrl.index6;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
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

import java.util.HashMap;
import java.util.Map;

public class CustomerCenterActivity extends BaseActivity implements View.OnClickListener {
	
	private TextView phoneView;
	private Button telButton;
	private Button submitButton;
	private Button rewriteButton;
	
	private EditText titleEdit;
	private EditText contentEdit;
	
	private String phone = "";
	/**
	 * Created in onClick just before submitMessage. LeaveMessageCallback relies on it being set by
	 * the time a reply arrives.
	 */
	ProgressDialog progressDialog;
	private TradeApp app;
	
	private void initViews(){
		app = (TradeApp) this.getApplication();
		this.setupHeader(0);
		phone = this.getIntent().getStringExtra("phone");
		
		phoneView = (TextView)findViewById(R.id.customer_center_phone);
		phoneView.setText(phone);
		telButton = (Button)findViewById(R.id.customer_center_tel);
		telButton.setOnClickListener(this);
		submitButton = (Button)findViewById(R.id.customer_center_sub);
		submitButton.setOnClickListener(this);
		rewriteButton = (Button)findViewById(R.id.customer_center_rewrite);
		rewriteButton.setOnClickListener(this);
		
		titleEdit = (EditText)findViewById(R.id.customer_center_title);
		contentEdit = (EditText)findViewById(R.id.customer_center_content);
	}
	private void submitMessage(){
		Map params = new HashMap();
		params.put("act", "leaveMessage");
		// The sender id is added only when the account has a non-empty user id; otherwise the
		// message goes without sendId.
		if(!app.userAccount.getUserId().equals(""))
			params.put("sendId", app.userAccount.getUserId());
		params.put("recvId","FFFFFF");
		params.put("title", titleEdit.getText().toString());
		params.put("content", contentEdit.getText().toString());


		NetUtil.request(params, new LeaveMessageCallback(this));
	}
	
	@Override
	public void onClick(View v) {
		if(v == this.headerLeftButton)
			this.backToPrevious();
		else if(v == telButton) {
            // ACTION_CALL places the call immediately instead of opening the dialler, which
            // Android allows only with the CALL_PHONE permission.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phone));
            startActivity(intent);
        }
		else if(v == submitButton){
			// The title is checked first, so when both fields are empty only the title prompt
			// appears and nothing is sent.
			if(titleEdit.getText().toString().equals("")){
				Toast toast = Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}else if(contentEdit.getText().toString().equals("")){
				Toast toast = Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}else{
				// Indeterminate and cancelable: the user can dismiss the dialog with back while
				// the request is still pending.
				progressDialog = ProgressDialog.show(this, null, "正在提交，请稍后.....", true, true);
				this.submitMessage();
			}
		}
		else if(v == rewriteButton) {
            // Clears both inputs without sending anything.
            titleEdit.setText("");
            contentEdit.setText("");
        }
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customer_center);
		// Registers under a fixed name once; later instances are not recorded.
		if (!ActivityCollector.getInstance().hasActivity("CustomerCenterActivity")) {
			ActivityCollector.getInstance().addActivity("CustomerCenterActivity", this);
		}
		this.initViews();
	}

}
