/*
 * Defers keyboard.clearInput() behind a Runnable, keeping the keyboard referenced until it runs.
 */
package com.huawei.xs.widget.call;

class DialClearInputRunnable implements Runnable{
    
    final XSWDialKeyboard keyboard;
    
    DialClearInputRunnable(XSWDialKeyboard keyboard){
        this.keyboard = keyboard;
    }

    @Override
    public void run() {
        keyboard.clearInput();
    }

}
