/*
 * Builds a plain-text crash report and writes it to crashreport.txt under the path
 * UpLogApi.getCurrentLogPath returns. writeCrashInfo puts the app version, a crash time and every
 * readable field declared on Build into a map kept on the instance. It writes those as key=value
 * lines, appends the stack traces of the throwable and its causes, and replaces any earlier
 * report. The map is never cleared, so entries persist across calls unless a key is reused.
 */
package com.huawei.rcs;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.huawei.rcs.uplog.UpLogApi;
import com.huawei.sci.FileUtils;
import com.huawei.sci.SciLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class CrashReporter {

    private static final String logTag = CrashReporter.class.getSimpleName();

    private Map deviceInfo;
    private String fileName;
    /**
     * Created when the class loads, so getInstance returns this object; the public constructor
     * still allows other instances, each with its own map.
     */
    private static CrashReporter instance = new CrashReporter();

    public static synchronized CrashReporter getInstance() {
        if (instance == null) {
            instance = new CrashReporter();
        }
        return instance;
    }

    public CrashReporter() {
        fileName = "crashreport.txt";
        deviceInfo = new HashMap();
    }

    /**
     *
     * Collect some DeviceInfo
     */
    private void collectDeviceInfo() {

        // get(null) reads a static field; a non-static field or a null value throws inside the
        // try, which logs it and skips only that field.
        Field fields[] = Build.class.getDeclaredFields();
        int arle = fields.length;
        Field field = null;
        for (int index = 0; index < arle; index++) {
            field = fields[index];
            try {
                field.setAccessible(true);
                deviceInfo.put(field.getName(), field.get(null).toString());
            } catch (Exception e) {
                Log.e(logTag, "an error occured when collect device info", e);
            }
        }

    }

    /**
     *
     * Collect some crash info and save it
     * @param context
     * @param throwable
     */
    public void writeCrashInfo(Context context, Throwable throwable) {
        // Collect package info
        try {
            PackageManager packageManager = context.getPackageManager();
            // If this lookup throws, no version or CrashTime entry is added this time and the
            // report is still written.
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 1);
            if (null != packageInfo) {
                // A missing versionName is stored as the text null, so the String cast and
                // concatenation below always have a value.
                String versionName = packageInfo.versionName == null ? "null" : packageInfo.versionName;
                String versionCode = packageInfo.versionCode + "";
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy\u5E74MM\u6708dd\u65E5    HH:mm:ss     ");
                Date date = new Date(System.currentTimeMillis());
                String dateString = sdf.format(date);
                deviceInfo.put("CrashTime", dateString);
            }
        } catch (Exception e) {
            Log.e(logTag, "an error occured when collect package info", e);
        }
        // Device info
        collectDeviceInfo();
        StringBuffer sbf = new StringBuffer();
        // HashMap order is unspecified, so the lines come out in no fixed order; the String casts
        // hold because only Strings are put in the map.
        Iterator iterator = deviceInfo.entrySet().iterator();
        Entry entry;
        while (iterator.hasNext()) {
            entry = (Entry) iterator.next();
            sbf.append((String) entry.getKey() + "=" + (String) entry.getValue() + "\n");
        }
        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        // After the top trace, each cause gets its own full trace until getCause returns null.
        Throwable cause = throwable.getCause();
        while (null != cause) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        sbf.append(result);
        String path = null;
        String result1 = sbf.toString();
        try {
            // The name is joined straight onto the log path, so that path must end with a
            // separator to place the file inside the directory.
            path = UpLogApi.getCurrentLogPath() + fileName;
            FileUtils.deleteFile(path);
            File file = new File(path);
            if (!file.exists()) {
                // A failed mkdirs or createNewFile is only logged; the FileOutputStream below
                // still tries to open the path.
                File fileParent = new File(file.getParent());
                if (!fileParent.exists()) {
                    boolean mkdirs = fileParent.mkdirs();
                    if (!mkdirs) {
                        SciLog.e(logTag, "saveCrashInfo2File mkdirs failed");
                    }
                }
                try {
                    boolean createNewFile = file.createNewFile();
                    if (!createNewFile) {
                        SciLog.e(logTag, "saveCrashInfo2File createNewFile failed");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            Log.e(logTag, "an error occured while writing file...", e);
            return;
        }
        FileOutputStream fileOutputStream = null;
        try {
            try {
                // Bytes use the platform default charset; on IOException the finally block closes
                // the stream, if opened, before the return completes.
                fileOutputStream = new FileOutputStream(path);
                fileOutputStream.write(result1.getBytes());
                fileOutputStream.close();
            } catch (IOException e) {
                Log.e("readfile", e.getMessage());
                return;
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (Exception ex) {
                       Log.e("readfile", ex.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            Log.e(logTag, "an error occured while writing file...", e);
        }
        return;
    }
}
