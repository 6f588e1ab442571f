// Stands in for the native client library: accounts and login. No server: the account keeps the
// password it was registered, reset or first logged in with; a login with that password (or of a
// new account) is answered "connected", one with another password "idle, authentication failed",
// and a logout "idle, user logout", through the NTY_CRS_USER_STATUS_CHANGED notify.
package com.huawei.sci;

import com.huawei.hostsci.ShadowCsfNty;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SciLogin {
    private static final Map<String, SciLoginUserInfo> users = new LinkedHashMap<String, SciLoginUserInfo>();
    private static final Map<String, SciCfgLogin> cfgs = new HashMap<String, SciCfgLogin>();
    private static final Map<String, String> cfgValues = new HashMap<String, String>();
    private static String lastUser;
    static String curUser;

    public static synchronized int login(SciLoginUserInfo user, SciCfgLogin cfg) {
        SciLoginUserInfo known = users.get(user.userName);
        lastUser = user.userName;
        if (known != null && known.passWord != null && !known.passWord.equals(user.passWord)) {
            postStatus(0, 3);
            return 0;
        }
        users.put(user.userName, user);
        cfgs.put(user.userName, cfg);
        curUser = user.userName;
        postStatus(1, 0);
        return 0;
    }

    // The configuration server takes a one-time password for the number given, else for the
    // user that logged in last (the library's configured number): with a code that user is
    // logged in, without one the answer is "idle, OTP invalid" (32).
    static synchronized void loginWithOtp(String msisdn, String otp) {
        String name = null;
        for (SciLoginUserInfo user : users.values()) {
            if (msisdn == null || msisdn.length() == 0 ? user.userName.equals(lastUser)
                    : msisdn.equals(user.userName) || msisdn.equals(user.countryCode + user.userName)) {
                name = user.userName;
            }
        }
        if (name == null || otp == null || otp.length() == 0) {
            postStatus(0, 32);
            return;
        }
        lastUser = name;
        curUser = name;
        postStatus(1, 0);
    }

    public static synchronized int logout() {
        curUser = null;
        postStatus(0, 0);
        return 0;
    }

    // Field 102 status and 103 reason, as LoginStatusReceiver reads them; the status is set after
    // the receivers ran, so they still read the old one.
    private static void postStatus(final int status, final int reason) {
        SciSys.post(new Runnable() {
            public void run() {
                int buf = SciXBuffer.XBufCreate("NTY_CRS_USER_STATUS_CHANGED");
                SciXBuffer.XBufAddUInt(buf, 102, status);
                SciXBuffer.XBufAddUInt(buf, 103, reason);
                ShadowCsfNty.deliver("NTY_CRS_USER_STATUS_CHANGED", buf);
                SciXBuffer.XBufDelete(buf);
                SciSys.loginStatus = status;
                if (status == 1) {
                    markVerified();
                    SciSysCb.sysCbServerConnected();
                }
            }
        });
    }

    // A user the server let in counts as verified from then on, as the library keeps it.
    private static synchronized void markVerified() {
        SciCfgLogin cfg = curUser == null ? null : cfgs.get(curUser);
        if (cfg != null) {
            cfg.verified = 1;
        }
    }

    public static synchronized int delUser(String name) {
        users.remove(name);
        cfgs.remove(name);
        if (name != null && name.equals(lastUser)) {
            lastUser = null;
        }
        return 0;
    }

    public static synchronized String[] getAllUser() {
        return users.keySet().toArray(new String[0]);
    }

    public static synchronized SciLoginUserInfo getUserInfo(String name) {
        return users.get(name);
    }

    public static synchronized SciLoginUserInfo getLastUserInfo() {
        return lastUser == null ? null : users.get(lastUser);
    }

    public static synchronized SciCfgLogin getUserLoginCfg(String name) {
        return cfgs.get(name);
    }

    public static synchronized SciCfgLogin getLastUserLoginCfg() {
        return lastUser == null ? null : cfgs.get(lastUser);
    }

    public static synchronized void initLastUserInfo() {
        lastUser = null;
    }

    static synchronized void addUser(SciLoginUserInfo user) {
        users.put(user.userName, user);
    }

    // The config goes to the current user, or after a logout to the user that was logged in last.
    static synchronized void setCurCfg(SciCfgLogin cfg) {
        String name = curUser != null ? curUser : lastUser;
        if (name != null) {
            cfgs.put(name, cfg);
        }
    }

    static synchronized void clearCurUser() {
        if (curUser != null) {
            delUser(curUser);
        }
    }

    public static long getAssoUriSize() {
        return 0;
    }

    public static String getAssoUri(long index) {
        return null;
    }

    // The numeric settings (DM mode; DM, IMS, RPG and DM HTTPS ports) read 0 until they are set.
    public static synchronized String getCfgValue(int major, int minor) {
        String value = cfgValues.get(major + ":" + minor);
        return value == null && (major == 0 || major == 2 || major == 4 || major == 8 || major == 19) ? "0" : value;
    }

    public static synchronized int setCfgValue(int major, int minor, String value) {
        cfgValues.put(major + ":" + minor, value);
        return 0;
    }

    public static void pushRefreshRegister() {
    }

    public static int setAuthExt(String authExt) {
        return 0;
    }

    public static int sendAkaAuthResponse(int result, byte[] res, byte[] auts) {
        return 0;
    }
}
