package com.huawei.rcs.modules.messaging;

/**
 * Shows the chat menu; FirstSendButtonClickListener posts it with a 300 ms delay.
 */
class DelayedShowInputTask implements Runnable {
    final FirstSendButtonClickListener listener;

    DelayedShowInputTask(FirstSendButtonClickListener listener) {
        this.listener = listener;
    }

    public void run() {
        this.listener.activity.chatMenu.showPttLayout();
    }
}
