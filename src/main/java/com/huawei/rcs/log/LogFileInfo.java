/*
 * A plain mutable holder with public fields and no behaviour or checks.
 */
package com.huawei.rcs.log;

/**
 * Count, size and name of the client library's rolling log files.
 */
public class LogFileInfo {
    public int fileCount;
    public int fileSize;
    public String fileName;
}
