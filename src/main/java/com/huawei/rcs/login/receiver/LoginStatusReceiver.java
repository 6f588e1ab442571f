/*
 * Turns login status notifications, given as an int buffer handle, into local STATUS_CHANGED
 * broadcasts. It reads the status from field 102 and the reason from field 103. Each broadcast
 * carries old_status from SciSys, a new_status and a UI reason code. Connected and connecting
 * carry reason -1; disconnecting is only logged. The idle status is reported to the UI as
 * disconnected, either as a forced logout or with a mapped reason after counting the failure in
 * statistics.
 */
package com.huawei.rcs.login.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.client.ClientApi;
import com.huawei.rcs.login._LoginApi;
import com.huawei.sci.INotifyReceiver;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciSys;
import com.huawei.sci.SciUplog;
import com.huawei.sci.SciXBuffer;

public final class LoginStatusReceiver implements INotifyReceiver {
	private Context context;
	private LocalBroadcastManager broadcastManager;

	public LoginStatusReceiver(Context context) {
		this.context = context;
		broadcastManager = LocalBroadcastManager.getInstance(this.context);
	}

	// Maps an SCI reason code to the reason code broadcast to the UI.
	private static int mapReason(int sciReason) {
		// Most codes pass through unchanged; a few are renumbered, for example 0→4, 3→0, 5→10 and
		// 8→26. Any unlisted code, such as 13, becomes 6.
		switch (sciReason) {
		case 0:
			return 4;
		case 1:
			return 1;
		case 2:
			return 2;
		case 3:
			return 0;
		case 4:
			return 3;
		case 5:
			return 10;
		case 6:
			return 8;
		case 7:
			return 5;
		case 8:
			return 26;
		case 9:
			return 27;
		case 10:
			return 28;
		case 11:
			return 7;
		case 12:
			return 12;
		case 16:
			return 16;
		case 17:
			return 17;
		case 18:
			return 18;
		case 19:
			return 19;
		case 20:
			return 20;
		case 25:
			return 25;
		case 29:
			return 29;
		case 31:
			return 31;
		case 32:
			return 32;
		case 33:
			return 33;
		case 34:
			return 34;
		case 35:
			return 35;
		case 36:
			return 36;
		case 37:
			return 37;
		case 38:
			return 38;
		}
		return 6;
	}

	@Override
	public final void onReceive(int buffer) {
		int status = SciXBuffer.XBufGetFiledIntX(buffer, 102, 0, 0);
		int reason = SciXBuffer.XBufGetFiledIntX(buffer, 103, 0, 0);
		if (1 == status) {
			// Only a successful connect is counted as "Success" here; failures are counted in the
			// idle branch.
			SciUplog.logStatic("Ca_L", "Success", "Success_Rate");
			SciLog.logNty("NtyUserStatusChanged", "EVENT_LOGIN_STATUS_CHANGED: connected");
			Intent intent = new Intent("com.huawei.rcs.login.STATUS_CHANGED");
			intent.putExtra("old_status", SciSys.getServerLoginStatus());
			intent.putExtra("new_status", 1);
			// -1 marks a broadcast that is not caused by a failure.
			intent.putExtra("reason", -1);
			broadcastManager.sendBroadcast(intent);
		} else if (3 == status) {
			SciLog.logNty("NtyUserStatusChanged", "EVENT_LOGIN_STATUS_CHANGED: connecting");
			Intent intent = new Intent("com.huawei.rcs.login.STATUS_CHANGED");
			intent.putExtra("old_status", SciSys.getServerLoginStatus());
			intent.putExtra("new_status", 3);
			intent.putExtra("reason", -1);
			broadcastManager.sendBroadcast(intent);
		} else if (2 == status) {
			int uiReason = mapReason(reason);
			SciLog.logNty("NtyUserStatusChanged", "EVENT_LOGIN_STATUS_CHANGED: disconnected, reason " + uiReason);
			Intent intent = new Intent("com.huawei.rcs.login.STATUS_CHANGED");
			intent.putExtra("old_status", SciSys.getServerLoginStatus());
			intent.putExtra("new_status", 2);
			intent.putExtra("reason", uiReason);
			broadcastManager.sendBroadcast(intent);
		} else if (4 == status){
			// No broadcast is sent, so the UI sees only the following disconnected or idle event.
			SciLog.logNty("NtyUserStatusChanged", "EVENT_LOGIN_STATUS_CHANGED: disconnecting reason " + reason);
		} else if (0 == status) {
			// Reason 7 means a forced logout. It is reported with UI reason 5, the same value
			// mapReason(7) gives, but it also clears user config for auto-created accounts and
			// cancels notifications.
			if (7 == reason) {
				SciLog.logNty("NtyUserStatusChanged", "EVENT_LOGIN_STATUS_CHANGED: disconnected, force logout");
				if (ClientApi.isAutoCreateAccount()) {
					_LoginApi.clearUserCfg();
				}
				NotificationManager notificationManager = 
						(NotificationManager)_LoginApi.mContext.getSystemService(Context.NOTIFICATION_SERVICE);
				notificationManager.cancelAll();
				Intent intent = new Intent("com.huawei.rcs.login.STATUS_CHANGED");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("old_status", SciSys.getServerLoginStatus());
				intent.putExtra("new_status", 2);
				intent.putExtra("reason", 5);
				broadcastManager.sendBroadcast(intent);
			} else {
				int uiReason = mapReason(reason);
				SciLog.logNty("NtyUserStatusChanged", "EVENT_LOGIN_STATUS_CHANGED: idle, reason " + uiReason);
				// Reason 3 is the one the statistics below label "Auth_Failed". For an
				// auto-created account it also clears the stored user config.
				if(3 == reason && ClientApi.isAutoCreateAccount())
					_LoginApi.clearUserCfg();
				// Reason 0 is not counted. Unlisted reasons such as 5 or 11 are counted as
				// "Reason_Unknown", and the raw SCI reason is used here, not uiReason.
				if (0 != reason) {
					String ret = "Reason_Unknown";
					switch(reason){
						case 1:
							ret = "Connect_Err";
							break;
						case 2:
							ret = "Server_Busy";
							break;
						case 3:
							ret = "Auth_Failed";
							break;
						case 4:
							ret = "Wrong_Local_Time";
							break;
						case 6:
							ret = "User_Cancle";
							break;
						case 8:
							ret = "Accesstoken_Invalid";
							break;
						case 9:
							ret = "Accesstoken_Expired";
							break;
						case 10:
							ret = "Appkey_Invalid";
							break;
					}
					SciUplog.logStatic("Ca_L", ret, "Success_Rate");
				}
				Intent intent = new Intent("com.huawei.rcs.login.STATUS_CHANGED");
				intent.putExtra("old_status", SciSys.getServerLoginStatus());
				// Idle is sent as new_status 2, so the UI cannot tell it apart from a plain
				// disconnect except by reason.
				intent.putExtra("new_status", 2);
				intent.putExtra("reason", uiReason);
				broadcastManager.sendBroadcast(intent);
			}
		}
	}
}
