/*
 * Forwards reconfig notifications from a buffer handle to the UI as a local PARAM_RECONFIG
 * broadcast. The reason is read from field 101 and logged with a readable label.
 */
package com.huawei.rcs.login.receiver;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.sci.INotifyReceiver;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciXBuffer;

public final class ParamReconfigReceiver implements INotifyReceiver {
	private Context context;
	private LocalBroadcastManager broadcastManager;

	public ParamReconfigReceiver(Context context) {
		this.context = context;
		broadcastManager = LocalBroadcastManager.getInstance(this.context);
	}

	@Override
	public final void onReceive(int buf) {
		// Only 35 to 38 pass through; any other value, for example 40, is sent as 6 and logged as
		// "Reason_Unknown".
		int reason = 6;
		int sciReason = SciXBuffer.XBufGetFiledIntX(buf, 101, 0, 255);
		switch (sciReason) {
		case 35:
			reason = 35;
			break;
		case 36:
			reason = 36;
			break;
		case 37:
			reason = 37;
			break;
		case 38:
			reason = 38;
			break;
		}
		// The label is used only for the log; the broadcast carries the numeric reason.
		String reasonStr = "Reason_Unknown";
		switch(sciReason){
			case 35:
				reasonStr = "Reconfig_Request";
				break;
			case 36:
				reasonStr = "Reconfig_Confirm_Request";
				break;
			case 37:
				reasonStr = "Reconfig_Confirm_Ack";
				break;
			case 38:
				reasonStr = "Reconfig_Confirm_Notify";
				break;
		}
		SciLog.logNty("NtyDmParmReconfig", "EVENT_PARAM_RECONFIG: reason " + reasonStr);
		Intent intent = new Intent("com.huawei.rcs.login.PARAM_RECONFIG");
		intent.putExtra("reason", reason);
		broadcastManager.sendBroadcast(intent);
	}
}
