/*
 * Background body of the upgrade download. It fetches updater.downloadUrl with GET and streams it
 * in 1 KB chunks to updater.apkPath. It reports to the updater's handler with message 1 after
 * every read, 2 when the stream ends and 3 on any exception. Progress itself travels through the
 * shared updater.progress field rather than in the message.
 */
package com.zx.base.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// 下载线程
class DownloadRunnable implements Runnable
{
	final AppUpdater updater;
	
	DownloadRunnable(AppUpdater updater)
	{
		this.updater = updater;
	}
	
	@Override
	public void run()
	{
		try
		{
			// 创建URL
            URL url = new URL(updater.downloadUrl);
            // 创建连接
            HttpURLConnection urlConn = (HttpURLConnection) url
                    .openConnection();
            // Allows 3 s to connect and 30 s of silence between reads.
            urlConn.setConnectTimeout(3000);
            urlConn.setReadTimeout(30000);
            
            // 使用GET请求
            urlConn.setRequestMethod("GET");
            urlConn.connect();
            // Is -1 when the server sends no length; progress then stays at its last value.
            int fileLength = urlConn.getContentLength();
            
            // 输入流
            InputStream is = urlConn.getInputStream();
            
            // 创建下载目录
            File fileDir = new File("/sdcard/tradeapp/");
            // mkdir creates only one level, so the parent directory is created before the download
            // subdirectory.
            if (!fileDir.exists()) 
            {
                fileDir.mkdir();
            }
            fileDir = new File("/sdcard/tradeapp/" 
            		+ updater.downloadSubDir);
            if (!fileDir.exists()) 
            {
            	fileDir.mkdir();
            }
        
            // 存放路径
            File apkFile = new File(updater.apkPath);
            FileOutputStream fos = new FileOutputStream(apkFile);
           
            int count = 0;
            byte[] buffer = new byte[1024];
            int numread = 0;
            
            // The loop runs until end of stream, or until cancelled is seen after a write. A
            // cancelled download sends no message 2, so installation never starts.
            do 
            {
            	numread = is.read(buffer);
            	if (numread > 0)
            		count += numread;
            	// 计算进度条的当前位置
            	if (fileLength > 0)
            		updater.progress = (int)(((float)count / fileLength) * 100);
            	// 更新进度条
            	updater.handler.sendEmptyMessage(1);
            
            	// read returns -1 only at end of stream. The dialog is closed, and message 2 makes
            	// the handler start installation.
            	if(numread <= 0)
            	{
            		// 下载完成通知安装
            		updater.progressDialog.dismiss();
            		updater.handler.sendEmptyMessage(2);
            		break;
            	}
            	
                // 写入文件
                fos.write(buffer, 0, numread);
            }
            while ( !updater.cancelled );
 
            // 关闭文件和输入流
            fos.close();
            is.close();
		}
		catch(Exception e)
		{
			// Any failure, including connect or write errors, becomes message 3, which shows a
			// toast and closes the progress dialog.
			updater.handler.sendEmptyMessage(3);
			e.printStackTrace();
		}
	}
}
