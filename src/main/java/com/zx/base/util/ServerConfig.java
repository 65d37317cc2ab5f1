package com.zx.base.util;

// 服务端配置
public class ServerConfig
{
	// 默认访问的服务地址
	public static String serverUrl = 
    		"http://app.update.example/20130113001//mobile.do";
}
