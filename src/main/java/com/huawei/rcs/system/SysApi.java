package com.huawei.rcs.system;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;
import com.huawei.sci.SciCfg;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciSys;

/**
 * Static entry point to system-level settings. Most methods pass straight through to SciCfg or
 * SciSys and return whatever those calls return.
 */
public class SysApi {
    private static final String TAG = SysApi.class.getSimpleName();
    public static final int ZOK = 0;
    public static final int ZFAILED = 1;

    /**
     * Both paths are computed once, when the class loads, from whichever storage had the most free
     * space at that moment. A card mounted later does not change them.
     */
    static final String compressDir = SysApi$FileUtils.getSaveFilePath() + "/Compressed/";
    public static final String DEFAULT_FILE_STORED_LOCATION = SysApi$FileUtils.getSaveFilePath();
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
     * Values repeat across groups: APP_RCS equals APP_RESERVE, and APP_UC equals PLATFORM_PC and
     * OS_WINDOWS. A value only has meaning together with the group it was taken from.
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
     * The message value parameter is read through the large-parameter call. Every other name uses
     * the normal DM lookup. The name and the result are logged on every call.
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

    public static void createShortCut(Context ctx, String name, int resId) {
        // Does nothing when the name is empty, the context is null, preferences already record a
        // shortcut, or the launcher already lists one with this title.
        if (TextUtils.isEmpty(name) || null == ctx || isShortCutCreated(ctx) || hasShortcut(ctx, name)) {
            return;
        }
        try {
            LogApi.d(TAG, "invoke setupShortcut");
            Intent mIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");

            // Asks the launcher not to add a second icon with the same name.
            mIntent.putExtra(Intent.EXTRA_SHORTCUT_DUPLICATE, false);
            mIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);

            Parcelable icon = Intent.ShortcutIconResource.fromContext(ctx.getApplicationContext(), resId);

            mIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);

            // Intent started by the shortcut
            Intent it = new Intent(ctx, ctx.getClass());
            // The shortcut reopens the calling context's own class as a launcher entry, in a new
            // task or the reset existing one.
            it.setAction(Intent.ACTION_MAIN);
            it.addCategory(Intent.CATEGORY_LAUNCHER);
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            mIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, it);
            ctx.sendBroadcast(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
            SciLog.e(TAG, "setupShortcut error");
        }
        // The preference flag is written even when the broadcast above threw, so a failed attempt
        // is not repeated on later calls.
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
     * Returns false when the context is null or reading preferences throws.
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
     * Queries the launcher favorites provider by exact title. Any query error counts as no
     * shortcut.
     */
    private static boolean hasShortcut(Context ctx, String strName) {
        boolean result = false;
        Uri uri;

        // Build.VERSION.SDK is a string. Levels below 8 use the older launcher authority.
        int version = Integer.parseInt(Build.VERSION.SDK);

        if (version < 8) {
            uri = Uri.parse("content://com.android.launcher.settings/" + "favorites?notify=true");
        } else {
            uri = Uri.parse("content://com.android.launcher2.settings/" + "favorites?notify=true");
        }
        Cursor cursor = null;
        try {
            cursor = ctx.getContentResolver().query(uri, null, "title=?", new String[] { strName }, null);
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
     * Null or empty values are ignored rather than written.
     */
    public static void setCustomPara(long nKey, String sValue) {
        if (!TextUtils.isEmpty(sValue)) {
            SciCfg.setCustomPara(nKey, sValue);
        }
    }

    public static String getCustomPara(long nKey) {
        return SciCfg.getCustomPara(nKey);
    }

    public static int setLogDispTimeInMs(int nSecond) {
        return SciCfg.setLogDispTimeInMs(nSecond);
    }

    /**
     * The boolean is passed on as 1 or 0.
     */
    public static int setLogEncrypt(boolean bEncrypted) {
        return SciCfg.setLogEncrypt(bEncrypted ? 1 : 0);
    }

    public static int setLogLevel(int nLevel) {
        return SciCfg.setLogLevel(nLevel);
    }

    /**
     * Calls the same SciCfg.setVers as setConfigVersionsInfo, with the arguments in the same
     * positions.
     */
    public static int setParamAfterReject(int nValidity, int nPara1) {
        return SciCfg.setVers(nValidity, nPara1);
    }

    public static int setNotifyFilter(int nFilterType, String sUserAgent) {
        return SciSys.setNotifyFilter(nFilterType, sUserAgent);
    }

    public static void setKeepAliveEnable(boolean bEnable) {
        SciSys.setKeepAliveEnable(bEnable);
    }

    public static int loadStg(StgHelper stgHelper) {
        return stgHelper.load();
    }

    public static int loadTls(TlsHelper tlsHelper) {
        return tlsHelper.load();
    }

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

    /**
     * Appends the same fixed suffix that TIPS_VERSION ends with. The DmVersionInfo overload passes
     * its string unchanged.
     */
    public static int setDMVersion(String dmVersion) {
        return SciCfg.setDmCurVersion(dmVersion + "-02230000");
    }

    public static int setDMVersion(final DmVersionInfo dmVersionInfo) {
        return SciCfg.setDmCurVersion(dmVersionInfo.getVersionInfo());
    }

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

}
