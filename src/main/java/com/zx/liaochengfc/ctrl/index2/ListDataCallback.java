package com.zx.liaochengfc.ctrl.index2;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;

import org.json.JSONObject;

/**
 * Passes successful replies to the panel. On failure the page is asked for again at the next
 * load, the list leaves its progress state and an error toast is shown.
 */
class ListDataCallback implements ResponseCallback {
	final GoodsListPanel panel;
	
	ListDataCallback(GoodsListPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onFailure(Throwable error) {
		panel.currentPage--;
		panel.progressListView.showList();
		Toast toast = Toast.makeText(panel.context, "错误", Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	@Override
	public void onSuccess(JSONObject response) {
		panel.handleListResponse(response);
	}

}
