/*
 * Static entry point for the RCS login layer. init validates its arguments and starts ClientApi on
 * every call, but runs _LoginApi.initialApi only once until close resets the shared initialized
 * flag. It then installs the AKA callback on SciLoginCb and starts screen-status checking. The
 * other methods mostly forward to the SCI classes or _LoginApi. A few add local logic: mapping
 * login status, checking the IMSI before an IMSI login, handling one config key locally, and
 * deciding whether tips are shown. The public constants name events, statuses, reasons, config
 * keys and config values.
 */
package com.huawei.rcs.login;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.rcs.client.ClientApi;
import com.huawei.rcs.login.receiver.DmParamSmsReconfig;
import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.utils.ScreenActionUtil;
import com.huawei.sci.SciCfg;
import com.huawei.sci.SciCfgLogin;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciLogin;
import com.huawei.sci.SciLoginCb;
import com.huawei.sci.SciLoginCb.Callback;
import com.huawei.sci.SciSys;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class LoginApi {

    /**
     * Event identifier strings. This class only declares them and never reads or sends any of
     * them.
     */
    public static final String EVENT_LOGIN_STATUS_CHANGED = "com.huawei.rcs.login.STATUS_CHANGED";
    public static final String EVENT_PARAM_RECONFIG = "com.huawei.rcs.login.PARAM_RECONFIG";
    public static final String EVENT_PASSWORD_MISSED = "com.huawei.rcs.login.PASSWORD_MISSED";
    public static final String EVENT_ACCEPT_TERMS_OF_SERVICE="com.huawei.rcs.login.ACCEPT_TERMS_OF_SERVICE";
    public static final String EVENT_NETWORK_AUTH_FAILED = "com.huawei.rcs.login.NETWORK_AUTH_FAILED";
    public static final String EVENT_MSISDN_INVALID = "com.huawei.rcs.login.MSISDN_INVALID";
    
    
    /**
     * Names for the new status, old status and reason values. The status values are the STATUS_*
     * codes and the reasons are the REASON_* codes below.
     */
    public static final String PARAM_NEW_STATUS = "new_status";
    public static final String PARAM_OLD_STATUS = "old_status";
    public static final String PARAM_REASON = "reason";
    /**
     * Login status codes. getStatus can return only IDLE, CONNECTED or DISCONNECTED; it never
     * produces CONNECTING or DISCONNECTING.
     */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_CONNECTED = 1;
    public static final int STATUS_DISCONNECTED = 2;
    public static final int STATUS_CONNECTING = 3;
    public static final int STATUS_DISCONNECTING = 4;

    /**
     * Reason codes are not contiguous, for example 9, 11, 13 and 15 have no constant. The
     * terms-of-service code 40 is listed out of numeric order, so compare against the constants
     * and never by position.
     */
    public static final int REASON_AUTH_FAILED = 0;
    public static final int REASON_CONNCET_ERR = 1;
    public static final int REASON_SERVER_BUSY = 2;
    public static final int REASON_WRONG_LOCAL_TIME = 3;
    public static final int REASON_DEACTED = 4;
    public static final int REASON_SRV_FORCE_LOGOUT = 5;
    public static final int REASON_UNKNOWN = 6;
    public static final int REASON_USER_SWITCH = 7;
    public static final int REASON_USER_CANCEL = 8;
    public static final int REASON_ACCOUNT_EXCEPTION = 12;
    public static final int REASON_UNREG_USER = 14;
    public static final int REASON_CONF_WAIT_USER_ACCEPT_TERMS_OF_SERVICE=40;
    public static final int REASON_NET_UNAVAILABLE = 10;
    public static final int REASON_CONF_INVALID_REQ = 16;
    public static final int REASON_CONF_SERVER_IN_ERR = 17;
    public static final int REASON_CONF_RETRY_LATER = 18;
    public static final int REASON_NETWORK_AUTH_FAILED = 19;
    public static final int REASON_PWD_MISSED = 20;
    public static final int REASON_MSISDN_INVALID = 25;
    public static final int REASON_ACCESSTOKEN_INVALID = 26;
    public static final int REASON_ACCESSTOKEN_EXPIRED = 27;
    public static final int REASON_APPKEY_INVALID = 28;
    public static final int REASON_USER_DISABLED = 29;
    public static final int REASON_USER_TMP_DISABLED = 31;
    public static final int REASON_USER_OTP_INVALID = 32;
    public static final int REASON_USER_DORMANT = 33;
    public static final int REASON_USER_ACTION_NEEDED=34;
    public static final int REASON_CONF_RECONFIG_REQUEST=35;
    public static final int REASON_CONF_RECONFIG_CONFIRM_REQUEST=36;
    public static final int REASON_CONF_RECONFIG_CONFIRM_ACK=37;
    public static final int REASON_CONF_RECONFIG_REQUEST_NOTIFY=38;
    public static final int REASON_CONF_RECONFIG_LOGOUT=39;


    /**
     * Major keys for getConfig and setConfig. The numbering has gaps such as 15, 23 and 25 to 29,
     * so no key can be derived by counting.
     */
    public static final int CONFIG_MAJOR_TYPE_DM_MODE = 0;
    public static final int CONFIG_MAJOR_TYPE_DM_IP = 1;
    public static final int CONFIG_MAJOR_TYPE_DM_PORT = 2;
    public static final int CONFIG_MAJOR_TYPE_IMS_IP = 3;
    public static final int CONFIG_MAJOR_TYPE_IMS_PORT = 4;
    public static final int CONFIG_MAJOR_TYPE_IMS_DOMAIN = 5;
    public static final int CONFIG_MAJOR_TYPE_IMS_REG_EXPIRES = 6;
    public static final int CONFIG_MAJOR_TYPE_RPG_IP = 7;
    public static final int CONFIG_MAJOR_TYPE_RPG_PORT = 8;
    public static final int CONFIG_MAJOR_TYPE_SVN_USER_NAME = 9;
    public static final int CONFIG_MAJOR_TYPE_SVN_PASSWORD = 10;
    public static final int CONFIG_MAJOR_TYPE_SVN_COUNT = 11;
    public static final int CONFIG_MAJOR_TYPE_SVN_IP = 12;
    public static final int CONFIG_MAJOR_TYPE_SVN_PORT = 13;
    public static final int CONFIG_MAJOR_TYPE_NICK_NAME = 14;
    public static final int CONFIG_MAJOR_TYPE_USER_AGETN = 16;
    public static final int CONFIG_MAJOR_TYPE_TPT_TYPE = 17;
    public static final int CONFIG_MAJOR_TYPE_DM_HTTP_PORT = 18;
    public static final int CONFIG_MAJOR_TYPE_DM_HTTPS_PORT = 19;
    public static final int CONFIG_MAJOR_TYPE_DM_SDK_VERSION = 20;
    public static final int CONFIG_MAJOR_APP_KEY=21;
    public static final int CONFIG_MAJOR_APP_ACCESSTOKEN=22;
    public static final int CONFIG_MAJOR_TYPE_RCS_MODULE = 24;
    public static final int CONFIG_MAJOR_TYPE_NETWORK_TYPE = 30;
    public static final int CONFIG_MAJOR_ACCESS_TYPE = 31;
    public static final int CONFIG_MAJOR_CELL_ID = 32;
    public static final int CONFIG_MAJOR_IMEI = 33;
    public static final int CONFIG_MAJOR_TYPE_USERIDPOLICY = 34;
    public static final int CONFIG_MAJOR_TYPE_REGCAP = 39;
    public static final int CONFIG_MAJOR_TYPE_IMS_SUPPORT_SYNC_AKA = 55;
    public static final int CONFIG_MAJOR_APP_UID=56;
    public static final int CONFIG_MAJOR_APP_PASSID=57;
    public static final int CONFIG_MAJOR_APP_ARTIFACT=58;
    public static final int CONFIG_MAJOR_MAC_ADDR=59;
    public static final int CONFIG_MAJOR_CHECK_SERVER_CERT=62;
    public static final int CONFIG_MAJOR_SUPPORT_INTER_FLOW=64;
    public static final int CONFIG_MAJOR_CLIENT_VENDOR=65;
    public static final int CONFIG_MAJOR_CLIENT_VERSION=66;
    public static final int CONFIG_MAJOR_SMS_PORT=67;
    public static final int CONFIG_MAJOR_UI_SMS_PARSE_ENABLE=68;
    public static final int CONFIG_MAJOR_TYPE_DISPLAY_NAME=69;
    /**
     * setConfig handles this key itself and never passes it to SciLogin.
     */
    public static final int CONFIG_MAJOR_TYPE_RESTART_CONFIG_VALIDITY=70;
    
    
    /**
     * Minor key used when a setting has only one value. loginWithImsi and setSmsPort both use it.
     */
    public static final int CONFIG_MINOR_TYPE_DEFAULT = Integer.MAX_VALUE;


    /**
     * Config values are strings because setConfig and getConfig deal only in strings.
     * loginWithImsi compares against the literal "0", which matches the not-supported value here.
     */
    public static final String VALUE_MAJOR_TYPE_SUPPORT_SYNC_AKA = "1";
    public static final String VALUE_MAJOR_TYPE_NOT_SUPPORT_SYNC_AKA = "0";
    
    /**
     * String values for the user-id policy key.
     */
    public static final String VALUE_MAJOR_TYPE_USER_POLICY_DFT = "0";
    public static final String VALUE_MAJOR_TYPE_USER_POLICY_FIRST = "1";
    public static final String VALUE_MAJOR_TYPE_USER_POLICY_SIP = "2";
    public static final String VALUE_MAJOR_TYPE_USER_POLICY_TEL = "3";
    public static final String VALUE_MAJOR_TYPE_USER_POLICY_LIST = "5";

    /**
     * String values for the network-type key.
     */
    public static final String VALUE_MAJOR_TYPE_NETWORK_NOT_SUPPORT_VOLTE = "0";
    public static final String VALUE_MAJOR_TYPE_NETWORK_SUPPORT_VOLTE_IPSEC = "1";
    public static final String VALUE_MAJOR_TYPE_NETWORK_SUPPORT_VOLTE_NOT_IPSEC = "2";

    /**
     * String values for the transport-type key. Note the jump from "9" to "11".
     */
    public static final String VALUE_MAJOR_TYPE_TPT_UDP = "0"; 
    public static final String VALUE_MAJOR_TYPE_TPT_TCP = "1"; 
    public static final String VALUE_MAJOR_TYPE_TPT_TLS = "2"; 
    public static final String VALUE_MAJOR_TYPE_TPT_SVN = "3"; 
    public static final String VALUE_MAJOR_TYPE_TPT_NAT_UDP = "4"; 
    public static final String VALUE_MAJOR_TYPE_TPT_NAT_TCP = "5"; 
    public static final String VALUE_MAJOR_TYPE_TPT_NAT_TLS = "6"; 
    public static final String VALUE_MAJOR_TYPE_TPT_AUTONAT_UDP = "7"; 
    public static final String VALUE_MAJOR_TYPE_TPT_AUTONAT_TCP = "8"; 
    public static final String VALUE_MAJOR_TYPE_TPT_AUTONAT_TLS = "9"; 
    public static final String VALUE_MAJOR_TYPE_TPT_AUTOSVN_TCP = "11"; 
    
    /**
     * String values for the access-type key.
     */
    public static final String VALUE_MAJOR_TYPE_ACCESS_TYPE_802_11A = "1";    
    public static final String VALUE_MAJOR_TYPE_ACCESS_TYPE_802_11B = "2";    
    public static final String VALUE_MAJOR_TYPE_ACCESS_TYPE_802_11G = "3";    
    public static final String VALUE_MAJOR_TYPE_ACCESS_TYPE_802_11N = "4";    
    public static final String VALUE_MAJOR_TYPE_ACCESS_TYPE_3GPP_GERAN = "5";  
    public static final String VALUE_MAJOR_TYPE_ACCESS_TYPE_3GPP_UTRAN_FDD = "6";    
    public static final String VALUE_MAJOR_TYPE_ACCESS_TYPE_3GPP_UTRAN_TDD = "7";    
    public static final String VALUE_MAJOR_TYPE_ACCESS_TYPE_3GPP_EUTRAN_FDD = "21"; 
    public static final String VALUE_MAJOR_TYPE_ACCESS_TYPE_3GPP_EUTRAN_TDD = "22"; 
    public static final String VALUE_MAJOR_TYPE_ACCESS_TYPE_802_11 = "24";  
    public static final String VALUE_MAJOR_TYPE_ACCESS_TYPE_3GPP_WLAN = "25";  


    
    /**
     * String value for the registration-capability key.
     */
    public static final String VALUE_MAJOR_TYPE_REGCAP_SMSIP="5";
    
    /**
     * Guards the one-time _LoginApi.initialApi call. It is set only after that call returns
     * without throwing, and close clears it, so a later init runs initialApi again.
     */
    private static boolean initialized = false;
    /**
     * User types passed to SciCfg.setUserType. login sets NOTRCSEA; loginWithImsi sets RCSEA once
     * its IMSI check has passed.
     */
    public static final int USERTYPE_NOTRCSEA = 0;
    public static final int USERTYPE_RCSEA = 1;
    public static final String DEFAULT_DM_VERSION = "V1.2.88.21-02230000";

    /**
     * This shares the value 4 with CONFIG_MAJOR_TYPE_IMS_PORT. Any value passed to getConfig or
     * setConfig with major 4 reaches the same SCI key, whichever constant is used.
     */
    protected static final int CONFIG_MAJOR_TYPE_DM_ENABLE = 4;

    /**
     * Result codes. RESULT_IMSI_ERROR is the only one returned by code in this class, from
     * loginWithImsi; other results come from _LoginApi.
     */
    public static final int RESULT_OK = 100;
    public static final int RESULT_IMSI_ERROR = 101;
    public static final int RESULT_COUNTRY_CODE_ERROR = 102;
    public static final int RESULT_USER_ERROR = 103;
    public static final int REASON_NULL = -1;

    /**
     * Passes both strings straight to _LoginApi and returns its result unchanged.
     */
    public static int setOauthInfo(String oauthType,String oauthInfo){
        return _LoginApi.setOauthInfo(oauthType, oauthInfo);
    }
    

    /**
     * Receives AKA authentication challenges from the SCI layer, which sees it once init has
     * called SciLoginCb.setCallback.
     */
    private static Callback callback = new SciLoginCb.Callback() {
        
        @Override
        public int sciLoginCbAkaAuth(String pcRand, String pcAutn) {
            // Returned as is when any input or the registered AKA callback is missing. That way
            // the SCI layer always gets a value, even with no handler.
            int iRet=1;
            LoginAkaAuth.AkaCallback callback = LoginAkaAuth.getAkaCallback();
            SciLog.logNty("LoginApi", "sciLoginCb pcRand: " + pcRand + ", pcAutn: " + pcAutn);
           
            // Only when both challenge strings and an AkaCallback are present is a request built.
            // Rand and autn become bytes with String.getBytes, which uses the platform default
            // charset, and the handler's return value is passed back.
            if(pcRand != null && pcAutn != null && callback != null) {
                LoginAkaAuth.AkaAuthParams akaAuthParams = new LoginAkaAuth.AkaAuthParams();
                akaAuthParams.setRand(pcRand.getBytes());
                akaAuthParams.setAutn(pcAutn.getBytes());
                iRet = callback.sendAkaAuthRequest(akaAuthParams);
            }
            return iRet;
        }
    };

    
    /**
     * Checks run in order: a null context or an empty uiVersion logs and returns before anything
     * starts. Any exception is logged and swallowed, so callers must use isInit to tell whether
     * initialization completed.
     */
    public static void init(Context context, String uiVersion) {
        try {
            if (null == context) {
                Log.e("LoginApi", "init(),ctx = null");
                return;
            }
            if (TextUtils.isEmpty(uiVersion)) {
                Log.e("LoginApi", "init(), uiVersion is null");
                return;
            }
            // Runs on every init call, unlike the _LoginApi setup below.
            ClientApi.initiateApi(context, uiVersion);
            // initialized is set only after initialApi returns. If initialApi throws, the catch
            // leaves the flag false and the next init retries it.
            if (!initialized) {
                _LoginApi.initialApi(context);
                initialized = true;
            }
            // The callback and screen check are set again on each init call, even when _LoginApi
            // was already initialized.
            SciLoginCb.setCallback(callback);
            ScreenActionUtil.startChkScreenStatus(context);
        } catch (Exception e) {
            Log.e("LoginApi", "init(),Exception e is ", e);
        }
    }

    /**
     * Closes _LoginApi before ClientApi, then clears the flag so a later init reruns initialApi.
     * The SCI callback and the screen-status check started by init are not undone here.
     */
    public static void close() {
        _LoginApi.closeApi();
        ClientApi.closeApi();
        initialized = false;
    }

    /**
     * Reads the value straight from SciLogin for the given major and minor keys.
     */
    public static String getConfig(int major, int minor) {
        return SciLogin.getCfgValue(major, minor);
    }

    /**
     * Only CONFIG_MAJOR_TYPE_RESTART_CONFIG_VALIDITY is intercepted. Every other major key is
     * written through SciLogin and returns its result.
     */
    public static int setConfig(int major, int minor, String value) {
        switch (major) {
        // handled locally instead of being passed to the SCI layer
        case CONFIG_MAJOR_TYPE_RESTART_CONFIG_VALIDITY:
            // Only the exact string "1" enables it. "true", "01" or null all give false, for
            // example setConfig(70, CONFIG_MINOR_TYPE_DEFAULT, "1") passes true and returns 0.
            boolean restartConfigValidity = "1".equals(value);
            _LoginApi.setRestartConfigValidity(restartConfigValidity);
            return 0;
        default:
            return SciLogin.setCfgValue(major, minor, value);
        }
    }

    /**
     * Maps the SCI login state: 0 becomes STATUS_DISCONNECTED (2), 1 becomes STATUS_CONNECTED (1),
     * and any other value becomes STATUS_IDLE (0).
     */
    public static int getStatus() {
        int state = SciSys.getServerLoginStatus();
        // maps the SCI server login status to the STATUS_* values
        switch (state) {
        case 0:
            return STATUS_DISCONNECTED;
        case 1:
            return STATUS_CONNECTED;
        default:
            return STATUS_IDLE;
        }

    }

    /**
     * Sets the user type before delegating, so the SCI layer sees the right type during login. The
     * outcome is not returned here.
     */
    public static void login(UserInfo userInfo, LoginCfg loginCfg) {
        SciCfg.setUserType(USERTYPE_NOTRCSEA);
        SciLog.logApi("LoginApi", "login");
        _LoginApi.login(userInfo, loginCfg);
    }

    /**
     * Returns RESULT_IMSI_ERROR (101) without logging in when sync AKA is configured off and the
     * given IMSI is empty or differs from the SIM's. Otherwise it returns _LoginApi's result.
     */
    public static int loginWithImsi(String name, String imsi) {
        // Only an exact "0" turns the check on. If the config value is "1" or null, any IMSI is
        // passed through unchecked.
        if("0".equals(getConfig(CONFIG_MAJOR_TYPE_IMS_SUPPORT_SYNC_AKA, CONFIG_MINOR_TYPE_DEFAULT))){
            String simImsi = getImsiFromSim();
            // Example: with the check on and the SIM reporting a value the caller's IMSI does not
            // match, including an empty one, the method returns 101 and the user type is left
            // unchanged.
            if(TextUtils.isEmpty(imsi) || !(imsi.equals(simImsi))){
                return RESULT_IMSI_ERROR;
            }
        }
        SciLog.logApi("LoginApi", "loginWithImsi");
        SciCfg.setUserType(USERTYPE_RCSEA);
        return _LoginApi.loginWithImsi(name, imsi);
    }

    /**
     * loginCfg must not be null. Each boolean is stored as 1 or 0, and this object replaces the
     * SCI login config in full.
     */
    public static void setCurrentUserLoginCfg(LoginCfg loginCfg) {
        SciCfgLogin config = new SciCfgLogin();
        config.remPass = loginCfg.isRememberPassword ? 1 : 0;
        config.autoLogin = loginCfg.isAutoLogin ? 1 : 0;
        config.verified = loginCfg.isVerified ? 1 : 0;
        SciCfg.setSciLoginCfg(config);
    }

    /**
     * Returns null when _LoginApi has no current user.
     */
    public static String getCurUserName() {
        UserInfo user = _LoginApi.getCurUserInfo();
        if (user != null) {
            return user.username;
        }
        return null;
    }

    /**
     * Returns null when _LoginApi has no last user.
     */
    public static String getLastUserName() {
        UserInfo user = _LoginApi.getLastUserInfo();
        if (user != null) {
            return user.username;
        }
        return null;
    }

    /**
     * A null name returns null without reaching _LoginApi. getUserInfo below has no such guard.
     */
    public static LoginCfg getLoginCfg(String name) {
        if (name == null) {
            return null;
        }
        return _LoginApi.getUserLoginCfg(name);
    }
    public static UserInfo getUserInfo(String name) {
        return _LoginApi.getUserInfo(name);
    }
    public static void logout() {
        SciLog.logApi("LoginApi", "logout");
        _LoginApi.logout();
    }
    
    /**
     * Returns the SCI result for accepting the terms of service.
     */
    public static int acceptTermsOfService(){
    	SciLog.logApi("LoginApi", "acceptTermsOfService: user accept the terms of service");
    	return SciCfg.acceptTermsOfService();
    }

    /**
     * True only between an init whose _LoginApi setup finished and the next close.
     */
    public static boolean isInit() {
        return initialized;
    }
    
    public static boolean isImsConnected(){
        return _LoginApi.isImsConnected();
    }

    public static String getImsiFromSim() {
        return _LoginApi.getImsiFromSim();
    }

    /**
     * With auto account creation and a non-empty SIM IMSI, _LoginApi decides by IMSI. In every
     * other case the tips-version change decides. Whenever the answer is true, SysApi.TIPS_VERSION
     * is saved as the current tips version.
     */
    public static boolean isNeedGoToTips() {
        boolean isNeedGoToTips=true;
        boolean bAutoReg = SysApi.isAutoCreateAccount();
        if (bAutoReg) {
            String imsi = getImsiFromSim();
            if (null != imsi && !TextUtils.isEmpty(imsi)) {
                isNeedGoToTips=_LoginApi.isNeedGoToTips(getImsiFromSim());
            }else {
                isNeedGoToTips=ClientApi.isTipsVersionChanged();
            }
        }else{
            isNeedGoToTips=ClientApi.isTipsVersionChanged();
        }
        if(isNeedGoToTips){
            ClientApi.saveCurTipVersion(SysApi.TIPS_VERSION);
        }
        return isNeedGoToTips;
    }

    /**
     * Registers the SMS reconfig receiver with the given context.
     */
    public static void registerParamReconfigReceiver(Context ctx) {
        SciLog.logApi("LoginApi", "ParamReconfigReceiver is register");
        DmParamSmsReconfig.register(ctx);
    }
    /**
     * The context argument is not used; unregister takes none.
     */
    public static void unRegisterParamReconfigReceiver(Context ctx) {
        SciLog.logApi("LoginApi", "ParamReconfigReceiver is unRegister");
        DmParamSmsReconfig.unregister();
    }

    /**
     * Passes the string to SciLogin and returns its result.
     */
    public static int setAuthExt(String authExt) 
    {
        return SciLogin.setAuthExt(authExt);
    }
    /**
     * Before init has finished, or after close, this returns silently without asking SciLogin for
     * anything.
     */
    public static void pushRefreshRegister(){
        if(initialized){
            SciLog.logApi("LoginApi", "pushRefreshRegister");
            SciLogin.pushRefreshRegister();
        }
    }
    /**
     * Collects SciLogin's associated URIs at indices 0 to count minus 1 and skips null entries. A
     * count of zero or less gives an empty list.
     */
    public static List getAssoUri()
    {
        List assolist = new ArrayList();
        long count = SciLogin.getAssoUriSize();

        for (long i = 0; i < count; i++)
        {
            String assoUri = SciLogin.getAssoUri(i);
            if (assoUri != null)
            {
                assolist.add(assoUri);
            }
        }
        return assolist;
    }
    
    
    /**
     * Writes directly through SciLogin rather than setConfig. This gives the same effect, since
     * setConfig only intercepts the restart-validity key.
     */
    public static int setSmsPort(String SmsPort){
        SciLog.logApi("LoginApi", "setSmsPort SmsPort: " + SmsPort);
        return SciLogin.setCfgValue(CONFIG_MAJOR_SMS_PORT, CONFIG_MINOR_TYPE_DEFAULT, SmsPort);
    }
    
    /**
     * Starts the HTTPS registration request with the MSISDN and returns SciCfg's result.
     */
    public static int StartACSRegisterRequestWithMsisdn(String msisdn)
    {
        SciLog.d("LoginApi", "StartACSRegisterRequestWithMsisdn Msisdn = " + msisdn);
        return SciCfg.startHttpsWithMsisdn(msisdn);
    }
    
    /**
     * Same as above but also sends the one-time code.
     */
    public static int StartACSRegisterRequestWithOTP(String msisdn, String OTP)
    {
        return SciCfg.startHttpsWithOTP(msisdn, OTP);
    }
    
    /**
     * Sends the answer to the confirm request at the given index.
     */
    public static int StartSendConfirmResponse(int index, String confirm)
    {
        return SciCfg.sendComfirmResponse(index, confirm);
    }
    
    /**
     * The three arrays are handed to SciCfg as is, and its return value is returned unchanged.
     */
    public static int getConfirmResponseAckInfo(String[] sessionId, String[] errCode, String[]errDesc)
    {
        return SciCfg.getConfirmResponseAckInfo(sessionId, errCode, errDesc);
    }
    
    /**
     * The array is handed to SciCfg as is.
     */
    public static int getSysRequestInfo(String[] sessionId)
    {
        return SciCfg.getSysRequestInfo(sessionId);
    }
    
    /**
     * The six arrays are handed to SciCfg as is.
     */
    public static int getConfirmRequestInfo(int[] sessionIndex, String[] title, String[] message, String[] selectOn, String[] selectOff, String[] operation)
    {
        return SciCfg.getConfirmRequestInfo(sessionIndex, title, message, selectOn, selectOff, operation);  
    }
    
    /**
     * The three arrays are handed to SciCfg as is.
     */
    public static int getNotifyInfo(String[] param1, String[] param2, String[] param3)
    {
        return SciCfg.getNotifyInfo(param1, param2, param3);
    }

    /**
     * Pings the address four times with the system ping tool and returns its output, or null
     * when the tool cannot be run.
     */
    public static String ping(String address) {
        StringBuilder result = new StringBuilder();
        try {
            // Arguments go as an array, so no shell splits or interprets the address. The count of
            // 4 limits how long the command runs.
            Process process = Runtime.getRuntime().exec(new String[] { "ping", "-c", "4", address });
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while (null != (line = reader.readLine())) {
                // Every output line is joined with CRLF, including the last.
                result.append(line).append("\r\n");
            }
            reader.close();
            // Waits for the process only after its output is fully read. The exit code is ignored,
            // so a failed ping still returns whatever it printed.
            process.waitFor();
        } catch (Exception e) {
            SciLog.e("LoginApi", "ping failed: " + e.getMessage());
            // Any failure, including an interrupted wait, yields null instead of partial output.
            return null;
        }
        return result.toString();
    }
}
