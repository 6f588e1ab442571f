/*
 * Handles two upgrade broadcasts. NEW_VERSION carries an UpgradeInfo. If the info has a download
 * URL and no force flag, its version is stored per user in the upgrade_name preferences. The
 * receiver then stays silent when the user opted out of reminders for that same version. Otherwise
 * it launches ACT_MoreUpgrade if a home or about screen tops a task, keeps the info while login is
 * still in progress, and drops it in all other cases. CHECK_RESULT reads a check outcome, and
 * based on the manual-upgrade and dont-remind flags and network state, may cancel the upgrade
 * notification.
 */
package com.huawei.rcs.modules.more;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.rcs.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.system.SysApi.NetUtils;
import com.huawei.rcs.upgrade.UpgradeApi;
import com.huawei.rcs.upgrade.UpgradeInfo;

import java.util.List;

public class RCV_UpgradeReceiver extends BroadcastReceiver {
	private final String logTag;
	/**
	 * Static, so the info outlives this receiver instance. It stays set only when a broadcast
	 * returns early; the launch and drop paths clear it.
	 */
	private static UpgradeInfo upgradeInfo = null;
	/**
	 * Fully qualified class names compared with each running task's top activity. Home and about
	 * mean ready; login means logging in.
	 */
	private final String homeActivityName = "com.huawei.rcs.modules.main.ACT_Main";
	private final String settingActivityName = "com.huawei.rcs.modules.more.ACT_MoreAboutRcs";
	private final String loginActivityName = "com.huawei.rcs.modules.login.ACT_Login";
	/**
	 * Reloaded from the manualUpgrade preference on every handled broadcast before it is used.
	 */
	private boolean manualUpgrade = false;
	/**
	 * Return codes of getReadyToUpdateState: 0 ready, 1 login screen on top, -1 none of the three
	 * screens found.
	 */
	private int readyStateCode = 0;
	private int loginingStateCode = 1;
	private int notReadyStateCode = -1;
	/**
	 * Holds the outcome of the last CHECK_RESULT broadcast, or 0 when the extra was missing.
	 */
	private int checkResult = 0;
	/**
	 * Fetched again from the system at the start of every onReceive, before either branch uses it.
	 */
	NotificationManager notificationManager;
	public RCV_UpgradeReceiver() {
		logTag = getClass().getName();
	}

	/**
	 * Suffix for per-user preference keys. An empty or null user name maps to "default", so
	 * key_version becomes key_versiondefault.
	 */
	public static String getCurUserNameOrDefault() {
		String userName = LoginApi.getCurUserName();
		return TextUtils.isEmpty(userName) ? "default" : userName;
	}
	
