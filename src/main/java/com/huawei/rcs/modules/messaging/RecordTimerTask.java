/*
 * Loops while the recorder's recording flag is set, sending code 1 to its handler about once per
 * second; because it sleeps, it has to run off the UI thread.
 */
package com.huawei.rcs.modules.messaging;

import android.os.Message;

class RecordTimerTask implements Runnable {
    final ACT_MessagingTakeVideo activity;

    RecordTimerTask(ACT_MessagingTakeVideo activity) {
        this.activity = activity;
    }

    public void run() {
        while (this.activity.recording) {
            try {
                Thread.sleep(1000);
                Message message = new Message();
                message.what = 1;
                this.activity.handler.sendMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
