/*
 * Connects the native SciUpgrade service to the app: initialApi stores the context and registers a
 * callback, which turns check results and new-version notices into local broadcasts. Checks,
 * status queries and result reports go straight to SciUpgrade. For a new version, the callback
 * first queries the package description for the device locale and then wraps everything in an
 * UpgradeInfo. The static context is shared state, so initialApi must run before any callback
 * fires.
 */
package com.huawei.rcs.upgrade;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.sci.SciLog;
import com.huawei.sci.SciUpgrade;
import com.huawei.sci.SciUpgradeCb;

import java.util.Locale;

public class _UpgradeApi {

    public static final String DONT_REMIND = "key_dont_remind";
    public static final String EXTRA_CHECK_RESULT = "upgradeCheckResult";
    public static final String EXTRA_DM_UPGRADE_INFO = "dmUpgradeInfo";
    public static final String EXTRA_MANUAL_UPGRADE = "manualUpgrade";
    public static final int FORCED_UPDATE_FLAG = 1;
    public static final String MANUAL_UPGRADE = "manualUpgrade";
    public static final String NEW_VERSION_UPGRADE_NAME = "com.huawei.rcs.upgrade.NEW_VER_NOTIFICATION";
    public static final int NOTIFY_CODE_NO_NEW_VER = 0;
    public static final int NOTIFY_CODE_TIMEOUT = 1;
    public static final int NOTIFY_CODE_UNKNOWN = 255;
    public static final int RESULT_CODE_FAILED = 1;
    public static final int RESULT_CODE_OK = 0;
    public static final int RESULT_CODE_SERVER_DISCONNECT = 2;
    public static final int RESULT_CODE_UNKNOWN = 255;
    public static final int RESULT_FAIL = 952;
    public static final int RESULT_MD5ERROR = 905;
    public static final int RESULT_NETERROR = 903;
    /**
     * RESULT_USERCANCEL equals UpgradeApi.UPGRADE_RESULT_USERCANCEL, since 0x386 is 902.
     */
    public static final int RESULT_USERCANCEL = 902;
    public static final int REULT_CODE_CHECKING = 3;
    public static final String UPGRADE_CHECK_RESULT_NAME = "com.huawei.rcs.upgrade.CHECK_RESULT";
    public static final String UPGRADE_NAME = "upgrade_name";
    public static final String VERSION = "key_version";
    /**
     * Set only by initialApi. The callback passes it to LocalBroadcastManager, so these broadcasts
     * stay inside the app process.
     */
    static Context appContext;
    static final String TAG = _UpgradeApi.class.getName();
    private static SciUpgradeCb.Callback callback = new SciUpgradeCb.Callback() {

        @Override
        public final void sciUpgradeCbUpgradeCheckNotify(int iResult) {
            SciLog.d(_UpgradeApi.TAG, "access sciUpgradeCbUpgradeCheckNotify, iResult is " + iResult);
            SciLog.d(_UpgradeApi.TAG, "access startUpgradeCheckResultBroadcast send the upgrade check result broadcast, iResult is " + iResult);
            // Uses the same action and extra key as UpgradeApi.EVENT_UPGRADE_CHECK_RESULT and
            // PARAM_UPGRADE_CHECK_RESULT; iResult is sent without any mapping.
            Intent intent = new Intent("com.huawei.rcs.upgrade.CHECK_RESULT");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("check_result", iResult);
            LocalBroadcastManager.getInstance(_UpgradeApi.appContext).sendBroadcast(intent);
        }

        @Override
        public final void sciUpgradeCbUpgradeNotify(String newVersion, String url,
            String urlMd5, String url2, String url2Md5, int bForceUpgrade) {
            SciLog.d(_UpgradeApi.TAG, "access sciUpgradeCbUpgradeNotify");
            // One-element arrays act as out parameters for queryUpgradePackageInfo. Only chgDes[0]
            // is used, and if the query fails or throws it stays null, so the description is null.
            String[] newVersionFile = new String[1];
            String[] strMD5 = new String[1];
            String[] chgDes = new String[1];
            queryUpgradePackageInfo(newVersionFile, strMD5, chgDes);

            SciLog.d(_UpgradeApi.TAG, "newVersion = " + newVersion + ", url = " + url + ", urlMd5 = " + urlMd5
                    + ", url2 = " + url2 + ", url2Md5 = " + url2Md5 + ", bForceUpgrade = "
                    + bForceUpgrade + ",chgDes[0] = " + chgDes[0]);

            Intent intent = new Intent("com.huawei.rcs.upgrade.NEW_VERSION");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Sent under UpgradeApi.PARAM_UPGRADE_INFO with action EVENT_UPGRADE_NEW_VERSION; the
            // URLs, MD5 strings and force flag are forwarded unchanged.
            UpgradeInfo upgradeInfo = new UpgradeInfo(newVersion, url, urlMd5, url2, url2Md5, bForceUpgrade, chgDes[0]);
            intent.putExtra("upgrade_info", upgradeInfo);
            LocalBroadcastManager.getInstance(_UpgradeApi.appContext).sendBroadcast(intent);
        }
    };

    public static int checkUpgrade() {
        return SciUpgrade.check();
    }

    public static void close() {
    }

    static int queryUpgradePackageInfo(String[] versionFile, String[] strMD5, String[] chgDes) {
        // Stays -1 when the query throws; otherwise the native return value is passed back, which
        // the callback ignores.
        int result = -1;
        try {
            // Language and country come from the default locale, for example "en" and "US", so the
            // description is requested for the device setting.
            String lang = Locale.getDefault().getLanguage();
            String regionCode = Locale.getDefault().getCountry();
            SciLog.d(_UpgradeApi.TAG, "getUpgradeMeg() enter, lang = " + lang + ", regionCode = " + regionCode);
            result = SciUpgrade.getUpgradePackageInfo(lang, regionCode, versionFile, strMD5, chgDes);
        } catch (Exception e) {
            SciLog.e(_UpgradeApi.TAG, "getUpgradeMeg() error: ", e);
        }
        return result;
    }

    public static void initialApi(Context context) {
        appContext = context;
        // Registered after appContext is set, so a callback that fires straight away already has a
        // context.
        SciUpgradeCb.setCallback(callback);
    }

    public static boolean isCheckingForUpgradte() {
        return SciUpgrade.isChecking();
    }

    public static int notifyUpgradeResult(int result) {
        return SciUpgrade.result(result);
    }
}
