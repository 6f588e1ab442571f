/*
 * Forwards an activity and intent to the IntentHandler registered for a class's simple name.
 * getInstance lazily creates one shared router; the public constructor also allows separate
 * routers, each with its own map.
 */
package com.huawei.xs.widget.base.frame;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;

public class ActivityRouter
{
	private static ActivityRouter instance = null;
	
	public static ActivityRouter getInstance()
	{
		if (instance == null)
		{
			instance = new ActivityRouter();
		}
		return instance;
	}
	
	HashMap routes;
	
	public void route(Class router, Activity activity, Intent intent)
	{
		IntentHandler handler = (IntentHandler) routes.get(router.getSimpleName());
		handler.handle(activity, intent);
	}
	
	public ActivityRouter()
	{
		routes = new HashMap();
	}
	
	public void register(Class target, IntentHandler handler)
	{
		// Keyed by simple name, so a later registration under the same name, even from another
		// package, replaces the earlier handler.
		routes.put(target.getSimpleName(), handler);
	}
}
