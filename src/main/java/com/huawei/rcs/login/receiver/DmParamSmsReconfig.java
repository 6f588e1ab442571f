/*
 * Decides from config whether the SDK listens for reconfig data SMS, and recognises such messages.
 * register stores the application context, checks isEnabled, and registers the single shared
 * DmParamSmsReceiver for data SMS on the configured port. unregister and the receiver's own
 * broadcast reuse that stored context, so register must be called first. isEnabled re-reads both
 * config values on every call and rewrites smsPort as a side effect.
 */
package com.huawei.rcs.login.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.sci.SciCfg;
import com.huawei.sci.SciLog;

import java.io.UnsupportedEncodingException;

public final class DmParamSmsReconfig {

	/**
	 * One shared instance, so unregister removes the very object that register added.
	 */
	private static BroadcastReceiver receiver = new DmParamSmsReceiver();
	private static String smsPort = "";
	
	/**
	 * Package-visible so DmParamSmsReceiver can send its broadcast through it.
	 */
	static Context context;

	public static void unregister() {
		// Re-evaluates isEnabled against the current config rather than remembering whether
		// register actually registered.
		if (isEnabled())
			context.unregisterReceiver(receiver);
	}

	public static void register(Context app) {
		context = app;
		if (isEnabled()) {
			SciLog.d("NtyDmParmSmsReconfig", "SDK reconfig DM param");
			IntentFilter filter = new IntentFilter("android.intent.action.DATA_SMS_RECEIVED");
			filter.addDataScheme("sms");
			// Matching on authority and port limits the filter to data SMS sent to smsPort, which
			// isEnabled has just refreshed.
			filter.addDataAuthority("localhost", smsPort);
			context.registerReceiver(receiver, filter);
		} else
			SciLog.d("NtyDmParmSmsReconfig", "UI reconfig DM param");
	}
	
	// Reads the data SMS port (config 67) and tells whether the SDK itself handles the reconfig SMS (config 68).
	private static boolean isEnabled() {
		String enable = LoginApi.getConfig(68, Integer.MAX_VALUE);
		if ((enable == null) || enable.equals(""))
			enable = "0";
		smsPort = LoginApi.getConfig(67, Integer.MAX_VALUE);
		if ((smsPort == null) || smsPort.equals(""))
			smsPort = "37273";
		// Example: both configs empty gives enable "0" and port "37273", so the SDK listens;
		// enable "1" or port "0" leaves the job to the UI.
		return enable.equals("0") && !smsPort.equals("0");
	}

	static boolean isConfigSms(Context context, Intent intent) {
		String msgBody = "";
		Bundle bundle = intent.getExtras();
		SmsMessage[] msgs = null;
		byte[] userData = null;
		if (bundle != null) {
			// Each entry of "pdus" is one raw PDU; only the user data of the last PDU that has any
			// is kept.
			Object[] pdus = (Object[])bundle.get("pdus");
			msgs = new SmsMessage[pdus.length];
			for (int i = 0; i < msgs.length; i++) {
				msgs[i] = SmsMessage.createFromPdu((byte[])pdus[i]);
				if ((msgs[i] != null) && (msgs[i].getUserData() != null))
					userData = msgs[i].getUserData();
			}
			try {
				// The user data is read as UTF-16BE text.
				msgBody = new String(userData, "UTF-16BE");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				msgBody = "";
			}
			LogApi.i("NtyDmParmSmsReconfig", "msgBody = " + msgBody);
		}
		if (msgBody.length() <= 0)
			return false;
		TelephonyManager phone = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		// A match needs the whole body to be exactly the subscriber ID followed by "-rcscfg"; the
		// DM private user identity with the same suffix is accepted as a fallback.
		if (msgBody.equals(phone.getSubscriberId() + "-" + "rcscfg"))
			return true;
		return msgBody.equals(SciCfg.getDmParam("./3GPP_IMS/RCS/Private_user_identity") + "-" + "rcscfg");
	}
}
