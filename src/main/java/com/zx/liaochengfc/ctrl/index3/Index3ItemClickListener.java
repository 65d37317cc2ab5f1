/*
 * Opens CompanyInfoActivity for a tapped company row, passing that row's PageInfo id as
 * "companyID", but only while the app's loaded flag is set; otherwise a centered
 * network-disconnected toast appears.
 */
package com.zx.liaochengfc.ctrl.index3;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.zx.liaochengfc.app.TradeApp;
import com.zx.liaochengfc.model.PageInfo;

class Index3ItemClickListener implements AdapterView.OnItemClickListener {
	final Index3Activity activity;

    Index3ItemClickListener(Index3Activity activity) {
        this.activity = activity;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(((TradeApp)(activity.getApplicationContext())).loaded){
			Intent intent = new Intent(activity, CompanyInfoActivity.class);
			// Minus the slide header at list position 0, which exists only when companySlideCount is non-zero.
			intent.putExtra("companyID", ((PageInfo) activity.companies.get(position - activity.listView.getHeaderViewsCount())).getId());
			activity.startActivity(intent);
		}else{
			Toast toast = Toast.makeText(activity, "网络连接断开，请检查网络", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
}
