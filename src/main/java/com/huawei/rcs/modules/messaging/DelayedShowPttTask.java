/*
 * Reads listener.activity.chatMenu only when it runs, after the delay, on the thread of the
 * handler that posted it.
 */
package com.huawei.rcs.modules.messaging;

/**
 * Shows the chat menu's push-to-talk layout; VoiceButtonClickListener posts it with a 300 ms delay.
 */
class DelayedShowPttTask implements Runnable {
    final VoiceButtonClickListener listener;

    DelayedShowPttTask(VoiceButtonClickListener listener) {
        this.listener = listener;
    }

    public void run() {
        this.listener.activity.chatMenu.showPttLayout();
    }
}
