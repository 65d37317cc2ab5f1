package com.zx.base.util;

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
    	}
	}
    
}
