/*
 * Base for activities that may run inside a BaseGroup tab container. startActivity and
 * startActivityForResult check two things: whether the target is itself a BaseActivity, and
 * whether this activity's parent is a BaseGroup. When both hold, they stamp the caller's class
 * name into the intent under "fromSubActivity" and hand the intent to the group, which swaps the
 * container content instead of opening a new window. backToPrevious is reached from the back key
 * and the header listeners; it reads that extra to re-show the caller in the same container.
 * onResume and onPause pair the registration of a connectivity receiver.
 */
package com.zx.base.ctrl;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.zx.base.util.ConnectionChangeReceiver;
import com.zx.liaochengfc.R;
import com.zx.liaochengfc.app.TradeApp;

/**
 * 项目中所有Activity的父类。
 * 1，本类封装了网络状态检测、头部按钮设置等基本操作；
 * 2，对于需要在TabGroup中进行跳转的所有Activity，都应继承该类；
 *    否则，直接使用默认的startActivity方法即可。
 */
public abstract class BaseActivity extends Activity
{
    /**
     * Filled by setupHeader and null until it has run, so code that touches these views must call
     * setupHeader first.
     */
    public Button headerLeftButton;
    public Button headerRightButton;
    public TextView headerTitle;
    
    // 调用startActivity的Activity
    private BaseActivity fromActivity;
    /**
     * A fresh receiver is created in every onResume and unregistered in onPause, so at most one is
     * registered at a time.
     */
    private ConnectionChangeReceiver connectionReceiver;
    
    /**
     * 解析给定Intent所要跳转的Activity。
     * @param targetIntent 给定的Intent
     * @return 该Intent对应的Activity的Class对象；
     *         没找到返回null
     */
    private Class resolveTargetClass(Intent targetIntent)
    {
        // Returns the class named by the intent's explicit component. Implicit intents (no
        // component) and names that cannot be loaded both give null, which callers treat as "not a
        // BaseActivity" and launch normally.
        Class cls = null;
        try
        {
            if (targetIntent.getComponent() != null)
            {
                cls = Class.forName(targetIntent.getComponent().getClassName());
            } 
        } 
        catch (ClassNotFoundException e)
        {
            e.printStackTrace();
        }
        return cls;
    }     
    
    /**
     * 获得应用程序Application对象。
     * @return 应用程序Application对象
     */
    protected TradeApp getTradeApp()
    {
    	return (TradeApp) getApplication();
    }
    
    /**
     * 根据指定的标题栏按钮模式(style)，生成该Activity的标题栏。
     * @param style 标题栏模式值：0返回，1提交，2添加，3评论，5无按钮
     */
    public void setupHeader(int style)
    {
    	// The current layout must contain header_left, header_right and header_title. If this is
    	// called before setContentView, these lookups return null and the setVisibility calls
    	// below throw a NullPointerException.
    	headerLeftButton = (Button)findViewById(R.id.header_left);
		headerRightButton = (Button)findViewById(R.id.header_right);
		headerTitle = (TextView)findViewById(R.id.header_title);
		
	    // Any other style value, such as 4, leaves both buttons with the visibility the layout
	    // gave them. Every case wires only the left button; the right button gets its text here
	    // but no listener.
	    switch (style)
    	{
		case 0: // 返回
			headerLeftButton.setVisibility(Button.VISIBLE);
			headerRightButton.setVisibility(Button.GONE);
			
			headerLeftButton.setText("返回");
			headerLeftButton.setOnClickListener(new HeaderBackListener(this));
			break;
		case 1: // 提交
			headerLeftButton.setVisibility(Button.VISIBLE);
			headerRightButton.setVisibility(Button.VISIBLE);
			
			headerLeftButton.setText("返回");
			headerRightButton.setText("提交");
			headerLeftButton.setOnClickListener(new HeaderSubmitListener(this));
			break;
		case 2: // 添加
			headerLeftButton.setVisibility(Button.VISIBLE);
			headerRightButton.setVisibility(Button.VISIBLE);
			
			headerLeftButton.setText("返回");
			headerRightButton.setText("添加");
			headerLeftButton.setOnClickListener(new HeaderAddListener(this));
			break;
		case 3: // 评论
			headerLeftButton.setVisibility(Button.VISIBLE);
			headerRightButton.setVisibility(Button.VISIBLE);
			
			headerLeftButton.setText("返回");
			headerRightButton.setText("评论详情");
			headerLeftButton.setOnClickListener(new HeaderCommentListener(this));
			break;
		case 5: // 无标题
			headerLeftButton.setVisibility(Button.GONE);
			headerRightButton.setVisibility(Button.GONE);
			break;
		}
    }
    
