/*
 * Click handler for the 0 key: it plays DTMF tone index 0, then appends "0" to the keyboard
 * through sendDigit.
 */
package com.huawei.xs.widget.call;

import android.view.View;

import com.huawei.xs.widget.base.analysis.DtmfToneUtil;

class DialDigit0Listener implements View.OnClickListener{

final XSWDialKeyboard keyboard;
    
    DialDigit0Listener(XSWDialKeyboard keyboard){
        this.keyboard = keyboard;
    }
	@Override
	public void onClick(View v) {
		DtmfToneUtil.playTone(0);
        keyboard.sendDigit("0");
	}

}
