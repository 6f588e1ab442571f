/*
 * Turns the terms part of the registration text into a link that opens the terms-of-service
 * screen, drawn in mid green and underlined.
 */
package com.huawei.rcs.modules.login;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.huawei.rcs.R;
import com.huawei.rcs.modules.more.ACT_MoreTermService;

class TermsServiceClickableSpan
extends ClickableSpan {
	final FRA_RegisterInputUsername fragment;

	TermsServiceClickableSpan(FRA_RegisterInputUsername aFRA_RegisterInputUsername) {
		fragment = aFRA_RegisterInputUsername;
	}

	@Override
	public void onClick(View widget) {
		Intent intent = new Intent();

		// Uses the fragment's activity as the context and starts the screen through the fragment,
		// so the fragment must still be attached when the link is tapped.
		intent.setClass(fragment.activity, ACT_MoreTermService.class);
		fragment.startActivity(intent);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(fragment.getResources().getColor(R.color.rcs_mid_green));
		ds.setUnderlineText(true);
	}
}
