/*
 * Composes and sends a message from the user's company to another company. The recipient name is
 * prefilled from the intent, and the user types the subject and body. The send button shows a
 * progress dialog and posts a "leaveMessage" request answered by LeaveMessageCallback. All ids
 * come from intent extras read in initViews, which onCreate runs after setContentView.
 */
package com.zx.liaochengfc.ctrl.index3;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.zx.base.ctrl.BaseActivity;
import com.zx.base.net.NetUtil;
import com.zx.base.util.ActivityCollector;
import com.zx.liaochengfc.R;

import java.util.HashMap;
import java.util.Map;

public class LeaveMessageActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Replaced by intent extras in initViews; the empty defaults hold only before then.
	 */
	private String myCompanyId = "";
	private String sendCompanyId = "";
	private String sendCompanyName = "";
	private String messageId = "";
	
	ProgressDialog progressDialog;
	
	private EditText addresseeEdit;
	private EditText themeEdit;
	private EditText contentEdit;
	
	private void initViews(){
		setupHeader(0);
		headerRightButton.setText("发送");
		headerRightButton.setVisibility(View.VISIBLE);
		headerRightButton.setOnClickListener(this);
		
		// A non-empty messageID is sent as "id"; CompanyInfoActivity passes an empty one, so a
		// message started there carries no "id".
		messageId = getIntent().getStringExtra("messageID");
		myCompanyId = getIntent().getStringExtra("mycompanyID");
		sendCompanyId = getIntent().getStringExtra("sendcompanyID");
		sendCompanyName = getIntent().getStringExtra("sendcompanyName");
		addresseeEdit = (EditText) findViewById(R.id.company_message_addressee);
		// Only shown to the user; submitMessage reads the subject and body fields, not this one.
		addresseeEdit.setText(sendCompanyName);
		themeEdit = (EditText) findViewById(R.id.company_message_theme);
		contentEdit = (EditText) findViewById(R.id.company_message_content);
	}
	
	private void submitMessage(){
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("act", "leaveMessage");
		if(messageId.equals("") == false){
			paramsMap.put("id", messageId);
		}
		// Sender and receiver are the ids passed in at launch, not values typed on this screen.
		paramsMap.put("sendId", myCompanyId);
		paramsMap.put("recvId", sendCompanyId);
		paramsMap.put("title", themeEdit.getText().toString());
		paramsMap.put("content", contentEdit.getText().toString());
		NetUtil.request(paramsMap, new LeaveMessageCallback(this));
	}
	
	@Override
	public void onClick(View v) {
		if (v == headerLeftButton) {
			backToPrevious();
		} else if (v == headerRightButton) {
			// Each tap shows a new dialog before the request is sent.
			progressDialog = ProgressDialog.show(this, null, "正在获取数据，请稍后.....", true, true);
			submitMessage();
		}
	}
	
	/**
	 * 创建
	 *
	 * @param savedInstanceState
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_leave_message);
        if (!ActivityCollector.getInstance().hasActivity("LeaveMessageActivity")) {
            ActivityCollector.getInstance().addActivity("LeaveMessageActivity", this);
        }
        initViews();
    }
}
