/*
 * Runs the login screen. It reacts to the login widget, the title bar and the keyboard through
 * listener objects built with this activity, and keeps track of a login in progress with the
 * loggingIn and cancelRequested flags. onLoginStarted sets loggingIn and shows a progress tips
 * bar. The outcome then arrives at onLoginSucceeded, which opens the next screen and finishes, or
 * at handleLoginResult. A cancel during a login only marks cancelRequested and calls
 * LoginApi.logout, so the next handleLoginResult returns to the welcome screen instead of showing
 * an error. initListener attaches to views that initView looks up, so initView must run first.
 */
package com.huawei.rcs.modules.login;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.UiSettings;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.contacts.util.ContactSelectLauncher;
import com.huawei.rcs.modules.login.widget.XSPLogin;
import com.huawei.rcs.modules.main.MainActivityLauncher;
import com.huawei.rcs.modules.more.WelcomeNavigator;
import com.huawei.rcs.widget.base.TitlebarClickListener;
import com.huawei.rcs.widget.base.XSPTitlebarView;
import com.huawei.xs.widget.base.XSWResizeScrollView;
import com.huawei.xs.widget.base.frame.IntentListener;
import com.huawei.xs.widget.base.service.OrientationListener;
import com.huawei.xs.widget.countrycode.CountryCodeItem;

public class ACT_Login extends ACT_Base
{
    XSWTipsBarView tipsBar;

    private TextView forgetPwdLink;

    private Animation slideInAnimation;

    XSWResizeScrollView scrollLayout;

    private View locationView;

    private XSPTitlebarView title_bar;

    /**
     * Screen y of locationView taken by recordLocation; scrollToLoginLocation subtracts it from
     * the cached y in screenLocation to get the scroll offset.
     */
    private int locationTop;

    /**
     * Filled by scrollToLoginLocation only while its y is still 0, so later calls reuse the first
     * measured position.
     */
    private int[] screenLocation = new int[2];

    private Handler handler = new Handler();

    private boolean loggingIn = false;

    private boolean cancelRequested = false;

    XSPLogin loginWidget;

    private IntentListener widgetEventListener = new LoginEventReceiver(this);

    private TitlebarClickListener titleBarClickListener = new LoginTitlebarClickListener(this);

    private View.OnLongClickListener titleBarLongClickListener = new DebugLongClickListener(this);

    private OrientationListener keyboardStateListener = new KeyboardStateListener(this);

    /**
     * Status 0 shows the invalid-account message with no detail line. Every other code, including
     * -1 when the intent has no status_code extra, shows the generic failure title and detail.
     */
    private void showLoginError(int status) {
        switch (status) {
            case 0: {
                //wrong username or password
                showTips(R.drawable.common_tips_error_icon,
                        R.string.login_invalid_account_info,
                        0);
                break;
            }

            default: {
                showTips(R.drawable.common_tips_error_icon,
                        R.string.login_failed_msg_title,
                        R.string.login_failed_msg_detail);
                break;
            }
        }
    }

    private void scrollToPosition(int x, int y) {
        if (null == scrollLayout || null == handler) {
            return;
        }

        // The scroll is posted to the handler, so it runs on a later pass of the looper rather
        // than inside the current callback.
        handler.post(new ScrollToRunnable(this, x, y));
    }

    private void showTips(int icon, int mainText, int subText) {
        tipsBar.setLeftIconResource(icon);
        tipsBar.setMessage(mainText, R.color.rcs_red, subText, R.color.rcs_red);
        tipsBar.setVisibility(View.VISIBLE);
        tipsBar.startAnimation(slideInAnimation);

        // A new Handler is made on each call, so the hide scheduled here is not tied to any hide
        // queued by an earlier tip.
        final Handler h = new Handler();
        final Runnable r = new HideViewRunnable(this);
        h.postDelayed(r, 2500);
    }

    final void handleLoginResult(Intent intent) {
        // loggingIn is cleared before the branch, so a later Back press exits directly instead of
        // issuing another logout.
        loggingIn = false;
        // When a cancel was requested, this failure is the expected result of LoginApi.logout, so
        // the screen exits without showing an error.
        if (cancelRequested) {
            cancelRequested = false;
            exitLogin();
        } else {
            showLoginError(intent.getIntExtra("status_code", -1));
            enableLoginClick();
        }
    }

    final void onLoginSucceeded() {
        loggingIn = false;
        tipsBar.setVisibility(View.GONE);
        // Only an intent carrying PARAM_IS_LAUNCH_MAIN_FOR_SHARE as true takes the contact-select
        // path; a missing intent or a missing extra opens the main activity. Both paths finish
        // this screen.
        if (null != getIntent() && getIntent().getBooleanExtra("PARAM_IS_LAUNCH_MAIN_FOR_SHARE", false)) {
            //如果是从分享过来启动主页面，默认直接跳转到分享联系人到列表页面
            ContactSelectLauncher.startLimitedSelect(activity, 0, 1, 10);
            finish();
        } else {
            MainActivityLauncher.startMainActivity(activity);
            finish();
        }
    }

