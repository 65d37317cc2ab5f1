/*
 * Fills OrderInfoActivity's views from an order-detail reply. On success each view gets its JSON
 * field. Only the order's buyer gets a listener that lets them change the status.
 */
package com.zx.liaochengfc.ctrl.index2;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class OrderInfoCallback implements ResponseCallback {
	final OrderInfoActivity activity;
	
	OrderInfoCallback(OrderInfoActivity activity){
		this.activity = activity;
	}

	/**
	 * Any missing field throws JSONException and stops the filling partway, leaving the remaining
	 * views unset.
	 */
	private void handleOrderInfo(JSONObject response) {

		try {
			if (response.getString("succeed").equals("000")) {
				activity.statusView.setText(response.getString("orderstatus"));
				activity.supplyCompanyView.setText(response.getString("sellerCompanyName"));
				activity.orderNumberView.setText(response.getString("orderid"));
				activity.priceView.setText(response.getString("totalMoney"));
				activity.dateView.setText(response.getString("buyTime"));
				activity.payView.setText(response.getString("tradeWay"));
				
				activity.productNameView.setText(response.getString("productName"));
				activity.buyNumberView.setText(response.getString("num"));
				activity.productPriceView.setText(response.getString("price"));
				activity.buyerView.setText(response.getString("buyerLinkName"));
				activity.buyPhoneView.setText(response.getString("buyerLinkTelphone"));
				activity.supplierView.setText(response.getString("sellerLinkName"));
				activity.supplyPhoneView.setText(response.getString("sellerLinkTelphone"));
				activity.addressView.setText(response.getString("address"));
				activity.remarkView.setText(response.getString("remark"));
				// 判断可否变更状态
				if (response.getString("buyerId").equals(
						activity.tradeApp.userAccount.getId())) {						
					 activity.stateLine.setOnClickListener(new OrderStatusClickListener(this));
				}

			} else {
				Toast toast = Toast.makeText(activity, "无数据",
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			if (activity.progressDialog != null)
				activity.progressDialog.dismiss();
			activity.progressDialog = null;
		}
	}
	@Override
	public void onFailure(Throwable error) {
		// The null check covers a dialog that a previous reply already closed and cleared.
		if (activity.progressDialog != null)
			activity.progressDialog.dismiss();
		Toast toast = Toast.makeText(activity,
	    		"错误", Toast.LENGTH_SHORT);
	    toast.setGravity(Gravity.CENTER, 0, 0);
	    toast.show();

	}

	@Override
	public void onSuccess(JSONObject response) {
		handleOrderInfo(response);
	}

}
