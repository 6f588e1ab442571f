/*
 * Static entry point for login against the native SCI layer. initialApi must run first: it stores
 * the shared context, installs the system callback, registers the native notification receivers
 * and the connectivity receiver, and creates the local broadcast manager that other methods rely
 * on. Both login paths read config key 0 as a mode; in HTTP mode they reset the DM validity and
 * push MSISDN and device details into SciCfg before SciLogin.login is called. The remaining
 * methods convert stored SciLoginUserInfo/SciCfgLogin records into UserInfo/LoginCfg, keep a
 * per-IMSI "has logged in" flag in the setting_config preferences, and pass OAuth settings
 * through.
 */
package com.huawei.rcs.login;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.huawei.rcs.client.ClientApi;
import com.huawei.rcs.client.SettingsApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.receiver.ParamReconfigReceiver;
import com.huawei.rcs.login.receiver.ServerErrorReceiver;
import com.huawei.rcs.login.receiver.LoginStatusReceiver;
import com.huawei.rcs.login.receiver.OtpSmsHelper;
import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.upgrade.UpgradeApi;
import com.huawei.rcs.utils.ScreenActionUtil;
import com.huawei.sci.CsfNty;
import com.huawei.sci.FileUtils;
import com.huawei.sci.SciCfg;
import com.huawei.sci.SciCfgLogin;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciLogin;
import com.huawei.sci.SciLoginUserInfo;
import com.huawei.sci.SciSys;
import com.huawei.sci.SciSysCb;

import java.io.InputStream;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 
 *          说明:登陆模块的接口 
 * 
 **/
public class _LoginApi {
    /**
     * Set by initialApi and read by the system callback, device configuration, preference helpers
     * and the IMSI lookup; it is null until initialApi runs, and several methods check for that
     * and bail out.
     */
    public static Context mContext;

    public static final String DM_IMS_IMPI = "./3GPP_IMS/RCS/Private_user_identity";

    /**
     * Written as "0" during HTTP-mode logins, unless the version check or the restart flag below
     * prevents it.
     */
    public static final String DM_VERS_VALIDITY = "./HuaweiExt/VERS/validity";

    /**
     * Read during HTTP-mode logins; the values "-1", "-2" and "-3" skip the validity reset.
     */
    public static final String DM_VERS_VERSION = "./HuaweiExt/VERS/version";

    /**
     * Assigned near the end of initialApi; the notify callback and the user-switch branch of
     * loginWithImsi send through it, so they depend on initialApi having completed.
     */
    static LocalBroadcastManager broadcastManager;

    /**
     * Kept so that closeApi can unregister the same instance that initialApi registered.
     */
    private static NetworkConnectivityReceiver networkReceiver;

    /**
     * When true, HTTP-mode logins leave DM_VERS_VALIDITY unchanged.
     */
    private static boolean restartConfigValidity;

    /**
     * Mode used when config key 0 is unset or empty; only a value equal to modeHttp turns on the
     * HTTP-mode preparation steps.
     */
    private static int modeDefault = 1;

    private static int modeHttp = 2;

    // 登录错误码
    // 认证失败
    public static final int ERR_CODE_AUTH_FAILED = 0;

    // 连接失败
    public static final int ERR_CODE_CONNCET_ERR = 1;

    // 服务器忙
    public static final int ERR_CODE_SERVER_BUSY = 2;

    // 本地时间不正确
    public static final int ERR_CODE_WRONG_LOCAL_TIME = 3;

    // 服务已被停用
    public static final int ERR_CODE_DEACTED = 4;

    // 服务器强制下线
    public static final int ERR_CODE_SRV_FORCE_LOGOUT = 5;

    // 未知原因
    public static final int ERR_CODE_UNKNOWN_ERR = 6;

    // 重新登录失败
    public static final int ERR_CODE_AUTH_FAILED_RELOGIN = 7;

    // 用户取消了重新登录功能
    public static final int ERR_CODE_AUTH_CANCEL = 8;

    // 网络不可用
    public static final int ERR_CODE_TEMP_NA_NET_UNAVAILABLE = 10;

    // 服务连接中
    public static final int ERR_CODE_TEMP_NA_CONNECTING = 11;

