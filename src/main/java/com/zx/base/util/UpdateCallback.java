/*
 * Receives the result of the update-check request and passes it to UpdateChecker. It closes the
 * wait dialog only when the checker was created with showProgress.
 */
package com.zx.base.util;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;

import org.json.JSONObject;

/**
 * 检查更新请求的回调对象。
 */
class UpdateCallback implements ResponseCallback
{    
	final UpdateChecker owner;
	
	UpdateCallback(UpdateChecker updateChecker)
	{
		owner = updateChecker;
	}
	
    @Override    
    public void onSuccess(JSONObject result)
    {
    	owner.handleUpdateResponse(result);
    	
    	// 取消进度等待
    	if (owner.showProgress)
    	{
    		owner.progressDialog.dismiss();
    	}
    }
    
    @Override
	public void onFailure(Throwable e)
	{
    	// 取消进度等待
    	if (owner.showProgress)
    	{
    		owner.progressDialog.dismiss();
    		// 用户主动检查时提示失败，以免当作已是最新版本
    		Toast toast = Toast.makeText(owner.progressDialog.getContext(),
    				"\u7f51\u7edc\u8d85\u65f6", Toast.LENGTH_SHORT);
    		toast.setGravity(Gravity.CENTER, 0, 0);
    		toast.show();
    	}
	}
    
}
