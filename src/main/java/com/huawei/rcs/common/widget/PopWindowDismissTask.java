package com.huawei.rcs.common.widget;

/**
 * Dismiss {@link XSWChoosePopWindow} instantly.
 * 
 */
class PopWindowDismissTask implements Runnable {
    
    final XSWChoosePopWindow owner;

    /**
     * Constructor.
     * @param relatedObj related pop-window
     */
    PopWindowDismissTask(final XSWChoosePopWindow relatedObj) {
        owner = relatedObj;
    }

    @Override
    public void run() {
        // Wraps dismissNow as a Runnable so it can run from a queue instead of inline.
        owner.dismissNow();
    }
}
