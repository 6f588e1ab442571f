/*
 * Click handler for the 1 key: it plays DTMF tone index 1, then appends "1" to the keyboard
 * through sendDigit.
 */
package com.huawei.xs.widget.call;

import android.view.View;

import com.huawei.xs.widget.base.analysis.DtmfToneUtil;

class DialDigit1Listener implements View.OnClickListener{

final XSWDialKeyboard keyboard;
    
    DialDigit1Listener(XSWDialKeyboard keyboard){
        this.keyboard = keyboard;
    }
	@Override
	public void onClick(View v) {
		DtmfToneUtil.playTone(1);
        keyboard.sendDigit("1");
	}

}
