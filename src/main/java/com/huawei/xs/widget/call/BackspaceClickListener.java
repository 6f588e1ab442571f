/*
 * Handles the dial pad's backspace click: plays a tone, then removes the last character from the
 * keyboard's input buffer.
 */
package com.huawei.xs.widget.call;

import android.view.View;

import com.huawei.xs.widget.base.analysis.DtmfToneUtil;

class BackspaceClickListener implements View.OnClickListener {
	final XSWDialKeyboard keyboard;

	BackspaceClickListener(XSWDialKeyboard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public void onClick(View v) {
		DtmfToneUtil.playTone(15);
		keyboard.deleteLastDigit();
	}
}