    // 服务连接断开
    public static final int ERR_CODE_TEMP_NA_DISCONNECTED = 12;

    // 服务内部未知失败
    public static final int ERR_CODE_TEMP_NA_UNKNOWN_ERR = 13;

    // 用户尚未注册
    public static final int ERR_CODE_TEMP_NA_NOREG_USER = 14;

    // 用户已注销号码
    public static final int ERR_CODE_TEMP_NA_CANCEL_ACCOUNT = 15;

    // 网络认证失败
    public static final int ERR_CODE_TEMP_NATWORK_AUTH_FAILED = 19;

    // 密码缺失
    public static final int ERR_CODE_TEMP_PWD_MISSED = 20;

    // MSISDN无效
    public static final int ERR_CODE_TEMP_MSISDN_INVALID = 25;

    // AccessToken无效
    public static final int ERR_CODE_TEMP_NA_ACCESSTOKEN_INVALID = 26;

    // AccessToken过期
    public static final int ERR_CODE_TEMP_NA_ACCESSTOKEN_EXPIRED = 27;

    // AppKey无效
    public static final int ERR_CODE_TEMP_NA_APPKEY_INVALID = 28;

    // 配置服务被禁用
    public static final int ERR_CODE_CONF_DISABLED = 29;

    // 需要用户进行操作
    public static final int ERR_CODE_TEMP_ACTION_NEEDED = 30;

    // 配置临时禁用
    public static final int ERR_CODE_CONF_TMP_DISABLED = 31;

    // OTP无效
    public static final int ERR_CODE_CONF_OTP_INVALID = 32;

    // 休眠
    public static final int ERR_CODE_TEMP_DORMANT = 33;

    // 重配置请求
    public static final int ERR_CODE_CONF_RECONFIG_REQUEST = 35;

    // 重配置确认请求
    public static final int ERR_CODE_CONF_RECONFIG_CONFIRM_REQUEST = 36;

    // 重配置确认应答
    public static final int ERR_CODE_CONF_RECONFIG_CONFIRM_ACK = 37;

    // 重配置请求通知
    public static final int ERR_CODE_CONF_RECONFIG_REQUEST_NOTIFY = 38;

    // 请求成功
    public static final int RESULT_OK = 100;

    // IMSI为空
    public static final int RESULT_IMSI_ERROR = 101;

    // 国码为空
    public static final int RESULT_COUNTRY_CODE_ERROR = 102;

    // 用户信息为空
    public static final int RESULT_USER_ERROR = 103;

    // 操作成功
    public static final int RESULT_SUCCEED = 0;

    // 操作失败
    public static final int RESULT_FAILED = 1;

    public static final String EXTRA_STATUS = "status";

    public static final String EXTRA_RESULT_CODE = "result_code";

