/*
 * initView settles the path at once. The welcome path sets the begin layout, starts
 * WelcomeNavigator, finishes and leaves tabFrame null. The main path adds FRA_MainCustomTabFrame
 * to content_frame, with AppBase's tabFrame as its tab_para argument. The tab to show comes from
 * EXTRA_TAB_INDEX, both on the starting intent and on later intents delivered through onNewIntent.
 * A multi-party contact pick returns through onActivityResult and starts the call.
 */
package com.huawei.rcs.modules.main;

import android.content.Intent;
import android.os.Bundle;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.AppBase;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.rcs.modules.more.WelcomeNavigator;

/**
 * The launcher. Without a session, or on the first start of a new version, it opens the welcome
 * pages and closes; otherwise it shows the main tabs (chat, contacts, keypad, more).
 */
public class ACT_Main extends ACT_Base {
    /**
     * Extra holding the index of the tab to select. Intents without it leave the current tab as it
     * is.
     */
    static final String EXTRA_TAB_INDEX = "com.huawei.rcs.modules.main.EXTRA_TAB_INDEX";

    /**
     * Stays null on the welcome path, which is why selectTab checks it.
     */
    private FRA_MainCustomTabFrame tabFrame;

    /**
     * A session is a connection, or a last user that logs in by itself (as LoginApp does at start).
     */
    private boolean hasSession() {
        // A live IMS connection counts at once. Otherwise the last user's saved login config must
        // be both verified and set to remember the password, and a missing config means no
        // session.
        if (LoginApi.isImsConnected()) {
            return true;
        }
        LoginCfg loginCfg = LoginApi.getLoginCfg(LoginApi.getLastUserName());
        return loginCfg != null && loginCfg.isVerified && loginCfg.isRememberPassword;
    }

    @Override
    protected void initView() {
        // isNeedGoToTips is checked first, so the welcome pages open even when a session exists.
        if (LoginApi.isNeedGoToTips() || !hasSession()) {
            LogApi.d("ACT_Main", "no session, open the welcome pages");
            setContentView(R.layout.main_activity_001_begin);
            WelcomeNavigator.startWelcome(activity);
            finish();
            // Returning here keeps the main layout and tab frame from being built for an activity
            // that is finishing.
            return;
        }
        setContentView(R.layout.main_activity_002_main);
        Bundle args = new Bundle();
        args.putSerializable("tab_para", AppBase.getInstance().tabFrame);
        tabFrame = new FRA_MainCustomTabFrame();
        tabFrame.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.content_frame, tabFrame).commit();
        selectTab(getIntent());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        selectTab(intent);
    }

    private void selectTab(Intent intent) {
        // The default of 0 is never used, since hasExtra is checked first.
        if (null != tabFrame && intent.hasExtra(EXTRA_TAB_INDEX)) {
            tabFrame.selectTab(intent.getIntExtra(EXTRA_TAB_INDEX, 0));
        }
    }

    /**
     * The keypad's multi-party call (CallMainButtonListener, request 3): the numbers picked become
     * the call's targets, as in the chat menu's MultiCallMenuItem.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data does nothing. If the numbers extra is absent,
        // getStringArrayListExtra answers null and that null goes into the CallEntity.
        if (3 == requestCode && RESULT_OK == resultCode && null != data) {
            CallLauncher.startCallActivity(this, new CallEntity(
                    data.getStringArrayListExtra("com.huawei.rcs.modules.contacts.MULTI_CALL_NUMBERS")));
        }
    }

    /**
     * The tab frame's arguments hold the tab views, which cannot be saved; onCreate builds the
     * frame anew, so no state is saved.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }
}
