/*
 * Reports the outcome of a favorite request with a short centered toast. A failed request shows a
 * timeout message, and a response shows a message chosen by its succeed code.
 */
package com.zx.liaochengfc.ctrl.index1;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class FavoriteCallback implements ResponseCallback{
	
	final DetailActivity activity;
	FavoriteCallback(DetailActivity activity){
		this.activity = activity;
	}
	
	public void onFailure(Throwable error)
    {
    	Toast toast = Toast.makeText(this.activity, "网络超时。", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void onSuccess(JSONObject jsonObject)
    {
    	try{
			String returnString = jsonObject.getString("succeed");
			// 000 shows the saved message, 002 already saved and 001 an error; any other code
			// shows nothing, and a missing succeed key ends in the catch with no toast.
			if(returnString.equals("000")){
				Toast toast = Toast.makeText(this.activity, "收藏成功。", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}else if(returnString.equals("002")){
				Toast toast = Toast.makeText(this.activity, "已经收藏过了。", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}else if(returnString.equals("001")){
				Toast toast = Toast.makeText(this.activity, "错误。", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		}catch (JSONException e) {
			e.printStackTrace();
		}
    }
}
