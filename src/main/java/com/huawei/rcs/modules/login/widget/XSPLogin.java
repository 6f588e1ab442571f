/*
 * Custom LinearLayout login form that collects a country code, account and password, starts a
 * login through LoginApi and reports progress to the host as action Intents through an
 * IntentListener. Once inflation finishes it binds its child views, fills in the last country and
 * account, and registers its click, input and local broadcast listeners. A login click runs IMS
 * and network checks, input validation and a three-failure lockout before calling LoginApi.login
 * and disabling the inputs. Connection-status broadcasts then re-enable the form, count failures
 * per username in a map that a Timer task clears, and emit connect or disconnect events.
 */
package com.huawei.rcs.modules.login.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.rcs.R;
import com.huawei.rcs.common.widget.XSWInputBox;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.system.SysApi.NetUtils;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.base.analysis.PreferencesCache;
import com.huawei.xs.widget.base.frame.IntentListener;
import com.huawei.xs.widget.countrycode.CountryCodeItem;
import com.huawei.xs.widget.countrycode.CountryCodeUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;

public class XSPLogin extends LinearLayout {

    /**
     * Log tag, also read by LoginClickListener; it holds the runtime class name, so a subclass
     * logs under its own name.
     */
    final String tag = getClass().getName();

    Context context;

    /**
     * Receiver of every outgoing event; while null, dispatchEvent drops events without building an
     * Intent.
     */
    protected IntentListener eventListener;

    // 国家国际区号的决策，由APP进行设置
    private CountryCodeItem country;

    private RelativeLayout countryCodeLayout;
    private XSWInputBox accountInput;
    private XSWInputBox passwordInput;
    private Button loginButton;
    private TextView countryCodeText;

    /**
     * Single Timer for ClearAttemptsTask; each login attempt on a locked account schedules another
     * 180-second task on it.
     */
    private Timer timer = new Timer();

    /**
     * 用户帐号的输入错误次数（key为用户名；value为连续输错密码的次数）
     */
    HashMap failedAttempts = new HashMap();

    /**
     * Listeners are built once per widget and call back into it, so the package-private members
     * they use (tag, onLoginClicked, broadcastEvent) must stay visible in this package.
     */
    private OnClickListener loginClickListener = new LoginClickListener(this);
    private OnClickListener countryClickListener = new CountryClickListener(this);

    /**
     * Registered for the login status action in registerListeners and unregistered in
     * onDetachedFromWindow.
     */
    private BroadcastReceiver statusReceiver = new StatusReceiver(this);

    public XSPLogin(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // attachToRoot is true, so the layout's children become children of this view and
        // findViewById in initViews can reach them.
        LayoutInflater.from(context).inflate(R.layout.login_xsp_login, this, true);
    }

    /**
     * 将国家和区号格式化为界面上的展示字符串
     */
    private String formatCountry(CountryCodeItem country) {
        // Builds display text from the item's name and code; e.g. name "China" with code "86"
        // gives "(86)China".
        String countryName = country.getName();
        String countryCode = country.getCode();
        return formatCountryText(countryName, countryCode);
    }

    /**
     * 将国家区号字符串变为如下的格式： 如果国家或区号为空，则返回null (86)中国
     */
    private String formatCountryText(String countryName, String countryCode) {
        String countryText = null;
        // Either part empty yields null, which leaves the country text empty and so keeps the
        // login button disabled through isFormFilled.
        if (TextUtils.isEmpty(countryName) || TextUtils.isEmpty(countryCode)) {
            return null;
        }
        StringBuffer countryBf = new StringBuffer();
        countryBf.append("(").append(countryCode).append(")").append(countryName);
        countryText = countryBf.toString();
        return countryText;
    }

    /**
     * Must run before any method that touches these view fields, which is why onFinishInflate
     * calls it first.
     */
    private void initViews() {
        countryCodeLayout = (RelativeLayout) findViewById(R.id.login_layout_country_code);
        countryCodeText = (TextView) findViewById(R.id.login_txt_country_code);

        accountInput = (XSWInputBox) findViewById(R.id.login_edit_account);
        passwordInput = (XSWInputBox) findViewById(R.id.login_edit_password);
        loginButton = (Button) findViewById(R.id.login_btn_login);

        setInputTypes();
    }

    /**
     * Handles every status other than 1 and 3: unlocks the form, counts a failed attempt when the
     * reason code is 0, then emits the disconnect event with that code.
     */
    private void handleLoginResult(int reasonCode) {
        enableInputs();

        if (reasonCode == 0) {
            // The raw account text is the map key, so a failure here feeds the count that
            // isLockedOut later compares with 3.
            recordFailedAttempt(accountInput.getInputContent());
        }

        notifyDisconnected(reasonCode);
    }

