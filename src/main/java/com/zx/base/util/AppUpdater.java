/*
 * Drives an app upgrade once a newer version is known. showUpdateDialog shows the release notes,
 * and confirming them (UpdateConfirmListener) opens a progress dialog and starts DownloadRunnable
 * on a new thread. That runnable writes the file to apkPath and posts progress, completion and
 * failure messages to UpdateHandler; completion calls installApk. The package-private fields are
 * the shared state those helper classes read and write, and cancelled is the flag the download
 * loop polls.
 */
package com.zx.base.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.zx.base.widget.HtmlDialog;
import com.zx.liaochengfc.R;

import java.io.File;

/**
 * 应用程序升级助手类。
 *  1，应用程序升级的基本操作；
 */
public class AppUpdater
{  
	Context context;
	private String updateMessage = 
        	"\u68c0\u6d4b\u5230\u53ef\u66f4\u65b0\u7684\u7248\u672c\uff0c\u662f\u5426\u66f4\u65b0\uff1f";
    
    // 下载地址
    String downloadUrl = "";
    // 下载子目录
    String downloadSubDir = "download/";
    // APK保存路径
    String apkPath = "/sdcard/tradeapp/" + 
    		downloadSubDir + "tradeapp.apk";
    // 取消下载
    boolean cancelled = false;
    // 版本更新说明
    private String remark = "";
    
    // 提示对话框
    HtmlDialog dialog;
    // 进度对话框
    Dialog progressDialog;
    private Thread downloadThread;
	ProgressBar progressBar;
    int progress;
    
    /**
     * Created during construction, so it binds to the constructing thread's Looper. AppUpdater
     * must therefore be built on the UI thread for its messages to update dialog views.
     */
    Handler handler = new UpdateHandler(this);
    
    private Runnable downloadTask = new DownloadRunnable(this);
    
    public AppUpdater(Context activityContext, String downloadUrl, String remark)
    {
    	context = activityContext;
		this.downloadUrl = downloadUrl;
		this.remark = remark;
    }
    
    /**
     * 根据文件扩展名获取打开该文件所用的类型；
     * 非APK文件一律返回"/*"。
     */
	private String getMimeType(File file) 
	{
		String mimeType = "";
		String fileName = file.getName();
		String extension = fileName.substring( fileName.lastIndexOf( "." ) + 1, fileName.length()).toLowerCase();
	    mimeType = extension.equals("m4a") || extension.equals("mp3") ||
	     extension.equals("mid") || extension.equals("xmf") || extension.equals("ogg") ||
	      extension.equals("wav") ? "audio" : 
	    	(extension.equals("3gp") || extension.equals("mp4") ? "video" : 
	    		(extension.equals("jpg") || extension.equals("gif") || extension.equals("png") || 
	    				extension.equals("jpeg") || extension.equals("bmp") ? "image" : 
	    					(extension.equals("apk") ? "application/vnd.android.package-archive" : "*")));
	    if ( !extension.equals("apk")) 
	    {
	    	mimeType = "/*";
	    }
	    return mimeType;
	}
	
	final void showProgressDialog()
	{
        // Builds and shows a dialog, so it must run on the UI thread. The download starts only
        // after progressBar exists, because the handler's progress messages write to it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("\u6b63\u5728\u66f4\u65b0");
        View progressView = LayoutInflater.from(context).inflate( 
        							R.layout.progress, null);
        progressBar = (ProgressBar) progressView.findViewById(R.id.progress);
        
        builder.setView(progressView);
        builder.setNegativeButton("\u53d6\u6d88", 
        		new DownloadCancelListener(this));

        progressDialog = builder.create();
        progressDialog.show();        
        
        startDownload();
	}
	
    private void startDownload()
    {
        downloadThread = new Thread(downloadTask);
        downloadThread.start();
    }
    
    final void installApk()
    {
    	File file = new File(apkPath);
        // Does nothing if no file is at apkPath. FLAG_ACTIVITY_NEW_TASK lets the viewer start even
        // when context is not an Activity.
        if (file.exists()) 
        {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            String type = getMimeType(file);
            intent.setDataAndType(Uri.fromFile(file), type);
            context.startActivity(intent);
        }
    }
    
    public void showUpdateDialog() 
    {
    	// The server's remark is the dialog body. The positive button leads to the download, and
    	// the negative one only closes the dialog.
    	dialog = new HtmlDialog(context, 
        			"\u7248\u672c\u5347\u7ea7", remark, 
        			"\u7acb\u5373\u5347\u7ea7", 
        			"\u4ee5\u540e\u518d\u8bf4", false);
        dialog.show();
        dialog.positiveButton.setOnClickListener(new UpdateConfirmListener(this));
        dialog.negativeButton.setOnClickListener(new UpdateCancelListener(this));
    }  
}