    /**
     * Installed through SciSysCb.setCallback in initialApi; the native layer calls these methods.
     * Every method except the foreground check returns 0 unconditionally.
     */
    private static SciSysCb.Callback sysCallback = new SciSysCb.Callback() {

        @Override
        public int sciSysCbQueryIpByName(String name, String[] ip) {
            try {
                AssetManager manager = mContext.getResources().getAssets();
                InputStream inputStream = manager.open("hosts.xml");
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                DocumentBuilder dombuilder = factory.newDocumentBuilder();
                Document document = dombuilder.parse(inputStream);
                Element root = document.getDocumentElement();
                NodeList nodeList = root.getElementsByTagName("host");
                for (int i = 0; i < nodeList.getLength(); i++) {
                    Element element = (Element)nodeList.item(i);
                    Node node = element.getElementsByTagName("name").item(0);
                    Node node2 = element.getElementsByTagName("address").item(0);
                    // Host entries that lack a name or address element, or whose element has no
                    // text child, are skipped rather than ending the lookup.
                    if (node != null && node2 != null) {
                        if (node.getFirstChild() != null && node2.getFirstChild() != null) {
                            String nodeValue = node.getFirstChild().getNodeValue();
                            // The comparison is exact and case-sensitive, and the first matching
                            // host wins.
                            if (nodeValue.equals(name)) {
                                String ipstr = node2.getFirstChild().getNodeValue();
                                ip[0] = ipstr;
                                return 0;
                            }
                        }
                    }
                }

                if (inputStream != null) inputStream.close();
            } catch (Exception e) {
                // Any exception, including a missing asset or malformed XML, is logged and
                // swallowed, and the method still returns 0.
                SciLog.e("LoginApi", "Read hosts.xml failed", e);
            }

            return 0;
        }

        @Override
        public int sciSysCbServerDisconnected(long err) {
            return 0;
        }

        @Override
        public int sciSysCbServerConnected() {
            return 0;
        }

        @Override
        public boolean sysCbChkIfAppOnForeGround() {
            // The foreground state is refreshed before the cached flag is read, so the value
            // returned reflects this check rather than an earlier one.
            ScreenActionUtil.getInstance(mContext).onForegroundChk();
            boolean isOnForeground = ScreenActionUtil.getInstance(mContext).getbLastOnForeground();
            SciLog.d("LoginApi", "sysCbChkIfAppOnForeGround bOnForeground = " + isOnForeground);
            return isOnForeground;
        }

        @Override
        public int sciSysCbServerTempUnavailable(long err) {
            return 0;
        }

        @Override
        public int sciSysCbRecvNotifyMsg(String msg) {
            // Re-sends the native notify message as the local broadcast
            // "event_sys_recv_notify_msg" with the message in param_sys_notify_event, so only
            // receivers inside this app see it.
            SciLog.d("LoginApi", "sciSysCbRecvNotifyMsg notify event:" + msg);
            String notifyEvent = "event_sys_recv_notify_msg";
            Intent i = new Intent(notifyEvent);
            i.putExtra("param_sys_notify_event", msg);
            broadcastManager.sendBroadcast(i);
            return 0;
        }

    };

    /**
     * Pushes IMSI, IMEI, device type, vendor, model, OS version, language and MCC/MNC into SciCfg,
     * and makes sure config key 1 has a value. Both login paths call it only in HTTP mode.
     */
    private static void configureDeviceInfo(Context context) {
        // 获取设备信息
        TelephonyManager manager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = manager.getSubscriberId();
        String imei = manager.getDeviceId();
        // 从设备不上报IMSI
        if (!isMainDevice(context)) imsi = null;
        // On a secondary device imsi is null at this point, so MCC and MNC below stay empty
        // strings.
        SciCfg.setImsi(imsi);
        SciCfg.setImei(imei);// 终端IMEI
        SciCfg.setDevType("Tablet");
        String terminalModel = Build.MODEL.replace(" ", "");// 终端型号名字
        // Spaces are removed and the model is cut to 10 characters; for example "Nexus 7 2013"
        // becomes "Nexus72013", which is exactly 10 characters and is kept whole.
        if (terminalModel.length() > 10) {
            terminalModel = terminalModel.substring(0, 10);
        }
        String terminalVendor = Build.MANUFACTURER.replace(" ", "");// 终端厂商名字
        // The vendor name is handled the same way but cut to 4 characters; for example "Ab Cd Ef"
        // becomes "AbCdEf" and then "AbCd".
        if (terminalVendor.length() > 4) {
            terminalVendor = terminalVendor.substring(0, 4);
        }
        SciCfg.setTerminalVendor(terminalVendor);// 终端厂商
        SciCfg.setTerminalModel(terminalModel);// 终端型号名字
        SciCfg.setTerminalSWVer(Build.VERSION.RELEASE);// 终端操作系统版本号
        String lang = Locale.getDefault().getLanguage();
        if (lang != null) {
            SciCfg.setDmLanguage(lang);// 语言码
        }

        String mcc = "";
        String mnc = "";
        // Only an IMSI longer than 5 characters is split: the first 3 digits become the MCC and
        // the next 2 the MNC. For example, "460001234567890" gives MCC "460" and MNC "00".
        if (imsi != null) {
            if (imsi.length() > 5) {
                mcc = imsi.substring(0, 3);
                mnc = imsi.substring(3, 5);
            }
        }
        SciCfg.setMCC(mcc);// 国家代码
        SciCfg.setMNC(mnc);// 网络代码
        String dmip = LoginApi.getConfig(1, Integer.MAX_VALUE);
        SciLog.d("SA", "setDeviceInfo: dmip:" + dmip);
        // A single space, null or an empty string all count as unset. In that case a default is
        // stored; with the MCC/MNC above it would be config.rcs.mnc00.mcc460.pub.3gppnetwork.org.
        if (" ".equals(dmip) || null == dmip || 0 == dmip.length()) {
            String baseUrl = "config.rcs.mnc" + mnc + ".mcc" + mcc + ".pub.3gppnetwork.org";
            LoginApi.setConfig(1, Integer.MAX_VALUE, baseUrl);
        }
    }

