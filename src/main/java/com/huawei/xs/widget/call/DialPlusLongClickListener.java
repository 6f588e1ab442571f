/*
 * Long-press handler that sends "+" to the keyboard without a tone; returning true consumes the
 * press, so no click follows it.
 */
package com.huawei.xs.widget.call;

import android.view.View;

class DialPlusLongClickListener implements View.OnLongClickListener{
    
    final XSWDialKeyboard keyboard;
    
    DialPlusLongClickListener(XSWDialKeyboard keyboard){
        this.keyboard = keyboard;
    }

    @Override
    public boolean onLongClick(View v) {
        keyboard.sendDigit("+");
        return true;
    }
}
