/*
 * Tells whether an activity is on top of the first task that ActivityManager.getRunningTasks
 * returns, asking for at most 10 tasks. One overload takes a Class and compares its getName; the
 * other takes a fully qualified name string and also logs the comparison. Each reads topActivity
 * of the first entry only.
 */
package com.huawei.xs.widget.base.analysis;

import android.app.ActivityManager;
import android.content.Context;

import com.huawei.rcs.log.LogApi;

import java.util.List;

public class ActivityStackUtil {
	public static boolean isCurrentActivity(Context context, Class<?> activity) {
        ActivityManager mgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Running tasks come most recent first, so entry 0 is taken as the foreground task.
        List<ActivityManager.RunningTaskInfo> taskList = mgr.getRunningTasks(10);
        String currentActivityName = "";
        if (taskList.size() >= 1) {
            currentActivityName = taskList.get(0).topActivity.getClassName();
        }
        return currentActivityName.equals(activity.getName());
    }
	
	/**
	 * 判断当前Activity是否在桌面显示，而不是主Activity运行退到后台。
	 * 
	 * @param context
	 *            : 应用程序、服务等上下文
	 * @param activityName
	 *            : Activity类名，形如："com.example.xswtestapp.MyTest"
	 * @return 该Activity是否显示到桌面给用户
	 */
	public static boolean isCurrentActivity(Context context, String activityName) {
		ActivityManager mgr = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskList = mgr.getRunningTasks(10);
		String currentActivityName = "";
		if (taskList.size() >= 1) {
			currentActivityName = taskList.get(0).topActivity.getClassName();
		}
		// A null activityName gives false, since String.equals(null) is false.
		boolean isCurrentActivityVisible = currentActivityName.equals(activityName);
		LogApi.d("XSActivityStackUtil", "currentActivityName="
				+ currentActivityName + "  activityName=" + activityName + " isCurrentActivityVisible = " + isCurrentActivityVisible);
		return isCurrentActivityVisible;
	}
}
