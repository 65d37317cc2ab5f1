/*
 * Receives the server's reply to a comment submission and tells the user the result with a centred
 * toast.
 */
package com.zx.liaochengfc.ctrl.index1;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class CommentSubmitCallback implements ResponseCallback{
	final DetailActivity activity;
	
	CommentSubmitCallback(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable error) {
		
	}

	@Override
	public void onSuccess(JSONObject response) {
		try {
			String succeed = response.getString("succeed");
			// Only the code "000" counts as success; any other value shows the failure toast.
			if (succeed.equals("000")) {
				Toast toast = Toast.makeText(this.activity, "评论提交成功",
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else {
				Toast toast = Toast.makeText(this.activity, "评论提交失败",
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		} catch (JSONException e) {
			// A reply without a succeed key ends up here and shows no toast at all.
			e.printStackTrace();
		}
	}
}
