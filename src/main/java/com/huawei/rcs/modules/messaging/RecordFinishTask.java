/*
 * Runnable that asks the recording activity, reached through its click listener, to send the video
 * result.
 */
package com.huawei.rcs.modules.messaging;

class RecordFinishTask implements Runnable {
    final RecordFinishClickListener listener;

    RecordFinishTask(RecordFinishClickListener listener) {
        this.listener = listener;
    }

    public void run() {
        this.listener.activity.sendVideoResult();
    }
}
