package com.huawei.rcs.modules.messaging;

/**
 * Hides the chat menu; SecondSendButtonClickListener posts it with a 300 ms delay.
 */
class DelayedHideInputTask implements Runnable {
    final SecondSendButtonClickListener listener;

    DelayedHideInputTask(SecondSendButtonClickListener listener) {
        this.listener = listener;
    }

    public void run() {
        this.listener.activity.chatMenu.showFaceInput();
    }
}
