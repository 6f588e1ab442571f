/*
 * Holds the log-upload state in static fields. initialApi must run first, because it stores the
 * application context that upload and sendResult broadcast with, and it registers uploadCallback
 * with SciUplogCb. An upload always announces the request first. It then reports a result at once
 * when there is no network or SciUplog.upload refuses the zip, and otherwise leaves the result to
 * the server's callback, which goes through the same sendResult. The log directory, the
 * file-rotation settings and the copy of the newest file share these static fields.
 */
package com.huawei.rcs.uplog;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.log.LogFileInfo;
import com.huawei.rcs.system.SysApi;
import com.huawei.sci.SciUplog;
import com.huawei.sci.SciUplogCb;

import java.io.File;

/**
 * Keeps the log file settings and packs the log files for an upload request. Progress is told
 * through the local broadcasts LogApi.EVENT_LOG_UPLOAD_REQUEST and EVENT_LOG_UPLOAD_RESULT.
 */
public class UpLogApi {
    private static final String TAG = "UpLogApi";

    /**
     * Application context, set by initialApi; null until then.
     */
    private static Context context;

    private static LogFileInfo logFileInfo = new LogFileInfo();

    /**
     * Directory of the log files, always ending in "/" once set; null until initialApi or
     * setCurrentLogPath runs.
     */
    private static String currentLogPath;

    private static boolean logNtyErrCode = false;

    // The log server's answer to an upload.
    private static final SciUplogCb.UploadCallback uploadCallback = new SciUplogCb.UploadCallback() {
        public void sciUplogCbUploadResult(int result) {
            sendResult(result);
        }
    };

    static {
        // Defaults are five files of 1024 * 1024 = 1048576 bytes each, named "rcs.log".
        logFileInfo.fileCount = 5;
        logFileInfo.fileSize = 1024 * 1024;
        logFileInfo.fileName = "rcs.log";
    }

    public static void initialApi(Context ctx) {
        context = ctx.getApplicationContext();
        SciUplogCb.setUploadCallback(uploadCallback);
        // Only fills in a default, so a path given earlier through setCurrentLogPath is kept.
        if (null == currentLogPath) {
            currentLogPath = context.getFilesDir().getAbsolutePath() + "/log/";
        }
    }

    public static LogFileInfo getLogFileInfo() {
        return logFileInfo;
    }

    public static void setLogFileInfo(LogFileInfo info) {
        // Replaces the shared object, so later setLogFileCount calls change the new one.
        logFileInfo = info;
    }

    public static void setCurrentLogPath(String path) {
        // Appends a missing separator, so "/data/x" becomes "/data/x/" and callers can add file
        // names directly; a null path throws.
        currentLogPath = path.endsWith("/") ? path : path + "/";
    }

    public static String getCurrentLogPath() {
        return currentLogPath;
    }

    public static void setLogFileCount(int count) {
        logFileInfo.fileCount = count;
    }

    /**
     * Whether error codes of the client library are passed on as "com.huawei.rcs.log.LOG_ERRORCODE".
     */
    public static void setLogNtyErrCode(boolean enable) {
        logNtyErrCode = enable;
    }

    /**
     * Copies the newest log file to the "log" folder of the app's storage directory.
     */
    public static void copyLastLog() {
        // Keeps the regular file with the greatest lastModified; on a tie the first one listed
        // stays, and a missing or unreadable directory copies nothing.
        File last = null;
        File[] files = (null == currentLogPath) ? null : new File(currentLogPath).listFiles();
        if (null != files) {
            for (File f : files) {
                if (f.isFile() && (null == last || f.lastModified() > last.lastModified())) {
                    last = f;
                }
            }
        }
        if (null != last) {
            SysApi.FileUtils.copyfile(last, new File(SysApi.FileUtils.getSaveFilePath() + "/log/" + last.getName()), true);
        }
    }

    public void uploadLog(int maxLength) {
        upload("log.zip", maxLength);
    }

    public void uploadLogQoe(int maxLength) {
        upload("qoe.zip", maxLength);
    }

    /**
     * Packs the log files into one zip in the cache directory and hands it to the log server,
     * whose answer is the result. Without a network the result is LogApi.RESULT_NET_UNAVAILABLE.
     */
    private void upload(String zipName, int maxLength) {
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(context);
        lbm.sendBroadcast(new Intent(LogApi.EVENT_LOG_UPLOAD_REQUEST));
        if (!SysApi.NetUtils.isNetworkAvailable(context)) {
            sendResult(LogApi.RESULT_NET_UNAVAILABLE);
            return;
        }
        File[] files = new File(currentLogPath).listFiles();
        File zip = new File(context.getCacheDir(), zipName);
        // A missing log directory gives an empty zip rather than an error.
        SysApi.FileUtils.zipFiles(null == files ? new File[0] : files, zip);
        // Only a non-zero return is reported here; on 0 the result arrives later through
        // uploadCallback.
        if (0 != SciUplog.upload(zip.getAbsolutePath())) {
            sendResult(LogApi.RESULT_FAILED);
        }
    }

    static void sendResult(int result) {
        LogApi.d(TAG, "upload result = " + result);
        Intent intent = new Intent(LogApi.EVENT_LOG_UPLOAD_RESULT);
        intent.putExtra(LogApi.PARAM_LOG_UPLOAD_RESULT, result);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
