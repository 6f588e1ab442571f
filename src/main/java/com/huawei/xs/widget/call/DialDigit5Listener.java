/*
 * Click handler for the 5 key; nothing filters repeats, so each click plays a tone and sends one
 * digit.
 */
package com.huawei.xs.widget.call;

import android.view.View;

import com.huawei.xs.widget.base.analysis.DtmfToneUtil;

/**
 * Plays the local tone first, then sends "5" as DTMF and appends it to the input.
 */
class DialDigit5Listener implements View.OnClickListener {
	final XSWDialKeyboard keyboard;

	DialDigit5Listener(XSWDialKeyboard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public void onClick(View v) {
		DtmfToneUtil.playTone(5);
		keyboard.sendDigit("5");
	}
}
