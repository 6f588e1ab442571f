/*
 * Robolectric tests of the application start and the main screen: the tab list that the
 * application object registers, how ACT_Main sends a user with no session to the welcome pages,
 * how a remembered, verified user is logged in again on a new start, what a headset plug does to
 * the speaker, account cancellation, and tab switching. loginVerified builds a UserInfo and a
 * LoginCfg, logs in, and runs the main looper so the connection result is in when it returns; it
 * is public and static so other tests can reuse it. After any click or login, the tests run the
 * main looper before they assert.
 */
package com.huawei.rcs.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.R;
import com.huawei.rcs.common.APP_RCS;
import com.huawei.rcs.common.AppBase;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.modules.login.LoginApp;
import com.huawei.rcs.modules.more.ACT_MoreBaseSettings;
import com.huawei.rcs.modules.more.ACT_MoreWelcomePages;
import com.huawei.xs.widget.base.frame.TabSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appRegistersTheModuleTabs() {
        // The application class comes from the manifest, so this confirms the tests run on the
        // real application object.
        assertTrue(RuntimeEnvironment.getApplication() instanceof APP_RCS);
        List specs = AppBase.getInstance().tabFrame.getTabSpecs();
        // Order matters: each spec is compared with the tag at the same index, and other tests
        // rely on index 3 being the More tab.
        String[] tags = { "CHAT_TAB_ID", "CONTACT_TAB_ID", "KEYPAD_TAB_ID", "MORE_TAB_ID" };
        assertEquals(tags.length, specs.size());
        for (int i = 0; i < tags.length; i++) {
            assertEquals(tags[i], ((TabSpec) specs.get(i)).tabTag);
        }
    }

    @Test
    public void firstStartOpensTheWelcomePages() {
        ACT_Main main = Robolectric.buildActivity(ACT_Main.class).setup().get();
        // With no session, ACT_Main starts the welcome pages (the action is spelled as the code
        // spells it) and finishes itself.
        assertEquals("com.huawei.rcs.modules.more.ACTION_WEICOME", shadowOf(main).getNextStartedActivity().getAction());
        assertTrue(main.isFinishing());
    }

    /** A verified user that remembers the password, logged in through the stand-in. */
    public static void loginVerified(String number) {
        UserInfo user = new UserInfo();
        user.countryCode = "86";
        user.username = number;
        // Every number logged in through this method gets the same password.
        user.password = "secret1";
        LoginCfg cfg = new LoginCfg();
        cfg.isRememberPassword = true;
        cfg.isVerified = true;
        LoginApi.login(user, cfg);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theNextStartLogsARememberedUserInAgain() {
        loginVerified("13800000007");
        LoginApi.logout();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(LoginApi.isImsConnected());
        // Calling onAppCreate again on the same application object acts as the next start of the
        // program.
        LoginApp.getInstance().onAppCreate(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        // The remembered, verified user is logged back in without any screen being shown.
        assertTrue(LoginApi.isImsConnected());
    }

    @Test
    public void aHeadsetPlugTurnsTheSpeakerOff() {
        AudioManager am = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        am.setSpeakerphoneOn(true);
        // State 1 in the plug broadcast; after the looper runs, the speaker that was switched on
        // must be off.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(am.isSpeakerphoneOn());
    }

    @Test
    public void afterLogOutTheNextStartHasNoSession() {
        LoginApi.isNeedGoToTips();
        loginVerified("13800000008");
        ACT_Main main = Robolectric.buildActivity(ACT_Main.class).setup().get();
        ((TabSpec) AppBase.getInstance().tabFrame.getTabSpecs().get(3)).indicatorView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.settings).performClick();
        ActivityController<ACT_MoreBaseSettings> settings = Robolectric.buildActivity(ACT_MoreBaseSettings.class,
                shadowOf(main).getNextStartedActivity()).setup();
        // Cancelling the account logs the user out; the settings screen is then destroyed so its
        // teardown also runs before the check.
        settings.get().findViewById(R.id.more_cancelled_account).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        settings.destroy();
        assertFalse(LoginApi.isImsConnected());
        ACT_Main next = Robolectric.buildActivity(ACT_Main.class).setup().get();
        Intent welcome = shadowOf(next).getNextStartedActivity();
        assertEquals("com.huawei.rcs.modules.more.ACTION_WEICOME", welcome.getAction());
        assertTrue(next.isFinishing());
        // the welcome pages' Log in opens the login
        Activity pages = Robolectric.buildActivity(ACT_MoreWelcomePages.class, welcome).setup().get();
        pages.findViewById(R.id.tips_btn_login).performClick();
        assertEquals("com.huawei.rcs.modules.login.ACTION_LOGIN", shadowOf(pages).getNextStartedActivity().getAction());
    }

    @Test
    public void withASessionTheTabsShowAndSwitch() {
        LoginApi.isNeedGoToTips();
        loginVerified("13800000001");

        ACT_Main main = Robolectric.buildActivity(ACT_Main.class).setup().get();
        FragmentTabHost host = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
        // The Chat tab is current when ACT_Main opens with a session.
        assertEquals("CHAT_TAB_ID", host.getCurrentTabTag());
        // the four indicators stand side by side in the tab bar
        assertEquals(4, host.getTabWidget().getTabCount());

        // Tab changes are announced as local broadcasts carrying the tab id; opening the screen
        // may already have sent some.
        final List<String> changed = new ArrayList<String>();
        LocalBroadcastManager.getInstance(main).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                changed.add(intent.getStringExtra("com.huawei.rcs.modules.main.EXTRA_TAB_ID"));
            }
        }, new IntentFilter("com.huawei.rcs.modules.main.ACTION_MAIN_TAB_CHANGED"));
        ((TabSpec) AppBase.getInstance().tabFrame.getTabSpecs().get(3)).indicatorView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("MORE_TAB_ID", host.getCurrentTabTag());
        // Only the last entry is checked, because tab changes made while the screen opened may
        // also be in the list.
        assertEquals("MORE_TAB_ID", changed.get(changed.size() - 1));
    }
}