    /**
     * The preference key is SciSys.encryptData(imsi) rather than the raw IMSI; isNeedGoToTips
     * reads the same transformed key, so both must keep the same transform. commit writes
     * synchronously.
     */
    private static void saveImsiLoginStatus(String imsi, boolean status) {
        if (null == mContext) {
            SciLog.d("LoginApi", "setImsiLoginStatus() faled, mContext = null");
            return;
        }
        SharedPreferences spf = mContext.getSharedPreferences("setting_config", Context.MODE_PRIVATE);
        spf.edit().putBoolean(SciSys.encryptData(imsi), status).commit();
    }

    /**
     * Returns the key_is_main_device flag, which defaults to true, and also returns true for a
     * null context, so a device counts as main unless the flag was explicitly stored as false.
     */
    private static boolean isMainDevice(Context context) {
        if (context != null) {
            SharedPreferences spf = context.getSharedPreferences("setting_config", Context.MODE_PRIVATE);
            return spf.getBoolean("key_is_main_device", true);
        } else
            return true;
    }

    // 初始化
    public static void initialApi(Context ctx) {
        // The context is stored before anything else because the callback installed next and the
        // receivers below use it.
        mContext = ctx;
        SettingsApi.initialApi(ctx);
        SciSysCb.setCallback(sysCallback);
        // 注册登录状态变化广播接收器
        LoginStatusReceiver login = new LoginStatusReceiver(ctx);
        // The three native notifications registered here, for user status, temporary server
        // unavailability and parameter reconfiguration, are handled by receivers that hold the
        // given context.
        CsfNty.registerReceiver(login, "NTY_CRS_USER_STATUS_CHANGED");

        // 注册服务器临时不可用广播接收器
        ServerErrorReceiver serverError = new ServerErrorReceiver(ctx);
        CsfNty.registerReceiver(serverError, "NTY_CRS_SERVER_TEMP_UNAVAILABLE");

        // 注册参数重配置广播接收器
        ParamReconfigReceiver paramReconfig = new ParamReconfigReceiver(ctx);
        CsfNty.registerReceiver(paramReconfig, "NTY_CRS_PARM_RECONFIG");

        LogApi.init(ctx);

        // 初始化升级模块
        UpgradeApi.init(ctx);

        // 注册网络连接状态监听器
        networkReceiver = new NetworkConnectivityReceiver();
        // Registered on the real context, so it receives the system-wide connectivity broadcast,
        // unlike the app-local broadcastManager below.
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        mContext.registerReceiver(networkReceiver, intentFilter);
        // 获取广播管理对象，利于统一管理广播，使用此对象发送和接收的信息仅限本应用
        broadcastManager = LocalBroadcastManager.getInstance(ctx);
        // The local URI is taken from the device IP once, at initialisation time.
        SciCfg.setLocalUri(SysApi.NetUtils.getIP(mContext));
    }

    // 关闭
    public static void closeApi() {
        // Uses the instance saved in initialApi, then clears the field and unregisters the OTP SMS
        // helper.
        mContext.unregisterReceiver(networkReceiver);
        networkReceiver = null;
        OtpSmsHelper.unregister();
    }

