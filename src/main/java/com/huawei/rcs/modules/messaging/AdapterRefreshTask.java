/*
 * Runnable posted to the UI thread after an image entry is replaced, so the pager adapter redraws
 * its pages.
 */
package com.huawei.rcs.modules.messaging;

class AdapterRefreshTask implements Runnable {
    final ImageProgressUpdateTask task;

    AdapterRefreshTask(final ImageProgressUpdateTask imageProgressUpdateTask) {
        this.task = imageProgressUpdateTask;
    }

    public void run() {
        this.task.receiver.activity.pagerAdapter.notifyDataSetChanged();
    }
}
