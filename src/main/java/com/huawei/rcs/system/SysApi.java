/*
 * Passes configuration, logging, version and notification settings to the native SciCfg and SciSys
 * layers. Nested static helpers handle storage paths and copying, network reporting, time text, a
 * repeating keep-alive alarm, phone number normalising and picture scaling. State is static and
 * shared: FileUtils keeps one result list that getListFiles resets and collectFiles fills,
 * KeepAlive treats a non-null receiver as its started flag, and TimeUtils builds one formatter
 * lazily. Storage is probed once when the class loads, so compressDir names whichever volume had
 * the most free space at that moment. BitmapUtils writes scaled JPEG copies under that directory
 * and recycles the bitmaps it scales.
 */
package com.huawei.rcs.system;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.os.StatFs;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;

import com.huawei.rcs.log.LogApi;
import com.huawei.sci.SciCfg;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciSys;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class SysApi {
    private static final String TAG = SysApi.class.getSimpleName();
    public static final int ZOK = 0;
    public static final int ZFAILED = 1;

    /**
     * Evaluated once at class initialisation by probing storage. If volumes are mounted or removed
     * later, this path does not follow them, unlike fresh calls to FileUtils.getSaveFilePath.
     * BitmapUtils builds its preview and compressed file names under it.
     */
    static final String compressDir = FileUtils.getSaveFilePath() + "/Compressed/";
    /**
     * Same one-time snapshot of getSaveFilePath as compressDir, without the trailing subfolder.
     */
    public static final String DEFAULT_FILE_STORED_LOCATION = FileUtils.getSaveFilePath();
    /**
     * Parameter paths for getDMConfig. Only SHOW_MESSAGE_VALUE is read through
     * SciCfg.getDmLargeParam; every other key, including the DM_ constants below, goes to
     * SciSys.getDMParamConfig.
     */
    public static final String SHOW_MESSAGE_TITLE = "./HuaweiExt/MSG/title";
    public static final String SHOW_MESSAGE_VALUE = "./HuaweiExt/MSG/message";
    public static final String SHOW_MESSAGE_ACCEPT_BTN = "./HuaweiExt/MSG/Accept_btn";
    public static final String SHOW_MESSAGE_REJECT_BTN = "./HuaweiExt/MSG/Reject_btn";
    public static final String DM_OPENAPI_IMPI = "./3GPP_IMS/RCS/Private_user_identity";
    public static final String DM_OPENAPI_MESSAGING_UX = "./APPLICATION/joyn/messagingUX";
    public static final String DM_OPENAPI_DELIVERY_TIMEOUT = "./APPLICATION/joyn/deliveryTimeout";
    public static final String DM_OPENAPI_MSG_CAP_VALIDITY = "./CapDiscovery/Ext/joyn/msgCapValidity";
    public static final String DM_OPENAPI_IMSESSIONSTART = "./IM/RCS/Ext/RCS-e/imSessionStart";
    public static final String DM_OPENAPI_IMWARNSF = "./IM/RCS/Ext/RCS-e/imWarnSF";
    public static final String DM_OPENAPI_IMCAPALWAYSON = "./IM/RCS/Ext/RCS-e/imCapAlwaysON";
    public static final String DM_OPENAPI_FTHTTPCAPALWAYSON = "./APPLICATION/joyn/ftHTTPCapAlwaysOn";
    public static final String DM_OPENAPI_FTAUTACCEPT = "./IM/RCS/Ext/RCS-e/ftAutAccept";
    public static final String DM_OPENAPI_FTWARNSIZE = "./IM/RCS/Ext/RCS-e/ftWarnSize";
    public static final String DM_OPENAPI_MAXSIZE1TO1IM = "./IM/RCS/Ext/RCS-e/maxSize1to1Im";
    public static final String DM_OPENAPI_MAXSIZEGROUPIM = "./IM/RCS/Ext/RCS-e/maxSizeGroupIm";
    public static final String DM_OPENAPI_MAXSIZEIMAGESHARE = "./3GPP_IMS/RCS/MaxSizeImageShare";
    public static final String DM_OPENAPI_MAXTIMEVIDEOSHARE = "./3GPP_IMS/RCS/MaxTimeVideoShare";
    public static final String DM_OPENAPI_MAX_ADHOC_GROUP_SIZE = "./IM/RCS/Ext/RCS-e/max_adhoc_group_size";
    public static final String DM_OPENAPI_DEVCFG = "./HuaweiExt/OpenApi/DevCfgParam";
    public static final String DM_OPENAPI_STOREACCESS = "./HuaweiExt/OpenApi/StoreAccessParam";
    public static final String DM_OPENAPI_STOREADDRESS = "./HuaweiExt/OpenApi/StoreAddressParam";
    public static final String DM_OPENAPI_NTPSERVER = "./HuaweiExt/OpenApi/NTPServerParam";
    public static final String DM_OPENAPI_MAXSIZEFILETR = "./IM/RCS/Ext/RCS/MaxSizeFileTr";
    public static final String DM_MASSMSG_MEMBER_MAXSIZE = "./IM/RCS/Ext/RCS/MassMsgMemberMaxSize";
    public static final String DM_IM_SUPPORT_MASSMESSAGE = "./HuaweiExt/IM/Supportmass";
    public static final String DM_MASS_FILE_MAXSIZE = "./HuaweiExt/IM/MassFileMaxSize";
    public static final String DM_VERS_VERSION = "./HuaweiExt/VERS/version";

    /**
     * Boolean key in the SETTING_CONFIG preferences. createShortCut writes it after its first
     * attempt, and isShortCutCreated reads it so that later attempts are skipped.
     */
    public static final String KET_CREATE_SHORT_CUT = "key_create_short_cut";
    public static final String SETTING_CONFIG = "setting_config";
    public static final String RCS_LOGIN = "key_rcs_login";
    public static final String AUTO_STARTED = "key_auto_started";
    public static final String CRASH_TAG = "crash_tag";

    public static final String EVENT_SYS_RECV_NOTIFY_MSG = "event_sys_recv_notify_msg";
    public static final String PARAM_SYS_NOTIFY_EVENT = "param_sys_notify_event";

    /**
     * @@Description: Notify all mssages
     */
    public static final int NOTIFY_FILTER_ALL = 1;
    /**
     * @@Description: Filter notifications by user agent product name
     */
    public static final int NOTIFY_FILTER_USER_AGENT_PRODUCT_NAME = 2;

    /**
     * @@Description: Notify none mssages
     */
    public static final int NOTIFY_FILTER_NONE = 3;

    public static final String TIPS_VERSION_KEY = "tips_version_key";
    public static final String TIPS_VERSION = "1.2.88.12-02230000";
    /**
     * @@Description: major cmd type values.
     */
    public static final String VALUE_MAJOR_TYPE_APP_RESERVE = "00";

    /**
     * Values repeat across groups: "00" serves both reserve and RCS, and "01" means UC, PC and
     * Windows. A value is therefore only meaningful together with the field it is written to.
     */
    public static final String VALUE_MAJOR_TYPE_APP_RCS = "00";

    public static final String VALUE_MAJOR_TYPE_APP_UC = "01";

    public static final String VALUE_MAJOR_TYPE_APP_IPC = "03";

    public static final String VALUE_MAJOR_TYPE_PLATFORM_PC = "01";

    public static final String VALUE_MAJOR_TYPE_PLATFORM_MOBILE = "02";

    public static final String VALUE_MAJOR_TYPE_PLATFORM_PAD = "03";

    public static final String VALUE_MAJOR_TYPE_PLATFORM_STB = "04";

    public static final String VALUE_MAJOR_TYPE_PLATFORM_CAMERA = "05";

    public static final String VALUE_MAJOR_TYPE_OS_WINDOWS = "01";

    public static final String VALUE_MAJOR_TYPE_OS_LINUX = "02";

    public static final String VALUE_MAJOR_TYPE_OS_IOS = "10";

    public static final String VALUE_MAJOR_TYPE_OS_ANDROID = "23";

    /**
     * Picks the native getter by key, because SHOW_MESSAGE_VALUE has its own large-parameter call.
     * Both branches assign tRet, so the initial empty string is always replaced. The native
     * result, whatever it is, is logged and returned unchanged.
     */
    public static String getDMConfig(final String parmNameStr) {
        String tRet = "";
        if (SHOW_MESSAGE_VALUE.equals(parmNameStr)) {
            tRet = SciCfg.getDmLargeParam(parmNameStr);
        } else {
            tRet = SciSys.getDMParamConfig(parmNameStr);
        }
        LogApi.d(TAG, "getDMConfig parmNameStr = " + parmNameStr + " ,sRet = " + tRet);
        return tRet;
    }

    /**
     * Returns at once for a null context, an empty name, a stored created flag, or a launcher row
     * already titled with name. Otherwise it broadcasts the install request and then stores the
     * flag even if the broadcast threw. So at most one attempt is made while that preference
     * survives.
     */
    public static void createShortCut(Context ctx, String name, int resId) {
        if (TextUtils.isEmpty(name) || null == ctx || isShortCutCreated(ctx) || hasShortcut(ctx, name)) {
            return;
        }
        try {
            LogApi.d(TAG, "invoke setupShortcut");
            // Legacy launcher install-shortcut broadcast. The launcher adds the icon, and
            // sendBroadcast reports no result back to this code.
            Intent mIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");

            // Asks the launcher not to add a second icon with the same name.
            mIntent.putExtra("duplicate", false);
            mIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);

            // The icon is referenced by resource id within the application's package, so resId
            // must belong to that package.
            Parcelable icon = Intent.ShortcutIconResource.fromContext(ctx.getApplicationContext(), resId);

            mIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);

            // Intent started by the shortcut
            Intent it = new Intent(ctx, ctx.getClass());
            // The shortcut reopens the component of ctx's own runtime class as a launcher entry,
            // so ctx should be the activity meant to start.
            it.setAction(Intent.ACTION_MAIN);
            it.addCategory(Intent.CATEGORY_LAUNCHER);
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            mIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, it);
            ctx.sendBroadcast(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
            SciLog.e(TAG, "setupShortcut error");
        }
        // Kept in its own try block so that a failed broadcast still marks the shortcut as done.
        try {
            if (null == ctx) {
                LogApi.e(TAG, "setShortCutKey(), mContext = null failed.");
            } else {
                SharedPreferences setting = ctx.getSharedPreferences(SETTING_CONFIG, Context.MODE_PRIVATE);
                setting.edit().putBoolean(KET_CREATE_SHORT_CUT, true).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
            SciLog.e(TAG, "setupShortcut error");
        }
    }

    /**
     * Any failure, including a null context, reads as not created, so createShortCut may try
     * again.
     */
    private static boolean isShortCutCreated(Context ctx) {
        boolean flag = false;
        try {
            if (null == ctx) {
                LogApi.d(TAG, "isExistShortCut(), mContext = null failed.");
            } else {
                SharedPreferences setting = ctx.getSharedPreferences(SETTING_CONFIG, Context.MODE_PRIVATE);
                flag = setting.getBoolean(KET_CREATE_SHORT_CUT, false);
            }
        } catch (Exception exp) {

        }
        return flag;
    }

    /**
     * Looks up a launcher favorites row whose title matches exactly. The provider authority
     * depends on the platform level: below 8 it is the older launcher settings, otherwise
     * launcher2, so SDK "7" queries the first. Any exception, such as a launcher without that
     * provider, leaves the result false, and createShortCut then proceeds.
     */
    private static boolean hasShortcut(Context ctx, String strName) {
        boolean result = false;
        Uri uri;

        // Build.VERSION.SDK is the platform level as a string, hence the parse.
        int version = Integer.parseInt(Build.VERSION.SDK);

        if (version < 8) {
            uri = Uri.parse("content://com.android.launcher.settings/" + "favorites?notify=true");
        } else {
            uri = Uri.parse("content://com.android.launcher2.settings/" + "favorites?notify=true");
        }
        Cursor cursor = null;
        try {
            cursor = ctx.getContentResolver().query(uri, null, "title=?", new String[] { strName }, null);
            // A null cursor also counts as no shortcut.
            if (cursor != null && cursor.moveToFirst()) {
                result = true;
            }
        } catch (Exception ex) {
            LogApi.e(TAG, "hasShortcut Exception", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Null or empty values are silently ignored, so this cannot clear a parameter to empty.
     */
    public static void setCustomPara(long nKey, String sValue) {
        if (!TextUtils.isEmpty(sValue)) {
            SciCfg.setCustomPara(nKey, sValue);
        }
    }

    public static String getCustomPara(long nKey) {
        return SciCfg.getCustomPara(nKey);
    }

    /**
     * The argument goes through unchanged; no unit conversion happens here.
     */
    public static int setLogDispTimeInMs(int nSecond) {
        return SciCfg.setLogDispTimeInMs(nSecond);
    }

    /**
     * The native layer takes an int flag: 1 for encrypted, 0 for plain.
     */
    public static int setLogEncrypt(boolean bEncrypted) {
        return SciCfg.setLogEncrypt(bEncrypted ? 1 : 0);
    }

    public static int setLogLevel(int nLevel) {
        return SciCfg.setLogLevel(nLevel);
    }

    /**
     * Makes the same native SciCfg.setVers call as setConfigVersionsInfo, without its log line.
     * Both arguments are passed in order.
     */
    public static int setParamAfterReject(int nValidity, int nPara1) {
        return SciCfg.setVers(nValidity, nPara1);
    }

    /**
     * nFilterType is one of the NOTIFY_FILTER_ constants. The user agent string is passed along
     * with it whatever the type.
     */
    public static int setNotifyFilter(int nFilterType, String sUserAgent) {
        return SciSys.setNotifyFilter(nFilterType, sUserAgent);
    }

    public static void setKeepAliveEnable(boolean bEnable) {
        SciSys.setKeepAliveEnable(bEnable);
    }

    /**
     * Only delegates to the helper's load and returns its code, so the helper decides what loading
     * involves.
     */
    public static int loadStg(StgHelper stgHelper) {
        return stgHelper.load();
    }

    public static int loadTls(TlsHelper tlsHelper) {
        return tlsHelper.load();
    }

    /**
     * The answer comes straight from SciCfg.getIsRCSEA; nothing is cached here.
     */
    public static boolean isAutoCreateAccount() {

        return SciCfg.getIsRCSEA();
    }

    /**
     * @@Description: check whether phone is commercial version
     */
    public static boolean isCommercialVersion() {

        return SciCfg.getDisNetworkCfg();

    }

    public static String getInviteFriendSmsContent() {
        return SciCfg.inviteFriend();
    }

    public static int setDMVersion(String dmVersion) {
        return SciCfg.setDmCurVersion(dmVersion + "-02230000");
    }

    public static int setDMVersion(final DmVersionInfo dmVersionInfo) {
        return SciCfg.setDmCurVersion(dmVersionInfo.getVersionInfo());
    }

    /**
     * Logs version and validity through SciLog, then makes the same setVers call that
     * setParamAfterReject makes.
     */
    public static int setConfigVersionsInfo(int nVersion, int nValidity) {
        SciLog.logApi(TAG, "setConfigVersionInfo: version = " + nVersion + " validity = " + nValidity);
        return SciCfg.setVers(nVersion, nValidity);
    }

    public static int setAppOnForeGround(boolean bFore) {
        return SciSys.setAppOnForeGround(bFore);
    }

    public static String getSDKVersion() {
        return SciSys.getVersion();
    }

    public static String getSDKBuildTime() {
        return SciSys.getBuildTime();
    }

    /**
     * Storage probing looks at three places: primary external storage and the fixed mount points
     * /mnt/sdcard2 and /mnt/emmc. Each reports 0 when absent, so the max-of-three rule chooses
     * among the ones present.
     */
    public static final class FileUtils {
        private static final String TAG = FileUtils.class.getSimpleName();

        /**
         * Single static result list of absolute path strings, shared by getListFiles and
         * collectFiles. getListFiles swaps in a new list on each call, so a list returned earlier
         * is not cleared. Calls made at the same time would write into whichever list is current.
         */
        private static List fileList = null;

        public static boolean isExistSDCard() {
            // A volume with exactly 0 bytes free counts as no card here.
            if (0 < getAvailableSizeOfSDCard()) {
                return true;
            }
            return false;
        }

        /**
         * @@Description: Get the largest available space among the external
         *                storage, sdcard2 and emmc. It is greater than 0 if any
         *                of them exists, and is 0 if there are none.
         * @return long
         */
        public static long getAvailableSizeOfSDCard() {
            long sdcard1Available = getExternalStorageAvailable();
            long sdcard2Available = getSdcard2AvailableSize();
            long emmcAvailable = getEmmcAvailableSize();

            // For example, 0, 8 GB and 2 GB free give 8 GB; getSaveFilePath then picks
            // /mnt/sdcard2 for the same figures.
            long maxAvailableSize = maxOf(sdcard1Available, sdcard2Available, emmcAvailable);

            return maxAvailableSize;
        }

        private static long getEmmcAvailableSize() {
            // Fixed mount point. When it does not exist, the volume counts as 0 without calling
            // StatFs.
            File path = new File("/mnt/emmc");
            if (false == path.exists()) {
                return 0;
            }
            StatFs statfs = new StatFs(path.getPath());
            // Block size and block count are widened to long before multiplying. So 4096-byte
            // blocks times 1,000,000 free blocks gives 4,096,000,000 without int overflow.
            long blocSize = statfs.getBlockSize();
            long availaBlock = statfs.getAvailableBlocks();

            return blocSize * availaBlock;
        }

        private static long getExternalStorageAvailable() {
            // Unless the primary volume is mounted read-write, it counts as 0.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                return 0;
            }
            File path = Environment.getExternalStorageDirectory();
            StatFs statfs = new StatFs(path.getPath());
            long blocSize = statfs.getBlockSize();
            long availaBlock = statfs.getAvailableBlocks();

            return blocSize * availaBlock;
        }

        private static long getSdcard2AvailableSize() {
            // Also gated on the primary volume's state. So /mnt/sdcard2 reads as 0 whenever
            // primary external storage is not mounted, even if that path exists.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                return 0;
            }
            String path = "/mnt/sdcard2";
            File file = new File(path);
            if (file.exists()) {
                StatFs stat = new StatFs(path);
                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();
                return availableBlocks * blockSize;
            } else {
                return 0;
            }

        }

        /* Get the root of SDcard */
        public static String getSDCardRoot() {

            // Ends with a separator, unlike getSaveFilePath, so callers can append a bare name.
            return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        }

        public static String getSaveFilePath() {
            // Probes all three volumes on every call and picks the one with the most free space.
            // Ties go to primary storage, then sdcard2, then emmc. Because the maximum equals one
            // of the three values, one branch always matches; with all three at 0 the primary
            // directory is chosen. For example, 0, 5 GB and 2 GB give "/mnt/sdcard2/RCS".
            long sdcard1Available = getExternalStorageAvailable();
            long sdcard2Available = getSdcard2AvailableSize();
            long emmcAvailable = getEmmcAvailableSize();

            long maxAvailableSize = maxOf(sdcard1Available, sdcard2Available, emmcAvailable);
            String strPath = null;
            if (maxAvailableSize == sdcard1Available) {
                strPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            } else if (maxAvailableSize == sdcard2Available) {
                strPath = "/mnt/sdcard2";
            } else if (maxAvailableSize == emmcAvailable) {
                strPath = "/mnt/emmc";
            }

            // Always appends the RCS subfolder; nothing here creates it.
            strPath += File.separator + "RCS";
            return strPath;
        }

        private static long maxOf(long first, long second, long third) {
            // Pairwise maximum: first against second, then that result against third.
            long maxVal = first <= second ? second : first;
            return maxVal > third ? maxVal : third;
        }

        public static boolean isFileExist(String name) {
            // Null or empty names return false without touching the file system.
            if (TextUtils.isEmpty(name)) {
                return false;
            }
            File file = new File(name);
            return file.exists();

        }

        /**
         * Read and write errors are only logged, so the caller has to check the written length. The catch-all
         * around close also covers a stream that never opened.
         */
        private static void writeToOutFile(File out, FileInputStream in) {

            FileOutputStream fOut = null;
            try {

                // FileOutputStream truncates an existing file. So copyfile's override flag only
                // decides whether the old file is deleted first, not whether its content is
                // replaced.
                fOut = new FileOutputStream(out);
                final byte[] buffer = new byte[1024];
                int i;
                // Copies in 1 KB chunks until read reports the end of the stream.
                while ((i = in.read(buffer)) > 0) {
                    fOut.write(buffer, 0, i);
                }
            } catch (IOException e) {
                Log.e("writeToOutFile", e.getMessage());
            } finally {
                try {
                    fOut.close();
                } catch (Exception e) {
                }
            }
        }

        public static boolean copyfile(File srcFile, File dstFile, boolean override) {

            // Returns false at once unless the source exists, is a regular file and is readable.
            // Success is then judged only by the destination existing with the same length as the
            // source, because writeToOutFile logs its errors instead of throwing. For example,
            // copying a 2048-byte file that stops after 1024 bytes returns false.
            boolean result = false;
            if (!srcFile.exists()) {
                return result;
            } else if (!srcFile.isFile()) {
                return result;
            } else if (!srcFile.canRead()) {
                return result;
            } else {
                FileInputStream readFileStream = null;
                try {
                    // Missing parent folders are created. A failure is only logged and ends up as
                    // a false result once the write cannot open the file.
                    if (!dstFile.getParentFile().exists()) {
                        if (!dstFile.getParentFile().mkdirs()) {
                            LogApi.e(TAG, "copyfile mkdirs failed");
                        }
                    }

                    if (dstFile.exists() && override) {
                        if (!dstFile.delete()) {
                            LogApi.e(TAG, "copyfile delete failed");
                        }
                    }

                    readFileStream = new FileInputStream(srcFile);
                    writeToOutFile(dstFile, readFileStream);
                    result = dstFile.exists() && dstFile.length() == srcFile.length();
                } catch (IOException e) {
                    Log.e("copyfile", e.getMessage());
                } finally {
                    try {
                        // Also reached when the source stream never opened; the broad catch
                        // absorbs that case.
                        readFileStream.close();
                    } catch (Exception e) {
                    }
                }
                return result;
            }
        }

        /**
         * Writes every source file as a flat top-level entry named only by its file name, so
         * folder structure is lost. addFileToZip logs and skips its own failures, so one
         * unreadable file does not stop the rest. A later file whose name is already used is
         * refused by putNextEntry and skipped in the same way. Only failure to create the archive
         * itself ends the method early.
         */
        public static void zipFiles(File[] srcfile, File zipfile) {
            ZipOutputStream out = null;
            try {
                out = new ZipOutputStream(new FileOutputStream(zipfile));
                for (int i = 0; i < srcfile.length; i++) {
                    addFileToZip(srcfile[i], out);
                }
                // Closing here writes the archive's central directory; the second close in finally
                // is then a no-op.
                out.close();

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (null != out) {
                    try {
                        out.close();
                    } catch (IOException e) {
                    }
                }
            }

        }

        private static void addFileToZip(File file, ZipOutputStream out) {
            FileInputStream in = null;
            try {
                in = new FileInputStream(file);
                int len;
                // The entry name is just the file name, with the directory dropped.
                ZipEntry entry = new ZipEntry(file.getName());
                out.putNextEntry(entry);
                byte[] buf = new byte[1024];
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                out.closeEntry();
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (null != in) {
                    try {
                        in.close();
                    } catch (IOException e) {

                    }
                }
            }

        }

        /**
         * Walks depth-first into directories only when recursive is true; with recursive false, a
         * directory is tested like a file, so its own path can be added. Matching compares the
         * text after the last dot of the absolute path, case-sensitively and without the dot. So
         * "photo.JPG" fails for extName "jpg", and "/data/x.d/readme" has the suffix "d/readme". A
         * null or empty extName accepts every path. Directories that cannot be listed, where
         * listFiles gives null, are skipped.
         */
        private static List collectFiles(File pathObj, String extName, boolean recursive) {
            if (pathObj.isDirectory() && recursive) {
                File[] subFiles = pathObj.listFiles();
                if (subFiles == null) {
                    return fileList;
                }
                for (int i = 0; i < subFiles.length; i++) {
                    collectFiles(subFiles[i], extName, recursive);
                }
            } else {
                String fpath = pathObj.getAbsolutePath();
                if ((extName == null) || (extName.equals(""))) {
                    fileList.add(fpath);
                } else {
                    String suffix = "";
                    int pos = fpath.lastIndexOf(".");
                    if (pos != -1) {
                        suffix = fpath.substring(pos + 1, fpath.length());
                    }
                    if (suffix.equals(extName)) {
                        fileList.add(fpath);
                    }
                }
            }
            return fileList;
        }

        /**
         * Must be the entry point: it resets the shared list that collectFiles appends to, then
         * returns that same list object.
         */
        public static List getListFiles(String pathName, String extName, boolean recursive) {
            fileList = new ArrayList();

            File pathObj = new File(pathName);

            return collectFiles(pathObj, extName, recursive);
        }

        /**
         * Returns a free name by inserting "(n)" before the last extension and counting up until
         * no file exists. If "/p/a.txt" and "/p/a(1).txt" exist, the result is "/p/a(2).txt";
         * "a.tar.gz" becomes "a.tar(1).gz". Names without a dot get the suffix at the end. It only
         * checks and creates nothing, so the name is known to be free only at the moment of the
         * check.
         */
        public static String existThenRenameFile(String strFullName) {
            File f = new File(strFullName);
            String fName = f.getName();
            int intPos = fName.lastIndexOf(".");
            String name, suffixname = "";
            if (-1 != intPos) {
                name = fName.substring(0, intPos);
                suffixname = fName.substring(intPos + 1);
            } else {
                name = fName;
            }
            String logSuffix = "";
            int sNum = 0;
            while (f.exists()) {
                sNum++;
                logSuffix = "(" + sNum + ")";

                if (-1 != intPos) {
                    fName = name + logSuffix + "." + suffixname;
                } else {
                    fName = name + logSuffix;
                }

                f = new File(f.getParent(), fName);
            }
            return f.getParent() + File.separator + fName;
        }

        public static File createFile(String filePath) throws IOException {
            // Returns null for an empty path. Otherwise it returns the File whether createNewFile
            // made it or it already existed. An IOException from createNewFile reaches the caller.
            if (TextUtils.isEmpty(filePath)) {
                LogApi.d(TAG, "filePath is null.");
                return null;
            }
            // Collapses doubled separators pairwise in one pass. "/sdcard//RCS//x.jpg" becomes
            // "/sdcard/RCS/x.jpg", while three in a row leave two.
            filePath = filePath.replaceAll(File.separator + File.separator, File.separator);
            File file = new File(filePath);
            if (!file.getParentFile().exists()) {
                if (!file.getParentFile().mkdirs()) {
                    LogApi.e(TAG, "createFile mkdirs failed");
                }
            }
            boolean flag = file.createNewFile();
            if (flag) {
                Log.i(TAG, "make success");
            } else {
                Log.i(TAG, "the file is exits");
            }

            return file;

        }

        /**
         * @Description:delete the file by the file path
         * @param filePath
         *            --- the file absolute path
         */

        public static void deleteFile(String filePath) {
            Log.d(TAG, "deleteFile() filePath:" + filePath);
            // A null path is ignored. A failed delete, including one for a missing file, is only
            // logged.
            if (null == filePath) {
                return;
            }
            File f = new File(filePath);
            if (!f.delete()) {
                LogApi.e(TAG, "deleteFile failed");
            }
        }
    }

    /**
     * @@Description:helper tools to get network info
     * 
     **/
    public static final class NetUtils {
        private static final String TAG = NetUtils.class.getSimpleName();

        /**
         * Preferred-APN row of the telephony carriers provider, read by getApn.
         */
        private static final Uri PREFER_APN_URI = Uri.parse("content://telephony/carriers/preferapn");

        /**
         * Result codes of getNetworkType. These are this class's own values, not
         * ConnectivityManager or TelephonyManager constants.
         */
        public static final int NETWORK_TYPE_WIFI = 1;

        public static final int NETWORK_TYPE_3G = 2;

        public static final int NETWORK_TYPE_2G = 3;

        public static final int NETWORK_TYPE_UNKNOWN = 4;

        /**
         * notifyNetConnect compares this with the active network's subtype on platform level 11
         * and above to decide the LTE report. 13 matches TelephonyManager.NETWORK_TYPE_LTE.
         */
        private static int lteSubtype = 13;

        /**
         * Returns the "apn" column of the first preferred-APN row. It returns "" for a null
         * context, no row, a missing column or any failure. A null cursor from query throws at
         * moveToFirst and lands in the catch.
         */
        private static String getApn(Context ctx) {
            if (null == ctx) {
                return "";
            }

            Cursor cursor = null;
            String strName = "";
            try {
                cursor = ctx.getContentResolver().query(PREFER_APN_URI, null, null, null, null);
                if (cursor.moveToFirst()) {
                    int i = cursor.getColumnIndex("apn");
                    if (i >= 0) {
                        strName = cursor.getString(i);
                    }
                }
                if (cursor != null)
                    cursor.close();
            } catch (Exception e) {
                if (cursor != null)
                    cursor.close();
                strName = "";
            } finally {
                if (cursor != null)
                    cursor.close();
            }

            return strName;
        }

        /**
         * Null when the Wi-Fi service or its connection info cannot be read. Otherwise the SSID
         * text is passed on exactly as WifiInfo gives it.
         */
        private static String getWifiSSID(Context ctx) {
            String ssid = null;
            try {
                WifiManager wifi = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
                ssid = wifi.getConnectionInfo().getSSID();
            } catch (Exception ex) {
                LogApi.d(TAG, "getWifiSSID(),get wifi ssid is error.");
            }
            return ssid;
        }

        /**
         * Null when the context or the connectivity service is missing, or when no network is
         * active.
         */
        private static NetworkInfo getActiveNetworkInfo(Context ctx) {
            if (null == ctx) {
                return null;
            }
            ConnectivityManager cmg = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (null == cmg) {
                return null;
            } else {
                return cmg.getActiveNetworkInfo();
            }
        }

        /**
         * Returns UNKNOWN unless some network is active. A connected Wi-Fi wins over mobile. A
         * connected mobile link counts as 3G for subtypes at or above UMTS (3) except CDMA (4),
         * otherwise 2G. For example, EDGE (2) gives 2G, while EVDO_0 (5), 1xRTT (7) and LTE (13)
         * give 3G. When some other network is active but neither Wi-Fi nor mobile is connected,
         * the result is NETWORK_TYPE_WIFI.
         */
        public static int getNetworkType(Context ctx) {
            if (null == ctx) {
                return NETWORK_TYPE_UNKNOWN;
            }

            int iRet = NETWORK_TYPE_UNKNOWN;
            ConnectivityManager cmg = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (null == cmg) {
                return NETWORK_TYPE_UNKNOWN;
            }

            NetworkInfo nInfo = cmg.getActiveNetworkInfo();
            if (null == nInfo) {
                return NETWORK_TYPE_UNKNOWN;
            }

            NetworkInfo netWifiInfo = cmg.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo netMobileInfo = cmg.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (netWifiInfo != null && netWifiInfo.getState() == NetworkInfo.State.CONNECTED) {
                iRet = NETWORK_TYPE_WIFI;
            } else if (netMobileInfo != null && netMobileInfo.getState() == NetworkInfo.State.CONNECTED) {
                int subType = netMobileInfo.getSubtype();
                if (subType >= TelephonyManager.NETWORK_TYPE_UMTS && subType != TelephonyManager.NETWORK_TYPE_CDMA) {
                    iRet = NETWORK_TYPE_3G;
                } else {
                    iRet = NETWORK_TYPE_2G;
                }

            } else {
                iRet = NETWORK_TYPE_WIFI;
            }

            return iRet;
        }

        /**
         * True only if the active network reports itself available and has a type name that is
         * neither empty nor "UNKNOW" in any letter case.
         */
        public static boolean isNetworkAvailable(Context ctx) {
            boolean bRet = false;
            NetworkInfo nInfo = getActiveNetworkInfo(ctx);
            if (null == nInfo) {
                return bRet;
            }
            LogApi.d(TAG, "isNetworkAvailable(), networkInfo.getTypeName = " + nInfo.getTypeName());

            if (nInfo.isAvailable() && false == TextUtils.isEmpty(nInfo.getTypeName()) && (false == "UNKNOW".equalsIgnoreCase(nInfo.getTypeName()))) {

                bRet = true;
            }
            return bRet;
        }

        /**
         * @@Description: get local phone ip
         * @param context
         * @return
         */
        public static String getIP(final Context context) {
            String ip = "0.0.0.0";
            if (null == context) {
                return ip;
            } else {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = (null != wifiManager) ? wifiManager.getConnectionInfo() : null;
                if ((null != wifiManager) && wifiManager.isWifiEnabled() && (null != wifiInfo) && (0 != wifiInfo.getIpAddress())) {
                    ip = Formatter.formatIpAddress(wifiInfo.getIpAddress());
                } else {
                    // Otherwise it calls ConnectivityManager.getActiveLinkProperties and
                    // LinkProperties.getAddresses by reflection. Any reflection failure, such as
                    // the method not existing on this platform, leaves the default address.
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    Class<?> conMgrClass = null;
                    conMgrClass = connectivityManager.getClass();
                    try {
                        // hidden API, reached through reflection
                        if (null != conMgrClass) {
                            final Method method = conMgrClass.getMethod("getActiveLinkProperties");
                            final Object propertiesObject = method.invoke(connectivityManager);
                            if (null != propertiesObject) {
                                final Class<?> linkpropretiesClass = Class.forName("android.net.LinkProperties");
                                if (null != linkpropretiesClass) {
                                    final Method addressesMethod = linkpropretiesClass.getMethod("getAddresses");
                                    final Collection<?> col = (Collection<?>) addressesMethod.invoke(propertiesObject);
                                    if (null != col) {
                                        Iterator<?> iter = col.iterator();
                                        while (iter.hasNext()) {
                                            Object addressStr = iter.next();
                                            // IPv6 entries are skipped; the loop stops at the
                                            // first IPv4 address.
                                            if (addressStr instanceof Inet4Address) {
                                                ip = ((InetAddress) addressStr).getHostAddress();
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                return ip;
            }

        }

        public static void notifyNetDisconnect() {
            SciSys.notifyNetDisconnect();
        }

        /**
         * Reports nothing when there is no active network or it is not available. For mobile types
         * it gathers the IP and APN and picks a code by subtype. Every path in the inner switch
         * returns, so a mobile network never falls into the outer default. That default reports
         * Wi-Fi and other types with the IP and SSID.
         */
        public static void notifyNetConnect(Context ctx) {
            NetworkInfo nInfo = getActiveNetworkInfo(ctx);
            if (null == nInfo) {
                return;
            } else if (nInfo.isAvailable()) {
                boolean g4g = false;
                switch (nInfo.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                case ConnectivityManager.TYPE_MOBILE_DUN:
                case ConnectivityManager.TYPE_MOBILE_HIPRI:
                case ConnectivityManager.TYPE_MOBILE_MMS:
                case ConnectivityManager.TYPE_MOBILE_SUPL:
                    String ip = getIP(ctx);
                    String apn = getApn(ctx);
                    // GPRS, EDGE, CDMA and 1xRTT all report code 8 with no label.
                    switch (nInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        SciSys.notifyNetConnect(8, ip, null, apn);
                        return;
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        SciSys.notifyNetConnect(8, ip, null, apn);
                        return;
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        SciSys.notifyNetConnect(8, ip, null, apn);
                        return;
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        SciSys.notifyNetConnect(8, ip, null, apn);
                        return;
                    default:
                        // From platform level 11, a subtype equal to lteSubtype counts as LTE; on
                        // older levels only subtype 0 does. For example, subtype 13 on level 23
                        // sends code 20 with the label "LTE".
                        if (Build.VERSION.SDK_INT >= 11) {
                            if (nInfo.getSubtype() != lteSubtype) {
                                g4g = false;
                            } else {
                                g4g = true;
                            }
                        } else {
                            if (nInfo.getSubtype() != 0) {
                                g4g = false;

                            } else {
                                g4g = true;
                            }
                        }

                        if (g4g) {
                            SciSys.notifyNetConnect(20, ip, "LTE", apn);
                            return;
                        }

                        // When SciCfg.getSdkVersion() is 0, the remaining subtypes report code 5
                        // at once, without computing the network type.
                        if (SciCfg.getSdkVersion() == 0) {
                            SciSys.notifyNetConnect(5, ip, null, apn);
                            return;
                        }

                        int iRet = getNetworkType(ctx);
                        LogApi.d(TAG, "not main notifyNetConnect,netType = " + iRet);
                        if (NETWORK_TYPE_2G == iRet) {
                            SciSys.notifyNetConnect(5, ip, null, apn);
                        } else {
                            SciSys.notifyNetConnect(5, ip, null, apn);
                        }
                        return;
                    }
                default:
                    // Non-mobile types, Wi-Fi among them, report code 1 with the IP and SSID and
                    // no APN.
                    SciSys.notifyNetConnect(1, getIP(ctx), getWifiSSID(ctx), null);
                    break;
                }

            }
        }
    }

    /**
     * For time utils api
     * 
     **/
    public static final class TimeUtils {

        /**
         * Shared formatter, built lazily. SimpleDateFormat keeps mutable state, so it is only
         * touched inside the class-synchronized initDateFormat and getGreenWichTime.
         */
        private static SimpleDateFormat m_X = null;

        /**
         * Pads values below 10 with a leading zero: 7 gives "07", while 12 stays "12".
         */
        private static String byteToTwoDigits(final byte b) {
            if (b < 10) {
                return "0" + b;
            }
            return "" + b;
        }

        private static synchronized void initDateFormat() {
            if (null == m_X) {
                m_X = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
            }
        }

        public static String getDateTime(long lTime) {
            // Returns "" for a non-positive time, a failed native conversion or a null result.
            if (lTime <= 0) {
                return "";
            }
            SciSys.SYS_TIME[] tmp = new SciSys.SYS_TIME[1];
            int nRet = SciSys.transferTime2SysTime(lTime, tmp);
            if (nRet != 0) {
                return "";
            }
            SciSys.SYS_TIME sys = tmp[0];
            if (sys == null) {
                return "";
            } else {
                // Builds text shaped like "yyyy-MM-dd HH:mm" from the native fields. The cuts
                // below take their positions from dateNow, so they assume wYear has four digits,
                // like the current year.
                String strTime = "" + sys.wYear + "-" + byteToTwoDigits(sys.ucMonth) + "-" + byteToTwoDigits(sys.ucDay) + " "
                        + byteToTwoDigits(sys.ucHour) + ":" + byteToTwoDigits(sys.ucMinute);
                // Current time in the same layout. Only its date part is compared, so the 12-hour
                // "hh" does not matter.
                Date d = new Date();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm");
                String dateNow = format.format(d);
                // same day: time only; same year: without the year
                if (dateNow.substring(0, dateNow.indexOf(" ")).equals(strTime.substring(0, dateNow.indexOf(" ")))) {
                    return strTime.substring(dateNow.indexOf(" ") + 1, dateNow.length());
                } else if (dateNow.substring(0, dateNow.indexOf("-")).equals(strTime.substring(0, dateNow.indexOf("-")))) {
                    return strTime.substring(strTime.indexOf("-") + 1, strTime.length());
                }
                return strTime;
            }
        }

        /**
         * Formats milliseconds since the epoch as "yyyy-MM-dd'T'HH:mm:ssZ" in the formatter's
         * default time zone, with a numeric offset such as +0100 at the end. It is synchronized
         * because the formatter is shared.
         */
        public static synchronized String getGreenWichTime(long time) {
            initDateFormat();
            return m_X.format(new Date(time));
        }
    }

    public static final class KeepAlive {
        /**
         * Cached for the life of the process once built. cancel needs an equal PendingIntent to
         * find the alarm set by startKeepAlive.
         */
        private static PendingIntent pendingIntent = null;
        /**
         * Non-null exactly while the keep-alive is started; both start and stop test it.
         */
        private static KeepAliveReceiver receiver = null;

        /**
         * Creates a broadcast for the action "<package>.KEEPALIVE" with request code 0, the same
         * action startKeepAlive's filter listens for.
         */
        private static PendingIntent getKeepAlivePendingIntent(final Context context) {
            if (null == pendingIntent) {
                Intent fsintent = new Intent();
                fsintent.setAction(context.getPackageName() + ".KEEPALIVE");
                pendingIntent = PendingIntent.getBroadcast(context, 0, fsintent, PendingIntent.FLAG_IMMUTABLE);
            }
            return pendingIntent;
        }

        public static void keepAlive() {
            SciSys.keepAlive();
        }

        /**
         * Does nothing while a receiver is registered. Otherwise it registers KeepAliveReceiver on
         * this context and cancels any earlier alarm with the same intent. It then sets a
         * repeating RTC_WAKEUP alarm whose first firing and period are both 4 × 60 × 1000 = 240000
         * ms. So the native keep-alive is asked for every four minutes and wakes the device.
         */
        public static void startKeepAlive(final Context context) {
            if (null == receiver) {
                receiver = new KeepAliveReceiver();

                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(context.getPackageName() + ".KEEPALIVE");
                // The receiver is bound to this context, so stopKeepAlive has to get the same
                // context for unregisterReceiver to succeed.
                context.registerReceiver(receiver, intentFilter);

                long firstTime = System.currentTimeMillis();
                firstTime += 4 * 60 * 1000;
                AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                PendingIntent intent = getKeepAlivePendingIntent(context);
                am.cancel(intent);

                am.setRepeating(AlarmManager.RTC_WAKEUP, firstTime, 4 * 60 * 1000, intent);
            }
        }

        /**
         * No-op unless started. It cancels the alarm, unregisters the receiver and clears it so
         * that a later start registers again. The cached PendingIntent is kept and reused.
         */
        public static void stopKeepAlive(final Context context) {
            if (null != receiver) {
                AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                PendingIntent intent = getKeepAlivePendingIntent(context);

                am.cancel(intent);
                context.unregisterReceiver(receiver);
                receiver = null;
            }
        }
    }

    /**
     * For phone utils api
     * 
     **/
    public static final class PhoneUtils {

        /**
         * Defaults read by formatNumberToInternational. The "00" rule there drops four characters,
         * which fits this two-digit code.
         */
        private static String countryCodePrefix = "+86"; // Default: China

        /**
         * A leading trunk prefix is replaced by the country code; an empty value turns that rule
         * off.
         */
        private static String trunkPrefix = "0"; // Default: China

        /**
         * @@Description: formats a duration in seconds as [hh:]mm:ss
         * @return null for a negative duration
         */
        static public String getCallDurationTime(final int duration) {
            String time = null;
            if (duration < 0) {
                return time;
            } else if (0 == duration) {
                time = "00:00";
                return time;
            }
            // For example, 3725 s gives hour 1, minute 62 reduced to 2 and second 5, so
            // "01:02:05"; 125 s gives "02:05". Hours of 100 or more print in full, as "100".
            final int hour = duration / 3600;
            int minute = duration / 60;
            final int second = duration % 60;
            if (minute >= 60) {
                minute = minute % 60;
            }

            final DecimalFormat f = new DecimalFormat("00");
            final String hourStr = f.format(hour);
            final String minuteStr = f.format(minute);
            final String secondStr = f.format(second);
            if (0 < hour) {
                time = hourStr + ":" + minuteStr + ":" + secondStr;
            } else {
                time = minuteStr + ":" + secondStr;
            }
            return time;
        }

        static public int getMaxUriLenForCmp() {
            return SciCfg.getMaxUriLenForCmp();
        }

        /**
         * @@Description: Set max uri len for compare
         */
        static public int setMaxUriLenForCmp(int nMax) {
            return SciCfg.setMaxUriLenForCmp(nMax);
        }

        // get bare pure phone number
        public static String getOnlyUri(String sUri) {

            // Null or blank input gives "" before any native call. Otherwise spaces and dashes are
            // removed first, then SciCfg.getOnlyUri decides the result.
            String sRet = phoneNumFomat(sUri);
            if (TextUtils.isEmpty(sRet)) {
                return "";
            }
            sRet = SciCfg.getOnlyUri(sRet);
            return sRet;
        }

        static public boolean compareUri(String cptUri1, String cptUri2) {

            // Both sides are normalised the same way first. So "12 34" and "12-34" reach the
            // native compare as "1234", and a null becomes "".
            String formatUri1 = phoneNumFomat(cptUri1);
            String formatUri2 = phoneNumFomat(cptUri2);
            return SciCfg.compareUri(formatUri1, formatUri2);

        }

        static public String adjustNumberToUri(String number) {
            String sRet = null;

            // Null for null or empty input. Any other number goes to SciCfg.adjustNumberToUriX as
            // given, without the space and dash stripping the other methods do.
            if (TextUtils.isEmpty(number)) {
                return sRet;
            }

            sRet = SciCfg.adjustNumberToUriX(number);

            return sRet;
        }

        public static String formatNumberToInternational(String number) {
            if (number == null) {
                return null;
            }

            // Trims and strips separators, then applies the first matching rule. With the default
            // prefixes, "0086123" becomes "+86123", a leading trunk prefix turns "0123" into
            // "+86123", and anything else without "+" gets the code in front, so "123" becomes
            // "+86123". "+44123" stays as it is. The "00" rule is checked first because "0086..."
            // also starts with "0".
            String result = PhoneNumberUtils.stripSeparators(number.trim());

            if (result.startsWith("00" + countryCodePrefix.substring(1))) {
                result = countryCodePrefix + result.substring(4);
            } else if ((trunkPrefix.length() > 0) && (result.startsWith(trunkPrefix))) {
                result = countryCodePrefix + result.substring(trunkPrefix.length());
            } else if (!result.startsWith("+")) {
                result = countryCodePrefix + result;
            }
            return result;
        }

        public static String phoneNumFomat(String phoneNum) {
            // Null or blank gives "". Only spaces and dashes are removed, so "(12) 3-4" becomes
            // "(12)34".
            if (null == phoneNum || phoneNum.trim().equals("")) {
                return "";
            }

            String uri = phoneNum;
            uri = uri.replace(" ", "");
            uri = uri.replace("-", "");
            return uri;
        }

        public static String extractNumberFromUri(String uri) {
            // Narrows a SIP or tel URI to its number step by step. It takes the text inside the
            // first <...>, then what follows "tel:", then what lies between "sip:" and the next
            // "@", then everything before the first ";". formatNumberToInternational runs last.
            // For example, "<tel:0123;phone-context=x>" gives "0123" and then "+86123". It returns
            // null for empty input or when a needed ">" or "@" is missing, since substring then
            // throws inside the try.
            try {
                if (TextUtils.isEmpty(uri)) {
                    return null;
                }
                int index = 0;
                String temp = uri;
                String result = null;
                index = uri.indexOf("<");
                if (index != -1) {
                    temp = uri.substring(index + 1, uri.indexOf(">", index));
                }
                index = temp.indexOf("tel:");
                if (index != -1) {
                    temp = temp.substring(index + 4);
                }
                index = temp.indexOf("sip:");
                if (index != -1) {
                    temp = temp.substring(index + 4, temp.indexOf("@", index));
                }
                index = temp.indexOf(";");
                if (index != -1) {
                    result = temp.substring(0, index);
                } else {
                    result = temp;
                }
                result = formatNumberToInternational(result);
                return result;
            } catch (Exception e) {
                return null;
            }
        }

        /*
         * whether the SIM card is ready
         */
        public static boolean isSimCardReady(Context context) {
            // Only SIM_STATE_READY counts; absent, locked and unknown states give false.
            TelephonyManager telMana = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (TelephonyManager.SIM_STATE_READY == telMana.getSimState()) {
                return true;
            }
            return false;
        }
    }

    public static final class BitmapUtils {
        private static final String TAG = BitmapUtils.class.getSimpleName();

        /**
         * Pixel limit for the longer side. Pictures larger than this are scaled down to it, so 840
         * × 630 becomes 210 × 157.
         */
        private static double maxImageSize = 210;

        /**
         * Suffixes without dots, matched case-insensitively by isFilePictrue.
         */
        private static final String[] IMAGE_SUFFIXES = {

        "bmp", "jpg", "png", "tiff", "gif", "jpeg", "tga", "exif", "fpx", "svg", "psd", "cdr", "pcd", "dxf", "ufo", "eps", "ai", "raw" };

        public static boolean isFilePictrue(String fullName) {
            // Takes the text after the last dot, or the whole name when there is no dot. So
            // "a.JPEG" is a picture, and a file simply named "jpg" also counts.
            if (fullName == null || fullName.trim().equals("")) {
                return false;
            }
            boolean flag = false;
            String prev = fullName.substring(fullName.lastIndexOf(".") + 1);
            int i = 0;
            int size = IMAGE_SUFFIXES.length;
            while (i < size) {
                if (IMAGE_SUFFIXES[i].equalsIgnoreCase(prev)) {
                    flag = true;
                    break;
                }
                i++;
            }
            return (flag);
        }

        public static String createPreviewImagePath(String filename) {
            // Builds a unique ".jpeg" name under compressDir from filename's base name and creates
            // the folder. "photo.png" gives compressDir plus "photo.jpeg", or "photo(1).jpeg" if
            // that is taken. An empty name becomes the current time in milliseconds. A name
            // starting with a dot, such as ".x", keeps that dot, because only a dot after position
            // 0 is cut.
            String strNewName = "";
            if (TextUtils.isEmpty(filename)) {
                filename = "" + System.currentTimeMillis();
            }
            String suffixname = "";
            String firstname = filename;
            int location = firstname.lastIndexOf(".");
            if (location > 0) {
                firstname = firstname.substring(0, location);
            }
            suffixname = ".jpeg";
            filename = firstname + suffixname;
            strNewName = SysApi.compressDir + filename;
            File f = new File(SysApi.compressDir);
            if (!f.exists()) {
                if (!f.mkdirs()) {
                    LogApi.e(TAG, "createCompressImageFile mkdirs failed");
                }
            }
            strNewName = FileUtils.existThenRenameFile(strNewName);
            return strNewName;
        }

        private static BitmapFactory.Options decodeBounds(String strSrcFile) {
            // Reads only the header, so no pixels are allocated. outWidth and outHeight are -1
            // when decoding fails, which the callers' positive-size checks catch.
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(strSrcFile, opts);

            return opts;

        }

        private static String getCompressImageFile(String strSrc) {
            String strRet = null;
            // Returns null when no volume reports free space, which makes createCompressImageFile
            // keep the original path. Otherwise the file name after the last separator gets a
            // ".jpeg" extension under compressDir and a unique "(n)" suffix. The folder itself is
            // not created here.
            if (false == FileUtils.isExistSDCard()) {
                LogApi.d(TAG, "getCompressImageFile(), not compress,quality:has no sdcard");
                return strRet;
            }

            String strName = strSrc;
            String suffixname = "";
            int location = strName.lastIndexOf(File.separator);
            if (-1 != location) {
                strName = strName.substring(location + 1);
            }

            String firstname = strName;
            location = firstname.lastIndexOf(".");
            if (location > 0) {
                firstname = firstname.substring(0, location);
            }
            suffixname = ".jpeg";
            strName = firstname + suffixname;
            strRet = SysApi.compressDir + strName;
            strRet = FileUtils.existThenRenameFile(strRet);

            LogApi.d(TAG, "getCompressImageFile() fileName = " + SysApi.compressDir + strName + " newName = " + strRet);
            return strRet;
        }

        private static String createCompressImageFile(String oldFilePath, final Bitmap bitmap, final int quality) {
            // Returns newFileName on success. It returns oldFilePath on any failure, when there is
            // no storage, or when the bitmap is already recycled. The output is JPEG at quality
            // 60.
            String newFileName = null;
            newFileName = getCompressImageFile(oldFilePath);
            if (null == newFileName) {
                return oldFilePath;
            }
            File f = new File(newFileName);
            // Missing parent folders are made. A failure is logged and then shows up as the open
            // throwing, which returns oldFilePath.
            if (!f.getParentFile().exists()) {
                if (!f.getParentFile().mkdirs()) {
                    LogApi.e(TAG, "createCompressImageFile mkdirs failed");
                }
            }
            OutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(f);
                if (!bitmap.isRecycled()) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fileOutputStream);
                    fileOutputStream.flush();
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return oldFilePath;
                    }
                } else {
                    if (null != fileOutputStream) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    LogApi.d(TAG, "createCompressImageFile(), compress else path:" + oldFilePath);
                    return oldFilePath;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return oldFilePath;
            } finally {
                if (null != fileOutputStream) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();

                    }
                }

            }

            LogApi.d(TAG, "createCompressImageFile() small compressed image:" + newFileName);
            return newFileName;
        }

        /**
         * @@Description: scales the bitmap through a temporary JPEG file in the
         *                external cache directory; the source bitmap is recycled.
         */
        private static Bitmap zoomBitmap(final Context context, final Bitmap source, final int newWidth, final int newHeight, final int srcWidth,
                final int srcHeight) {

            // Scale factors are target size over source size per axis; 420 × 315 to 210 × 157
            // gives 0.5 and about 0.498. When there is no external cache directory, it returns
            // null before touching source, which is then left unrecycled.
            Matrix matrix = new Matrix();
            float scaleWidth;
            float scaleHeight;
            scaleWidth = ((float) newWidth) / srcWidth;
            scaleHeight = ((float) newHeight) / srcHeight;
            matrix.postScale(scaleWidth, scaleHeight);
            Bitmap resizedBitmap = null;
            Bitmap bitmap = null;
            File cachePath = context.getExternalCacheDir();
            if (null == cachePath) {
                LogApi.e(TAG, "zoomImage(), getExternalCacheDir() return null.");
                return bitmap;
            }
            String tempFile = cachePath.getAbsolutePath() + File.separator + "temp" + System.currentTimeMillis();
            LogApi.d(TAG, "zoomImage()  newWidth = " + newWidth + ",newHeight = " + newHeight + ",tempFile:" + tempFile);
            OutputStream fileOutputStream = null;
            try {
                // The scaled copy goes to the temp file at JPEG quality 100. The bitmap returned
                // is the decode of that file at the end, not resizedBitmap.
                resizedBitmap = Bitmap.createBitmap(source, 0, 0, srcWidth, srcHeight, matrix, true);
                File file = new File(tempFile);
                if (!file.getParentFile().exists()) {
                    if (!file.getParentFile().mkdirs()) {
                        LogApi.e(TAG, "zoomImage mkdirs failed");
                    }
                }

                fileOutputStream = new FileOutputStream(file);
                resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                LogApi.d(TAG, "zoomImage() end w = " + resizedBitmap.getWidth() + " h = " + resizedBitmap.getHeight());
            } catch (Exception e) {
                LogApi.e(TAG, "zoomImage() createBitmap exception ");
            } catch (OutOfMemoryError error) {
                LogApi.e(TAG, "zoomImage() createBitmap", error);
            } finally {
                // Both bitmaps are recycled even on success, so the caller must not use source
                // afterwards.
                if (null != resizedBitmap) {
                    resizedBitmap.recycle();
                }

                if (null != source) {
                    source.recycle();
                }

                if (null != fileOutputStream) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            bitmap = BitmapFactory.decodeFile(tempFile);
            return bitmap;
        }

        /**
         * @@Description: the smaller of the height and width ratios, or 1 when
         *                the image already fits the requested size
         */
        public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

            // For a 1000 × 800 picture requested at 210 × 168, heightRatio is round(4.76) = 5 and
            // widthRatio is round(4.76) = 5, giving 5. BitmapFactory then rounds a value that is
            // not a power of two down, here to 4.
            int height = options.outHeight;
            int width = options.outWidth;
            int inSampleSize = 1;

            if ((height > reqHeight) || (width > reqWidth)) {
                int heightRatio = Math.round((float) height / (float) reqHeight);
                int widthRatio = Math.round((float) width / (float) reqWidth);
                inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

            }
            return inSampleSize;
        }

        /**
         * @@Description: decodes the picture, scaling it when its larger side
         *                exceeds the maximum size; a failed direct decode falls
         *                back to scaling
         */
        public static Bitmap createBitMap(Context context, String picturePath) {

            // Pictures whose longer side is at most 210 are decoded directly at full size, reusing
            // the bounds options. Larger ones, and small ones whose direct decode threw, are
            // scaled so the longer side becomes 210. For example, 420 × 280 becomes 210 × 140, and
            // 840 × 630 becomes 210 × 157 because the size is truncated. A small picture such as
            // 105 × 70 that reaches this path is scaled up to 210 × 140. Unreadable bounds give
            // null.
            int width = 0, height = 0;

            BitmapFactory.Options opts = decodeBounds(picturePath);
            width = opts.outWidth;
            height = opts.outHeight;

            int imageSize = width > height ? width : height;
            LogApi.d(TAG, "createBitMap image size:" + width + "*" + height + " picturePath = " + picturePath);
            Bitmap resizedBitmap = null;
            if ((width > 0) && (height > 0)) {
                if (imageSize <= maxImageSize) {
                    FileInputStream fileInputStrean = null;
                    try {
                        fileInputStrean = new FileInputStream(picturePath);
                        opts.inJustDecodeBounds = false;
                        // The direct decode returns here, and the finally block still closes the
                        // stream. A decode that returns null is handed back as null without trying
                        // the scaling path.
                        resizedBitmap = BitmapFactory.decodeFileDescriptor(fileInputStrean.getFD(), null, opts);
                        return resizedBitmap;
                    } catch (FileNotFoundException e) {
                        LogApi.e(TAG, "createBitMap", e);
                    } catch (OutOfMemoryError error) {
                        LogApi.e(TAG, "createBitMap", error);
                    } catch (IOException e) {
                        LogApi.e(TAG, "createBitMap", e);
                    } finally {
                        if (null != fileInputStrean) {
                            try {
                                fileInputStrean.close();
                            } catch (IOException e) {
                                LogApi.e(TAG, "createBitMap", e);
                            }
                        }
                    }
                }

                double scale;
                if (width > height) {
                    scale = ((float) maxImageSize) / width;
                } else {
                    scale = ((float) maxImageSize) / height;
                }
                resizedBitmap = zoomImage(context, picturePath, (int) (width * scale), (int) (height * scale));
                if (null == resizedBitmap) {
                    return null;
                }
                return resizedBitmap;

            } else {
                return null;
            }

        }

        public static String createBitMapCompressFile(Context context, final Bitmap bitmap, final String picturePath) {
            // If the longer side exceeds 210, zoomBitmap scales the bitmap and recycles the
            // caller's one, then the result is written as JPEG. Otherwise the given bitmap itself
            // is written. Returns the written path, the original path when createCompressImageFile
            // falls back, or null when scaling fails or a side is not positive.
            LogApi.d(TAG, "createBitMapCompressFile() bitmap:" + bitmap);
            Bitmap resizedBitmap = null;
            int width = 0, height = 0;
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            String strFile = null;
            int imageSize = width > height ? width : height;
            LogApi.d(TAG, "createBitMapCompressFile image size:" + width + "*" + height);
            if ((width > 0) && (height > 0)) {
                boolean need_compress = imageSize > maxImageSize ? true : false;
                if (need_compress) {
                    double scale;
                    if (width > height) {
                        scale = ((float) maxImageSize) / width;
                    } else {
                        scale = ((float) maxImageSize) / height;
                    }
                    resizedBitmap = zoomBitmap(context, bitmap, (int) (width * scale), (int) (height * scale), width, height);
                    if (null == resizedBitmap) {
                        return strFile;
                    }
                } else {
                    return createCompressImageFile(picturePath, bitmap, 60);
                }
                if (need_compress) {
                    strFile = createCompressImageFile(picturePath, resizedBitmap, 60);
                }
            }
            return strFile;
        }

        public static String createBitMapCompressFile(Context context, String picturePath) {
            // Writes at quality 30. Returns picturePath unchanged when the longer side is at most
            // 210 and null when the bounds cannot be read. Otherwise it returns the new file under
            // compressDir written by zoomImage2Path, or null when that reports 1. With no free
            // storage, strFile is null, so the write fails and null comes back.
            LogApi.d(TAG, "createBitMapCompressFile, big image picturePath = " + picturePath);
            int width = 0, height = 0;
            String strFile = picturePath;
            BitmapFactory.Options opts = decodeBounds(picturePath);
            width = opts.outWidth;
            height = opts.outHeight;
            int imageSize = width > height ? width : height;
            LogApi.d(TAG, "createBitMapCompressFile image size:" + width + "*" + height);
            if ((width > 0) && (height > 0)) {
                boolean need_compress = imageSize > maxImageSize ? true : false;
                if (need_compress) {
                    double scale;
                    if (width > height) {
                        scale = ((float) maxImageSize) / width;
                    } else {
                        scale = ((float) maxImageSize) / height;
                    }

                    strFile = getCompressImageFile(picturePath);
                    int iRet = zoomImage2Path(context, picturePath, (int) (width * scale), (int) (height * scale), strFile, 30);
                    if (1 == iRet) {
                        return null;
                    }
                }
            } else {
                strFile = null;
            }
            return strFile;
        }

        /**
         * @@Description: decodes the picture with subsampling and scales it to
         *                the requested size
         */
        public static Bitmap zoomImage(final Context context, final String picturePath, final int reqWidth, final int reqHeight) {

            // Decodes twice: the first pass only fills the bounds to pick inSampleSize, the second
            // decodes through the open stream's descriptor. After that, outWidth and outHeight
            // hold the subsampled size, which zoomBitmap needs as its source bounds. For example,
            // 1000 × 800 requested at 210 × 168 gets sample 5, which the decoder rounds to 4. That
            // decodes 250 × 200, then scales by 0.84 on each axis. Returns null when the file
            // cannot be opened or decoded.
            LogApi.d(TAG, "access zoomImage path: " + picturePath);
            final BitmapFactory.Options options = new BitmapFactory.Options();
            FileInputStream fileInputStrean = null;
            Bitmap bitmap = null;
            try {
                fileInputStrean = new FileInputStream(picturePath);
                options.inJustDecodeBounds = true;
                bitmap = BitmapFactory.decodeFile(picturePath, options);
                options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeFileDescriptor(fileInputStrean.getFD(), null, options);
            } catch (FileNotFoundException e) {
                LogApi.e(TAG, "zoomImage", e);
            } catch (OutOfMemoryError error) {
                LogApi.e(TAG, "zoomImage", error);
            } catch (IOException e) {
                LogApi.e(TAG, "zoomImage", e);
            } finally {
                if (null != fileInputStrean) {
                    try {
                        fileInputStrean.close();
                    } catch (IOException e) {
                        LogApi.e(TAG, "zoomImage", e);
                    }

                }
            }
            if (null == bitmap) {
                return null;
            }
            bitmap = zoomBitmap(context, bitmap, reqWidth, reqHeight, options.outWidth, options.outHeight);
            return bitmap;
        }

        /**
         * @@Description: writes the picture scaled to the given size as JPEG to
         *                outPath
         * @return 1 if the picture could not be decoded, scaled or written, otherwise 0
         */
        public static int zoomImage2Path(final Context context, final String picturePath, final int newWidth, final int newHeight, final String outPath,
                final int quality) {

            // Uses the same two-step decode as zoomImage, but compressBitmapToPath writes the
            // result straight to outPath instead of going through a temp file. A failed open or
            // decode returns 1 before anything is written.
            LogApi.d(TAG, "zoomImage2Path newWidth = " + newWidth + "newHeight = " + newHeight);
            LogApi.d(TAG, "access zoomImage path: " + picturePath);
            final BitmapFactory.Options options = new BitmapFactory.Options();
            FileInputStream fileInputStrean = null;
            Bitmap bitmap = null;
            try {
                fileInputStrean = new FileInputStream(picturePath);
                options.inJustDecodeBounds = true;
                bitmap = BitmapFactory.decodeFile(picturePath, options);
                options.inSampleSize = calculateInSampleSize(options, newWidth, newHeight);
                LogApi.d(TAG, "zoomImage2Path opts.inSampleSize = " + options.inSampleSize);
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeFileDescriptor(fileInputStrean.getFD(), null, options);
            } catch (FileNotFoundException e) {
                LogApi.e(TAG, "zoomImage2Path", e);
            } catch (OutOfMemoryError error) {
                LogApi.e(TAG, "zoomImage2Path", error);
            } catch (IOException e) {
                LogApi.e(TAG, "zoomImage2Path", e);
            } finally {

                if (null != fileInputStrean) {
                    try {
                        fileInputStrean.close();
                    } catch (IOException e) {
                        LogApi.e(TAG, "zoomImage", e);
                    }

                }
            }
            if (null == bitmap) {
                return 1;
            }
            LogApi.d(TAG, "zoomImage2Path newWidth = " + newWidth + "newHeight=" + newHeight + "srcWidth=" + options.outWidth + "srcHeight="
                    + options.outHeight);
            return compressBitmapToPath(bitmap, newWidth, newHeight, options.outWidth, options.outHeight, outPath, quality);
        }

        /**
         * Returns 0 on success and 1 when scaling or writing fails. Both bitmaps and the stream are released in the
         * finally block.
         */
        private static int compressBitmapToPath(final Bitmap source, final int newWidth, final int newHeight, final int srcWidth, final int srcHeight,
                final String outFile, final int quality) {
            // Scale factors are target size over source size per axis; 250 × 200 to 210 × 168 uses
            // 0.84 on both. The output is JPEG at the given quality, which runs from 0 to 100.
            Matrix matrix = new Matrix();
            Bitmap resizedBitmap = null;
            float scaleWidth;
            float scaleHeight;
            scaleWidth = ((float) newWidth) / srcWidth;
            scaleHeight = ((float) newHeight) / srcHeight;
            matrix.postScale(scaleWidth, scaleHeight);
            OutputStream fileOutputStream = null;
            LogApi.d(TAG, "zoomImage2Path scaleWidth=" + scaleWidth + "scaleHeight=" + scaleHeight);
            try {
                resizedBitmap = Bitmap.createBitmap(source, 0, 0, srcWidth, srcHeight, matrix, true);
                LogApi.d(TAG,
                        "zoomImage2Path resizedBitmap.getWidth = " + resizedBitmap.getWidth() + "resizedBitmap.getHeight = " + resizedBitmap.getHeight());
                File file = new File(outFile);
                // Missing folders are created. A failed mkdirs shows up as the open throwing,
                // which returns 1.
                if (!file.getParentFile().exists()) {
                    if (!file.getParentFile().mkdirs()) {
                        LogApi.e(TAG, "zoomImage2Path mkdirs failed");
                    }
                }

                fileOutputStream = new FileOutputStream(file);
                resizedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream);
                fileOutputStream.flush();

                return 0;

            } catch (Exception e) {
                LogApi.e(TAG, "zoomImage2Path() createBitmap exception ");
                return 1;
            } catch (OutOfMemoryError error) {
                LogApi.e(TAG, "zoomImage2Path() createBitmap", error);
                return 1;
            } finally {
                if (null != resizedBitmap) {
                    resizedBitmap.recycle();
                }

                if (null != source) {
                    source.recycle();
                }

                if (null != fileOutputStream) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

        }

        /* draws the bitmap with rounded corners */
        public static Bitmap getRoundedCornerBitmap(final Bitmap bitmap, final float radius) {
            // Paints an opaque rounded rectangle the size of the bitmap on a transparent ARGB_8888
            // canvas. It then draws the bitmap with SRC_IN, so its pixels survive only where that
            // shape was drawn and the corners stay transparent. radius applies to both axes, in
            // pixels. The source bitmap is not recycled, and any exception yields null.
            Bitmap output = null;
            try {
                output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(output);
                final Paint paint = new Paint();
                final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                final RectF rectF = new RectF(rect);

                paint.setAntiAlias(true);
                canvas.drawARGB(0, 0, 0, 0);
                // Only this color's alpha matters, since SRC_IN keeps the bitmap's own colors
                // wherever the mask is opaque.
                paint.setColor(0xff424242);
                canvas.drawRoundRect(rectF, radius, radius, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(bitmap, rect, rect, paint);
            } catch (Exception e) {
                LogApi.d(TAG, "getRoundedCornerBitmap caughtexception ", e);
                output = null;
            }
            return output;
        }
    }
}
