/*
 * Reacts to connectivity broadcasts by checking whether mobile data or Wi-Fi is connected. It
 * stores the answer in TradeApp.loaded and shows a centered toast when neither is connected.
 * BaseActivity registers one instance per resumed activity.
 */
package com.zx.base.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.widget.Toast;

import com.zx.liaochengfc.app.TradeApp;

public class ConnectionChangeReceiver extends BroadcastReceiver
{
	private NetworkInfo mobNetInfo = null; 
	private NetworkInfo wifiNetInfo = null; 
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// 获取连接管理类 
		ConnectivityManager connectivityManager = (ConnectivityManager) context  
                .getSystemService(Context.CONNECTIVITY_SERVICE);
		
		// 获取移动网络和WiFi网络信息
		try 
		{
			// A failure here is swallowed, leaving the values from this receiver's previous
			// broadcast (null on the first).
			mobNetInfo = connectivityManager.
					getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			wifiNetInfo = connectivityManager.
					getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		} 
		catch (Exception e) 
		{
		} 
		
		// With no mobile network info, as on a device without mobile data, only Wi-Fi decides.
		// With mobile info present, the app counts as online if either link is connected. For
		// example, mobile disconnected but Wi-Fi connected reaches the final else and sets loaded
		// to true.
		if (mobNetInfo == null) 
		{
			if(wifiNetInfo == null || !wifiNetInfo.isConnected()) 
			{
				((TradeApp)context.getApplicationContext()).loaded = false;
				
				Toast toast =  Toast.makeText(
						context, "\u7f51\u7edc\u8fde\u63a5\u65ad\u5f00\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc", 
						Toast.LENGTH_SHORT);    
				toast.setGravity(Gravity.CENTER, 0, 0); 
				toast.show();
			}
			else
			{
				((TradeApp)context.getApplicationContext()).loaded = true;
			}
		}
		else if (!mobNetInfo.isConnected() && (wifiNetInfo == null || !wifiNetInfo.isConnected()))
		{
			((TradeApp)context.getApplicationContext()).loaded = false;
			
			Toast toast =  Toast.makeText(
					context, "\u7f51\u7edc\u8fde\u63a5\u65ad\u5f00\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc", 
					Toast.LENGTH_SHORT);    
			toast.setGravity(Gravity.CENTER, 0, 0); 
			toast.show();
		}
		else
		{
			((TradeApp)context.getApplicationContext()).loaded = true;
		}
	}
	
}
