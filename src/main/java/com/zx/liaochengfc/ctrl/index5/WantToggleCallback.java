/*
 * Applies the server's answer to a toggle request for one row of a DemandListController's list. On
 * code 000 it flips that item's icon between "1" and "0" locally and names the new state in a
 * toast, any other code shows the failure text, and a failed request shows the timeout text.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;
import com.zx.liaochengfc.model.SubCategory;

import org.json.JSONException;
import org.json.JSONObject;

class WantToggleCallback implements ResponseCallback {
   
	final DemandListController page;
	private final int position;
    WantToggleCallback(DemandListController page,int position){
    	this.page=page;
    	this.position=position;
        
    }
	@Override
	public void onFailure(Throwable error) {
		Toast toast = Toast.makeText(page.context, "网络超时。", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        
	}
	private void handleToggleResponse(JSONObject json){
		try {
			String returnCode=json.getString("succeed");
			if(returnCode.equals("000")){
				// The flip mirrors the adapter's display: icon "1" becomes "0" with the start
				// text, and anything else becomes "1" with the stop text.
				if(((SubCategory) page.items.get(position)).getIcon().equals("1")){
					((SubCategory) page.items.get(position)).setIcon("0");
					Toast toast = Toast.makeText(page.context, "更改成功,开始求购。", Toast.LENGTH_SHORT);
	                toast.setGravity(Gravity.CENTER, 0, 0);
	                toast.show();
				}else{
					((SubCategory) page.items.get(position)).setIcon("1");
					Toast toast = Toast.makeText(page.context, "更改成功,停止求购。", Toast.LENGTH_SHORT);
	                toast.setGravity(Gravity.CENTER, 0, 0);
	                toast.show();
				}
			}else{
				Toast toast = Toast.makeText(page.context, "更改失败。", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
			// The refresh runs for failure codes too, but a JSONException skips it.
			page.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
       	    e.printStackTrace();
	    }
	}

	@Override
	public void onSuccess(JSONObject json) {
		handleToggleResponse(json);
	}

}