    /**
     * 记录启动该Activity的Activity。
     * @param fromActivity   启动该Activity的Activity
     */
    public void setFromActivity(BaseActivity fromActivity)
	{
    	this.fromActivity = fromActivity;
    }
    
    /**
     * 返回目标Activity。
     */
    public void backToPrevious()
	{
    	// 不在TabGroup中，或没有记录来源Activity（如TabGroup的首个页面）时，直接关闭
    	if (!(getParent() instanceof BaseGroup)
    			|| getIntent().getStringExtra("fromSubActivity") == null)
    	{
    		finish();
    		return;
    	}
    	// The extra holds the caller's fully qualified class name, written by startActivity below.
    	// For example, a caller com.x.ListActivity yields an intent for that class, which the
    	// group re-shows with SINGLE_TOP under the same key, so the existing embedded instance is
    	// reused.
    	Class cls = null;
		try
		{
			cls = Class.forName(getIntent().getStringExtra("fromSubActivity"));
		}
		catch (ClassNotFoundException e)
		{
			e.printStackTrace();
		}
		Intent lastIntent = new Intent(this, cls);
		((BaseGroup) getParent()).showTabActivity(lastIntent);
	}

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void onDestroy()
    {
    	super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
    	// The back key always reports handled, so the system never applies its own back action and
    	// navigation rests entirely on backToPrevious. Other keys get the default handling.
    	boolean isHandled = true;
    	if (keyCode == KeyEvent.KEYCODE_BACK)
		{
        	backToPrevious();
		}
        else
        {
        	isHandled = super.onKeyDown(keyCode, event);
        }		
		return isHandled; 
	}

    @Override
	protected void onPause() 
    {
		super.onPause();
        // The field is null only before the first onResume. After that it always holds the
        // receiver registered by the most recent onResume.
        if (connectionReceiver != null)
        {  
			unregisterReceiver(connectionReceiver);  
		}
	}

    @Override
	protected void onResume() 
    {
		super.onResume();    	
    	// Registering here and unregistering in onPause limits the network-loss toast to the
    	// activity currently in the foreground.
    	IntentFilter connectionFilter = new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION);
		connectionReceiver = new ConnectionChangeReceiver();
		registerReceiver(connectionReceiver, connectionFilter);
	}
        
    @Override
    public void startActivity(Intent intent)
    {
    	// Only explicit intents whose target class extends BaseActivity are routed through the
    	// group. Anything else, such as a plain Activity or a system screen, goes straight to the
    	// framework.
    	if (resolveTargetClass(intent) != null &&
    			BaseActivity.class.isAssignableFrom(resolveTargetClass(intent)))
        {
    		// Outside a BaseGroup there is no container to swap, so the target starts normally and
    		// no "fromSubActivity" is recorded. That target's back key then simply finishes it.
    		if (this.getParent() instanceof BaseGroup)
            {
    			// 记录调用本Activity类的名称
    			intent.putExtra("fromSubActivity", 
    					this.getClass().getName());
    			
                ((BaseGroup)this.getParent()).
                		startTabActivity(intent);                
            }
    		else
    			super.startActivity(intent);
        }
        else
        {
            super.startActivity(intent);
        }
    }
    
    @Override
    public void startActivityForResult(Intent intent, int requestCode) 
    {
    	// Same routing as startActivity. In addition, the group receives this activity and the
    	// request code so the started screen can be linked back to its caller.
    	if (resolveTargetClass(intent) != null &&
    			BaseActivity.class.isAssignableFrom(resolveTargetClass(intent)))
        {
    		if (this.getParent() instanceof BaseGroup)
            {
    			// 记录调用本Activity类的名称
    			intent.putExtra("fromSubActivity", 
    					this.getClass().getName());
    			
                ((BaseGroup)this.getParent()).
                		startTabActivityForResult(this, intent, requestCode);                
            }            
    		else
    			super.startActivityForResult(intent, requestCode);
        }
    	else
        {
            super.startActivityForResult(intent, requestCode);
        }
	}
}
