/*
 * Stops pending repeats when the finger lifts: on ACTION_UP it removes both the fast and the slow
 * repeat runnables from the keyboard's handler, and it ignores every other action.
 */
package com.huawei.xs.widget.call;

import android.view.MotionEvent;
import android.view.View;

class DialKeyTouchListener implements View.OnTouchListener{
    
    final XSWDialKeyboard keyboard;
    
    DialKeyTouchListener(XSWDialKeyboard keyboard){
        this.keyboard = keyboard;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean isTouch = false;
        switch (event.getAction()) {
        case MotionEvent.ACTION_UP:
            keyboard.handler.removeCallbacks(keyboard.fastRepeatRunnable);
            keyboard.handler.removeCallbacks(keyboard.slowRepeatRunnable);
            break;
        }
        // This is always false, so the view still runs its own click and long-click handling for
        // the same touch.
        return isTouch;
    }

}
