/*
 * Shows a company's introduction text. initViews reads "companyID", shows a progress dialog and
 * sends a "companyDetail" request, the same act CompanyInfoActivity uses, answered by
 * SummaryCallback. showSummary then puts the "companyIntro" field into the text view.
 */
package com.zx.liaochengfc.ctrl.index3;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zx.base.ctrl.BaseActivity;
import com.zx.base.net.NetUtil;
import com.zx.base.util.ActivityCollector;
import com.zx.liaochengfc.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SummaryActivity extends BaseActivity implements View.OnClickListener {
	
	ProgressDialog progressDialog;
	private String companyId = "";
	
	private TextView introView;
	
	/**
	 * Reads only "succeed" and "companyIntro" and ignores the other detail fields. The dialog is
	 * dismissed on every path; a parse error leaves the text view unchanged.
	 */
	void showSummary(JSONObject jsonData) {
        try {
            if (jsonData.getString("succeed").equals("000")) {
                introView.setText(jsonData.getString("companyIntro"));
            } else {
                Toast toastView = Toast.makeText(SummaryActivity.this, "无数据", Toast.LENGTH_SHORT);
                toastView.setGravity(Gravity.CENTER, 0, 0);
                toastView.show();
            }
            progressDialog.dismiss();
        } catch (JSONException e) {
            progressDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Must run after setContentView, because introView is looked up in the company_summary layout.
     */
    private void initViews() {
        setupHeader(0);
        companyId = getIntent().getStringExtra("companyID");
        introView = (TextView) findViewById(R.id.company_detail_txt);
        progressDialog = ProgressDialog.show(this, null, "正在获取数据，请稍后.....", true, true);
        loadSummary();
    }

    private void loadSummary() {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("act", "companyDetail");
        paramsMap.put("id", companyId);
        NetUtil.request(paramsMap, new SummaryCallback(this));
    }

    /**
     * The right header button has no action on this screen.
     */
    @Override
    public void onClick(View v) {
        if (v == headerLeftButton) {
            backToPrevious();
        } else if (v == headerRightButton) {}
    }

    /**
     * 创建
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_summary);
        if (!ActivityCollector.getInstance().hasActivity("SummaryActivity")) {
            ActivityCollector.getInstance().addActivity("SummaryActivity", this);
        }
        initViews();
    }
}
