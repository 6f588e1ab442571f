// Stands in for the native client library: statistics log. An event is passed on to the analysis
// callback (SciUplogCb), as the library prints it.
package com.huawei.sci;

public class SciUplog {
    public static void logStatic(String event, String label, String paramName) {
        SciUplogCb.uplogCbPrintStatic(event, label, paramName, null);
    }

    public static int setLogQoeEnable(boolean enable) {
        return 0;
    }
}
