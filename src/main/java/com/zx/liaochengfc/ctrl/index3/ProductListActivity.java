/*
 * Lists a company's products with their prices. initViews binds products to a ProductPriceAdapter,
 * shows a progress dialog and sends a "productList" request for the company id, answered by
 * ProductListCallback. showProducts appends one ProductPrice per returned row and redraws the
 * list. The header's right button does nothing here.
 */
package com.zx.liaochengfc.ctrl.index3;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.zx.base.ctrl.BaseActivity;
import com.zx.base.net.NetUtil;
import com.zx.base.util.ActivityCollector;
import com.zx.liaochengfc.R;
import com.zx.liaochengfc.adapter.ProductPriceAdapter;
import com.zx.liaochengfc.model.ProductPrice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductListActivity extends BaseActivity implements View.OnClickListener{
	private ListView productListView;
	ProgressDialog progressDialog;
	private String companyId = "";
	/**
	 * The adapter shares this list, so adding to it and then calling notifyDataSetChanged is what
	 * updates the screen.
	 */
	ArrayList products = new ArrayList();
	private ProductPriceAdapter productAdapter;
	
	/**
	 * "dataList" is read as a string and parsed again as a JSON array. Rows are appended and the
	 * list is never cleared. A missing key stops the loop with earlier rows kept; the dialog is
	 * still dismissed and the list redrawn.
	 */
	void showProducts(JSONObject jsonData){
		try {
            if (jsonData.getString("succeed").equals("000")) {
        		String dataList = jsonData.getString("dataList");
        		JSONArray jsonArray = new JSONArray(dataList);
        		// Each row needs "id", "name" and "price"; getString returns a numeric value in
        		// its string form, so a numeric price arrives as text.
        		for (int i = 0; i < jsonArray.length(); i++) {
        			ProductPrice product = new ProductPrice();
        			JSONObject productObject = jsonArray.getJSONObject(i);
        			String cid = productObject.getString("id");
        			product.setId(cid);
        			String cName = productObject.getString("name");
        			product.setName(cName);
        			String cPrice = productObject.getString("price");
        			product.setPrice(cPrice);
        			products.add(product);
        		}
            }else{
            	Toast toastView = Toast.makeText(ProductListActivity.this, "无数据", Toast.LENGTH_SHORT);
            	toastView.setGravity(Gravity.CENTER, 0, 0);
            	toastView.show();
            }
            // Runs after both the success and the no-data branch; on no data the list keeps what
            // it already had.
            progressDialog.dismiss();
            productAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            progressDialog.dismiss();
            productAdapter.notifyDataSetChanged();
            e.printStackTrace();
        }
	}
	
	private void initViews(){
		companyId = getIntent().getStringExtra("companyID");
		setupHeader(0);
		productAdapter = new ProductPriceAdapter(this, products);
		productListView = (ListView) findViewById(R.id.product_list_price);
		productListView.setAdapter(productAdapter);
		productListView.setOnItemClickListener(new ProductListItemClickListener(this));
		// Shown before loadProducts so it covers the whole request; it is cancelable.
		progressDialog = ProgressDialog.show(this, null, "正在获取数据，请稍后.....", true, true);
		loadProducts();
	}
	
	private void loadProducts(){
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("act", "productList");
		// The company id is sent under "userid", not under "id" as in the detail requests.
		paramsMap.put("userid", companyId);
		NetUtil.request(paramsMap, new ProductListCallback(this));
	}
	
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
        setContentView(R.layout.product_list);
        if (!ActivityCollector.getInstance().hasActivity("ProductListActivity")) {
            ActivityCollector.getInstance().addActivity("ProductListActivity", this);
        }
        initViews();
    }
}
