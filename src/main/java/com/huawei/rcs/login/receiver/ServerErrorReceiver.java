/*
 * Dispatches server error notifications by the reason read from field 101. Reasons 25, 19 and 40
 * each become their own local broadcast carrying the raw reason. Reason 20 starts OTP SMS handling
 * through OtpSmsHelper.register, which either sends PASSWORD_MISSED to the UI or registers the
 * SDK's SMS receiver.
 */
package com.huawei.rcs.login.receiver;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.sci.INotifyReceiver;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciXBuffer;

public final class ServerErrorReceiver implements INotifyReceiver {
	private Context context;
	private LocalBroadcastManager broadcastManager;

	public ServerErrorReceiver(Context context) {
		this.context = context;
		broadcastManager = LocalBroadcastManager.getInstance(this.context);
	}

	@Override
	public final void onReceive(int buf) {
		int reason = SciXBuffer.XBufGetFiledIntX(buf, 101, 0, 255);

		switch (reason) {
		case 25:{
			SciLog.logNty("NtyServerTempUnavailable", "send Msisdn Invalid broadcast to UI");
			Intent intent = new Intent("com.huawei.rcs.login.MSISDN_INVALID");
			intent.putExtra("reason", reason);
			broadcastManager.sendBroadcast(intent);
			break;
		}

		case 19: {
			SciLog.logNty("NtyServerTempUnavailable", "send Network Auth Failed broadcast to UI");
			Intent intent = new Intent("com.huawei.rcs.login.NETWORK_AUTH_FAILED");
			intent.putExtra("reason", reason);
			broadcastManager.sendBroadcast(intent);
			break;
		}
			
		case 20: {
			// This receiver's context is used only for the UI broadcast inside register; the SMS
			// receiver itself is registered on _LoginApi.mContext.
			OtpSmsHelper.register(context);
			break;
		}
		case 40: {
			SciLog.logNty("NtyServerTempUnavailable", "send Wait User Accept The Terms of Service broadcast to UI");
			Intent intent = new Intent("com.huawei.rcs.login.ACCEPT_TERMS_OF_SERVICE");
			intent.putExtra("reason", reason);
			broadcastManager.sendBroadcast(intent);
			break;
		}

		default:
			// Other reasons are dropped silently and nothing is sent to the UI.
			break;
		}
	}
}
