/*
 * Click handler for the # key: it plays DTMF tone index 11, then passes "#" to the keyboard
 * through sendDigit.
 */
package com.huawei.xs.widget.call;

import android.view.View;

import com.huawei.xs.widget.base.analysis.DtmfToneUtil;

class DialHashKeyListener implements View.OnClickListener{

final XSWDialKeyboard keyboard;
    
    DialHashKeyListener(XSWDialKeyboard keyboard){
        this.keyboard = keyboard;
    }
	@Override
	public void onClick(View v) {
		DtmfToneUtil.playTone(11);
        keyboard.sendDigit("#");
	}

}
