package com.huawei.rcs.modules.messaging;

/**
 * Hides the chat menu; FaceButtonClickListener posts it with a 300 ms delay.
 */
class DelayedHideInputTask implements Runnable {
    final FaceButtonClickListener listener;

    DelayedHideInputTask(FaceButtonClickListener listener) {
        this.listener = listener;
    }

    public void run() {
        this.listener.activity.chatMenu.showFaceInput();
    }
}
