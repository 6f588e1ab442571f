package com.huawei.xs.widget.call;

class DialStopRepeatRunnable implements Runnable{
    
    final XSWDialKeyboard keyboard;
    
    DialStopRepeatRunnable(XSWDialKeyboard keyboard){
        this.keyboard = keyboard;
    }

    @Override
    public void run() {
        keyboard.deleteLastDigit();
    }

}
