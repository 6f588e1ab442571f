package com.huawei.rcs.modules.messaging;

/**
 * Shows the chat menu; VoiceButtonClickListener posts it with a 300 ms delay.
 */
class DelayedShowInputTask implements Runnable {
    final VoiceButtonClickListener listener;

    DelayedShowInputTask(VoiceButtonClickListener listener) {
        this.listener = listener;
    }

    public void run() {
        this.listener.activity.chatMenu.showPttLayout();
    }
}
