/*
 * Form for creating or editing a purchase request. The launching intent's "act" extra picks the
 * mode: "edit" sets mode 1 and reads "wantid", and anything else leaves mode 0. In edit mode
 * onCreate shows a progress dialog and loadDemand fetches the record. fillDemand then puts the
 * reply into the form and closes the dialog. productTypeMinId and cityId hold the ids behind the
 * shown product type and city text. fillDemand sets them and submitEdit sends them with every
 * field. The header's right button gets the submit listener, and afterSubmit returns to the
 * previous screen.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zx.base.ctrl.BaseActivity;
import com.zx.base.net.NetUtil;
import com.zx.base.widget.CommentDialog;
import com.zx.base.widget.ItemPickerDialog;
import com.zx.liaochengfc.R;
import com.zx.liaochengfc.app.TradeApp;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WantEditActivity extends BaseActivity {
	TradeApp app;

	CommentDialog commentDialog;
	ItemPickerDialog itemPicker;
	TextView productTypeText;
	TextView cityText;
	TextView askContentText;
	TextView packAskText;

	private EditText productNameEdit;
	private EditText unitEdit;
	private EditText numEdit;
	private EditText priceEdit;
	private EditText linkManEdit;
	private EditText linkMobileEdit;
	private EditText linkTelphoneEdit;
	private EditText emailEdit;
	private EditText addressEdit;
	private LinearLayout productTypeLayout;
	private LinearLayout cityLayout;
	private LinearLayout packAskLayout;
	private LinearLayout askContentLayout;

	private Map params = new HashMap();
	/**
	 * 0 for a new demand, 1 for an edit. onCreate uses it to decide whether the record is fetched.
	 */
	private int mode = 0;
	/**
	 * Stays "" for a new demand. submitEdit sends it as "id" in both modes.
	 */
	private String wantId = "";
	ProgressDialog progressDialog;
	/**
	 * Ids kept apart from the visible names. The text views show names, while these ids are what
	 * submitEdit sends.
	 */
	String productTypeMinId = "";
	String cityId = "";

	private void loadDemand(String wantId) {
		Map params = new HashMap();
		params.put("act", "demandDetail");
		params.put("id", wantId);
		// The reply goes to DemandDetailCallback. The dialog shown in onCreate stays open until
		// something dismisses it, as fillDemand does.
		NetUtil.request(params, new DemandDetailCallback(this));
	}

	void fillDemand(JSONObject result) {
		try {
			String condition = result.getString("succeed");
			// "000" fills the form, "002" shows a no-data toast, and any other code shows a
			// server-error toast. Keys are read one at a time, so a missing key leaves the earlier
			// fields filled and the later ones untouched, with only a stack trace.
			if (condition.equals("000")) {
				cityId = result.getString("cityId");
				productTypeMinId = result.getString("productTypeMinId");

				productNameEdit.setText(result.getString("title"));
				unitEdit.setText(result.getString("unit"));
				numEdit.setText(result.getString("num"));
				priceEdit.setText(result.getString("price"));
				linkManEdit.setText(result.getString("linkMan"));
				linkMobileEdit.setText(result.getString("linkMobile"));
				linkTelphoneEdit.setText(result.getString("linkTelphone"));
				emailEdit.setText(result.getString("email"));
				addressEdit.setText(result.getString("address"));
				// Names are joined with no separator, so a max type "A" and min type "B" show as
				// "AB". Only the min type id and the city id are kept for submission.
				productTypeText.setText(result.getString("productTypeMax") + result.getString("productTypeMin"));
				cityText.setText(result.getString("province")
						+ result.getString("city"));
				askContentText.setText(result.getString("askContent"));
				packAskText.setText(result.getString("packAsk"));

			} else if (condition.equals("002")) {
				Toast toast = Toast.makeText(this, "没有数据。", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else {
				Toast toast = Toast.makeText(this, "后台出错,请联系系统管理员。",
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			// Runs on every path, so the loading dialog closes even when parsing fails.
			if (progressDialog != null)
				progressDialog.dismiss();
			progressDialog = null;
		}
	}

	private void initViews() {
		try {
			// A missing "act" extra makes equals throw NullPointerException, which is caught below
			// and leaves mode 0. Any value other than "edit" also keeps mode 0.
			if (!getIntent().getStringExtra("act").equals("new")) {
				if (getIntent().getStringExtra("act").equals("edit")) {
					mode = 1;
					wantId = getIntent().getStringExtra("wantid");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			mode = 0;
		}
		productTypeText = (TextView) findViewById(R.id.want_info_text_productTypeMin);
		cityText = (TextView) findViewById(R.id.want_info_text_cityId);
		askContentText = (TextView) findViewById(R.id.want_info_text_askContent);
		packAskText = (TextView) findViewById(R.id.want_info_text_packAsk);
		productNameEdit = (EditText) findViewById(R.id.want_info_edit_productName);
		unitEdit = (EditText) findViewById(R.id.want_info_edit_unit);
		numEdit = (EditText) findViewById(R.id.want_info_edit_num);
		priceEdit = (EditText) findViewById(R.id.want_info_edit_price);
		linkManEdit = (EditText) findViewById(R.id.want_info_edit_linkMan);
		linkMobileEdit = (EditText) findViewById(R.id.want_info_edit_linkMobile);
		linkTelphoneEdit = (EditText) findViewById(R.id.want_info_edit_linkTelphone);
		emailEdit = (EditText) findViewById(R.id.want_info_edit_email);
		addressEdit = (EditText) findViewById(R.id.want_info_edit_address);
		productTypeLayout = (LinearLayout) findViewById(R.id.want_info_line_productTypeMin);
		cityLayout = (LinearLayout) findViewById(R.id.want_info_line_cityId);
		packAskLayout = (LinearLayout) findViewById(R.id.want_info_line_packAsk);
		askContentLayout = (LinearLayout) findViewById(R.id.want_info_line_askContent);

		productTypeLayout.setOnClickListener(new OpenAreaPickerClickListener(
				this));
		packAskLayout
				.setOnClickListener(new ShowAppearanceDialogClickListener(this));
		askContentLayout
				.setOnClickListener(new ShowDemandDialogClickListener(this));
		cityLayout.setOnClickListener(new OpenRegionPickerClickListener(this));
	}

	final void submitEdit() {
		Map params = new HashMap();
		// The same "demandEdit" action is sent in both modes, with an id of "" when creating.
		params.put("id", wantId);
		params.put("act", "demandEdit");
		params.put("userId", app.userAccount.getId());
		params.put("title", productNameEdit.getText().toString().trim());
		params.put("price", priceEdit.getText().toString().trim());
		params.put("num", numEdit.getText().toString().trim());
		params.put("unit", unitEdit.getText().toString().trim());
		// askContent and packAsk are taken from text views filled by dialogs or by fillDemand, not
		// from edit boxes.
		params.put("askContent", askContentText.getText().toString().trim());
		params.put("packAsk", packAskText.getText().toString().trim());
		params.put("linkMan", linkManEdit.getText().toString().trim());
		params.put("linkMobile", linkMobileEdit.getText().toString().trim());
		params.put("linkTelphone", linkTelphoneEdit.getText().toString().trim());
		params.put("email", emailEdit.getText().toString().trim());
		params.put("address", addressEdit.getText().toString().trim());
		// The "productTypeMin" key carries the kept id, not the displayed name.
		params.put("productTypeMin", productTypeMinId);
		params.put("cityId", cityId);
		NetUtil.request(params, new SubmitResultCallback(this));

	}

	void afterSubmit() {
		backToPrevious();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.want_edit_info);
		// Runs before the mode check below, because it sets mode and wantId from the intent.
		initViews();
		setupHeader(1);
		app = getTradeApp();
		headerRightButton.setOnClickListener(new WantSubmitClickListener(this));
		if (mode == 1) {
			// The last argument makes the dialog cancelable, so the user can close it while the
			// record loads.
			progressDialog = ProgressDialog.show(this, null,
					"正在接收数据，请稍后.....", true, true);
			loadDemand(wantId);
		}

	}
}
