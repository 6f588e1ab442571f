/*
 * When a data SMS arrives that DmParamSmsReconfig recognises as a reconfig request for this
 * subscriber, the receiver runs a full reset. It resets the config versions, clears all
 * notifications, logs out, and tells the UI through a local PARAM_RECONFIG broadcast with reason
 * 39.
 */
package com.huawei.rcs.login.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.login.LoginApi;
import com.huawei.sci.SciCfg;
import com.huawei.sci.SciLog;

final class DmParamSmsReceiver extends BroadcastReceiver {

	@Override
	public final void onReceive(Context context, Intent intent) {
		SciLog.d("NtyDmParmSmsReconfig", "NetCfgTrigger broadcast receive");
		// Any other SMS on the port falls through with no action.
		if (DmParamSmsReconfig.isConfigSms(context, intent)) {
			SciCfg.setVers(0, 0);
			NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.cancelAll();
			LoginApi.logout();
			Intent sendIntent = new Intent("com.huawei.rcs.login.PARAM_RECONFIG");
			sendIntent.putExtra("reason", 39);
			// Uses the static context that DmParamSmsReconfig.register stored, not the context
			// passed in, so register must have run before a broadcast can be sent.
			LocalBroadcastManager.getInstance(DmParamSmsReconfig.context).sendBroadcast(sendIntent);
			SciLog.logNty("NtyDmParmSmsReconfig", "EVENT_PARAM_RECONFIG: notify UI logout");
		}
	}
}
