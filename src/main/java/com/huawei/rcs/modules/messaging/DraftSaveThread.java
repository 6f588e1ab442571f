/*
 * Thread that saves the given draft text to the activity's conversation off the calling thread;
 * call start, not run, to get that.
 */
package com.huawei.rcs.modules.messaging;

class DraftSaveThread extends Thread {
    final ACT_MessgingBase activity;
    final String draft;

    DraftSaveThread(ACT_MessgingBase activity, String draft) {
        super();
        this.activity = activity;
        this.draft = draft;
    }

    @Override
    public void run() {
        activity.conversation.saveDraft(draft);
    }
}
