/*
 * Click handler for the 3 key: it plays DTMF tone index 3, then appends "3" to the keyboard
 * through sendDigit.
 */
package com.huawei.xs.widget.call;

import android.view.View;

import com.huawei.xs.widget.base.analysis.DtmfToneUtil;

class DialDigit3Listener implements View.OnClickListener{
final XSWDialKeyboard keyboard;
    
    DialDigit3Listener(XSWDialKeyboard keyboard){
        this.keyboard = keyboard;
    }
	@Override
	public void onClick(View v) {
		DtmfToneUtil.playTone(3);
        keyboard.sendDigit("3");
	}

}
