/*
 * For each data SMS on the OTP port, extracts a code and sends it to SciCfg.startHttpsWithOTP.
 * When no code is found, it reports a disconnect with the unknown reason; reconfig messages are
 * skipped.
 */
package com.huawei.rcs.login.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.sci.SciCfg;

final class OtpSmsReceiver extends BroadcastReceiver {

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent == null)
			return;
		String code = OtpSmsHelper.extractCodeFromIntent(context, intent);
		// A reconfig SMS on the same port is dropped here, leaving it to DmParamSmsReceiver when
		// that one is registered.
		if (code != null && OtpSmsHelper.isConfigMessageFromIntent(context, code))
			return;
		if ((code == null) || code.equals(""))
			OtpSmsHelper.reportUnknownDisconnect(context);
		else
			SciCfg.startHttpsWithOTP("", code);
	}
}
