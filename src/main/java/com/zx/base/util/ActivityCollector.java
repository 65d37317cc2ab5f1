/*
 * Process-wide registry of activities by name, used to finish one named activity or every
 * registered one at once. getInstance lazily creates the single shared instance. addActivity
 * stores an entry, while removeActivity and finishAll drop entries and finish any activity that is
 * not already finishing.
 */
package com.zx.base.util;

import android.app.Activity;

import java.util.HashMap;
import java.util.Iterator;

// Activity采集器
public class ActivityCollector
{
    private static ActivityCollector instance = null;
	private HashMap activityMap = null;
	
	private ActivityCollector()
	{
		activityMap = new HashMap();
	}
	
	public static synchronized ActivityCollector getInstance() 
	{
        if (instance == null) 
        {
            instance = new ActivityCollector();
        }
        return instance;
    }
		
	private final void finishActivity(Activity activity)
	{
		if( activity != null && !activity.isFinishing() )
		{
			activity.finish();
		}
	}
	
	public Activity addActivity(String activityName, Activity activity)
	{
		// Registering an existing name replaces the entry and returns the displaced activity,
		// which is neither finished nor kept in the map.
		return (Activity) activityMap.put( activityName, activity );
	}
	
	public boolean hasActivity(String activityName)
	{
		return activityMap.containsKey(activityName);
	}
	
	public void finishAll()
	{
		// Activities already finishing are skipped rather than finished again. The map is cleared
		// afterwards, so a second call does nothing.
		Iterator it = activityMap.keySet().iterator();
		while( it.hasNext() )
		{
			finishActivity( (Activity) activityMap.get(it.next()) );
		}
		activityMap.clear();
	}
	
	public void removeActivity(String activityName)
	{
		// An unknown name makes remove return null, which finishActivity ignores.
		finishActivity((Activity)activityMap.remove(activityName));
	}
	
}
