package com.huawei.rcs.modules.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.modules.main.ACT_Main;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** Password change result, log out, contact backup, about, terms, feature introduction, receivers. */
@RunWith(RobolectricTestRunner.class)
public class MoreJobs2Test {

    @Before
    public void setUp() {
        // As in MoreScreensTest: APP_RCS has started its modules; log in through the stand-in.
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

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String tips(Activity a, int id) {
        return ((XSWTipsBarView) a.findViewById(id)).getMessageTitleTextView().getText().toString();
    }

    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    @Test
    public void goodPasswordChangeIsAnsweredBySuccess() {
        ACT_MoreModifyPassword pwd = Robolectric.buildActivity(ACT_MoreModifyPassword.class).setup().get();
        ((EditText) pwd.findViewById(R.id.input_old_password)).setText("old123");
        ((EditText) pwd.findViewById(R.id.input_new_password)).setText("new456");
        ((EditText) pwd.findViewById(R.id.confirm_new_password)).setText("new456");
        pwd.findViewById(R.id.submit_modify_passwd).performClick();
        idle();
        assertEquals(pwd.getString(R.string.more_reset_passwd_succeeded), tips(pwd, R.id.modify_passwd_tips));
    }

    @Test
    public void logoutFromSettingsGoesBackToLogin() {
        ACT_MoreBaseSettings settings = Robolectric.buildActivity(ACT_MoreBaseSettings.class).setup().get();
        settings.findViewById(R.id.more_cancelled_account).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(settings.isFinishing());
        ACT_Main main = follow(settings, ACT_Main.class);
        Intent welcome = shadowOf(main).getNextStartedActivity();
        assertEquals(ACT_MoreWelcomePages.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(welcome, 0).activityInfo.name);
    }

    @Test
    public void contactBackupShowsProgressAndResult() throws Exception {
        ACT_MoreBaseSettings settings = Robolectric.buildActivity(ACT_MoreBaseSettings.class).setup().get();
        settings.findViewById(R.id.more_contact_manage).performClick();
        ACT_MoreContactManage manage = follow(settings, ACT_MoreContactManage.class);
        manage.findViewById(R.id.more_upload_layout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.alert_dialog_button_2).performClick();
        AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        TextView message = (TextView) progress.findViewById(R.id.alert_dialog_message);
        String label = manage.getString(R.string.str_more_base_settings_002_contact_019_process);
        assertEquals(label + "0%", message.getText().toString());
        for (int i = 0; i < 50 && !tips(manage, R.id.more_tips_bar).equals(
                manage.getString(R.string.str_more_base_settings_002_contact_009_backup_success)); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(manage.getString(R.string.str_more_base_settings_002_contact_009_backup_success),
                tips(manage, R.id.more_tips_bar));
        assertFalse(progress.isShowing());
        // The stand-in's progress reached the dialog before the result closed it.
        assertNotEquals(label + "0%", message.getText().toString());
    }

    @Test
    public void aboutShowsVersionChecksForUpdateAndOpensFeedback() throws Exception {
        ACT_MoreAboutRcs about = Robolectric.buildActivity(ACT_MoreAboutRcs.class).setup().get();
        String versionName = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals(about.getString(R.string.str_more_base_settings_003_about_version) + versionName.substring(1),
                ((TextView) about.findViewById(R.id.more_version_id)).getText().toString());
        about.findViewById(R.id.more_check_update_layout).performClick();
        idle();
        assertEquals("No new version", tips(about, R.id.more_tips_bar));
        about.findViewById(R.id.more_feedback_layout).performClick();
        assertNotNull(follow(about, ACT_MoreFeedback.class).getWindow().getDecorView());
    }

    @Test
    public void termsOfServiceAndFeatureIntroductionOpen() {
        ACT_MoreAboutRcs about = Robolectric.buildActivity(ACT_MoreAboutRcs.class).setup().get();
        about.findViewById(R.id.more_term_service).performClick();
        ACT_MoreTermService terms = follow(about, ACT_MoreTermService.class);
        assertNotNull(terms.findViewById(R.id.more_term_service_titleLayout));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FRA_MoreMain tab = new FRA_MoreMain();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.getView().findViewById(R.id.functionintro).performClick();
        ACT_MoreFeatureIntroduce intro = follow(host, ACT_MoreFeatureIntroduce.class);
        assertEquals(intro.getString(R.string.str_features_url),
                shadowOf((WebView) intro.findViewById(R.id.setting_webview)).getLastLoadedUrl());
    }

    @Test
    public void upgradeAndUploadLogReceiversReactToTheirBroadcasts() {
        Application app = RuntimeEnvironment.getApplication();
        // A manual check answered "no new version" by the stand-in removes the check notification.
        ACT_MoreAboutRcs about = Robolectric.buildActivity(ACT_MoreAboutRcs.class).setup().get();
        about.findViewById(R.id.more_check_update_layout).performClick();
        assertEquals(1, shadowOf((android.app.NotificationManager) app
                .getSystemService(Context.NOTIFICATION_SERVICE)).size());
        idle();
        assertEquals(0, shadowOf((android.app.NotificationManager) app
                .getSystemService(Context.NOTIFICATION_SERVICE)).size());

        // The receiver writes through the context the (process-wide) broadcast manager holds.
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(app);
        SharedPreferences config = ReflectionHelpers.<Context>getField(lbm, "mAppContext")
                .getSharedPreferences("setting_config", 0);
        config.edit().putBoolean("is_uploading_logs", true).putBoolean("dm_requst_tag", true).commit();
        lbm.sendBroadcastSync(new Intent("com.huawei.rcs.log.UPLOAD_RESULT").putExtra("upload_result", 900));
        assertFalse(config.getBoolean("is_uploading_logs", true));
        assertFalse(config.getBoolean("dm_requst_tag", true));
    }
}
