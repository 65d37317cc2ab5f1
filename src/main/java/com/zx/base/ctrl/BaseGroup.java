/*
 * Hosts tab content. Subclasses supply a layout holding a LinearLayout with id tab_content, an
 * array of tab ids and a parallel array of activity classes. onCreate pairs ids with classes by
 * index, and prepareTabIntent turns a clicked id into tabIntent's target. The start and show
 * methods run the target as an embedded activity through LocalActivityManager and replace the
 * container's only child with that activity's decor view, so exactly one embedded screen is
 * visible at a time.
 */
package com.zx.base.ctrl;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.zx.liaochengfc.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 项目中所有TabGroup的父类。
 * 1，本类封装了将当前所显示的Activity替换成另一个Activity的基本操作；
 * 2，子类实现getTabClasses()，提供所有Tab所对应的Activity的类型；
 * 3，子类实现getLayoutId()，提供Tab内容所显示View所在的根元素、
 * 	     即LinearLayout所对应的布局文件。
 */
public abstract class BaseGroup extends ActivityGroup
{
    /**
     * The intent that launched the group itself, saved in onCreate for subclasses to read.
     */
    protected Intent launchIntent;
    private LinearLayout contentContainer = null;
    public Intent tabIntent = new Intent();
    
    // 定义Tab ID
    private int[] tabIds = null;
    
    // 定义ID与Class的对应关系
	private Map tabClassCache = new HashMap();
	/**
	 * Maps a tab id (boxed Integer) to its activity class; filled in onCreate.
	 */
	public Map tabClasses = new HashMap();
    
    /**
     * 实现ID与tab内容Class的转换。
     * @return 该实例所有Tab内容所对应的Activity的类型集合
     */
    public abstract Class[] getTabClasses();
    
    /**
	 * @return 该实例Tab ID的集合
	 */
    protected abstract int[] getTabIds();
    
    /**
	 * @return 该实例Tab内容所显示View所在的根元素
	 * 		即LinearLayout所对应的布局文件id
	 */
    protected abstract int getLayoutId();
    
    /**
     * @return 追加在Activity标识之后的数值
     */
    protected abstract int getTabIdOffset();
    
    /**
     * 指定标签页对应的Activity类。
     * @param tabId 点击的标签ID，本方法将其转换成对应的Activity类
     */
	public void prepareTabIntent(int tabId)
	{
		// tabId must be one of the ids returned by getTabIds, since it is looked up in the map
		// built in onCreate.
		tabIntent.setClass(this, (Class) tabClasses.get(tabId));
	} 
    
    /**
     * 在内容容器中启动并显示指定的Activity。
     * @param intent
     */
    public void startTabActivity(Intent intent)
    {
        // Each embedded activity is keyed by its short class name plus getTabIdOffset(), so the
        // same class opened from groups with different offsets gets separate instances. CLEAR_TOP
        // makes the local manager destroy and restart any running instance with that key, so
        // moving forward always shows a fresh screen. The flag is added to the caller's own intent
        // object.
        contentContainer.removeAllViews();
        contentContainer.addView(getLocalActivityManager().
        		startActivity(intent.getComponent().getShortClassName() 
        				+ getTabIdOffset(),
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                .getDecorView());            
    }
    
    /**
     * 在内容容器中启动并显示指定的Activity，并传入请求码。
     * @param activity
     * @param intent
     * @param requestCode
     */
    public void startTabActivityForResult(
    		BaseActivity activity, Intent intent, int requestCode)
    {
        // The request code travels as an extra because the screen is started through the local
        // activity manager rather than the framework's result call.
        intent.putExtra("requestCode", requestCode);
        
        contentContainer.removeAllViews();
        contentContainer.addView(getLocalActivityManager().
        		startActivity(intent.getComponent().getShortClassName() 
        				+ getTabIdOffset(),
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                .getDecorView());
        
        ((BaseActivity) this.getCurrentActivity()).setFromActivity(activity);
    }
    
    /**
     * 在内容容器中重新显示指定的Activity。
     * @param intent
     */
    public void showTabActivity(Intent intent)
    {
        contentContainer.removeAllViews();
        // SINGLE_TOP makes the local manager keep a running instance with the same key and hand it
        // the intent. This is how going back restores the earlier screen instead of rebuilding it.
        contentContainer.addView(getLocalActivityManager().
        		startActivity(intent.getComponent().getShortClassName() 
        				+ getTabIdOffset(),
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
                .getDecorView());        
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // Must come before the tab_content lookup so that the container exists.
        setContentView(getLayoutId());
    	
        launchIntent = getIntent();
    	
    	// 获得定义好的ID数组
    	tabIds = getTabIds();
        
        // 读取ID对应的Class，存入map中
		for (int i=0; i<tabIds.length; i++)
		{
			// getTabIds and getTabClasses must list entries in the same order, and the classes
			// array must be at least as long as the ids array. For example, ids {10,11} with
			// classes {A,B} give 10→A and 11→B.
			tabClassCache.put(tabIds[i], getTabClasses()[i]);
			tabClasses.put(tabIds[i], getTabClasses()[i]);
		}
        
        // 获得存放TabActivity的容器
        contentContainer = (LinearLayout) findViewById(R.id.tab_content);
    }

}
