/*
 * Makes the resend link clickable: a tap passes code 987 with type 1 to the callback, if set, and
 * the link is drawn green and underlined.
 */
package com.huawei.rcs.modules.login;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.huawei.rcs.R;

class ResendClickableSpan extends ClickableSpan {
	final FRA_RegisterInputIdentificationcode fragment;

	ResendClickableSpan(FRA_RegisterInputIdentificationcode aFRA_RegisterInputIdentificationcode) {
		fragment = aFRA_RegisterInputIdentificationcode;
	}

	@Override
	public void onClick(View widget) {
		if (fragment.callback != null) {
			fragment.callback.showErrorWithType(Integer.toString(987),
			        1);
		}
		// Runs even without a callback, so each tap restarts the countdown and its text replaces
		// the link.
		fragment.countDownTimer.start();
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(fragment.getResources().getColor(R.color.rcs_mid_green));
		ds.setUnderlineText(true);
	}
}
