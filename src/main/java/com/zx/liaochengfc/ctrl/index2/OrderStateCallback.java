/*
 * Reports the server's answer to an order status change sent from OrderInfoActivity. It shares
 * that activity's status label: the constructor copies the label's text, and a rejection writes
 * that copy back.
 */
package com.zx.liaochengfc.ctrl.index2;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * On success only the succeed field is read: a rejected change puts the status label back and
 * shows a toast, and a missing field is logged. On failure a timeout toast is shown.
 */
class OrderStateCallback implements ResponseCallback {
	final OrderInfoActivity activity;
	/** The label's text when the change is sent, before the picked status is shown. */
	final String oldStatus;
	
	OrderStateCallback(OrderInfoActivity activity) {
		this.activity = activity;
		// The label is read here, so this callback must be built before the new status text is
		// set. Otherwise a rejection would restore the new text.
		oldStatus = activity.statusView.getText().toString();
	}

	private void checkOrderResult(JSONObject response) {

		try {
			// The match is exact, so any value other than "000", such as "0", counts as a
			// rejection. A missing field throws and is only logged.
			if (!response.getString("succeed").equals("000")) {
				activity.statusView.setText(oldStatus);
				Toast toast = Toast.makeText(activity,
			    		"更改失败。", Toast.LENGTH_SHORT);
			    toast.setGravity(Gravity.CENTER, 0, 0);
			    toast.show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable error) {
		// A network failure leaves the label showing the picked status; only the toast appears.
		Toast toast = Toast.makeText(activity,
	    		"网络超时。", Toast.LENGTH_SHORT);
	    toast.setGravity(Gravity.CENTER, 0, 0);
	    toast.show();

	}

	@Override
	public void onSuccess(JSONObject response) {
		checkOrderResult(response);
	}

}
