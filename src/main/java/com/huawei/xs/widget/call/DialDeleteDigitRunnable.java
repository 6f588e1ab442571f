/*
 * Defers keyboard.deleteLastDigit() behind a Runnable, keeping the keyboard referenced until it
 * runs; each run removes one digit.
 */
package com.huawei.xs.widget.call;

class DialDeleteDigitRunnable implements Runnable{
    
    final XSWDialKeyboard keyboard;
    
    DialDeleteDigitRunnable(XSWDialKeyboard keyboard){
        this.keyboard = keyboard;
    }

    @Override
    public void run() {
        keyboard.deleteLastDigit();
    }

}