	/**
	 * Reads this app's versionName. If the package lookup fails, the failure is only logged and
	 * null is returned.
	 */
	private String getVersionName(Context context){
		String currentVersion = null;
		PackageManager pm = context.getPackageManager();
        try {
			PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
			currentVersion = info.versionName;
			LogApi.d(logTag,
					"current version = " + currentVersion);		
        } catch (PackageManager.NameNotFoundException e) {
            LogApi.d(logTag,
					"NameNotFoundException ");
        }
        return currentVersion;
	}
	/**
	 * 判断运行中任务的栈顶是否为HOME、设置或登录页面。
	 * 
	 * @return readyStateCode、loginingStateCode 或 notReadyStateCode
	 */
	private int getReadyToUpdateState(Context context) {
		// Walks the tasks in the order getRunningTasks returns them and stops at the first match.
		// For example, tasks topped by ACT_Login and then ACT_Main give 1, because the login match
		// comes first.
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

		List<ActivityManager.RunningTaskInfo> runningTaskList = am.getRunningTasks(Integer.MAX_VALUE);

		for (int i = 0; i < runningTaskList.size(); i++) {
			ActivityManager.RunningTaskInfo runningInfo = runningTaskList.get(i);
			String currentActivityName = runningInfo.topActivity.getClassName();
			if (homeActivityName.equals(currentActivityName) || settingActivityName.equals(currentActivityName)) {
				LogApi.d(logTag, "isReadyToGoUpdatePage(), current activity is home or setting.");
				return readyStateCode;
			} else if (loginActivityName.equals(currentActivityName)) {
				LogApi.d(logTag, "isReadyToGoUpdatePage(), current activity is logining.");
				return loginingStateCode;
			}
		}
		return notReadyStateCode;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		LogApi.d(logTag, "RCV_UpgradeReceiver onReceive.............");
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Actions are compared ignoring case. Any other action does nothing beyond fetching the
		// notification manager.
		if ("com.huawei.rcs.upgrade.NEW_VERSION".equalsIgnoreCase(intent.getAction())) { // 有升级信息时
			upgradeInfo = (UpgradeInfo) intent.getSerializableExtra("upgrade_info");
			LogApi.d(logTag, "url1 = " + upgradeInfo.getUrlStr() + ", url2 = " + upgradeInfo.getUrl2Str()
					+ ", newVersion = " + upgradeInfo.getNewVersion()
					+ ",ForceUpgradeFlag = " + upgradeInfo.getForceUpgradeFlag());

			// With neither download URL there is nothing to offer, so the broadcast ends here. The
			// static field keeps the info it was just given.
			if (TextUtils.isEmpty(upgradeInfo.getUrlStr()) && TextUtils.isEmpty(upgradeInfo.getUrl2Str())) {
				LogApi.d(logTag, "UpgradeReceiver,onReceive() url1 = null , url2 = null.");
				return;
			}

			SharedPreferences sf = context.getSharedPreferences("upgrade_name", Context.MODE_PRIVATE);
			// This is the last version offered to this user, read before the new one is written
			// below. The check further down therefore compares against the previous offer, and the
			// default applies when nothing was stored yet.
			String version = sf.getString("key_version" + getCurUserNameOrDefault(), "V1.2.88.1-02230000");
			boolean dontRemind = sf.getBoolean("key_dont_remind" + getCurUserNameOrDefault(), false);
			manualUpgrade = sf.getBoolean("manualUpgrade", false);

			LogApi.d(logTag, "dontRemind = " + dontRemind + ",SharedPreferences version = "
					+ version + ",manualUpgrade = " + manualUpgrade);

			// Force flag 1 cancels the upgrade notification and returns before the version is
			// stored or any screen is launched.
			if(upgradeInfo.getForceUpgradeFlag() == 1){
				notificationManager.cancel(R.string.upgrade_title);
				return;
			} else {
				// commit() writes synchronously, recording the offered version as this user's
				// latest.
				sf.edit().putString("key_version" + getCurUserNameOrDefault(), upgradeInfo.getNewVersion()).commit();
			}
			
			// Returns silently only when all three hold: not a manual upgrade, dont-remind set,
			// and the offered version equals the one stored before this broadcast. A repeat offer
			// of the same version is ignored, while a different version goes on.
			if (false == manualUpgrade && true == dontRemind && version.equalsIgnoreCase(upgradeInfo.getNewVersion())) {
				return;
			} else {
				int readyState = getReadyToUpdateState(context);
				LogApi.d(logTag, "isReadyToGoUpdatePage : " + readyState);
				if (readyState == readyStateCode) {
					// The static field is cleared before launching, so the info is handed to
					// ACT_MoreUpgrade once through the local copy.
					UpgradeInfo UpgradeInfoTemp = upgradeInfo;
					upgradeInfo = null;
					ACT_MoreUpgrade.launch(context, UpgradeInfoTemp);
				} else if (readyState == loginingStateCode && !LoginApi.isImsConnected()) {
					// 登录尚未完成时保留升级信息
					return;
				} else {
					// The offer is dropped without showing anything when no home, about or login
					// screen tops a task, or when the login screen is up but IMS is already
					// connected.
					upgradeInfo = null;
				}
			}
		} else if("com.huawei.rcs.upgrade.CHECK_RESULT".equalsIgnoreCase(intent.getAction())){
			Bundle bundle = intent.getExtras();                           
			// A missing check_result extra reads as 0.
			checkResult = bundle.getInt("check_result", 0);
			SharedPreferences sf = context.getSharedPreferences("upgrade_name", Context.MODE_PRIVATE);
			boolean dontRemind = sf.getBoolean("key_dont_remind" + getCurUserNameOrDefault(), false);
			manualUpgrade = sf.getBoolean("manualUpgrade", false);
			
			LogApi.d(logTag, "checkResult = " + checkResult
					+ "dontRemind = " + dontRemind + ",manualUpgrade = " + manualUpgrade);
			
			// For an automatic check with dont-remind set, the notification and preferences are
			// left untouched.
			if(manualUpgrade == false && dontRemind == true){
				LogApi.d(logTag, "onReceive(), manualUpgrade is false and dontRemind is true. will return do nothing.");
			} else if(manualUpgrade == true && NetUtils.isNetworkAvailable(context) == true){
				switch(checkResult){
				case UpgradeApi.CHECK_RESULT_NO_NEW_VERSION:
					notificationManager.cancel(R.string.upgrade_title);
					break;
				case UpgradeApi.CHECK_RESULT_TIMEOUT:
					notificationManager.cancel(R.string.upgrade_title);
					break;
				case UpgradeApi.CHECK_RESULT_UNKNOWN:
					// For an unknown result, the user's stored version is reset to the installed
					// versionName. That value is null if the package lookup failed.
					sf.edit().putString("key_version" + 
							getCurUserNameOrDefault(), getVersionName(context)).commit();
					notificationManager.cancel(R.string.upgrade_title);
					break;
				// Any other result leaves the notification and preferences untouched.
				default:
					break;
				}
			} else {
				notificationManager.cancel(R.string.upgrade_title);
			}
		}
	}
}
