/*
 * Handles a one-time password delivered by data SMS. register reads the same two config values as
 * DmParamSmsReconfig. It either hands the job to the UI with a PASSWORD_MISSED broadcast or
 * registers the shared OtpSmsReceiver on the SMS port. The receiver calls back into extractCode
 * and isConfigMessage through the package-visible wrappers, and calls reportUnknownDisconnect when
 * no code is found. The registered flag links register to unregister, and both use
 * _LoginApi.mContext.
 */
package com.huawei.rcs.login.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login._LoginApi;
import com.huawei.sci.SciCfg;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciSys;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class OtpSmsHelper {

	private static BroadcastReceiver receiver = new OtpSmsReceiver();
	private static String smsPort = "";
	/**
	 * Set only after registerReceiver is called, and cleared only by unregister.
	 */
	private static boolean registered = false;

	static String extractCodeFromIntent(Context context, Intent intent) {
		return extractCode(context, intent);
	}

	// Only a registered receiver is removed: register runs on a server error only.
	public static void unregister() {
		if (registered) {
			// Must be the same context that register used, or the receiver is not found.
			_LoginApi.mContext.unregisterReceiver(receiver);
			registered = false;
		}
	}

	public static void register(Context context) {
		String enable = LoginApi.getConfig(68, Integer.MAX_VALUE);
		if ((enable == null) || enable.equals(""))
			enable = "0";
		smsPort = LoginApi.getConfig(67, Integer.MAX_VALUE);
		if ((smsPort == null) || smsPort.equals(""))
			smsPort = "37273";
		// Example: enable "1" or port "0" sends PASSWORD_MISSED with reason 20 and registers
		// nothing; both configs empty gives "0" and "37273" and takes the SDK path.
		if (enable.equals("1") || smsPort.equals("0")) {
			SciLog.d("ParseUdhSmsReceiver", "UI parse OTP udh sms");
			SciLog.logNty("ParseUdhSmsReceiver", "send Password Missed broadcast to UI");
			Intent intent = new Intent("com.huawei.rcs.login.PASSWORD_MISSED");
			intent.putExtra("reason", 20);
			LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
			return;
		}
		SciLog.d("ParseUdhSmsReceiver", "SDK parse OTP udh sms");
		String smsPort = OtpSmsHelper.smsPort;
		IntentFilter filter = new IntentFilter("android.intent.action.DATA_SMS_RECEIVED");
		filter.addDataScheme("sms");
		filter.addDataAuthority("localhost", smsPort);
		// The receiver is bound to _LoginApi.mContext; the context argument only serves the UI
		// broadcast above.
		_LoginApi.mContext.registerReceiver(receiver, filter);
		registered = true;
	}

	static boolean isConfigMessageFromIntent(Context context, String msgBody) {
		return isConfigMessage(context, msgBody);
	}

	private static String extractCode(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		SmsMessage[] msgs = null;
		byte[] userData = null;

		String msgBody;
		if (bundle != null) {
			// Same PDU handling as DmParamSmsReconfig.isConfigSms: only the last PDU that has user
			// data is kept and decoded as UTF-16BE.
			Object[] pdus = (Object[])bundle.get("pdus");
			msgs = new SmsMessage[pdus.length];
			for (int i = 0; i < msgs.length; i++) {
				msgs[i] = SmsMessage.createFromPdu((byte[])pdus[i]);
				if ((msgs[i] != null) && (msgs[i].getUserData() != null))
					userData = msgs[i].getUserData();
			}
		}
		try {
			msgBody = new String(userData, "UTF-16BE");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			msgBody = "";
		}
		LogApi.d("ParseUdhSmsReceiver", "parseVerifyCodeSms() msgBody length = " + msgBody.length());

		if (msgBody.length() <= 0)
			return null;
		// A reconfig SMS is returned whole, so the caller can recognise it and ignore it instead
		// of using it as a code.
		if (isConfigMessage(context, msgBody))
			return msgBody;
		// Only the first run of digits counts; for a body "code 4821 then 77" the result is
		// "4821". A body with no digits gives null.
		Pattern p = Pattern.compile("\\d+");
		Matcher m = p.matcher(msgBody.toString());
		if (m.find()) {
			return m.group();
		}
		return null;
	}

	static void reportUnknownDisconnect(Context context) {
		SciLog.logNty("ParseUdhSmsReceiver", "EVENT_LOGIN_STATUS_CHANGED: disconnected, reason unknow");
		Intent intent = new Intent("com.huawei.rcs.login.STATUS_CHANGED");
		intent.putExtra("old_status", SciSys.getServerLoginStatus());
		intent.putExtra("new_status", 2);
		// Reason 6 matches the fallback value of LoginStatusReceiver's reason mapping.
		intent.putExtra("reason", 6);
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}

	private static boolean isConfigMessage(Context context, String msgBody) {
		TelephonyManager phone = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		// Same test as DmParamSmsReconfig.isConfigSms: the whole body must be the subscriber ID or
		// the DM private user identity followed by "-rcscfg".
		if (msgBody.equals(phone.getSubscriberId() + "-" + "rcscfg"))
			return true;
		return msgBody.equals(SciCfg.getDmParam("./3GPP_IMS/RCS/Private_user_identity") + "-" + "rcscfg");
	}
}
