// Stands in for the native client library and the operator's log server. A statistics event is
// passed on to the analysis callback (SciUplogCb), as the library prints it. An upload hands the
// server the log pack that the app has made: the server takes the pack and answers through
// SciUplogCb, 900 (received) when it reads as a zip archive, 1 (failed) when it does not.
package com.huawei.sci;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

public class SciUplog {
    public static final int UPLOAD_RESULT_RECEIVED = 900;
    public static final int UPLOAD_RESULT_FAILED = 1;

    public static void logStatic(String event, String label, String paramName) {
        SciUplogCb.uplogCbPrintStatic(event, label, paramName, null);
    }

    public static int setLogQoeEnable(boolean enable) {
        return 0;
    }

    public static int upload(final String packPath) {
        SciSys.post(new Runnable() {
            public void run() {
                SciUplogCb.uplogCbUploadResult(isZip(packPath) ? UPLOAD_RESULT_RECEIVED : UPLOAD_RESULT_FAILED);
            }
        });
        return 0;
    }

    private static boolean isZip(String packPath) {
        if (null == packPath || !new File(packPath).isFile()) {
            return false;
        }
        try {
            new ZipFile(packPath).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
