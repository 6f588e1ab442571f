/*
 * Reacts to log-upload broadcasts. Every UPLOAD_RESULT clears the is_uploading_logs flag. Result
 * 900 also clears dm_requst_tag and reports success (0) to the about or feedback screen if one
 * tops a running task. Any other result reports failure (-1), and only to the feedback screen.
 * Reports go through LocalBroadcastManager, so only receivers inside this app get them.
 * UPLOAD_REQUEST is accepted but needs no action.
 */
package com.huawei.rcs.modules.more;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.log.LogApi;

import java.util.List;

public class RCV_UploadLogReceiver extends BroadcastReceiver {
	private String logTag;

	/**
	 * Class names matched against the top activity of each running task.
	 */
	private final String settingActivityName = "com.huawei.rcs.modules.more.ACT_MoreAboutRcs";
	private final String feedbackActivityName = "com.huawei.rcs.modules.more.ACT_MoreFeedback";

	public RCV_UploadLogReceiver() {
		logTag = this.getClass().getName();
	}
    
	/**
	 * commit() writes synchronously, so the flag is already false before any result is forwarded.
	 */
	private void clearUploadingFlag(Context context){
		SharedPreferences preferences = context.getSharedPreferences(
				"setting_config", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = preferences.edit();
		ed.putBoolean("is_uploading_logs", false);
		ed.commit();
	}

	/**
	 * check whether the given activity is the top activity of any running task
	 * 
	 * @param context
	 * @return
	 */
	private boolean isActivityOnTop(Context context, String activityName) {

		// Scans every running task and returns true at the first top activity whose class name
		// equals activityName. An empty task list gives false.
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

		List<ActivityManager.RunningTaskInfo> runningTaskList = am.getRunningTasks(Integer.MAX_VALUE);

		boolean isOnTopOfSetting = false;

		for (int i = 0; i < runningTaskList.size(); i++) {
			ActivityManager.RunningTaskInfo runningInfo = runningTaskList.get(i);
			ComponentName componentName = runningInfo.topActivity;
			LogApi.d(logTag,
					"isReadyToGoUpLogPage current activity name is "
							+ componentName.getClassName());

			String currentActivityName = componentName.getClassName();

			if (currentActivityName.equals(activityName)) {
				isOnTopOfSetting = true;
				break;
			}
		}

		return isOnTopOfSetting;

	}

	/**
	 * send a failed upload result when the feedback activity is on top.
	 * @param context
	 */
	private void sendFeedbackUploadResult(Context context){
		// If the feedback screen tops no task, the failure goes unreported; only the cleared flag
		// records it.
		if (isActivityOnTop(context,feedbackActivityName)) {
			Intent intent = new Intent("com.huawei.rcs.modules.more.feedback.UPLOAD_RESULT");
			intent.putExtra("upload_result", 
					
					-1);
			LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
		}
	}
	private void handleUploadDone(Context context){
			
		// dm_requst_tag is reset only on success. The failure path leaves it unchanged.
		context.getSharedPreferences("setting_config", Context.MODE_PRIVATE).edit().putBoolean("dm_requst_tag", false).commit();
		
		// The about screen is checked first. When it tops a task, the feedback screen gets no
		// success broadcast, even if it also tops one.
		if (isActivityOnTop(context, settingActivityName)) {
			// The about screen's success broadcast also requires the first task's top activity to
			// belong to the more module.
			if (!isNotInMoreModule(context)) {
				Intent intent = new Intent(
						"com.huawei.rcs.modules.more.feedback.FEEDBACK_FILTER");				
				intent.putExtra("upload_result",
						0);
				LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
			}
		} else if(isActivityOnTop(context,feedbackActivityName)){
			Intent intent = new Intent("com.huawei.rcs.modules.more.feedback.UPLOAD_RESULT");
			intent.putExtra("upload_result", 
					0);
			LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
		}
		
	}

	private boolean isNotInMoreModule(Context context){
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

		// Only the first returned task is inspected. With no tasks the name is empty, indexOf
		// finds nothing, and the method returns true.
		List<ActivityManager.RunningTaskInfo> runningTaskList = am.getRunningTasks(10);

		String topActivityName = (runningTaskList.size() < 1) ? "" :
			runningTaskList.get(0).topActivity.getClassName();
		// A match anywhere in the class name counts. For example, ACT_MoreAboutRcs contains the
		// module package and gives false.
		if(0 <= topActivityName.indexOf("com.huawei.rcs.modules.more")){
			return false;
		} else {
			return true;
		}


	}
	@Override
	public void onReceive(Context context, Intent intent) {

		String actionName = intent.getAction();
		LogApi.d(logTag, "actionName: " + actionName);
		
		if ("com.huawei.rcs.log.UPLOAD_REQUEST".equalsIgnoreCase(actionName)) {
			// nothing to do for upload requests
		} else if ("com.huawei.rcs.log.UPLOAD_RESULT".equalsIgnoreCase(intent.getAction())) {

			// A missing result extra becomes -1 and is handled as a failure.
			int result = intent.getIntExtra("upload_result",
					-1);

			clearUploadingFlag(context);
			
			// 900 is the only result treated as success. It is forwarded to the screens as 0, and
			// failures are forwarded as -1.
			if(900 == result){
				handleUploadDone(context);
			} else {
				sendFeedbackUploadResult(context);
			}

		}
	}

}
