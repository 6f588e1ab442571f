/*
 * Handles a long press on the keyboard's backspace key by deleting the last digit at once and
 * queueing more deletions through the keyboard, more of them the longer the current input.
 */
package com.huawei.xs.widget.call;

import android.view.View;

class DialBackspaceLongClickListener  implements View.OnLongClickListener{

    final XSWDialKeyboard keyboard;
    
    DialBackspaceLongClickListener(XSWDialKeyboard keyboard){
        this.keyboard = keyboard;
    }


    @Override
    public boolean onLongClick(View v) {
        boolean isLongTouch = false;
        if (keyboard.inputBuffer != null) {
            // Runs for every non-null buffer, including an empty one, before the length is
            // checked.
            keyboard.bindBackspaceTouch();
            // The number of postRepeat calls is min(length - 1, 3): for example, a 2-character
            // buffer deletes once now and posts 50, while a 7-character buffer posts 50, 100 and
            // 150.
            switch(keyboard.inputBuffer.length()){
            case 0 :
                break;
            case 1 :
                keyboard.deleteLastDigit();
                isLongTouch = true;
                break;
            case 2 :
                keyboard.deleteLastDigit();
                keyboard.postRepeat(50);
                isLongTouch = true;
                break;
            case 3 :
                keyboard.deleteLastDigit();
                keyboard.postRepeat(50);
                keyboard.postRepeat(100);
                isLongTouch = true;
                break;
            default :
                keyboard.deleteLastDigit();
                keyboard.postRepeat(50);
                keyboard.postRepeat(100);
                keyboard.postRepeat(150);
                isLongTouch = true;
                break;
            }
        }
        // True consumes the long press, so no click follows it; a null or empty buffer returns
        // false.
        return isLongTouch;
    }

}
