/*
 * Runnable that refreshes the pager adapter reached through the given task's receiver and its
 * image field.
 */
package com.huawei.rcs.modules.messaging;

class ImageAdapterRefresher implements Runnable {
    final ImageStatusTask task;

    ImageAdapterRefresher(final ImageStatusTask imageStatusTask) {
        this.task = imageStatusTask;
    }

    public void run() {
        this.task.receiver.image.pagerAdapter.notifyDataSetChanged();
    }
}
