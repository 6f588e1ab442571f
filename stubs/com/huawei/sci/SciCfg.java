// Stands in for the native client library: configuration, DM parameters and URI helpers, kept
// in memory.
package com.huawei.sci;

import java.util.HashMap;
import java.util.Map;

public class SciCfg {
    private static final Map<String, String> dm = new HashMap<String, String>();
    private static final Map<Long, String> custom = new HashMap<Long, String>();
    private static int maxUriLenForCmp = 0;
    private static int userType = 0;

    // A numeric setting the operator has not set: the mass message's recipient limit reads 40,
    // as many as the mass recipients picker takes, until it is set.
    private static final String MASS_MEMBER_MAX = "./IM/RCS/Ext/RCS/MassMsgMemberMaxSize";

    public static synchronized String getDmParam(String name) {
        String v = dm.get(name);
        return v != null ? v : MASS_MEMBER_MAX.equals(name) ? "40" : "";
    }

    public static synchronized void setDmParam(String name, String value) {
        dm.put(name, value);
    }

    public static String getDmLargeParam(String name) {
        return getDmParam(name);
    }

    public static int setVers(int version, int validity) {
        setDmParam("./HuaweiExt/VERS/version", String.valueOf(version));
        setDmParam("./HuaweiExt/VERS/validity", String.valueOf(validity));
        return 0;
    }

    public static int setDmCurVersion(String version) {
        return 0;
    }

    public static void setDmLanguage(String lang) {
    }

    public static synchronized String getCustomPara(long key) {
        return custom.get(key);
    }

    public static synchronized void setCustomPara(long key, String value) {
        custom.put(key, value);
    }

    public static SciLoginUserInfo getCurUserInfo() {
        return SciLogin.curUser == null ? null : SciLogin.getUserInfo(SciLogin.curUser);
    }

    public static void setSciLoginCfg(SciCfgLogin cfg) {
        SciLogin.setCurCfg(cfg);
    }

    public static void clearCfgFilesForUser() {
        SciLogin.clearCurUser();
    }

    /** Looks for the account named by the IMSI; 0 and its password when known. */
    public static int getPasswordByImsi(String imsi, String[] password) {
        SciLoginUserInfo user = SciLogin.getUserInfo(imsi);
        if (user == null || user.passWord == null) {
            return 1;
        }
        password[0] = user.passWord;
        return 0;
    }

    public static void setUserType(int type) {
        userType = type;
    }

    public static boolean getIsRCSEA() {
        return userType == 1;
    }

    public static boolean getDisNetworkCfg() {
        return false;
    }

    public static String inviteFriend() {
        return "";
    }

    public static int getSdkVersion() {
        return 0;
    }

    /** "sip:+861@host;user=phone" or "tel:+861" gives "+861". */
    public static String getUriUserPart(String uri) {
        if (uri == null) {
            return null;
        }
        String s = uri.trim();
        int colon = s.indexOf(':');
        if (colon >= 0 && (s.startsWith("sip") || s.startsWith("tel"))) {
            s = s.substring(colon + 1);
        }
        int end = s.indexOf('@');
        if (end >= 0) {
            s = s.substring(0, end);
        }
        end = s.indexOf(';');
        return end >= 0 ? s.substring(0, end) : s;
    }

    public static String getOnlyUri(String uri) {
        return getUriUserPart(uri);
    }

    public static String adjustNumberToUriX(String number) {
        if (number == null || number.indexOf(':') >= 0) {
            return number;
        }
        return "tel:" + number;
    }

    /** Compares the user parts; with a maximum length set, only that many trailing characters. */
    public static boolean compareUri(String uri1, String uri2) {
        String a = getUriUserPart(uri1);
        String b = getUriUserPart(uri2);
        if (a == null || b == null) {
            return a == b;
        }
        int n = maxUriLenForCmp;
        if (n > 0) {
            a = a.length() > n ? a.substring(a.length() - n) : a;
            b = b.length() > n ? b.substring(b.length() - n) : b;
        }
        return a.equals(b);
    }

    public static int getMaxUriLenForCmp() {
        return maxUriLenForCmp;
    }

    public static int setMaxUriLenForCmp(int max) {
        maxUriLenForCmp = max;
        return 0;
    }

    public static int setUserAgent(String ua) {
        return 0;
    }

    public static int setLogLevel(int level) {
        return 0;
    }

    public static int setLogDispTimeInMs(int ms) {
        return 0;
    }

    public static int setLogEncrypt(int encrypt) {
        return 0;
    }

    public static int setImei(String v) {
        return 0;
    }

    public static int setImsi(String v) {
        return 0;
    }

    public static int setMsisdn(String v) {
        return 0;
    }

    public static int setMCC(String v) {
        return 0;
    }

    public static int setMNC(String v) {
        return 0;
    }

    public static int setDevType(String v) {
        return 0;
    }

    public static int setTerminalModel(String v) {
        return 0;
    }

    public static int setTerminalVendor(String v) {
        return 0;
    }

    public static int setTerminalSWVer(String v) {
        return 0;
    }

    public static int setLocalUri(String v) {
        return 0;
    }

    public static int setAccessToken(String v) {
        return 0;
    }

    public static int setAppKey(String v) {
        return 0;
    }

    public static int acceptTermsOfService() {
        return 0;
    }

    public static int startHttpsWithMsisdn(String msisdn) {
        return 0;
    }

    public static int startHttpsWithOTP(String msisdn, String otp) {
        SciLogin.loginWithOtp(msisdn, otp);
        return 0;
    }

    public static int sendComfirmResponse(int index, String confirm) {
        return 0;
    }

    // No server, so there is no pending request, notify or confirmation to read: 1 (none).
    public static int getSysRequestInfo(String[] sessionId) {
        return 1;
    }

    public static int getNotifyInfo(String[] p1, String[] p2, String[] p3) {
        return 1;
    }

    public static int getConfirmRequestInfo(int[] index, String[] title, String[] message,
            String[] selectOn, String[] selectOff, String[] operation) {
        return 1;
    }

    public static int getConfirmResponseAckInfo(String[] sessionId, String[] errCode, String[] errDesc) {
        return 1;
    }
}
