/*
 * Click handler for the 4 key: it plays DTMF tone index 4, then appends "4" to the keyboard
 * through sendDigit.
 */
package com.huawei.xs.widget.call;

import android.view.View;

import com.huawei.xs.widget.base.analysis.DtmfToneUtil;

class DialDigit4Listener implements View.OnClickListener{

final XSWDialKeyboard keyboard;
    
    DialDigit4Listener(XSWDialKeyboard keyboard){
        this.keyboard = keyboard;
    }
	@Override
	public void onClick(View v) {
		DtmfToneUtil.playTone(4);
        keyboard.sendDigit("4");
	}

}
