package com.huawei.rcs.modules.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.common.widget.XSWSwicherInfoItem;
import com.huawei.rcs.common.widget.XSWSwitcherButton;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.xs.widget.base.analysis.PreferencesCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The More tab and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest {

    @Before
    public void setUp() {
        // The application (APP_RCS, from the manifest) has started its modules; log in through
        // the stand-in over a connected network.
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setActiveNetworkInfo(wifi);
        UserInfo user = new UserInfo();
        user.countryCode = "86";
        user.username = "8613800000001";
        user.password = "old123";
        LoginApi.login(user, new LoginCfg());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static FRA_MoreMain openTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FRA_MoreMain tab = new FRA_MoreMain();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void tabShowsMyNicknameAndSignature() {
        ContactApi.getMyInfo().updateItem(RuntimeEnvironment.getApplication(), 1L, "Alice");
        ContactApi.getMyInfo().updateItem(RuntimeEnvironment.getApplication(), 0L, "Out hiking");
        shadowOf(Looper.getMainLooper()).idle();
        FRA_MoreMain tab = openTab();
        assertEquals("Alice", text(tab.getView(), R.id.part_name));
        assertEquals("Out hiking", text(tab.getView(), R.id.part_info));
    }

    @Test
    public void modifiedNicknameIsStoredAndShownBack() {
        FRA_MoreMain tab = openTab();
        // The header opens my profile (implicit action), the name row the name editor.
        tab.getView().findViewById(R.id.more_part_info).performClick();
        Intent toProfile = shadowOf(tab.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(ACT_MoreMyInfo.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(toProfile, 0).activityInfo.name);
        ACT_MoreMyInfo profile = Robolectric.buildActivity(ACT_MoreMyInfo.class, new Intent(toProfile)).setup().get();
        profile.findViewById(R.id.more_profile_name_layout).performClick();
        Intent toEditor = shadowOf(profile).getNextStartedActivityForResult().intent;
        ACT_MoreModifyName edit = Robolectric.buildActivity(ACT_MoreModifyName.class, toEditor).setup().get();
        ((EditText) edit.findViewById(R.id.modify_content)).setText("Bob");
        edit.findViewById(R.id.tv_right_button).performClick();
        assertEquals("Bob", ContactApi.getMyInfo().getMyPresence().getItemString(1));
        // The server's answer to the update (UPDATE_MYINFO_RESULT) refreshes the profile.
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(profile).receiveResult(toEditor, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("Bob", text(profile.getWindow().getDecorView(), R.id.more_profile_name));
        profile.findViewById(R.id.tv_left_button).performClick();
        shadowOf(tab.getActivity()).receiveResult(toProfile, shadowOf(profile).getResultCode(), shadowOf(profile).getResultIntent());
        assertEquals("Bob", text(tab.getView(), R.id.part_name));
    }

    @Test
    public void signatureStopsAtSixtyBytes() {
        ACT_MoreModifyTopic topic = Robolectric.buildActivity(ACT_MoreModifyTopic.class, new Intent()).setup().get();
        EditText input = (EditText) topic.findViewById(R.id.more_topic_content);
        input.setText("");
        input.append("0123456789012345678901234567890123456789012345678901234567890123456789");
        assertEquals(60, input.getText().length());
        input.setText("");
        // Two bytes a Chinese character: thirty fit.
        input.append("\u4f60\u597d\u4f60\u597d\u4f60\u597d\u4f60\u597d\u4f60\u597d\u4f60\u597d\u4f60\u597d"
                + "\u4f60\u597d\u4f60\u597d\u4f60\u597d\u4f60\u597d\u4f60\u597d\u4f60\u597d\u4f60\u597d\u4f60\u597d\u4f60\u597d");
        assertEquals(30, input.getText().length());
        assertEquals("0", text(topic.getWindow().getDecorView(), R.id.more_topic_remain));
    }

    private static void slide(XSWSwitcherButton button, boolean on) {
        long t = SystemClock.uptimeMillis();
        float x = on ? 10000f : 0f;
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1f, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, 1f, 0));
    }

    @Test
    public void newMessageSwitchesAreStored() {
        ACT_MoreNewMsgReport report = Robolectric.buildActivity(ACT_MoreNewMsgReport.class).setup().get();
        slide(((XSWSwicherInfoItem) report.findViewById(R.id.new_msg_voice_notice_switch)).getSwitchButton(), false);
        assertEquals(false, PreferencesCache.getPreferences(report, "com.huawei.rcs.common.APP_RCS")
                .getBoolean("key_request_sound_notify", true));
        slide(((XSWSwicherInfoItem) report.findViewById(R.id.receive_new_msg_notice_switch)).getSwitchButton(), false);
        assertEquals(View.GONE, report.findViewById(R.id.new_msg_voice_notice_ll).getVisibility());
    }

    @Test
    public void welcomePagesEndWithLoginAndRegister() {
        Intent intent = new Intent("com.huawei.rcs.modules.more.ACTION_WEICOME");
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(ACT_MoreWelcomePages.class.getName(), target.activityInfo.name);
        ACT_MoreWelcomePages welcome = Robolectric.buildActivity(ACT_MoreWelcomePages.class, intent).setup().get();
        ViewPager pager = (ViewPager) welcome.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.GONE, welcome.findViewById(R.id.tips_layout_bottom_btns).getVisibility());
        pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.tips_layout_bottom_btns).getVisibility());
        assertTrue(welcome.findViewById(R.id.tips_btn_login).isShown());
    }

    @Test
    public void passwordChangeRefusesBadInputLocally() {
        ACT_MoreModifyPassword pwd = Robolectric.buildActivity(ACT_MoreModifyPassword.class).setup().get();
        ((EditText) pwd.findViewById(R.id.input_old_password)).setText("old123");
        ((EditText) pwd.findViewById(R.id.input_new_password)).setText("abc12");
        ((EditText) pwd.findViewById(R.id.confirm_new_password)).setText("abc12");
        pwd.findViewById(R.id.submit_modify_passwd).performClick();
        assertEquals(pwd.getString(R.string.register_password_length_regular),
                ((XSWTipsBarView) pwd.findViewById(R.id.modify_passwd_tips)).getMessageTitleTextView().getText().toString());

        ((EditText) pwd.findViewById(R.id.input_new_password)).setText("abc123");
        ((EditText) pwd.findViewById(R.id.confirm_new_password)).setText("abc124");
        pwd.findViewById(R.id.submit_modify_passwd).performClick();
        assertEquals(pwd.getString(R.string.register_password_confirm_failed),
                ((XSWTipsBarView) pwd.findViewById(R.id.modify_passwd_tips)).getMessageTitleTextView().getText().toString());
    }
}
