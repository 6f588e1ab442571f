/*
 * Callback invoked when a file transfer starts, identified by its record id.
 */
package com.huawei.rcs.message;

public interface FileStartedListener {
    void handleFileStarted(long recordId);
}
