/*
 * Calls requestLayout on the given layout when run, so posting it defers the layout request.
 */
package com.huawei.xs.widget.base;

class LayoutRunnable implements Runnable {
    private final XSWResizableLayout layout;

    LayoutRunnable(XSWResizableLayout layout) {
        this.layout = layout;
    }

    public void run() {
        this.layout.requestLayout();
    }
}
