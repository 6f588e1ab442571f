/*
 * Changes the account password and reports progress and errors through an animated tips bar.
 * initListener wires the three password fields, their clear buttons and the submit button, and
 * registers two local broadcast receivers that onDestroy unregisters. On submit,
 * submitPasswordChange strips the country code from the user name, runs checkNewPassword, then
 * calls ProvisionApi.changePwd. The result arrives through the receivers, which use
 * package-private hooks such as showTipsSuccess, showTipsError, lockAccount and onModifySuccess.
 * The lock time is kept in shared preferences and read back through getLockTime.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.modules.main.MainActivityLauncher;
import com.huawei.rcs.provision.ProvisionApi;
import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.widget.base.XSPTitlebarView;
import com.huawei.xs.widget.base.analysis.PreferencesCache;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ACT_MoreModifyPassword extends ACT_Base implements View.OnClickListener, View.OnFocusChangeListener {
    
    final String className = getClass().getName();
    
    private XSPTitlebarView titleBar;

    private XSWTipsBarView tipsBar;

    private TranslateAnimation showTipsAnimation;

    private TranslateAnimation hideTipsAnimation;

    private ProvisionApi provisionApi;

    EditText oldPasswordInput;

    EditText newPasswordInput;

    EditText confirmPasswordInput;

    ImageButton oldClearButton;

    ImageButton newClearButton;

    ImageButton confirmClearButton;

    Button submitButton;

    /**
     * Nothing in this class assigns these three strings after construction. submitPasswordChange
     * and onFocusChange read them. Once the network check passes, checkNewPassword dereferences
     * the old and new ones, so they must be non-null by then.
     */
    String oldPassword = null;

    String newPassword = null;

    String confirmPassword = null;

    int retryCount;

    @Override
    protected void initView() {
        setContentView(com.huawei.rcs.R.layout.more_activity_002_my_info_002_modify_password);

        titleBar = (XSPTitlebarView) findViewById(com.huawei.rcs.R.id.modify_pwd_titleLayout);

        tipsBar = (XSWTipsBarView) findViewById(com.huawei.rcs.R.id.modify_passwd_tips);

        oldPasswordInput = (EditText) findViewById(com.huawei.rcs.R.id.input_old_password);
        oldClearButton = (ImageButton) findViewById(com.huawei.rcs.R.id.old_password_clear);

        newPasswordInput = (EditText) findViewById(com.huawei.rcs.R.id.input_new_password);
        newClearButton = (ImageButton) findViewById(com.huawei.rcs.R.id.new_password_clear);

        confirmPasswordInput = (EditText) findViewById(com.huawei.rcs.R.id.confirm_new_password);
        confirmClearButton = (ImageButton) findViewById(com.huawei.rcs.R.id.confirm_password_clear);

        submitButton = (Button) findViewById(com.huawei.rcs.R.id.submit_modify_passwd);
    }

    @Override
    protected void initData() {
        titleBar.setTitle(getString(com.huawei.rcs.R.string.str_more_my_information_006_modify_password));

        // Created in initData, so it must exist before the submit button can reach changePwd.
        provisionApi = new ProvisionApi(this);
    }

    @Override
    protected void initListener() {
        titleBar.setOnTitleBarClickEvent(new ModifyPasswordTitleBarClickListener(this));
        oldPasswordInput.addTextChangedListener(oldPasswordWatcher);
        oldPasswordInput.setOnFocusChangeListener(this);
        
        newPasswordInput.addTextChangedListener(newPasswordWatcher);
        newPasswordInput.setOnFocusChangeListener(this);
        
        confirmPasswordInput.addTextChangedListener(confirmPasswordWatcher);
        confirmPasswordInput.setOnFocusChangeListener(this);

        oldClearButton.setOnClickListener(this);
        newClearButton.setOnClickListener(this);
        confirmClearButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // The show animation slides the bar down from one bar height above its slot, and
        // fill-after keeps it in place. The hide animation slides it back up. Both offsets use the
        // bar height at the moment initListener runs.
        showTipsAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE,
                -tipsBar.getHeight(), Animation.ABSOLUTE, 0);
        showTipsAnimation.setDuration(500);
        showTipsAnimation.setFillAfter(true);
        hideTipsAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, -tipsBar.getHeight());
        hideTipsAnimation.setDuration(500);

        // 注册广播接收器,接收修改密码的结果
        LocalBroadcastManager.getInstance(this).registerReceiver(accountReceiver,
                new IntentFilter("com.huawei.rcs.ACCOUNT"));
        // 注册广播用于接收状态信息
        LocalBroadcastManager.getInstance(this).registerReceiver(statusReceiver,
                new IntentFilter("com.huawei.rcs.login.STATUS_CHANGED"));
    }

    private TextWatcher oldPasswordWatcher = new ModifyPasswordOldWatcher(this);;

    private TextWatcher newPasswordWatcher = new ModifyPasswordNewWatcher(this);;

    private TextWatcher confirmPasswordWatcher = new ModifyPasswordRepeatWatcher(this);

    @Override
    public void onClick(View view) {
        // Each clear button empties only its own field. Submit is the one action that starts
        // network work.
        switch (view.getId()) {
            case com.huawei.rcs.R.id.old_password_clear: {
                oldPasswordInput.setText(null);
            }
                break;
            case com.huawei.rcs.R.id.new_password_clear: {
                newPasswordInput.setText(null);
            }
                break;
            case com.huawei.rcs.R.id.confirm_password_clear: {
                confirmPasswordInput.setText(null);
            }
                break;
            case com.huawei.rcs.R.id.submit_modify_passwd: {
                submitPasswordChange();
            }
                break;
            default:
                break;
        }
    }

    private void submitPasswordChange() {
        Log.d(className, "onSubmitClickListener enter");
        ContactApi.getMyInfo().getMyPresence().getItemString(1);
        UserInfo userInfo = LoginApi.getUserInfo(LoginApi.getCurUserName());
        String countryCode = userInfo.countryCode;
        // The stored user name starts with the country code, so its length is cut off the front.
        // For example, countryCode "86" and username "861234" give "1234".
        String username = userInfo.username.substring(countryCode.length());
        // The request is sent only when every local check passes. The submitting tip is shown
        // first, so it stays visible until a receiver replaces it with the result.
        if (checkNewPassword(username, oldPassword, newPassword, confirmPassword)) {
            showTipsResource(com.huawei.rcs.R.string.register_submitting);
            provisionApi.changePwd(username, oldPassword, newPassword, confirmPassword);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 取消广播监听
        LocalBroadcastManager.getInstance(this).unregisterReceiver(accountReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver);
    }

    @Override
    public void onFocusChange(View view, boolean isFocused) {
        switch (view.getId()) {
            case com.huawei.rcs.R.id.input_old_password:
                // Visibility is worked out from the stored password strings, not the EditText
                // contents, so the clear button only shows when the matching string is non-empty
                // and the field has focus.
                oldClearButton.setVisibility(getClearVisibility(oldPassword, isFocused));
                break;
            case com.huawei.rcs.R.id.input_new_password:
                newClearButton.setVisibility(getClearVisibility(newPassword, isFocused));
                break;
            case com.huawei.rcs.R.id.confirm_new_password:
                confirmClearButton.setVisibility(getClearVisibility(confirmPassword, isFocused));
                break;
            default:
                break;
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden clear button takes up no space in the row.
     */
    private int getClearVisibility(String input, boolean isFocused) {
        if (isFocused && !TextUtils.isEmpty(input)) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    private void showTipsResource(int resid) {
        tipsBar.reset();
        tipsBar.setMessage(resid, 0, 0, 0);
        tipsBar.startAnimation(showTipsAnimation);
    }

    /**
     * Stores the lock moment in milliseconds under "lock_account". getLockTime reads the same key,
     * and isLockExpired measures elapsed time from it.
     */
    void lockAccount(long time) {

        PreferencesCache.getPreferences(this, "com.huawei.rcs.common.APP_RCS").putLong("lock_account", time);
    }

    void showTipsError(String text) {
        tipsBar.setLeftIconResource(com.huawei.rcs.R.drawable.common_tips_error_icon);
        tipsBar.setMessage(text, com.huawei.rcs.R.color.rcs_red, "", 0);
        tipsBar.setButtonVisible(true);
        tipsBar.hideDelayed(2000);
    }

    /**
     * Returns false when any of the three values is empty. It also returns false while a recorded
     * lock is less than three minutes old. A lockTime of 0 means no lock was ever stored, so the
     * time check is skipped. For example, a lock stored at T and checked at T+120000 gives 120000
     * < 180000, so the result is false. At T+180000 the result is true.
     */
    final boolean isLockExpired(String username, String oldpass, String newpass) {
        boolean isValid = true;

        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(oldpass) || TextUtils.isEmpty(newpass)) {
            isValid = false;
        } else {

            long lockTime = getLockTime();
            long unLockSpace = currentTime() - lockTime;
            
            // 锁定后三分钟内不允许提交
            if ((lockTime > 0) && (unLockSpace < 3 * 60 * 1000)) {
                isValid = false;
            }
        }
        return isValid;
    }

    private boolean checkNewPassword(String userName, String oldPassword, String newPassword, String repeatPassword) {

        boolean isValid = true;

        // The checks run in order, and only the first one that fails shows its tip. The order is:
        // network, a length of 6 to 16 inclusive, content, same as old, equal to the user name,
        // equal to the reversed user name, and finally whether the two new entries match. A
        // 5-character password fails on length even if it would also fail later checks.
        if (!SysApi.NetUtils.isNetworkAvailable(this)) {
            showTipsError(getString(com.huawei.rcs.R.string.login_no_network));
            isValid = false;
        } else if (newPassword.length() < 6 || newPassword.length() > 16) {
            isValid = false;
            showTipsError(getString(com.huawei.rcs.R.string.register_password_length_regular));
        } else if (!isPasswordValid(newPassword)) {
            isValid = false;
            showTipsError(getString(com.huawei.rcs.R.string.register_password_content_regular));
        } else if (oldPassword.equals(newPassword)) {
            isValid = false;
            showTipsError(getString(com.huawei.rcs.R.string.more_reset_passwd_not_change));
        } else if (newPassword.equals(userName)) {
            isValid = false;
            showTipsError(getString(com.huawei.rcs.R.string.register_pwd_different_with_username));
        } else if (newPassword.equals(new StringBuffer(userName).reverse().toString())) {
            isValid = false;
            showTipsError(getString(com.huawei.rcs.R.string.register_pwd_different_with_reverse_username));
        } else if (!newPassword.equals(repeatPassword)) {
            isValid = false;
            showTipsError(getString(com.huawei.rcs.R.string.register_password_confirm_failed));
        }
        return isValid;
    }

    /**
     * find() only needs one matching run anywhere in the string, so the check means at least one
     * ASCII digit and at least one ASCII letter. "abc123" passes. "abcdef" fails because it has no
     * digit, and "123456" fails because it has no letter.
     */
    private boolean isPasswordValid(String pass) {
        boolean result = true;

        String numRegular = "[0-9]{" + 1 + "," + 15 + "}";
        String strRegular = "[a-zA-Z]{"+1 + "," + 15 + "}";

        Pattern p = Pattern.compile(numRegular);
        Matcher m = p.matcher(pass);
        if (!m.find()) {
            result = false;
        }

        p = Pattern.compile(strRegular);
        m = p.matcher(pass);
        if (!m.find()) {
            result = false;
        }
        return result;
    }


    final void showTipsSuccess(String text, boolean isShowBtn) {
        tipsBar.setLeftIconResource(com.huawei.rcs.R.drawable.common_tips_complete);
        tipsBar.setMessage(text, com.huawei.rcs.R.color.rcs_dark_gray, "", 0);
        tipsBar.setButtonVisible(isShowBtn);
        tipsBar.hideDelayed(2000);
    }


    final long currentTime() {
        return System.currentTimeMillis();
    }

    final void onModifySuccess() {
        
        // Auto-login, remember-password and verified are turned off before the main activity is
        // started, so the next start does not sign in with stored credentials.
        clearLoginConfig();

        // 复制当前日志
        LogApi.copyLastLog();

        MainActivityLauncher.startMainActivityForFinish(activity);
        finish();
    }

    /**
     * A fresh LoginCfg is built, so only the three flags set here are chosen. Every other field
     * keeps its constructor default.
     */
    private void clearLoginConfig() {
        final LoginCfg loginCfg = new LoginCfg();
        // 取消自动登录
        loginCfg.isAutoLogin = false;
        // 取消记住密码
        loginCfg.isRememberPassword = false;
        // 标记为未验证
        loginCfg.isVerified = false;
        LoginApi.setCurrentUserLoginCfg(loginCfg);
    }

    /**
     * Returns 0 when nothing has been stored, which isLockExpired treats as "never locked".
     */
    private long getLockTime() {
        return PreferencesCache.getPreferences(this, "com.huawei.rcs.common.APP_RCS").getLong("lock_account",
                Long.valueOf(0L));
    }

    final void hideTips() {
        // The visibility check stops the hide animation from playing on a bar that is already
        // gone.
        if (tipsBar.getVisibility() == View.VISIBLE) {
            tipsBar.startAnimation(hideTipsAnimation);
            tipsBar.setVisibility(View.GONE);
        }
    }
    
    // 登录和注销通知广播接收器
    private BroadcastReceiver statusReceiver = new ModifyPasswordImsStatusReceiver(this);
    
    // 修改密码的广播接收器
    private BroadcastReceiver accountReceiver = new ModifyPasswordResultReceiver(this);

}
