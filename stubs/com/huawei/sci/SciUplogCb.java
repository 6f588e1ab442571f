// Stands in for the native client library: statistics events handed to the analysis code, and
// the log server's answer to an upload.
package com.huawei.sci;

public class SciUplogCb {
    private static AnalysisLogCallback mAnalysisCallback = null;
    private static UploadCallback mUploadCallback = null;

    public static void setUploadCallback(UploadCallback cb) {
        mUploadCallback = cb;
    }

    public static void uplogCbUploadResult(int result) {
        if (mUploadCallback != null) {
            mUploadCallback.sciUplogCbUploadResult(result);
        }
    }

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

    public static interface UploadCallback {
        public void sciUplogCbUploadResult(int result);
    }
}
