/*
 * Sends login events to the login activity according to their action string: connected,
 * disconnected, login started, no network, and a request to choose a country code. Other actions
 * are only logged.
 */
package com.huawei.rcs.modules.login;

import android.content.Intent;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.frame.IntentListener;

class LoginEventReceiver implements IntentListener {
	final ACT_Login activity;

	LoginEventReceiver(final ACT_Login activity) {
		this.activity = activity;
	}

	@Override
	public void onIntent(final Intent intent) {
		String action = intent.getAction();
		LogApi.d("ACT_Login", "get event action: " + action);
		if ("com.huawei.xs.widget.login.XSPLogin.EVENT_CONNECT_TO_SEVER".equals(action)) {
			this.activity.onLoginSucceeded();
		} else if ("com.huawei.xs.widget.login.XSPLogin.EVENT_DISCONNECT_TO_SEVER".equals(action)) {
			// Only the disconnect case passes the whole intent on to the activity.
			this.activity.handleLoginResult(intent);
		} else if ("com.huawei.xs.widget.login.XSPLogin.EVENT_STARTED_LOGIN".equals(action)) {
			this.activity.onLoginStarted();
		} else if ("com.huawei.xs.widget.login.XSPLogin.EVENT_NO_NETWORK".equals(action)) {
			this.activity.showNoNetworkError();
		} else if ("com.huawei.xs.widget.login.XSPLogin.EVENT_CLICK_CHOOSE_COUNTRY_CODE".equals(action)) {
			// The chosen country comes back to this activity with request code 0. The login
			// widget's current country is sent so the picker knows the current choice.
			ActivityLauncher.launchCountrySelectForResult(this.activity,
					this.activity.loginWidget.getCountry(), 0);
		}
	}
}
