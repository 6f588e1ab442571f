// Stands in for the native client library: its file helpers.
package com.huawei.sci;

import android.content.Context;

import java.io.File;

public class FileUtils {
    public static boolean createDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    /** The application's data folder, e.g. /data/data/<package>. */
    public static String getAppPath(Context context) {
        return context.getApplicationInfo().dataDir;
    }

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }
}