    final void onLoginStarted() {
        loggingIn = true;
        showLoggingInTips();
        disableLoginClick();
    }

    final void showNoNetworkError() {
        showTips(R.drawable.common_tips_error_icon,
                R.string.login_no_network,
                R.string.login_failed_msg_detail);
    }

    private void showLoggingInTips() {
        tipsBar.showProgress();
        tipsBar.setVisibility(View.VISIBLE);
        tipsBar.setMessage(R.string.login_msg_loging, 0, 0, 0);
        tipsBar.startAnimation(slideInAnimation);
    }

    /**
     * Only the forgot-password link is blocked while a login runs; the login widget itself is not
     * touched here.
     */
    private void disableLoginClick() {
        forgetPwdLink.setClickable(false);
    }

    private void enableLoginClick() {
        forgetPwdLink.setClickable(true);
    }

    final void recordLocation() {
        int[] locations = new int[2];
        locationView.getLocationOnScreen(locations);
        locationTop = locations[1];
    }

    final void scrollToLoginLocation() {
        if (scrollLayout != null) {
            if (screenLocation[1] == 0) {
                locationView.getLocationOnScreen(screenLocation);
            }

            // Example: with locationTop 400 and a cached y of 700, this scrolls to (0, 300).
            scrollToPosition(0, screenLocation[1] - locationTop);
        }
    }

    // 开始一个Activity，用于忘记密码
    final void openForgetPassword() {
        Intent intent = new Intent();
        intent.setClass(this, ACT_LoginForgetPassword.class);
        // These extras use the same keys that ACT_LoginForgetPassword.initData reads to prefill
        // its first step.
        intent.putExtra("com.huawei.rcs.modules.login.EXTRA_USER_NAME", loginWidget.getAccount());
        intent.putExtra("com.huawei.rcs.modules.login.EXTRA_COUNTRY", loginWidget.getCountry());
        startActivity(intent);
    }

    final void onCancelRequested() {
        // While logging in, the cancel waits for the logout result in handleLoginResult; otherwise
        // the screen leaves at once.
        if (loggingIn) {
            cancelRequested = true;

            // Replaces the progress text; the tips bar stays visible until the result arrives.
            tipsBar.setMessage(R.string.login_msg_cancel_login, 0, 0, 0);
            LoginApi.logout();
        } else {
            exitLogin();
        }
    }

    private void exitLogin() {
        WelcomeNavigator.startWelcome(activity);
        finish();
    }

    @Override
    protected void initView()
    {
        // Every view used by initData and initListener is looked up here.
        setContentView(R.layout.login_activity_login);
        scrollLayout = (XSWResizeScrollView) findViewById(R.id.login_scroll_layout);
        locationView = findViewById(R.id.login_location_view);

        title_bar = (XSPTitlebarView) findViewById(R.id.login_title_bar);
        tipsBar = (XSWTipsBarView) findViewById(R.id.login_tips_bar);

        slideInAnimation = AnimationUtils.loadAnimation(activity, R.anim.tips_bar_slide_in);

        loginWidget = (XSPLogin) findViewById(R.id.Login_login_widget);

        forgetPwdLink = (TextView) findViewById(R.id.login_forget_pwd_link);

        //根据属性文件设置显示或隐藏忘记密码的按钮
        String showSelfRegist = UiSettings.getProperty("show_self_register");
        // A value of "0" hides the link. A null property or any other value keeps it visible,
        // because equalsIgnoreCase returns false for null.
        if ("0".equalsIgnoreCase(showSelfRegist)) {
            forgetPwdLink.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData()
    {
        title_bar.setTitle(getResources().getString(R.string.login));
    }

    @Override
    protected void initListener()
    {
        scrollLayout.setOnKeyboardStateChangedListener(keyboardStateListener);

        loginWidget.setEventNty(widgetEventListener);

        forgetPwdLink.setOnClickListener(new ForgetPasswordLinkListener(this));

        title_bar.setOnTitleBarClickEvent(titleBarClickListener);

        //根据属性文件设置Login界面的标题栏是否可以长按
        String isEnableLongClick = UiSettings.getProperty("is_commercial_version");
        // The debug long-click listener is attached only when the property equals "0".
        if ("0".equalsIgnoreCase(isEnableLongClick)) {
            title_bar.setOnLongClickListener(titleBarLongClickListener);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        LogApi.d(ACT_Login.class.getSimpleName(), "onActivityResult requestCode= " + requestCode + "resultCode= " + resultCode);
        // Only an OK result for request code 0 is handled. A null country extra leaves the
        // widget's current country unchanged.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 0:
                    CountryCodeItem country = (CountryCodeItem) data.getSerializableExtra("com.huawei.rcs.modules.login.EXTRA_SELECTED_COUNTRY");
                    if (null != country) {
                        loginWidget.setCountry(country);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;

        // Back is always consumed and sent to onCancelRequested, so the default Back behaviour
        // never finishes this activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onCancelRequested();
            consumed = true;
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }

        return consumed;
    }
}
