/*
 * Counts down before a code can be requested again. Each tick shows the remaining seconds, and the
 * end restores the clickable resend link.
 */
package com.huawei.rcs.modules.login;

import android.os.CountDownTimer;
import android.text.method.LinkMovementMethod;

class ResendCountdownTimer extends CountDownTimer{
	final FRA_RegisterInputIdentificationcode fragment;

	ResendCountdownTimer(FRA_RegisterInputIdentificationcode aFRA_RegisterInputIdentificationcode, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		fragment = aFRA_RegisterInputIdentificationcode;
	}

	@Override
	public void onFinish() {
		fragment.getCodeAgainView.setText(fragment.getCodeAgainSpannable);
		fragment.getCodeAgainView.setMovementMethod(LinkMovementMethod
				.getInstance());

	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Whole seconds come from integer division, so 59500 ms shows 59; the fragment's text is
		// used as a format with that number as its only argument.
		fragment.getCodeAgainView
				.setText(String.format(fragment.getCodeAgainText,
						Long.toString(millisUntilFinished / 1000)));

	}
}
