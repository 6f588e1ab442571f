/*
 * Passes account broadcasts to the identification-code fragment. On the account action it reads
 * the type and status extras and hands them to handleRegisterStatus; any other action is only
 * logged.
 */
package com.huawei.rcs.modules.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;

class AccountStatusReceiver extends BroadcastReceiver {
	final FRA_RegisterInputIdentificationcode fragment;

	AccountStatusReceiver(FRA_RegisterInputIdentificationcode aFRA_RegisterInputIdentificationcode) {
		fragment = aFRA_RegisterInputIdentificationcode;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		LogApi.d("FRA_RegisterInputIdentificationcode", "RegisterBroadcastRecevier action==" + action);
		if ("com.huawei.rcs.ACCOUNT".equals(action)) {
			// A missing extra arrives as -1, for both type and status, and is passed on unchanged.
			int type = intent.getIntExtra("type", -1);
			int result = Integer.valueOf(intent
			        .getIntExtra("status", -1));
			LogApi.d("FRA_RegisterInputIdentificationcode", "RegisterBroadcastRecevier type==" + type);
			fragment.handleRegisterStatus(type, result);
		}
	}
}
