/*
 * Click handler for the 8 key: it plays DTMF tone index 8, then appends "8" to the keyboard
 * through sendDigit.
 */
package com.huawei.xs.widget.call;

import android.view.View;

import com.huawei.xs.widget.base.analysis.DtmfToneUtil;

class DialDigit8Listener implements View.OnClickListener{

final XSWDialKeyboard keyboard;
    
    DialDigit8Listener(XSWDialKeyboard keyboard){
        this.keyboard = keyboard;
    }
	@Override
	public void onClick(View v) {
		DtmfToneUtil.playTone(8);
        keyboard.sendDigit("8");
	}

}
