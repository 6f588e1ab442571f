package com.huawei.xs.widget.call;

class DialStartRepeatRunnable implements Runnable{
    
    final XSWDialKeyboard keyboard;
    
    DialStartRepeatRunnable(XSWDialKeyboard keyboard){
        this.keyboard = keyboard;
    }

    @Override
    public void run() {
        keyboard.clearInput();
    }

}
