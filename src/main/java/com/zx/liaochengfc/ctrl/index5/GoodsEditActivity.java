/*
 * Form for creating or editing one product listing. The act extra on the launching intent picks
 * the mode: "edit" reads goodid, fetches that product with a productDetail request and lets
 * fillForm copy the reply into the fields, while any other value starts with an empty form.
 * submitProduct gathers the trimmed fields, the type and trade-way ids and the photo bitmap into a
 * productEdit request run by SubmitGoodsTask. initViews must run before loadProduct, because
 * fillForm writes into the views that initViews finds.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zx.base.crop.ImageCropper;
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

public class GoodsEditActivity extends BaseActivity {

    /**
     * The cropper targets this view, and submitProduct reads the upload bitmap from it.
     */
    private ImageView photoView;
    ItemPickerDialog itemPicker;
    ImageCropper cropper;
    CommentDialog commentDialog;
    TextView packIntroText;
    TextView productTypeText;
    TextView introText;
    TextView tradeWayText;
    private TextView packIntroLabel;
    private EditText productNameEdit;
    private EditText priceEdit;
    private EditText telphoneEdit;
    private EditText mobileEdit;
    private EditText numEdit;
    private EditText linkManEdit;
    private EditText emailEdit;
    private EditText unitEdit;
    private EditText addressEdit;
    private LinearLayout productTypeLine;
    private LinearLayout introLine;
    private LinearLayout tradeWayLine;
    private LinearLayout packIntroLine;
    private LinearLayout uploadLayout;
    /**
     * 0 for a new product and 1 once initViews sees act "edit". It decides both whether the
     * product is loaded at start and whether the submit sends an id.
     */
    private int editMode = 0;
    /**
     * Stays empty unless editing, when it is set from the goodid extra.
     */
    private String goodsId = "";
    /**
     * Sent as productTypeMin. fillForm sets it from the detail reply, preferring productTypeMinId
     * and falling back to productTypeMaxId when that is empty.
     */
    String productTypeId = "";
    String tradeWayId = "";
    TradeApp app;
    /**
     * Created in onCreate for edit mode; fillForm dismisses it and sets it back to null.
     */
    ProgressDialog progressDialog;

    private void loadProduct(String id) {
        Map map = new HashMap();
        map.put("act", "productDetail");
        map.put("id", id);
        NetUtil.request(map, new GoodsDetailCallback(this));
    }

    /**
     * Copies a productDetail reply into the form. Code "000" fills every field and both ids, "002"
     * shows a read-failure toast, and any other code shows a backend-error toast. The finally
     * block closes the dialog on every outcome, including a missing key.
     */
    void fillForm(JSONObject json) {
        try {
            String succeed = json.getString("succeed");
            if (succeed.equals("000")) {
                introText.setText(json.getString("intro"));
                unitEdit.setText(json.getString("unit"));
                tradeWayText.setText(json.getString("tradeWay"));
                // packIntroLabel and packIntroText are found by the same view id, so this sets the
                // text of that one view.
                packIntroLabel.setText(json.getString("packIntro"));
                productNameEdit.setText(json.getString("name"));
                priceEdit.setText(json.getString("price"));
                telphoneEdit.setText(json.getString("telphone"));
                mobileEdit.setText(json.getString("mobile"));
                numEdit.setText(json.getString("num"));
                linkManEdit.setText(json.getString("linkMan"));
                emailEdit.setText(json.getString("email"));
                addressEdit.setText(json.getString("address"));
                // The shown type joins the two names with no separator: "A" and "B" give "AB".
                productTypeText.setText(json.getString("productTypeMax") + json.getString("productTypeMin"));
                app.imageLoader.displayImage("http://server.example/20130113001/" + json.getString("photo"), photoView, R.drawable.icon_upload);
                productTypeId = json.getString("productTypeMinId");
                // With productTypeMinId "" and productTypeMaxId "12", the id sent on submit is
                // "12".
                if (productTypeId.equals("")) {
                    productTypeId = json.getString("productTypeMaxId");
                }
                tradeWayId = json.getString("tradeWayId");
            } else if (succeed.equals("002")) {
                Toast toast = Toast.makeText(this, "数据读取失败。", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                Toast toast = Toast.makeText(this, "后台出错,请联系系统管理员。", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        } catch (JSONException e) {
            // A missing key stops the filling partway, so the fields set before it keep their new
            // values.
            e.printStackTrace();
        } finally {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    private void initViews() {
        Intent intent = this.getIntent();
        String act = intent.getStringExtra("act");
        // The intent must carry act; any value other than "edit" keeps new-product mode.
        if (act.equals("new")) {

        } else if (act.equals("edit")) {
            this.editMode = 1;
            this.goodsId = intent.getStringExtra("goodid");
        }

        productTypeLine = (LinearLayout) this.findViewById(R.id.good_info_line_productTypeMin);
        introLine = (LinearLayout) this.findViewById(R.id.good_info_line_productIntro);
        tradeWayLine = (LinearLayout) this.findViewById(R.id.good_info_line_tradeWay);
        packIntroLine = (LinearLayout) this.findViewById(R.id.good_info_line_packIntro);
        uploadLayout = (LinearLayout) this.findViewById(R.id.goods_edit_info_uploadImage);
        this.cropper = new ImageCropper(this);
        this.photoView = (ImageView) this.findViewById(R.id.goods_edit_info_imageView);
        this.cropper.setTargetView(this.photoView);
        this.uploadLayout.setOnClickListener(new GoodsEditFormClickListener(this));
        productTypeLine.setOnClickListener(new CategoryPickerClickListener(this));
        introLine.setOnClickListener(new ProductIntroClickListener(this));
        tradeWayLine.setOnClickListener(new TradeWayPickerClickListener(this));
        packIntroLine.setOnClickListener(new AppearanceDialogClickListener(this));
        packIntroText = (TextView) this.findViewById(R.id.good_info_text_packIntro);
        productTypeText = (TextView) this.findViewById(R.id.good_info_text_productTypeMin);
        introText = (TextView) this.findViewById(R.id.good_info_text_productIntro);
        tradeWayText = (TextView) this.findViewById(R.id.good_info_text_tradeWay);
        packIntroLabel = (TextView) this.findViewById(R.id.good_info_text_packIntro);
        unitEdit = (EditText) this.findViewById(R.id.good_info_text_unit);
        productNameEdit = (EditText) this.findViewById(R.id.good_info_edit_productName);
        priceEdit = (EditText) this.findViewById(R.id.good_info_edit_price);
        telphoneEdit = (EditText) this.findViewById(R.id.good_info_edit_telphone);
        mobileEdit = (EditText) this.findViewById(R.id.good_info_edit_mobile);
        numEdit = (EditText) this.findViewById(R.id.good_info_edit_num);
        linkManEdit = (EditText) this.findViewById(R.id.good_info_edit_linkman);
        emailEdit = (EditText) this.findViewById(R.id.good_info_edit_email);
        addressEdit = (EditText) this.findViewById(R.id.good_info_edit_address);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_edit_info);
        this.initViews();
        this.setupHeader(1);
        // app is assigned after initViews but before any load or submit reads it; fillForm needs
        // app.imageLoader.
        app = this.getTradeApp();
        headerRightButton.setOnClickListener(new SubmitClickListener(this));
        if (this.editMode == 1) {
            // Edit mode shows an indeterminate, cancelable progress dialog while the product
            // loads.
            progressDialog = ProgressDialog.show(this, null,
                    "正在接收数据，请稍后.....", true, true);
            loadProduct(goodsId);
        }
    }

    /**
     * Text fields are trimmed, the type and trade way are sent as their ids rather than the shown
     * text, and the id is included only in edit mode.
     */
    final void submitProduct() {
        Map params = new HashMap();
        params.put("act", "productEdit");
        params.put("userId", app.userAccount.getUserId());
        if (this.editMode == 1) {
            params.put("id", this.goodsId);
        }
        params.put("productName", productNameEdit.getText().toString().trim());
        params.put("price", priceEdit.getText().toString().trim());
        params.put("num", numEdit.getText().toString().trim());
        params.put("unit", unitEdit.getText().toString().trim());
        params.put("productIntro", introText.getText().toString().trim());
        params.put("packIntro", packIntroLabel.getText().toString().trim());
        params.put("productTypeMin", this.productTypeId);
        params.put("linkMan", linkManEdit.getText().toString().trim());
        params.put("tradeWay", this.tradeWayId);
        params.put("telphone", telphoneEdit.getText().toString().trim());
        params.put("mobile", mobileEdit.getText().toString().trim());
        params.put("email", emailEdit.getText().toString().trim());
        params.put("address", addressEdit.getText().toString().trim());
        // photoView must hold a BitmapDrawable or this cast throws. The map carries the Bitmap
        // object itself to SubmitGoodsTask.
        Bitmap bitmap = ((BitmapDrawable) photoView.getDrawable()).getBitmap();
        params.put("photo", bitmap);
        new SubmitGoodsTask(this).execute(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result goes to the cropper, which initViews creates.
        cropper.onActivityResult(requestCode, resultCode, data);
    }
}
