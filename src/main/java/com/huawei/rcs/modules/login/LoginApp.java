/*
 * Sets up the login module at app start and reacts to login status changes afterwards. onAppCreate
 * stores the application, loads the TLS and STG helpers, reports the app version, registers
 * LoginStatusReceiver and then tries an automatic login with the last user's saved settings. The
 * receiver calls onStatusChanged, which opens the status-exception screen only for reason 5 and
 * only while a module screen other than login or the welcome pages is on top.
 */
package com.huawei.rcs.modules.login;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.analysis.AnalysisApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.stg.NatStgHelper;
import com.huawei.rcs.stg.SvnStgHelper;
import com.huawei.rcs.stg.TscStgHelper;
import com.huawei.rcs.tls.DefaultTlsHelper;
import com.huawei.xs.widget.base.frame.AppLifecycleListener;

import java.util.HashMap;
import java.util.List;

public class LoginApp implements AppLifecycleListener {
    private final String tag = getClass().getName();
    private final String appVersion = "V1.2.88.5-02230000";
    /**
     * Removed from the package version name by getAppVersion before the version is reported.
     */
    private final String versionSuffix = "-02230000";

    private Application application;
    /**
     * Created along with the instance and registered when onAppCreate runs.
     */
    private BroadcastReceiver statusReceiver = new LoginStatusReceiver(this);

    LoginApp() {
    }

    static public LoginApp getInstance() {
        return LoginAppHolder.instance;
    }

    final void onStatusChanged(Context context, int reason) {
        if (isModuleTopActivity(context)) {
            switch (reason) {
            case 5:
                com.huawei.rcs.modules.login.ActivityLauncher
                        .launchStatusException(context, reason);
                break;
            default:
                break;
            }
        }
    }

    /**
     * Reads the top activity of the first of up to 10 running tasks. An empty list leaves the name
     * empty, which returns false; otherwise the result is true for a module class other than the
     * login and welcome-pages activities.
     */
    private boolean isModuleTopActivity(Context context) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager
                .getRunningTasks(10);
        String aTopActivityStr = "";
        if (runningTaskInfos.size() >= 1) {
            aTopActivityStr = runningTaskInfos.get(0).topActivity
                    .getClassName();
        }

        return (aTopActivityStr
                .indexOf("com.huawei.rcs.modules") >= 0
                && !"com.huawei.rcs.modules.login.ACT_Login"
                .equals(aTopActivityStr) && !"com.huawei.rcs.modules.more.ACT_MoreWelcomePages"
                .equals(aTopActivityStr));

    }

    /**
     * Falls back to the built-in appVersion when the package lookup throws. The suffix is cut only
     * when it is found after position 0, so a name ending in it loses it, while a name starting
     * with it is kept whole.
     */
    private String getAppVersion() {
        String tmpAppVersion = appVersion;
        PackageManager pm = application.getPackageManager();
        PackageInfo pi;

        try {
            pi = pm.getPackageInfo(application.getPackageName(), 0);
            tmpAppVersion = pi.versionName;
            int i = tmpAppVersion.indexOf(versionSuffix);
            if (i > 0) {
                tmpAppVersion = tmpAppVersion.substring(0, i);
            }

            LogApi.d(tag, "appVersion = " + tmpAppVersion);
        } catch (Exception e) {
            LogApi.e(tag, "NameNotFoundException---" + e.getMessage());
        }

        return tmpAppVersion;
    }

    private void autoLogin(Context context)
    {
        // Both lookups use the last user name, so the config and the user info belong to the same
        // account.
        LoginCfg pLoginCfg = LoginApi.getLoginCfg(LoginApi.getLastUserName());
        UserInfo pUserInfo = LoginApi.getUserInfo(LoginApi.getLastUserName());

        // Logs in only when a saved config exists, is verified and remembers the password; the
        // analytics event is sent just before the login call.
        if (pLoginCfg != null && pLoginCfg.isVerified
                && pLoginCfg.isRememberPassword) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("LoginRequest", "Forstart_Again");
            AnalysisApi.sendAnalysisEvent(context, "UI_L", map);
            LoginApi.login(pUserInfo, pLoginCfg);
        }
    }

    @Override
    public void onAppCreate(Application application) {
        LogApi.d(tag, "APP_Login onCreate");
        // Stored first, because getAppVersion reaches the package manager through it.
        this.application = application;
        // The preference defaults to false, which selects the SVN helper, while true selects the
        // TSC helper. The NAT helper is loaded in either case.
        boolean isLoadTSC = com.huawei.xs.widget.base.analysis.PreferencesCache
                .getPreferences(application, "com.huawei.rcs.common.APP_RCS")
                .getBoolean("load_stg_api", false);
        com.huawei.rcs.system.SysApi.loadTls(new DefaultTlsHelper());
        com.huawei.rcs.system.SysApi
                .loadStg(isLoadTSC ? new TscStgHelper() : new SvnStgHelper());
        com.huawei.rcs.system.SysApi.loadStg(new NatStgHelper());
        com.huawei.rcs.system.SysApi.setDMVersion(getAppVersion());
        // Registered before autoLogin, so status broadcasts raised by that login can reach the
        // receiver.
        LocalBroadcastManager
                .getInstance(application)
                .registerReceiver(statusReceiver,
                        new IntentFilter("com.huawei.rcs.login.STATUS_CHANGED"));
        LoginApi.registerParamReconfigReceiver(application);

        autoLogin(application);
    }

    @Override
    public void onAppTerminate(Application application) {

    }

}