    // ------------------------------------------------ 登录模块
    // -------------------------//
    // 用户登录
    public static void login(UserInfo userInfo, LoginCfg loginCfg) {
        // Both arguments must be non-null, otherwise the call only logs an error. Config key 0 is
        // parsed with Long.valueOf, so a non-numeric value throws NumberFormatException. In HTTP
        // mode the validity reset, the MSISDN and the device info are all applied before the
        // native login.
        SciLog.d("LoginApi", "user login");

        long dmmode = modeDefault;
        String mode = LoginApi.getConfig(0, Integer.MAX_VALUE);
        if (!TextUtils.isEmpty(mode)) {
            dmmode = Long.valueOf(mode);
        }

        if (userInfo != null && loginCfg != null) {
            if (dmmode == modeHttp) {
                // 重置有效性时长
                String version = SciCfg.getDmParam(DM_VERS_VERSION);
                // The validity is reset to "0" only when the version is not "-1", "-2" or "-3" and
                // the restart flag is not set.
                if (!version.equals("-1") && !version.equals("-2") && !version.equals("-3") && !isRestartConfigValidity()) {
                    SciCfg.setDmParam(DM_VERS_VALIDITY, "0");
                }

                // 国家码作为登录号码前缀
                String msisdn = "";
                // A username that already starts with the country code is used unchanged;
                // otherwise the code is prepended. For example, with country code "86",
                // "13800000000" becomes "8613800000000".
                if (userInfo.username.startsWith(userInfo.countryCode)) {
                    msisdn = userInfo.username;

                    SciLog.d("LoginApi", "login msisdn = " + msisdn);
                    SciCfg.setMsisdn(msisdn);
                } else {
                    msisdn = userInfo.countryCode + userInfo.username;

                    SciLog.d("LoginApi", "login msisdn = " + msisdn);
                    SciCfg.setMsisdn(msisdn);
                }

                configureDeviceInfo(mContext);
            }

            SciLoginUserInfo loginUserInfo = new SciLoginUserInfo();
            SciCfgLogin sciLoginCfg = new SciCfgLogin();

            loginUserInfo.countryCode = userInfo.countryCode;
            loginUserInfo.areaCode = userInfo.areaCode;
            loginUserInfo.passWord = userInfo.password;
            loginUserInfo.userName = userInfo.username;
            loginUserInfo.authName = userInfo.authname;
            // SciCfgLogin stores these flags as 1/0 ints; the getters below turn them back into
            // booleans by testing for == 1.
            sciLoginCfg.remPass = loginCfg.isRememberPassword ? 1 : 0;
            sciLoginCfg.autoLogin = loginCfg.isAutoLogin ? 1 : 0;
            sciLoginCfg.verified = loginCfg.isVerified ? 1 : 0;

            // The network module is notified of the connection before the native login starts.
            SysApi.NetUtils.notifyNetConnect(mContext);
            SciLogin.login(loginUserInfo, sciLoginCfg);
        } else {
            SciLog.e("LoginApi", "login failed userInfo or loginCfg is null");
        }
    }

    // 用户登录
    public static void login(UserInfo userInfo) {
        // This overload does no mode check and no HTTP preparation. It forces remember-password
        // and auto-login to 1 and leaves verified at the SciCfgLogin default; loginWithImsi calls
        // it after doing its own preparation.
        if (userInfo == null) {
            SciLog.e("LoginApi", "login failed userInfo is null");
            return;
        }

        SciLoginUserInfo loginUserInfo = new SciLoginUserInfo();
        SciCfgLogin sciLoginCfg = new SciCfgLogin();

        loginUserInfo.countryCode = userInfo.countryCode;
        loginUserInfo.areaCode = userInfo.areaCode;
        loginUserInfo.passWord = userInfo.password;
        loginUserInfo.userName = userInfo.username;
        loginUserInfo.authName = userInfo.authname;
        sciLoginCfg.remPass = 1; // 默认记住密码
        sciLoginCfg.autoLogin = 1; // 默认启动自动登录

        SysApi.NetUtils.notifyNetConnect(mContext);
        SciLogin.login(loginUserInfo, sciLoginCfg);
    }

