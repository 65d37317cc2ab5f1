/*
 * Shows one company's profile, chosen by the "companyID" intent extra. From it the user can
 * favourite the company, message it, share a promotional text, or open its summary and product
 * list. initViews binds the views, opens a progress dialog and sends a "companyDetail" request;
 * CompanyDetailCallback routes the reply to showCompanyInfo, which fills the views and copies the
 * fields into companyInfo. The favourite and message actions read the company name back from
 * companyInfo, so they carry a name only after a detail reply has been applied. Both actions open
 * LoginActivity instead when the stored user id is empty.
 */
package com.zx.liaochengfc.ctrl.index3;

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
import com.zx.liaochengfc.ctrl.index5.LoginActivity;
import com.zx.liaochengfc.model.OrderInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyInfoActivity extends BaseActivity implements View.OnClickListener {
    private TradeApp app;
    /**
     * Package-visible so CompanyDetailCallback and FavouriteCallback can dismiss it; onClick
     * replaces it with a new dialog before each favourite submission.
     */
    ProgressDialog progressDialog;
    private String companyId = "";
    private ImageView iconView;
    private TextView nameView;
    private TextView sectorView;
    private TextView phoneView;
    private TextView addressView;
    private RelativeLayout aboutLayout;
    private RelativeLayout productLayout;
    private RelativeLayout shareLayout;
    private RelativeLayout messageLayout;

    /**
     * Holds the parsed company fields; the name goes in through setBuyerName and comes back out
     * through getBuyerName as "infoName" and "sendcompanyName".
     */
    private OrderInfo companyInfo = new OrderInfo();

    /**
     * Fills the views only when "succeed" is "000"; any other value shows a centered no-data toast
     * instead. A key missing from the reply jumps to the catch, which only logs, so the dismiss
     * below does not run on that path.
     */
    void showCompanyInfo(JSONObject jsonData) {
        try {
            if (jsonData.getString("succeed").equals("000")) {
                companyInfo.setOrderId(jsonData.getString("id"));
                String photoPath = jsonData.getString("photo");
                // The image address is a fixed base joined with the "photo" path; the loader shows
                // goods_icon_default in the view until the image arrives.
                String fileUrl = "http://app.gamemarket.example/20130113001/" + photoPath;
                app.imageLoader.display(fileUrl, iconView, R.drawable.goods_icon_default);
                companyInfo.setQuantity(jsonData.getString("photo"));
                nameView.setText(jsonData.getString("name"));
                companyInfo.setBuyerName(jsonData.getString("name"));
                phoneView.setText(jsonData.getString("telphone"));
                companyInfo.setSellerName(jsonData.getString("telphone"));
                sectorView.setText(jsonData.getString("bySector"));
                companyInfo.setBuyerPhone(jsonData.getString("bySector"));
                companyInfo.setSellerPhone(jsonData.getString("companyIntro"));
                addressView.setText(jsonData.getString("address"));
                companyInfo.setProductName(jsonData.getString("address"));
            } else {
                Toast toastView = Toast.makeText(CompanyInfoActivity.this, "无数据", Toast.LENGTH_SHORT);
                toastView.setGravity(Gravity.CENTER, 0, 0);
                toastView.show();
            }
            progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after setContentView, because every findViewById here reads the company_info
     * layout; it ends by starting the network load, so the dialog shown just before covers the
     * request.
     */
    private void initViews() {
        app = getTradeApp();
        // This id is reused by every request and child screen opened from here.
        companyId = getIntent().getStringExtra("companyID");
        setupHeader(0);
        headerRightButton.setText("收藏");
        headerRightButton.setVisibility(View.VISIBLE);
        headerRightButton.setOnClickListener(this);
        iconView = (ImageView) findViewById(R.id.company_info_icon);
        nameView = (TextView) findViewById(R.id.company_info_name);
        sectorView = (TextView) findViewById(R.id.company_info_category);
        phoneView = (TextView) findViewById(R.id.company_info_phone);
        addressView = (TextView) findViewById(R.id.company_info_address);
        aboutLayout = (RelativeLayout) findViewById(R.id.company_info_about);
        aboutLayout.setOnClickListener(this);
        productLayout = (RelativeLayout) findViewById(R.id.company_info_product);
        productLayout.setOnClickListener(this);
        shareLayout = (RelativeLayout) findViewById(R.id.company_info_share);
        shareLayout.setOnClickListener(this);
        messageLayout = (RelativeLayout) findViewById(R.id.company_info_message);
        messageLayout.setOnClickListener(this);
        // The last two arguments make the dialog indeterminate and cancelable, so Back can close
        // it before the reply arrives.
        progressDialog = ProgressDialog.show(this, null, "正在获取数据，请稍后.....", true, true);
        loadCompanyDetail();
    }

    private void loadCompanyDetail() {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("act", "companyDetail");
        paramsMap.put("id", companyId);
        NetUtil.request(paramsMap, new CompanyDetailCallback(this));
    }

    /**
     * Favourites this company for the current user; the name sent is whatever the last applied
     * detail reply stored in companyInfo.
     */
    private void submitFavourite() {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("act", "favourites");
        paramsMap.put("userId", app.userAccount.getUserId());
        paramsMap.put("type", "5");
        paramsMap.put("infoId", companyId);
        paramsMap.put("infoName", companyInfo.getBuyerName());
        NetUtil.request(paramsMap, new FavouriteCallback(this));
    }

    @Override
    public void onClick(View v) {
        if (v == headerLeftButton) {
            backToPrevious();
        } else if (v == headerRightButton) {
            // An empty user id opens LoginActivity and sends no request.
            if(app.userAccount.getUserId().equals("")){
                Intent intent = new Intent(CompanyInfoActivity.this, LoginActivity.class);
                startActivity(intent);
            }else{
                // A fresh dialog is stored in the shared field so that FavouriteCallback dismisses
                // this one.
                progressDialog = ProgressDialog.show(this, null, "正在提交数据，请稍后.....", true, true);
                submitFavourite();
            }
        } else if (v == aboutLayout) {
            Intent intent = new Intent(CompanyInfoActivity.this, SummaryActivity.class);
            intent.putExtra("companyID", companyId);
            startActivity(intent);
        } else if (v == productLayout) {
            Intent intent = new Intent(CompanyInfoActivity.this, ProductListActivity.class);
            intent.putExtra("companyID", companyId);
            startActivity(intent);
        } else if (v == shareLayout) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The second put below replaces this value under the same key; the chooser is
            // captioned with the activity title.
            intent.putExtra(Intent.EXTRA_TEXT, "");
            intent.putExtra(Intent.EXTRA_TEXT, "  \n好玩游戏尽在乐游游戏市场 www.gamemarket.example");
            startActivity(Intent.createChooser(intent, getTitle()));
        } else if (v == messageLayout) {
            if(app.userAccount.getUserId().equals("")){
                Intent intent = new Intent(CompanyInfoActivity.this, LoginActivity.class);
                startActivity(intent);
            }else{
                // The user's own id goes as sender and this company as receiver; messageID is
                // empty, so LeaveMessageActivity sends no "id".
                Intent intent = new Intent(CompanyInfoActivity.this, LeaveMessageActivity.class);
                intent.putExtra("mycompanyID", app.userAccount.getUserId());
                intent.putExtra("sendcompanyID", companyId);
                intent.putExtra("sendcompanyName", companyInfo.getBuyerName());
                intent.putExtra("messageID", "");
                startActivity(intent);
            }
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
        setContentView(R.layout.company_info);
        // Registers under a fixed name only once; a second instance, opened while the first is
        // registered, is not added.
        if (!ActivityCollector.getInstance().hasActivity("CompanyInfoActivity")) {
            ActivityCollector.getInstance().addActivity("CompanyInfoActivity", this);
        }
        initViews();
    }
}