    /**
     * Both extras default to -1 when absent; status 1 goes to onImsConnected, 3 is ignored, and
     * any other value, a missing one included, is treated as a finished attempt.
     */
    void handleConnectionStatus(Intent intent) {
        int newstatus = intent.getIntExtra("new_status", -1);
        int reasonCode = intent.getIntExtra("reason", -1);

        LogApi.d(tag, "Receivte ims connection staus change broadcast: newStatus = " + newstatus + "reason code = "
                + reasonCode);

        switch (newstatus) {
        case 1:
            onImsConnected();
            break;
        case 3:
            // nothing to do
            break;

        default:
            handleLoginResult(reasonCode);
            break;
        }
    }

    /**
     * Calls LoginApi.login, then disables the form and emits the started event; the form is
     * re-enabled when handleConnectionStatus receives a status other than 1 or 3.
     */
    private void startLogin(UserInfo userInfo, LoginCfg loginCfg) {
        LoginApi.login(userInfo, loginCfg);

        LogApi.d(tag, "onClick_login(), login started");

        disableInputs();
        broadcastEvent(EVENT_STARTED_LOGIN);
    }

    /**
     * Order matters: preconditions first (which may end the flow by connecting directly), then
     * validation, then the lockout check, so a locked account is refused before LoginApi is
     * called.
     */
    final void onLoginClicked() {
        if (!checkLoginPreconditions())
            return;

        UserInfo userInfo = getUserInfo();
        if (!validateInput(userInfo)) {
            // Invalid input is reported as a disconnect with status code 0, which also re-enables
            // the form; it does not add to the failure count.
            notifyDisconnected(0);
            return;
        }

        // A locked account stops here with a toast and no event to the listener.
        if (isLockedOut(userInfo))
            return;

        startLogin(userInfo, getLoginCfg());

    }

    /**
     * Returns true only when IMS is not connected and a network is available; with IMS already
     * connected it emits the connect event and returns false, so no new login starts.
     */
    private boolean checkLoginPreconditions() {
        // if ims is logined, connect to server directly
        if (LoginApi.isImsConnected()) {
            connectToServer();
        } else if (!isNetworkAvailable()) {
            LogApi.d(tag, "onClick_login(), no net work.");
            AnalysisEvents.reportUiEvent(context, "UI_NoNetWork");

            broadcastEvent(EVENT_NO_NETWORK);

            return false;
        } else {
            return true;
        }
        return false;
    }

    private boolean isNetworkAvailable() {
        return NetUtils.isNetworkAvailable(context);
    }

    /**
     * Every login uses the same fixed flags: auto login and remember password on, verified off.
     */
    private LoginCfg getLoginCfg() {
        LoginCfg loginCfg = new LoginCfg();
        loginCfg.isAutoLogin = true;
        loginCfg.isRememberPassword = true;
        loginCfg.isVerified = false;
        return loginCfg;
    }

    private UserInfo getUserInfo() {
        UserInfo userInfo = new UserInfo();
        // Relies on the "(code)name" form from formatCountryText and keeps the text between the
        // first character and the first ')'; e.g. "(86)China" yields "86".
        String country = countryCodeText.getText().toString();
        country = country.substring(1, country.indexOf(")"));
        userInfo.countryCode = country;
        // Account and password are trimmed here, so whitespace-only input becomes empty and is
        // rejected by validateInput.
        userInfo.username = accountInput.getInputContent().trim();
        userInfo.password = passwordInput.getInputContent().trim();
        return userInfo;
    }

    /**
     * 设备输入框类型，密码需要设置
     */
    private void setInputTypes() {
        accountInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // The password variation is combined with the text class so input is masked; the account
        // field is plain text without suggestions.
        passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
    }

