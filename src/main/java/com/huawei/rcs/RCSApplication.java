/*
 * Sets up the application process. On creation it may start a background task, then wipes the
 * app's data directory and the SD-card save path once. It then installs a crash handler as the
 * default uncaught-exception handler and initializes the login layer. The one-time wipe is
 * controlled by the key_clear_data preference, which is written false after the wipe. Separate
 * static helpers dump recent logcat output to a temp file and keep it as a crash report only when
 * it is long enough. Termination closes the login layer and stops screen-status checks.
 */
package com.huawei.rcs;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.utils.ScreenActionUtil;
import com.huawei.sci.SciLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;

public class RCSApplication extends Application {
    static final String TAG = RCSApplication.class.getSimpleName();
    
    CrashReporter stateManager = CrashReporter.getInstance();
    /**
     * Captured when the instance is constructed, before onCreate replaces the default handler with
     * a CrashHandler, so it holds whichever handler was the default before that.
     */
    Thread.UncaughtExceptionHandler defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
    
    /**
     * Deletes everything in the app's data directory, taken as the parent of the cache directory,
     * except the entry named lib. Each other entry goes through deleteRecursive, whose result is
     * ignored.
     */
    void clearAppData() {
        File file = this.getCacheDir();
        if (file == null) {
            
            Log.d(TAG, "clearApplicationData(), enter, getCacheDir return null.");
            return;
        }
        file = new File(file.getParent());
        if (!file.exists()) {
            return;
        }

        for (String filename : file.list()) {
            if (filename.equals("lib")) {
                continue;
            }
            deleteRecursive(new File(file, filename));
        }
    }

    /**
     * Dumps the recent logcat output into the hrslog folder.
     */
    static void getSDKCrashLog(RCSApplication application) {
        BufferedReader reader = null;
        InputStream stream = null;
        try {
            ArrayList<String> command = new ArrayList<>();
            command.add("/system/bin/logcat");
            command.add("-d");
            command.add("-t 1000");
            command.add("DEBUG:I");
            command.add("MyApp:D");
            command.add("*:S");
            stream = Runtime.getRuntime().exec(command.toArray(new String[command.size()])).getInputStream();
            try {
                reader = new BufferedReader(new InputStreamReader(stream));
                String saveFilePath;
                // Logs go under hrslog on the SD card when one is present, otherwise under the
                // package's private data directory.
                if (SysApi.FileUtils.isExistSDCard()) {
                    saveFilePath = SysApi.FileUtils.getSDCardRoot() + "hrslog";
                } else {
                    saveFilePath = "/data/data/" + application.getPackageName() + "/hrslog";
                }
                // Output is first written to a temp file, and writeLogFile decides whether it is
                // kept under the report name or deleted; a null from createFile skips writing
                // entirely.
                File file = SysApi.FileUtils.createFile(saveFilePath + File.separator + "temp");
                if (file != null) {
                    writeLogFile(file, reader, saveFilePath);
                }
            } catch (IOException e) {
                // ignore it
            } catch (IndexOutOfBoundsException e) {
                // ignore it
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        // ignore it
                    }
                }
            }
        } catch (Exception e) {
            // Reached by other exceptions, such as a failure to start logcat, since the inner
            // block already swallows IO and index errors; the stream is closed in finally either
            // way.
            e.printStackTrace();
            SciLog.e(TAG, "getSDKCrashLog error");
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    // ignore it
                }
            }
        }
    }

    /**
     * Writes the lines to the file; keeps it as SDKCrashreport.txt when at least
     * 50 lines were written, otherwise deletes it.
     */
    static void writeLogFile(File f, BufferedReader reader, String saveFilePath) {
        OutputStream outStream = null;
        // Counts lines written, and the count alone decides keep or delete: 49 lines deletes the
        // temp file, while 50 or more renames it.
        int iter = 0;
        try {
            outStream = new FileOutputStream(f);
            String line;
            while (null != (line = reader.readLine())) {
                // readLine strips the line terminator, so a newline is appended before writing;
                // getBytes uses the platform default charset.
                line += "\n";
                outStream.write(line.getBytes(), 0, line.getBytes().length);
                iter++;
            }
            if (iter >= 50) {
                // The target file is created first; if that returns null the method returns early
                // and the temp file stays in place. A failed rename is only logged.
                File f1 = SysApi.FileUtils.createFile(saveFilePath + File.separator + "SDKCrashreport.txt");
                if (f1 == null) {
                    return;
                }
                if (!f.renameTo(f1)) {
                    SciLog.e(TAG, "delete file failed");
                }
            } else {
                if (!f.delete()) {
                    SciLog.e(TAG, "delete file failed");
                }
            }
            // Flush runs after the rename or delete, and the stream is closed in finally on every
            // path, including the early return.
            outStream.flush();
        } catch (IOException e) {
            Log.e("readfile", e.getMessage());
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    // ignore it
                }
            }
        }
    }

    /**
     * Deletes depth-first, children before their directory, because File.delete fails on a
     * non-empty directory. Returns false for a null argument or at the first child that cannot be
     * deleted, leaving later siblings untouched.
     */
    private static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String childFileName : fileOrDirectory.list()) {
                if (!deleteRecursive(new File(fileOrDirectory, childFileName)))
                    return false;
            }
        }

        return (fileOrDirectory != null && fileOrDirectory.delete());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.d(TAG, "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        
        Log.d(TAG, "onCreate");
        
        // Creates the process-wide LocalBroadcastManager instance at startup, bound to the
        // application context.
        LocalBroadcastManager.getInstance(this);
        
        SharedPreferences settings = getSharedPreferences("setting_config", Context.MODE_PRIVATE);
        // The background task starts only when key_create_short_cut is true; the key defaults to
        // false when absent.
        if (settings != null && settings.getBoolean("key_create_short_cut", false)) {
            new Thread(new RcsAppRunnable(this)).start();
        }
        
        // key_clear_data defaults to true, so a first launch with no stored value performs the
        // wipe.
        boolean clearData = true;
        if (settings != null) {
            clearData = settings.getBoolean("key_clear_data", true);
        }
        // The wipe also requires the package name to be exactly com.huawei.rcs; an application
        // running under any other package name skips it.
        if (settings != null && clearData && "com.huawei.rcs".equals(this.getPackageName())) {
            clearAppData();
            
            if (SysApi.FileUtils.isExistSDCard()) {
                deleteRecursive(new File(SysApi.FileUtils.getSaveFilePath()));
            }
            
            // commit writes synchronously, so the false flag is stored before startup continues
            // and later launches skip the wipe.
            settings.edit().putBoolean("key_clear_data", false).commit();
        }
        
        // handler the uncaughtexception
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        
        // The login layer receives a fixed version string here, not the package's version name.
        LoginApi.init(this, "V1.2.88.21-02230000");
    }

    @Override
    public void onLowMemory() {
        Log.d(TAG, "onLowMemory");
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        Log.d(TAG, "onTerminate");
        // Closes the login layer and stops screen-status checks before the framework's own
        // termination.
        LoginApi.close();
        ScreenActionUtil.stopChkScreenStatus();
        super.onTerminate();
    }
}