    // 使用IMSI登录
    public static int loginWithImsi(String countryCode, String imsi) {
        // As in login(UserInfo, LoginCfg), an unset or empty config key 0 falls back to the
        // default mode.
        long dmmode = modeDefault;
        // Returns RESULT_OK, RESULT_IMSI_ERROR or RESULT_COUNTRY_CODE_ERROR. A null imsi is
        // replaced by the SIM's IMSI.
        String mode = LoginApi.getConfig(0, Integer.MAX_VALUE);
        if (!TextUtils.isEmpty(mode)) {
            dmmode = Long.valueOf(mode);
        }
        SciLog.d("LoginApi", "loginWithImsi dmmode = " + dmmode);
        // 没有传自定义imsi，则设imsi为手机自身imsi
        if (null == imsi) {
            imsi = getImsiFromSim();
        }

        // In HTTP mode, if a last-user record exists but no stored user matches this IMSI, the
        // call is treated as a change of user. It deletes configs.xml, clears the in-memory last
        // user, broadcasts a status change, and returns RESULT_OK without logging in.
        if (dmmode == modeHttp) {
            UserInfo nowUser = getUserInfo(imsi);
            UserInfo lastUser = getLastUserInfo();
            // 上次用户存在而当前用户不存在时，按切换用户处理：删除配置并发送状态变更广播
            if (lastUser != null && lastUser.username != null && (nowUser == null || nowUser.username == null)) {
                SciLog.d("LoginApi", "send startchangeuserBroadcast in http mode");
                String configpath = FileUtils.getAppPath(mContext) + "/config/configs.xml";
                FileUtils.deleteFile(configpath);
                SciLog.d("LoginApi", "delete" + configpath + "ok");
                // 清内存中的上次登录号码
                SciLogin.initLastUserInfo();
                // 发送开始退出广播
                Intent i = new Intent("com.huawei.rcs.login.STATUS_CHANGED");
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("old_status", SciSys.getServerLoginStatus()); // 老状态
                i.putExtra("new_status", 2); // 新状态
                i.putExtra("reason", 7); // 登陆状态变更原因字段
                broadcastManager.sendBroadcast(i);
                return RESULT_OK;
            }

            // 重置有效性时长
            String version = SciCfg.getDmParam(DM_VERS_VERSION);
            if (!version.equals("-1") && !version.equals("-2") && !version.equals("-3") && !isRestartConfigValidity()) {
                SciCfg.setDmParam(DM_VERS_VALIDITY, "0");
            }

            configureDeviceInfo(mContext);
        }

        // The country code is checked first. An empty IMSI is accepted only in HTTP mode on a
        // secondary device, where the IMEI takes its place; in every other case the call returns
        // RESULT_IMSI_ERROR.
        if (countryCode != null && countryCode.length() > 0) {
            if (imsi == null || imsi.length() <= 0) {
                // 从设备使用IMEI代替IMSI
                if (dmmode == modeHttp && !isMainDevice(mContext)) {
                    TelephonyManager manager = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
                    imsi = manager.getDeviceId();
                }
                else
                    return RESULT_IMSI_ERROR;

            }
        } else {
            return RESULT_COUNTRY_CODE_ERROR;
        }

        // At this point imsi holds either the IMSI or, on a secondary device, the IMEI.
        SciLog.d("LoginApi", "getImsiUserInfo() enter, countryCode = " + countryCode + ", imsi.length = " + imsi.length());

        UserInfo userInfo = null;
        UserInfo info = new UserInfo();
        info.countryCode = countryCode;
        info.username = imsi;

        String pass = null;
        if (imsi != null && imsi.length() > 0) {
            // Only the first five characters are logged.
            SciLog.d("LoginApi", "getImsiPassword() entry, imsi is " + imsi.substring(0, 5));

            String[] password = new String[1];
            // If the lookup returns a nonzero result, pass stays null and the login goes ahead
            // without a password.
            if (SciCfg.getPasswordByImsi(imsi, password) == 0) {
                pass = password[0];
            }
        }

        info.password = pass;
        userInfo = info;

        if (userInfo == null) {
            return RESULT_USER_ERROR;
        }

        // RESULT_OK here only means the request was handed to SciLogin. Status changes arrive
        // through the NTY_CRS_USER_STATUS_CHANGED notification handled by the receiver registered
        // in initialApi.
        login(userInfo);
        return RESULT_OK;
    }

    // 用户登出
    public static void logout() {
        SciLog.d("LoginApi", "user logout");
        SciLogin.logout();
    }