    /**
     * Prefers the country saved at the last connect and falls back to the SIM; both return
     * "(code)name" text or null.
     */
    private String getCountryCode() {
        String countryCode = getCountryCodeFromSharedPreferences();
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = getCountryCodeFromSIMCard();
        }
        return countryCode;
    }

    /**
     * 从共享配置中读取区号
     */
    private String getCountryCodeFromSharedPreferences() {
        // Looks up the dial code for the saved name and caches the pair if no country is set yet;
        // with no saved name the default "" makes the text null.
        String countryName = PreferencesCache.getPreferences(context, "com.huawei.rcs.common.APP_RCS").getString(
                "last_user_country_name", "");
        String countryCode = CountryCodeUtil.getDialCode(context, countryName);
        cacheCountry(countryName, countryCode);

        String countryText = formatCountryText(countryName, countryCode);

        return countryText;
    }

    /**
     * 从SIM卡中获取国家区号，并格式化成界面上的样式字符串
     */
    private String getCountryCodeFromSIMCard() {
        // Same steps fed by the SIM-derived value; cacheCountry never replaces an existing
        // country, so this only takes effect when the saved one was unusable.
        String simDialCode = CountryCodeUtil.getSimDialCode(context);
        String simAreaCode = CountryCodeUtil.getDialCode(context, simDialCode);
        cacheCountry(simDialCode, simAreaCode);
        String countryCode = formatCountryText(simDialCode, simAreaCode);
        return countryCode;
    }

    /**
     * 恢复最后一次登录成功用户账号
     */
    private void restoreLastAccount() {
        // Sets the country text first, then shows the last user's name with the country code
        // removed; e.g. username "8613800000000" with code "86" shows "13800000000".
        countryCodeText.setText(getCountryCode());
        UserInfo userInfo = LoginApi.getUserInfo(LoginApi.getLastUserName());
        if (userInfo != null) {
            String display = userInfo.username.replace(userInfo.countryCode, "");
            accountInput.setContent(display);
        }
    }

    /**
     * Re-enables the form and sends the code as the "status_code" extra; the int is boxed to an
     * Integer, which dispatchEvent can pass as Serializable.
     */
    private void notifyDisconnected(int reasonCode) {
        enableInputs();
        HashMap extras = new HashMap();
        extras.put("status_code", reasonCode);
        dispatchEvent(EVENT_DISCONNECT_TO_SEVER, extras);
    }

    void broadcastEvent(String action) {
        dispatchEvent(action, (HashMap) null);
    }

    /**
     * Copies each extras entry onto the Intent; keys are cast to String and values to
     * Serializable, so only such pairs may be put in the map.
     */
    private void dispatchEvent(String action, HashMap extras) {
        if (eventListener != null) {
            Intent intent = new Intent();
            intent.setAction(action);
            if (extras != null) {
                Iterator it = extras.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    intent.putExtra((String) entry.getKey(), (Serializable) entry.getValue());
                }
            }
            eventListener.onIntent(intent);
        }
    }

    /**
     * 检测输入的账号密码是否合理
     */
    private boolean validateInput(UserInfo userInfo) {
        // Null info or an empty username or password returns false; otherwise the country check
        // passes when no code is set, the username has no leading '+', or it starts with the code,
        // e.g. "13800000000" passes on the '+' test.
        if (userInfo == null) {
            LogApi.d(tag, "onClick_login(), userInfo is null.");
            AnalysisEvents.reportUiEvent(context, "UI_UserInfo_Null");

            return false;
        }

        if (TextUtils.isEmpty(userInfo.username) || TextUtils.isEmpty(userInfo.password)) {
            LogApi.d(tag, "onClick_login(), username is null or password is null");

            return false;
        }

        // 用户填写的是全球号码，必须加上国家的区号 ；国家区号由区号描述传递而来
        if (TextUtils.isEmpty(userInfo.countryCode) || !userInfo.username.startsWith("+")
                || userInfo.username.startsWith(userInfo.countryCode)) {
            return true;
        }

        // Any remaining case is a country code mismatch, reported as a UI event and returned as
        // false.
        AnalysisEvents.reportUiEvent(context, "UI_CountryCode_Error");
        return false;
    }

    /**
     * Stores the pair only when both parts are non-empty and no country is set, so the first
     * usable lookup wins and only setCountry replaces it.
     */
    private void cacheCountry(String countryName, String coutryCode) {
        if (TextUtils.isEmpty(countryName) || TextUtils.isEmpty(coutryCode)) {
            return;
        }
        if (null == country) {
            country = new CountryCodeItem(countryName, coutryCode, "");
        }
    }

    /**
     * Locked means exactly 3 recorded failures for this username; each locked attempt schedules a
     * ClearAttemptsTask 180,000 ms (3 minutes) ahead and shows the password error toast.
     */
    private boolean isLockedOut(UserInfo userInfo) {
        // 密码输错3次，3分钟内不能登录
        if (failedAttempts.containsKey(userInfo.username) && ((Integer) failedAttempts.get(userInfo.username)) == 3) {
            timer.schedule(new ClearAttemptsTask(this), 1000 * 180l);
            String errorMsg = getResources().getString(R.string.input_password_error);
            Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    private void onImsConnected() {
        LogApi.d(tag, "handle connect to ims server");
        connectToServer();
    }

    /**
     * Emits the connect event, then saves the country name for the next restore; it reads country,
     * so one must have been cached or set by then.
     */
    private void connectToServer() {
        broadcastEvent(EVENT_CONNECT_TO_SEVER);

        // save country name
        PreferencesCache.getPreferences(context, "com.huawei.rcs.common.APP_RCS").putString("last_user_country_name",
                country.getName());
    }

    /**
     * Adds one to this username's count, starting at 1; values are boxed Integers, matching the
     * cast in isLockedOut.
     */
    private void recordFailedAttempt(String username) {
        if (failedAttempts.containsKey(username)) {
            failedAttempts.put(username, (Integer) failedAttempts.get(username) + 1);
        } else {
            failedAttempts.put(username, 1);
        }
    }

    /**
     * Each input box gets its own InputChangeListener; the status receiver listens only on the
     * app-local broadcast manager.
     */
    private void registerListeners() {
        loginButton.setOnClickListener(loginClickListener);
        countryCodeLayout.setOnClickListener(countryClickListener);
        accountInput.setOnInputContentChangeListener(new InputChangeListener(this));
        passwordInput.setOnInputContentChangeListener(new InputChangeListener(this));
        LocalBroadcastManager.getInstance(context).registerReceiver(statusReceiver,
                new IntentFilter("com.huawei.rcs.login.STATUS_CHANGED"));
    }

    /**
     * Skips the update while views are not yet bound.
     */
    final void updateLoginButton() {
        if (loginButton != null) {
            boolean enabled = isFormFilled();
            loginButton.setEnabled(enabled);
        }
    }

    /**
     * Checks the raw, untrimmed texts; the country text is empty when formatting returned null.
     */
    private boolean isFormFilled() {
        String countryCode = countryCodeText.getText().toString();
        String account = accountInput.getInputContent();
        String pwd = passwordInput.getInputContent();

        boolean valid = !(TextUtils.isEmpty(countryCode) || TextUtils.isEmpty(account) || TextUtils.isEmpty(pwd));
        return valid;
    }

    /**
     * Blocks the form while a login is running; enableInputs undoes exactly these four changes.
     */
    private void disableInputs() {
        countryCodeLayout.setClickable(false);
        accountInput.setEnabled(false);
        passwordInput.setEnabled(false);
        loginButton.setClickable(false);
    }

    private void enableInputs() {
        countryCodeLayout.setClickable(true);
        accountInput.setEnabled(true);
        passwordInput.setEnabled(true);
        loginButton.setClickable(true);
    }

    /**
     * 获取用户输入帐号
     * 
     * @return String
     */
    public String getAccount() {
        // Returns the untrimmed account text, or null before the views are bound.
        return (null == accountInput) ? null : accountInput.getInputContent();
    }

    /**
     * 获取国家地区码
     * 
     * @return CountryCodeItem
     */
    public CountryCodeItem getCountry() {
        return country;
    }

    /**
     * 设置国家地区码
     * 
     * @param value
     *            CountryCodeItem
     */
    public void setCountry(CountryCodeItem value) {
        // Stores the value even before inflation; once the text view exists it redraws the
        // "(code)name" text and refreshes the button.
        country = value;
        if (countryCodeText != null) {
            String countryCode = formatCountry(value);
            countryCodeText.setText(countryCode);
            updateLoginButton();
        }
    }

    /**
     * 设置事件通知接口，接口返回事件通知Intent
     * 
     * @param listener
     *            IntentListener
     */
    public void setEventNty(IntentListener listener) {
        // Until this is set, every event from the widget is dropped.
        eventListener = listener;
    }

    /**
     * Unregisters the receiver added in registerListeners so status broadcasts stop reaching a
     * detached widget.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(statusReceiver);
    }

    /**
     * Views are bound first, the saved country and account restored next, and listeners attached
     * last, after the restored values are in place.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
        restoreLastAccount();
        registerListeners();
    }

    /**
     * Action strings of the Intents sent to the IntentListener; only the disconnect action is
     * visible outside this class.
     */
    static final String EVENT_DISCONNECT_TO_SEVER = "com.huawei.xs.widget.login.XSPLogin.EVENT_DISCONNECT_TO_SEVER";
    private static final String EVENT_NO_NETWORK = "com.huawei.xs.widget.login.XSPLogin.EVENT_NO_NETWORK";
    private static final String EVENT_STARTED_LOGIN = "com.huawei.xs.widget.login.XSPLogin.EVENT_STARTED_LOGIN";
    private static final String EVENT_CONNECT_TO_SEVER = "com.huawei.xs.widget.login.XSPLogin.EVENT_CONNECT_TO_SEVER";
}
