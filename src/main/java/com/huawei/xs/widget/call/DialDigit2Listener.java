/*
 * Click handler for the 2 key: it plays DTMF tone index 2, then appends "2" to the keyboard
 * through sendDigit.
 */
package com.huawei.xs.widget.call;

import android.view.View;

import com.huawei.xs.widget.base.analysis.DtmfToneUtil;

class DialDigit2Listener implements View.OnClickListener{
final XSWDialKeyboard keyboard;
    
    DialDigit2Listener(XSWDialKeyboard keyboard){
        this.keyboard = keyboard;
    }

	@Override
	public void onClick(View v) {
		DtmfToneUtil.playTone(2);
        keyboard.sendDigit("2");
	}

}
