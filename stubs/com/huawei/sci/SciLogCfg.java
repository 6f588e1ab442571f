// Stands in for the native client library: log file settings.
package com.huawei.sci;

public class SciLogCfg {
    public int fileCount;
    public int fileSize;
    public String fileName;
}
