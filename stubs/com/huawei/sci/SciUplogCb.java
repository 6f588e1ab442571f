// Stands in for the native client library: statistics events handed to the analysis code.
package com.huawei.sci;

public class SciUplogCb {
    private static AnalysisLogCallback mAnalysisCallback = null;

    public static void setAnalysisCallback(AnalysisLogCallback cb) {
        mAnalysisCallback = cb;
    }

    public static void uplogCbPrintStatic(String event, String label, String paramName, String paramValue) {
        if (mAnalysisCallback != null) {
            mAnalysisCallback.sciUplogCbPrintStatic(event, label, paramName, paramValue);
        }
    }

    public static interface AnalysisLogCallback {
        public void sciUplogCbPrintStatic(String event, String label, String paramName, String paramValue);
    }
}
