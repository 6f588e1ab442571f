/*
 * Drives the More tab and the screens it opens through Robolectric, following each flow the way a
 * user would: click a view, take the intent the activity started, build the target activity from
 * it and hand results back with receiveResult. Every test runs after setUp, which reports a
 * connected Wi-Fi network and logs in an account, so network-backed screens have a session.
 * Answers from the network side arrive as work posted to the main looper, so tests idle it before
 * asserting. Helpers find views by text, slide switches, read tip bars and follow started
 * activities.
 */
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
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.common.widget.XSWSwicherInfoItem;
import com.huawei.rcs.common.widget.XSWSwitcherButton;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.modules.call.CallTestApp;
import com.huawei.rcs.modules.main.ACT_Main;
import com.huawei.sci.SciCapqCb;
import com.huawei.xs.widget.base.analysis.PreferencesCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The More tab and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest {

    @Before
    public void setUp() {
        // The application (APP_RCS, from the manifest) has started its modules; log in through
        // the stand-in over a connected network.
        Application app = RuntimeEnvironment.getApplication();
        // The connectivity shadow must report an active network before login, since login runs
        // over it.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // newInstance takes no type name, so the name field is written directly for code that
        // reads getTypeName.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setActiveNetworkInfo(wifi);
        // A number that no other test logs in with: the stand-in keeps its accounts for the JVM.
        login("8613800000077");
    }

    /**
     * Logs in synchronously from the test's point of view: idling the main looper runs the posted
     * login callbacks before this returns.
     */
    private static void login(String number) {
        UserInfo user = new UserInfo();
        user.countryCode = "86";
        user.username = number;
        user.password = "old123";
        LoginApi.login(user, new LoginCfg());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static FRA_MoreMain openTab() {
        // A bare FragmentActivity is enough as host; setup drives it to the resumed state.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FRA_MoreMain tab = new FRA_MoreMain();
        // commitNow, unlike commit, creates the fragment's view before returning, so callers can
        // use getView at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    /**
     * Throws ClassCastException when the id is not a TextView and NullPointerException when it is
     * absent from root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void tabShowsMyNicknameAndSignature() {
        // Item 1 feeds the name row and item 0 the signature row, as the assertions below show.
        ContactApi.getMyInfo().updateItem(RuntimeEnvironment.getApplication(), 1L, "Alice");
        ContactApi.getMyInfo().updateItem(RuntimeEnvironment.getApplication(), 0L, "Out hiking");
        // The updates must be processed before the tab is created, since the tab reads my info
        // when its view is built.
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
        // The header starts an implicit intent, so the package manager is asked which activity it
        // resolves to.
        Intent toProfile = shadowOf(tab.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(ACT_MoreMyInfo.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(toProfile, 0).activityInfo.name);
        // The intent is copied before use, which leaves toProfile untouched as the request key for
        // receiveResult later.
        ACT_MoreMyInfo profile = Robolectric.buildActivity(ACT_MoreMyInfo.class, new Intent(toProfile)).setup().get();
        profile.findViewById(R.id.more_profile_name_layout).performClick();
        Intent toEditor = shadowOf(profile).getNextStartedActivityForResult().intent;
        ACT_MoreModifyName edit = Robolectric.buildActivity(ACT_MoreModifyName.class, toEditor).setup().get();
        ((EditText) edit.findViewById(R.id.modify_content)).setText("Bob");
        edit.findViewById(R.id.tv_right_button).performClick();
        // The new name is readable right after the click, before any idle, so it is stored
        // synchronously.
        assertEquals("Bob", ContactApi.getMyInfo().getMyPresence().getItemString(1));
        // The server's answer to the update (UPDATE_MYINFO_RESULT) refreshes the profile.
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric does not deliver activity results by itself; the editor's result code and
        // intent are passed back by hand, and the same is done for the profile below.
        shadowOf(profile).receiveResult(toEditor, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("Bob", text(profile.getWindow().getDecorView(), R.id.more_profile_name));
        profile.findViewById(R.id.tv_left_button).performClick();
        shadowOf(tab.getActivity()).receiveResult(toProfile, shadowOf(profile).getResultCode(), shadowOf(profile).getResultIntent());
        assertEquals("Bob", text(tab.getView(), R.id.part_name));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chosenPortraitIsStoredForTheNetwork() throws Exception {
        // External storage is reported as mounted for the whole photo flow.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FRA_MoreMain tab = openTab();
        tab.getView().findViewById(R.id.more_part_info).performClick();
        Intent toProfile = shadowOf(tab.getActivity()).getNextStartedActivityForResult().intent;
        ACT_MoreMyInfo profile = Robolectric.buildActivity(ACT_MoreMyInfo.class, new Intent(toProfile)).setup().get();
        profile.findViewById(R.id.more_profile_photo_layout).performClick();
        // The photo row opens a popup, not a dialog, so it is fetched from the application shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        findText(popup.getContentView(), profile.getString(R.string.str_more_my_information_010_pick_photo)).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        // The pick result carries a media content URI; the profile answers it by starting a crop
        // request.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        Bitmap blue = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        // The crop result returns the image in the "data" extra, a 120 by 120 bitmap that is solid
        // blue.
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", blue));
        // The file whose path is handed to the network holds the portrait.
        byte[] png = Files.readAllBytes(new File(profile.getApplicationInfo().dataDir, "files/sa_my_icon.png").toPath());
        // Decoding returns null for a missing or broken file; the centre pixel, at 60 by 60, must
        // still be blue after storage.
        Bitmap stored = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertNotNull(stored);
        assertEquals(Color.BLUE, stored.getPixel(stored.getWidth() / 2, stored.getHeight() / 2));
    }

    /**
     * Depth-first, pre-order search that returns the first TextView whose whole text equals the
     * given string, or null; the loop condition tests for ViewGroup, so plain views are never
     * looped over.
     */
    public static View findText(View v, String text) {
        // contentEquals compares characters only, so styled or spanned text still matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findText(((ViewGroup) v).getChildAt(i), text);
            if (null != found) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void signatureStopsAtSixtyBytes() {
        ACT_MoreModifyTopic topic = Robolectric.buildActivity(ACT_MoreModifyTopic.class, new Intent()).setup().get();
        EditText input = (EditText) topic.findViewById(R.id.more_topic_content);
        input.setText("");
        // Seventy digits at one byte each are appended; the filter keeps the first sixty.
        input.append("0123456789012345678901234567890123456789012345678901234567890123456789");
        assertEquals(60, input.getText().length());
        input.setText("");
        // Two bytes a Chinese character: thirty fit.
        input.append("\u4f60\u597d\u4f60\u597d\u4f60\u597d\u4f60\u597d\u4f60\u597d\u4f60\u597d\u4f60\u597d"
                + "\u4f60\u597d\u4f60\u597d\u4f60\u597d\u4f60\u597d\u4f60\u597d\u4f60\u597d\u4f60\u597d\u4f60\u597d\u4f60\u597d");
        // Fifteen two-character pairs make thirty characters, and at two bytes each they fill the
        // sixty-byte limit exactly.
        assertEquals(30, input.getText().length());
        // The remaining-bytes counter reads 0 once the limit is reached.
        assertEquals("0", text(topic.getWindow().getDecorView(), R.id.more_topic_remain));
    }

    /**
     * Presses and releases at the same x ten milliseconds apart: x 10000 lies past any right edge
     * and turns the switch on, x 0 at the left edge turns it off.
     */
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
        // The default passed is true, so reading false proves the switch wrote the key.
        assertEquals(false, PreferencesCache.getPreferences(report, "com.huawei.rcs.common.APP_RCS")
                .getBoolean("key_request_sound_notify", true));
        slide(((XSWSwicherInfoItem) report.findViewById(R.id.receive_new_msg_notice_switch)).getSwitchButton(), false);
        // Turning off new-message notices hides the whole voice notice row.
        assertEquals(View.GONE, report.findViewById(R.id.new_msg_voice_notice_ll).getVisibility());
    }

    @Test
    public void welcomePagesEndWithLoginAndRegister() {
        // Resolving the action first proves the manifest maps it to the welcome pages.
        Intent intent = new Intent("com.huawei.rcs.modules.more.ACTION_WEICOME");
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(ACT_MoreWelcomePages.class.getName(), target.activityInfo.name);
        ACT_MoreWelcomePages welcome = Robolectric.buildActivity(ACT_MoreWelcomePages.class, intent).setup().get();
        ViewPager pager = (ViewPager) welcome.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        // The login and register buttons stay hidden until the fourth and last page, index 3.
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
        assertTrue(pwd.findViewById(R.id.modify_passwd_tips).isShown());

        ((EditText) pwd.findViewById(R.id.input_new_password)).setText("abc123");
        ((EditText) pwd.findViewById(R.id.confirm_new_password)).setText("abc124");
        pwd.findViewById(R.id.submit_modify_passwd).performClick();
        // Both refusals are shown without idling the looper, so they are made locally and not by
        // the network.
        assertEquals(pwd.getString(R.string.register_password_confirm_failed),
                ((XSWTipsBarView) pwd.findViewById(R.id.modify_passwd_tips)).getMessageTitleTextView().getText().toString());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String tips(Activity a, int id) {
        return ((XSWTipsBarView) a.findViewById(id)).getMessageTitleTextView().getText().toString();
    }

    /**
     * Consumes the next plain (not for-result) started intent, checks that it names cls explicitly
     * and builds that activity from it; fails when nothing was started.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    @Test
    public void goodPasswordChangeIsAnsweredBySuccess() {
        // an account of its own, since the stand-in refuses the old password from now on
        login("8613800000078");
        ACT_MoreModifyPassword pwd = Robolectric.buildActivity(ACT_MoreModifyPassword.class).setup().get();
        ((EditText) pwd.findViewById(R.id.input_old_password)).setText("old123");
        ((EditText) pwd.findViewById(R.id.input_new_password)).setText("new456");
        ((EditText) pwd.findViewById(R.id.confirm_new_password)).setText("new456");
        pwd.findViewById(R.id.submit_modify_passwd).performClick();
        // The success answer is posted to the main looper and shows only after idling.
        idle();
        assertEquals(pwd.getString(R.string.more_reset_passwd_succeeded), tips(pwd, R.id.modify_passwd_tips));
    }

    @Test
    public void logoutFromSettingsGoesBackToLogin() {
        ACT_MoreBaseSettings settings = Robolectric.buildActivity(ACT_MoreBaseSettings.class).setup().get();
        settings.findViewById(R.id.more_cancelled_account).performClick();
        // Advancing the clock 31 seconds runs any delayed work due within that time before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(settings.isFinishing());
        ACT_Main main = follow(settings, ACT_Main.class);
        // The main screen, once built, starts the welcome pages through an implicit intent.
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
        // Button 2 of the confirmation dialog starts the backup, after which the newest dialog is
        // the progress one.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.alert_dialog_button_2).performClick();
        AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        TextView message = (TextView) progress.findViewById(R.id.alert_dialog_message);
        String label = manage.getString(R.string.str_more_base_settings_002_contact_019_process);
        assertEquals(label + "0%", message.getText().toString());
        // The backup finishes off the main thread, so the loop sleeps for real and idles to run
        // posted UI updates, giving up after 50 rounds of 20 ms, about one second.
        for (int i = 0; i < 50 && !tips(manage, R.id.more_tips_bar).equals(
                manage.getString(R.string.str_more_base_settings_002_contact_009_backup_success)); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(manage.getString(R.string.str_more_base_settings_002_contact_009_backup_success),
                tips(manage, R.id.more_tips_bar));
        // The result both closes the progress dialog and sets the tip bar.
        assertFalse(progress.isShowing());
        // The stand-in's progress reached the dialog before the result closed it.
        assertNotEquals(label + "0%", message.getText().toString());
    }

    @Test
    @Config(application = CallTestApp.class)
    public void aboutShowsVersionChecksForUpdateAndOpensFeedback() throws Exception {
        ACT_MoreAboutRcs about = Robolectric.buildActivity(ACT_MoreAboutRcs.class).setup().get();
        String version = ((TextView) about.findViewById(R.id.more_version_id)).getText().toString();
        // The version text must read like "Version 1.2.3": at least two dot-separated numbers.
        assertTrue(version, version.matches("Version \\d+(\\.\\d+)+"));
        assertTrue(about.findViewById(R.id.more_check_update_layout).isShown());
        about.findViewById(R.id.more_check_update_layout).performClick();
        idle();
        assertEquals("No new version", tips(about, R.id.more_tips_bar));
        // The update server tells of a new version while About is on top: the upgrade screen opens.
        com.huawei.sci.SciUpgradeCb.upgradeCbUpgradeNotify("V9.1.0.1", "http://upgrade.example.org/rcs.apk", "", "", "", 0);
        idle();
        // The upgrade screen is started from the application context, so the intent is read from
        // the application shadow.
        Intent upgrade = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ACT_MoreUpgrade.class.getName(), upgrade.getComponent().getClassName());

        about.findViewById(R.id.more_feedback_layout).performClick();
        ACT_MoreFeedback feedback = follow(about, ACT_MoreFeedback.class);
        // The agreement box is ticked before the upload is requested.
        feedback.findViewById(R.id.more_read_agree_check).performClick();
        feedback.findViewById(R.id.more_upload_log).performClick();
        // Confirming the upload dialog with button 2 sends the log pack.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.alert_dialog_button_2).performClick();
        // The log server takes the pack and answers; the feedback screen, on top, shows it.
        idle();
        assertEquals(feedback.getString(R.string.str_more_base_settings_003_about_002_feedback_008_upload_success),
                tips(feedback, R.id.more_tips_bar));
    }

    @Test
    public void termsOfServiceAndFeatureIntroductionOpen() throws Exception {
        ACT_MoreAboutRcs about = Robolectric.buildActivity(ACT_MoreAboutRcs.class).setup().get();
        about.findViewById(R.id.more_term_service).performClick();
        ACT_MoreTermService terms = follow(about, ACT_MoreTermService.class);
        assertNotNull(terms.findViewById(R.id.more_term_service_titleLayout));

        FRA_MoreMain tab = openTab();
        tab.getView().findViewById(R.id.functionintro).performClick();
        ACT_MoreFeatureIntroduce intro = follow(tab.getActivity(), ACT_MoreFeatureIntroduce.class);
        // The web view's last loaded URL must be exactly the configured features address.
        assertEquals(intro.getString(R.string.str_features_url),
                shadowOf((WebView) intro.findViewById(R.id.setting_webview)).getLastLoadedUrl());
        // The page is one of the app's assets.
        intro.getAssets().open(intro.getString(R.string.str_features_url).replace("file:///android_asset/", "")).close();
    }

    @Test
    public void upgradeAndUploadLogReceiversReactToTheirBroadcasts() {
        Application app = RuntimeEnvironment.getApplication();
        // A manual check answered "no new version" by the stand-in removes the check notification.
        ACT_MoreAboutRcs about = Robolectric.buildActivity(ACT_MoreAboutRcs.class).setup().get();
        about.findViewById(R.id.more_check_update_layout).performClick();
        // The manual check posts a notification at once, before any idle.
        assertEquals(1, shadowOf((android.app.NotificationManager) app
                .getSystemService(Context.NOTIFICATION_SERVICE)).size());
        // Idling delivers the answer, which removes the notification again.
        idle();
        assertEquals(0, shadowOf((android.app.NotificationManager) app
                .getSystemService(Context.NOTIFICATION_SERVICE)).size());

        // The receiver writes through the context the (process-wide) broadcast manager holds.
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(app);
        // The broadcast manager is process-wide and keeps its own context; reading the preferences
        // through that same context makes the receiver's writes visible here.
        SharedPreferences config = ReflectionHelpers.<Context>getField(lbm, "mAppContext")
                .getSharedPreferences("setting_config", 0);
        // Both flags start as true, so the assertions after the broadcast show the receiver
        // cleared them.
        config.edit().putBoolean("is_uploading_logs", true).putBoolean("dm_requst_tag", true).commit();
        // sendBroadcastSync runs the receivers before returning, so no idling is needed.
        lbm.sendBroadcastSync(new Intent("com.huawei.rcs.log.UPLOAD_RESULT").putExtra("upload_result", 900));
        // Defaults of true make a false reading proof that the value was written.
        assertFalse(config.getBoolean("is_uploading_logs", true));
        assertFalse(config.getBoolean("dm_requst_tag", true));
    }

    @Test
    public void peopleTheNetworkReportsCanBeAddedOrRefused() throws Exception {
        // The presence server tells of someone who is not in the address book.
        SciCapqCb.BUDDY_PRES_NTY_INFO nora = new SciCapqCb.BUDDY_PRES_NTY_INFO();
        nora.pcBuddyURI = "sip:13755501111@ims.example";
        nora.pcNickName = "Nora Field";
        nora.iFriendRelation = 1;
        ((SciCapqCb.Callback) ReflectionHelpers.getStaticField(SciCapqCb.class, "mCallback"))
                .sciCapqCbNtyBuddyInfo(new SciCapqCb.BUDDY_PRES_NTY_INFO[] {nora});
        // The recommendation list is filled off the main thread; this waits up to 50 rounds of 20
        // ms for it to stop being empty.
        for (int i = 0; i < 50 && ContactApi.getRecommendList().isEmpty(); i++) {
            Thread.sleep(20);
        }
        FRA_MoreMain tab = openTab();
        assertTrue(findText(tab.getView(), tab.getString(R.string.str_more_main_001_may_known)).isShown());
        tab.getView().findViewById(R.id.mayknow_layout).performClick();
        ACT_MoreMayKnown may = follow(tab.getActivity(), ACT_MoreMayKnown.class);
        ListView list = (ListView) may.findViewById(R.id.more_may_known);
        int rows = list.getAdapter().getCount();
        // The name text sits two levels below the row view, so its grandparent is the row that
        // holds the buttons.
        View row = (View) findText(list, "Nora Field").getParent().getParent();

        row.findViewById(R.id.more_add_friend).performClick();
        // Adding opens a choice dialog offering to add to an existing contact or create a new one.
        View choice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(findText(choice, may.getString(R.string.str_more_may_known_002_select_titile)));
        assertNotNull(findText(choice, may.getString(R.string.str_messaging_action_add_contact)));
        findText(choice, may.getString(R.string.str_messaging_action_create_contact)).performClick();
        // Creating a contact starts an insert request for a result.
        Intent create = shadowOf(may).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_INSERT, create.getAction());
        assertEquals("Nora Field", create.getStringExtra("name"));
        // The phone extra is only the number part of the buddy URI, without the scheme or the
        // domain.
        assertEquals("13755501111", create.getStringExtra("phone"));

        // Refusing the person removes the entry once the looper is idled.
        row.findViewById(R.id.more_notnty_point).performClick();
        idle();
        // The list shrinks by exactly one row and the name is gone.
        assertEquals(rows - 1, list.getAdapter().getCount());
        assertEquals(null, findText(list, "Nora Field"));
    }
}
