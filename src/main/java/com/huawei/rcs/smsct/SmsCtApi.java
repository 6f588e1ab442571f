package com.huawei.rcs.smsct;

import android.content.Context;

import com.huawei.sci.SciIm;
import com.huawei.sci.SciIm.SmsCtSendMsg;
import com.huawei.sci.SciImCb;

/**
 * Entry point for CT-SMS: registers the receive callback with SCI once and forwards sends and
 * length queries to SciIm.
 */
public final class SmsCtApi {
	private static boolean initialized = false;
	
	private static SmsCtCallbackImpl callback;
	
	/* Only need to be called once here, it will be injected into SCI module.*/
	public static int init(final Context context) {	
		// Only the first call registers a callback, so later calls keep the first context and
		// register nothing.
		if (!initialized) {
			callback = new SmsCtCallbackImpl(context);
			SciImCb.setSmsCtCallback(callback);
			initialized = true;
		}
			
		// Always returns 0, including repeat calls.
		return 0;
	}
	
	/* This function sends message by CT-SMS protocol. */
	public static int sendMsg(final String msgId, final String number, final SmsCtSendMsg ctMsg) {
		return SciIm.smsCtSendMsg(msgId, number, ctMsg);
	}
	
	/* This function get max message length of CT-SMS */
	public static int getMaxMsgLen() {
		return SciIm.smsCtGetMaxMsgLen();
	}
	
}
