/*
 * Drives the company-info tab: the constructor binds the layout's views, wires the row listeners
 * and the header save button, opens a progress dialog and requests companyDetail, whose
 * CompanyDetailCallback fills the fields. The listener and callback classes reach back into the
 * package-private fields, so the dialogs, the picker, cityId and bySectorId are state shared among
 * them. Saving runs from SaveClickListener, which opens a dialog, through submitCompanyInfo to
 * CompanyModifyCallback, which closes it.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zx.base.ctrl.BaseActivity;
import com.zx.base.net.NetUtil;
import com.zx.base.widget.ItemPickerDialog;
import com.zx.base.widget.CommentDialog;
import com.zx.liaochengfc.R;
import com.zx.liaochengfc.app.TradeApp;

import java.util.HashMap;
import java.util.Map;

public class CompanyInfoController {
    Context context;
    TradeApp app;
    /**
     * Holds whichever progress dialog is open; each callback that ends a request dismisses it and
     * sets it to null.
     */
    ProgressDialog progressDialog;
	private LinearLayout cartageLayout;
    private LinearLayout siteLayout;
    private LinearLayout introLayout;
    EditText companyNameEdit;
    TextView bysectorText;
    TextView cityText;
    TextView introText;
	
    EditText addressEdit;
    EditText emailEdit;
    EditText mobileEdit;
    EditText telephoneEdit;
    EditText linkmanEdit;
    CommentDialog introDialog;
    /**
     * Holds the picker opened by either the sector row or the site row; the one opened last
     * replaces the other.
     */
    ItemPickerDialog cartagePicker;
    /**
     * Both ids start empty and are set by the detail reply or a picker choice; submitCompanyInfo
     * sends them as they stand.
     */
    String cityId="";
    String bySectorId="";
    public CompanyInfoController(final Context context,View view){
		this.context=context;
		app=(TradeApp) context.getApplicationContext();
		cartageLayout=(LinearLayout)view.findViewById(R.id.company_info_line_cartage);
		cartageLayout.setOnClickListener(new CartageClickListener(this,context));
		siteLayout=(LinearLayout)view.findViewById(R.id.company_info_line_site);
		siteLayout.setOnClickListener(new SiteClickListener(this,context));
		introLayout=(LinearLayout)view.findViewById(R.id.company_info_line_companyIntro);
		introLayout.setOnClickListener(new IntroClickListener(this,context));
		bysectorText=(TextView)view.findViewById(R.id.company_info_edit_bysector);
		cityText=(TextView)view.findViewById(R.id.company_info_edit_city);
		introText=(TextView)view.findViewById(R.id.company_info_edit_companyIntro);
		
		companyNameEdit=(EditText)view.findViewById(R.id.company_info_edit_companyName);
		addressEdit=(EditText)view.findViewById(R.id.company_info_edit_address);
		emailEdit=(EditText)view.findViewById(R.id.company_info_edit_email);
		mobileEdit=(EditText)view.findViewById(R.id.company_info_edit_mobilephone);
		telephoneEdit=(EditText)view.findViewById(R.id.company_info_edit_telphone);
		linkmanEdit=(EditText)view.findViewById(R.id.company_info_edit_linkman);
		
		// The save button is bound here and again by TabSelectListener on each selection of this
		// tab, because LicenseController.bindSubmitButton points the same header button at its own
		// listener.
		bindSaveButton();
		// The dialog is opened before loadCompanyInfo so that CompanyDetailCallback has one to
		// dismiss.
		progressDialog = ProgressDialog.show(context, null, "正在获取数据，请稍后.....", true, true);
		loadCompanyInfo();
	}
	
	/**
	 * Text fields are trimmed while cityId and bySectorId go unchanged; the displayed sector text
	 * and the bySectorMinId id are both sent.
	 */
	final void submitCompanyInfo(){
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("act", "companyModify");
		params.put("id", app.userAccount.getId());
		params.put("name",companyNameEdit.getText().toString().trim());
		params.put("bysector", bysectorText.getText().toString().trim());
		params.put("telphone", telephoneEdit.getText().toString().trim());
		params.put("mobilephone", mobileEdit.getText().toString().trim());
		params.put("cityId", cityId);
		params.put("email", emailEdit.getText().toString().trim());
		params.put("bySectorMinId", bySectorId);
		params.put("address", addressEdit.getText().toString().trim());
		params.put("companyIntro", introText.getText().toString().trim());
		params.put("linkman", linkmanEdit.getText().toString().trim());
		NetUtil.request(params, new CompanyModifyCallback(this));
	}
	
	private void loadCompanyInfo(){
		// Only act and id are sent; CompanyDetailCallback handles the reply.
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "companyDetail");
		params.put("id", app.userAccount.getId());
		NetUtil.request(params, new CompanyDetailCallback(this));
	}
	//添加监听
	public void bindSaveButton(){
		((BaseActivity) context).headerRightButton.setOnClickListener(new SaveClickListener(this));
	}

}
