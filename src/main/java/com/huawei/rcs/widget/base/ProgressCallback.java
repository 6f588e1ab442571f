/*
 * Callback interface that receives one integer progress value through onProgress.
 */
package com.huawei.rcs.widget.base;

public interface ProgressCallback {
    public abstract void onProgress(int progress);
}
