/*
 * Click handler for the * key: it plays DTMF tone index 10, then passes "*" to the keyboard
 * through sendDigit.
 */
package com.huawei.xs.widget.call;

import android.view.View;

import com.huawei.xs.widget.base.analysis.DtmfToneUtil;

class DialStarKeyListener implements View.OnClickListener{

final XSWDialKeyboard keyboard;
    
    DialStarKeyListener(XSWDialKeyboard keyboard){
    this.keyboard = keyboard;
}
	@Override
	public void onClick(View v) {
		DtmfToneUtil.playTone(10);
        keyboard.sendDigit("*");
	}

}
