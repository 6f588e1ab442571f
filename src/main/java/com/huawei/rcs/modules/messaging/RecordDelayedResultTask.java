/*
 * Sleeps 1500 ms, blocking whichever thread runs it, then sends code 2 to the recorder's handler,
 * which RecordTimerHandler treats as re-enabling the start button.
 */
package com.huawei.rcs.modules.messaging;

import android.os.Message;

class RecordDelayedResultTask implements Runnable {
    final ACT_MessagingTakeVideo activity;

    RecordDelayedResultTask(ACT_MessagingTakeVideo activity) {
        this.activity = activity;
    }

    public void run() {
        try {
            Thread.sleep(1500);
            Message message = new Message();
            message.what = 2;
            this.activity.handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