    // 获取当前登录用户信息
    public static UserInfo getCurUserInfo() {
        // The password is copied unconditionally here, unlike getLastUserInfo and getUserInfo,
        // which copy it only when remember-password is set.
        SciLoginUserInfo sciUserInfo = SciCfg.getCurUserInfo();
        if (sciUserInfo == null) {
            return null;
        }

        UserInfo userInfo = new UserInfo();
        userInfo.countryCode = sciUserInfo.countryCode;
        userInfo.areaCode = sciUserInfo.areaCode;
        userInfo.username = sciUserInfo.userName;
        userInfo.authname = sciUserInfo.authName;
        userInfo.password = sciUserInfo.passWord;

        return userInfo;
    }

    // 获取上一次登录用户
    public static UserInfo getLastUserInfo() {
        // The password is filled in only when a login config exists for the last user and has
        // remember-password set; otherwise it stays null.
        SciLoginUserInfo sciUserInfo = SciLogin.getLastUserInfo();
        if (sciUserInfo == null) {
            return null;
        }

        UserInfo userInfo = new UserInfo();
        userInfo.countryCode = sciUserInfo.countryCode;
        userInfo.areaCode = sciUserInfo.areaCode;
        userInfo.username = sciUserInfo.userName;
        userInfo.authname = sciUserInfo.authName;

        LoginCfg loginCfg = getLastUserLoginCfg();
        if (null != loginCfg) {
            if (loginCfg.isRememberPassword)
                userInfo.password = sciUserInfo.passWord;
        }

        SciLog.d("LoginApi", "getLastUserInfo userInfo.username:" + userInfo.username);
        return userInfo;
    }

    // 最后一次登陆用户是否验证过
    public static boolean isLastUserVerified() {
        // Returns false when no login config exists for the last user.
        SciCfgLogin loginCfg = SciLogin.getLastUserLoginCfg();
        if (loginCfg != null) {
            return loginCfg.verified == 1;
        }
        return false;
    }

    // 获取指定登录用户信息
    public static UserInfo getUserInfo(String username) {
        // Returns null for an empty username or when no stored record matches. The password
        // follows the same remember-password rule as getLastUserInfo.
        if (TextUtils.isEmpty(username)) {
            return null;
        }

        UserInfo userInfo = null;
        SciLoginUserInfo sciUserInfo = SciLogin.getUserInfo(username);
        if (sciUserInfo != null) {
            userInfo = new UserInfo();
            userInfo.countryCode = sciUserInfo.countryCode;
            userInfo.areaCode = sciUserInfo.areaCode;
            userInfo.username = sciUserInfo.userName;
            userInfo.authname = sciUserInfo.authName;

            LoginCfg loginCfg = getUserLoginCfg(username);
            if (null != loginCfg) {
                if (loginCfg.isRememberPassword)
                    userInfo.password = sciUserInfo.passWord;
            }
        }
        return userInfo;
    }

    // 获取全部登录用户
    public static String[] getAllUsers() {
        return SciLogin.getAllUser();
    }

    // 删除指定用户
    public static int delUser(String username) {
        // Returns the native result code unchanged.
        return SciLogin.delUser(username);
    }

    // 获取上一次登录用户配置参数
    public static LoginCfg getLastUserLoginCfg() {
        // Any stored flag value other than 1 maps to false.
        SciCfgLogin sciLoginCfg = SciLogin.getLastUserLoginCfg();
        if (sciLoginCfg == null) {
            return null;
        }

        LoginCfg loginCfg = new LoginCfg();
        loginCfg.isRememberPassword = (sciLoginCfg.remPass == 1);
        loginCfg.isAutoLogin = (sciLoginCfg.autoLogin == 1);
        loginCfg.isVerified = (sciLoginCfg.verified == 1);

        return loginCfg;
    }

    // 获取指定用户配置参数
    public static LoginCfg getUserLoginCfg(String username) {
        if (TextUtils.isEmpty(username)) {
            return null;
        }

        LoginCfg loginCfg = null;
        SciCfgLogin sciLoginCfg = SciLogin.getUserLoginCfg(username);
        if (sciLoginCfg != null) {
            loginCfg = new LoginCfg();
            loginCfg.isRememberPassword = (sciLoginCfg.remPass == 1);
            loginCfg.isAutoLogin = (sciLoginCfg.autoLogin == 1);
            loginCfg.isVerified = (sciLoginCfg.verified == 1);
        }
        return loginCfg;
    }

