/*
 * Asks the server whether a newer app version exists and offers it. checkForUpdate optionally
 * shows a wait dialog, then sends a request tagged getNewVersion with device details.
 * UpdateCallback passes the reply to handleUpdateResponse, which copies the JSON fields into a
 * UserInfo object and always ends in startUpdateIfNewer. That method compares the installed
 * version name with the server's as decimal numbers and, if the server's is greater, builds an
 * AppUpdater that shows the upgrade prompt.
 */
package com.zx.base.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.zx.base.net.NetUtil;
import com.zx.liaochengfc.app.TradeApp;
import com.zx.liaochengfc.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateChecker
{
	private TradeApp app;
	
	// 升级信息对象
	private UserInfo updateInfo = new UserInfo();
	
	// 保存当前版本和服务器版本的变量
	private double currentVersion = 1.0;
	/**
	 * Both versions start at 1.0, so a failed parse leaves them equal and no prompt appears.
	 */
	private double latestVersion = 1.0;
	
	// 升级处理器
	private AppUpdater updater;
	/**
	 * Created by checkForUpdate only when showProgress is true; UpdateCallback dismisses it.
	 */
	ProgressDialog progressDialog;
	
	// 执行任务过程中是否显示等待进度条
	boolean showProgress = false;
	
	// Activity上下文对象
	private Context context;
	
	public UpdateChecker(Context activityContext, TradeApp application,
			boolean isProgressVisible)
	{
		this.context = activityContext;
		this.app = application;
		this.showProgress = isProgressVisible;
	}
	
	final void handleUpdateResponse(JSONObject result)
	{
		// 解析返回的JSON结果
		try
		{					
			// Only a "succeed" value of "000" fills updateInfo; otherwise it keeps its earlier
			// values.
			if (result.getString("succeed").equals("000"))
			{
				// userData is itself a JSON string and is parsed again for each field.
				String userDataString = result.getString("userData");
				
				// 获得更新地址
				String apkUrl = new JSONObject(userDataString)
						.getString("apkurl");
				if(null == apkUrl){
					apkUrl="";
				}
				// updateInfo reuses UserInfo's slots: the download path goes in username, the name
				// in nickname, the version in avatar, the remark in signature and the size in
				// gender. startUpdateIfNewer reads them back from the same slots.
				updateInfo.setUsername(apkUrl);  
				
				// 获得APK名称
				String apkName = new JSONObject(userDataString)
						.getString("apkname");
				if(null == apkName){
					apkName="";
				}
				updateInfo.setNickname(apkName);
				
				// 获得最新版本 apkversion
				String apkVersion = new JSONObject(userDataString)
						.getString("apkversion");
				if(null == apkVersion){
					apkVersion="";
				}
				updateInfo.setAvatar(apkVersion);

				// 获得版本更新说明
				String remark = new JSONObject(userDataString)
						.getString("apkremark");
				if(null == remark){
					remark="";
				}
				updateInfo.setSignature(remark);
				
				//获得APK文件大小
				String apksize = new JSONObject(userDataString)
						.getString("apksize");
				if(null == apksize){
					apksize="";
				}
				updateInfo.setGender(apksize);
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		finally
		{
			// Runs on both success and parse failure. After a failure it works on whatever
			// updateInfo held before.
			startUpdateIfNewer();
		}
	}

	/**
	 * 检查版本号，如果是最新版本直接通过检查；
	 * 否则弹出提示窗口提醒用户更新。
	 */
	private void startUpdateIfNewer()
	{    	
		// 如果对方服务器没有数据，直接检查通过
		if (!updateInfo.getUsername().equals(""))
		{
			 //生成URL
			 String url = "http://app.update.example/20130113001/" + 
							updateInfo.getUsername();  
			 
			 // If the installed name does not parse, the server version is never read and both
			 // keep their prior values. For example, installed "1.2" and server "1.3" give 1.3 >
			 // 1.2 and show the prompt, while equal values do not.
			 try
			 {
				 //获得当前软件版本
				 currentVersion = Double.parseDouble(getAppVersionName());
				
				 //获得服务器软件版本
				 latestVersion = Double.parseDouble(updateInfo.getAvatar());
			 }  
			 catch(Exception e)
			 {}
			
			 //比较本地与服务器版本
			 if (latestVersion > currentVersion)  
	   		 {
				if (!updateInfo.getUsername().equals("")) 
				{
					//版本不一致时
					updater = new AppUpdater(
							context, url, updateInfo.getSignature());
					updater.showUpdateDialog();
				}
	   		 }
		}
	}
	
	/**
	 * Returns "" when the package lookup fails; that then fails Double.parseDouble in
	 * startUpdateIfNewer and is caught there.
	 */
	private String getAppVersionName() 
	{
        String versionName = "";
		try
		{
			PackageInfo pinfo = context.getPackageManager().getPackageInfo( 
					context.getPackageName(), 0);
			versionName = pinfo.versionName;
		}
		catch (Exception e) 
		{
		}        
        return versionName;
    }
	
    /**
     * 执行检查更新的相关操作。
     */
	public void checkForUpdate()
	{   
    	if (showProgress)
    	{    		
        	// Indeterminate, and the user can cancel it.
        	progressDialog = ProgressDialog.show(
        			context, null,
        			"\u6b63\u5728\u83b7\u53d6\u5347\u7ea7\u4fe1\u606f\uff0c\u8bf7\u7a0d\u540e.....", true, true);			
    	}
    	
    	Map map = new HashMap();
		map.put("act", "getNewVersion");
		// userId is sent only when the account name is non-empty.
		if (!app.userAccount.getUsername().equals(""))
		{
			map.put("userId", app.userAccount.getUsername());
		}    			
    	map.put("imei", app.getDeviceId2());
    	map.put("imsi", app.getSubscriberId2());
    	map.put("phone", app.getPhoneNumber());
    	map.put("version", app.getVersionName()); 
    	map.put("phonetype", app.getDeviceModel()); 
		    			
    	// The reply arrives through UpdateCallback, which holds this checker and calls back into
    	// it.
    	NetUtil.request(map, new UpdateCallback(this));
	}
}
