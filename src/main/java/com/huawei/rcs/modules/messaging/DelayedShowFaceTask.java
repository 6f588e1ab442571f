/*
 * Reaches the chat menu through the posting listener's activity only at run time, so it uses
 * whatever chatMenu that activity holds when the delay ends.
 */
package com.huawei.rcs.modules.messaging;

/**
 * Shows the chat menu's face input; FaceButtonClickListener posts it with a 300 ms delay.
 */
class DelayedShowFaceTask implements Runnable {
    final FaceButtonClickListener listener;

    DelayedShowFaceTask(FaceButtonClickListener listener) {
        this.listener = listener;
    }

    public void run() {
        this.listener.activity.chatMenu.showFaceInput();
    }
}