    // 清空用户配置参数
    public static void clearUserCfg() {
        // Clears this user's config files and resets the per-IMSI flag for the SIM, so the next
        // isNeedGoToTips call for that SIM returns true.
        SciCfg.clearCfgFilesForUser();
        String imsi = getImsiFromSim();
        saveImsiLoginStatus(imsi, false);
        SciLog.d("LoginApi", "clearUserCfg() end.");
    }

    public static void saveLoginSuccessInfo() {
        // Acts only when the client is in auto-create-account mode: it marks the SIM's IMSI as
        // logged in and stores a config with auto-login, remember-password and verified all set
        // for the current user.
        if (ClientApi.isAutoCreateAccount()) {
            // 标识该IMSI已登陆
            String imsi = getImsiFromSim();
            saveImsiLoginStatus(imsi, true);
            
            //默认配置
            LoginCfg loginCfg = new LoginCfg();
            loginCfg.isAutoLogin = true;
            loginCfg.isRememberPassword = true;
            loginCfg.isVerified = true;
            LoginApi.setCurrentUserLoginCfg(loginCfg);
            
            SciLog.d("LoginApi", "saveLoginSuccessInfo() end.");
        }
    }

    // IMS服务器是否已登录
    public static boolean isImsConnected() {
        SciLog.d("LoginApi", "server login status: " + SciSys.getServerLoginStatus());
        // Only the server login status value 1 counts as connected.
        if (1 == SciSys.getServerLoginStatus()) {
            return true;
        } else {
            return false;
        }
    }

    // 判断是否需要进入提示页
    public static boolean isNeedGoToTips(String imsi) {
        // 判断是否升级
        boolean isTipsVersionChanged = ClientApi.isTipsVersionChanged();
        // When the tips version has changed, the new version is saved at once, so a second call
        // returns a result based on the IMSI flag alone.
        if (isTipsVersionChanged) {
            ClientApi.saveCurTipVersion(SysApi.TIPS_VERSION);
        }

        // An empty IMSI or a null context leaves isLogined false, which makes the method return
        // true. A previously logged-in IMSI with an unchanged tips version is the only case that
        // returns false.
        boolean isLogined = false;
        if (imsi != null && imsi.length() > 0) {
            if (null == mContext) {
                SciLog.d("LoginApi", "hadLogined() faled, mContext = null");
            } else {
                SharedPreferences spf = mContext.getSharedPreferences("setting_config", Context.MODE_PRIVATE);
                isLogined = spf.getBoolean(SciSys.encryptData(imsi), false);
            }
        }

        // 如果该IMSI未登陆过 或者 版本升级 则进入tips
        return (!isLogined || isTipsVersionChanged) ? true : false;
    }

    // 获取本机IMSI
    public static String getImsiFromSim() {
        // Returns null when there is no context, no TelephonyManager, or no non-empty subscriber
        // ID. The log shows only the encryptData form of the IMSI.
        String imsi = null;
        if (null == mContext) {
            return imsi;
        }
        TelephonyManager tm = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (null != tm) {
            imsi = tm.getSubscriberId();
            if (imsi != null && imsi.length() > 0) {
                SciLog.d("LoginApi", "getImsi success, imsi is " + SciSys.encryptData(imsi));
                return imsi;
            }
        }
        SciLog.d("LoginApi", "getImsi failed");
        return null;
    }

    // OAuth设置
    // appKey 应用标识
    // accessToken 访问令牌
    public static int setOauthInfo(String appKey, String accessToken) {
        // Returns 0 only when both calls succeed and 1 otherwise. The access token is not
        // attempted when setting the app key fails.
        int ret = 1;
        if (0 != SciCfg.setAppKey(appKey)) {
            SciLog.e("SA", "setOauthInfo: set application key failed");
        } else {
            if (0 != SciCfg.setAccessToken(accessToken)) {
                SciLog.e("SA", "setOauthInfo: set application access token failed");
            } else {
                ret = 0;
            }
        }

        return ret;
    }

    public static boolean isRestartConfigValidity() {
        // Consulted by both HTTP-mode login paths to decide whether to skip the validity reset.
        return restartConfigValidity;
    }

    public static void setRestartConfigValidity(boolean restartConfigByImsi) {
        _LoginApi.restartConfigValidity = restartConfigByImsi;
    }
}
