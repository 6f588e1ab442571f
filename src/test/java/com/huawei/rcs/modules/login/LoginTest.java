/*
 * Drives the login module's screens under Robolectric: the login form, the registration and
 * password-reset step pages, network settings, the country picker, forced-logout handling, and the
 * SMS and notify paths that change login state. Each test starts from the @Before state, with
 * Wi-Fi active and the user logged out. It acts by clicking views and idling the main looper so
 * that posted work runs, then reads started intents, finishing flags or LoginApi state. openLogin
 * gives a filled login form, page waits for a step fragment by its numeric tag, and localReceived
 * collects local broadcasts into a list that keeps filling. Each test uses a different account
 * number.
 */
package com.huawei.rcs.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.huawei.hostsci.ShadowCsfNty;
import com.huawei.rcs.R;
import com.huawei.rcs.common.widget.XSWInputBox;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.main.ACT_Main;
import com.huawei.rcs.provision.ProvisionApi;
import com.huawei.sci.SciProvisionCb;
import com.huawei.sci.SciXBuffer;
import com.huawei.xs.widget.countrycode.CountryCodeItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * On Wi-Fi. The stand-in keeps its accounts for the whole run, so the start may have logged a
     * user in again: that login is answered and logged out first.
     */
    @Before
    public void loggedOutOnWifi() {
        // Builds a connected Wi-Fi NetworkInfo and makes it the active network, so connectivity
        // checks in the code under test see Wi-Fi rather than the emulator default.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // Setting mTypeName by reflection makes getTypeName() report "WIFI" for any code that
        // compares the type by name instead of by number.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setActiveNetworkInfo(wifi);
        // The first idle lets work queued by the program's start, such as a relogin, finish before
        // logout() runs. The second idle drains whatever logout posts, so no callback from it
        // lands inside the test.
        idle();
        LoginApi.logout();
        idle();
    }

    /**
     * The login screen after the welcome pages, with the country picked through the country picker.
     */
    private ACT_Login openLogin(String account, String password) {
        // Its result is discarded. It is called before the activity is built, as the registration
        // test also does, so that the login screen is built in the state that follows this call.
        LoginApi.isNeedGoToTips();
        // setup() runs create, start and resume, so the views exist and clicks are handled when
        // the next lines use them.
        ACT_Login login = Robolectric.buildActivity(ACT_Login.class).setup().get();
        // Clicking the country row must start the picker with the select-country action. The test
        // then acts as the picker by handing a result back itself.
        login.findViewById(R.id.login_layout_country_code).performClick();
        Intent pick = shadowOf(login).getNextStartedActivity();
        assertEquals("com.huawei.rcs.modules.login.ACTION_SELECT_COUNTRY", pick.getAction());
        Intent picked = new Intent().putExtra("com.huawei.rcs.modules.login.EXTRA_SELECTED_COUNTRY",
                new CountryCodeItem("China", "86", "C"));
        // receiveResult routes the picked CountryCodeItem to the screen's onActivityResult for
        // that request. The label must then read "(code)name", here "(86)China".
        shadowOf(login).receiveResult(pick, Activity.RESULT_OK, picked);
        assertEquals("(86)China", ((TextView) login.findViewById(R.id.login_txt_country_code)).getText().toString());
        ((XSWInputBox) login.findViewById(R.id.login_edit_account)).setContent(account);
        ((XSWInputBox) login.findViewById(R.id.login_edit_password)).setContent(password);
        // The returned screen has a country, account and password set but has not been submitted,
        // so each caller decides when to press login.
        return login;
    }

    /**
     * Runs every task queued on the main looper that is due at the current clock, including
     * callbacks posted by clicks and by delivered notifies. Delayed tasks whose time has not come
     * are left queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginOpensTheMainTabs() {
        ACT_Login login = openLogin("13800000002", "secret2");
        // The success path only completes after idle: by then ACT_Main must have been started and
        // the login screen must be finishing.
        login.findViewById(R.id.login_btn_login).performClick();
        idle();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ACT_Main.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The started intent is reused to build ACT_Main, so the tab host is checked on the screen
        // exactly as the login opened it.
        ACT_Main main = Robolectric.buildActivity(ACT_Main.class, next).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(android.R.id.tabs).getVisibility());
    }

    @Test
    public void anEmptyPasswordShowsTheTipsBar() {
        ACT_Login login = openLogin("13800000003", "");
        // There is no idle here, so the empty password must be rejected inside the click itself:
        // the tips bar shows and no activity is started.
        login.findViewById(R.id.login_btn_login).performClick();
        assertEquals(View.VISIBLE, login.tipsBar.getVisibility());
        assertTrue(null == shadowOf(login).getNextStartedActivity());
    }

    /** A login with the account's own password, then a logout: the network knows the account. */
    private void knownAccount(String account, String password) {
        // Logs in with the right password, requires an IMS connection and logs out again, leaving
        // the account known to the network but not logged in for the wrong-password steps that
        // follow.
        openLogin(account, password).findViewById(R.id.login_btn_login).performClick();
        idle();
        assertTrue(LoginApi.isImsConnected());
        LoginApi.logout();
        idle();
    }

    @Test
    public void threeWrongPasswordsLockTheAccount() {
        // The account is first made known, so every following failure comes from the wrong
        // password on an existing account.
        knownAccount("13800000004", "right4");
        ACT_Login login = openLogin("13800000004", "wrong");
        // Three rounds, each a click plus an idle, each ending disconnected with the tips bar
        // shown.
        for (int i = 0; i < 3; i++) {
            login.findViewById(R.id.login_btn_login).performClick();
            // the client library answers: disconnected, authentication failed
            idle();
            assertFalse(LoginApi.isImsConnected());
            assertEquals(View.VISIBLE, login.tipsBar.getVisibility());
        }
        // The fourth click is checked without idle: the input_password_error toast must come
        // straight from the click, with no network round trip once three failures are counted.
        login.findViewById(R.id.login_btn_login).performClick();
        assertEquals(login.getString(R.string.input_password_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOtpSmsLogsTheUserIn() throws Exception {
        knownAccount("13800000031", "right31");
        // A wrong password first leaves the client disconnected, which puts the account in the
        // state where a one-time password is asked for.
        ACT_Login login = openLogin("13800000031", "wrong31");
        login.findViewById(R.id.login_btn_login).performClick();
        idle();
        assertFalse(LoginApi.isImsConnected());
        // the server asks for a one-time password (reason 20); the code comes as a data SMS
        int buf = SciXBuffer.XBufCreate("NTY_CRS_SERVER_TEMP_UNAVAILABLE");
        // Key 101 carries the value 20. The buffer is delivered under the same notify name it was
        // created with.
        SciXBuffer.XBufAddUInt(buf, 101, 20);
        ShadowCsfNty.deliver("NTY_CRS_SERVER_TEMP_UNAVAILABLE", buf);
        // The data SMS with the code goes out as an ordinary broadcast. The single idle after it
        // must both connect and start ACT_Main.
        RuntimeEnvironment.getApplication().sendBroadcast(dataSms("Your code is 918273"));
        idle();
        assertTrue(LoginApi.isImsConnected());
        assertEquals(ACT_Main.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerGoesFromTheNumberToThePasswordStep() {
        ACT_Register register = Robolectric.buildActivity(ACT_Register.class).setup().get();
        FragmentManager fm = register.getSupportFragmentManager();
        // The fragment tagged "428" holds the number field. Tag "612" appears only once a number
        // is accepted.
        View numberPage = fm.findFragmentByTag("428").getView();
        ((XSWInputBox) numberPage.findViewById(R.id.username)).setContent("12a");
        numberPage.findViewById(R.id.register_next_step).performClick();
        fm.executePendingTransactions();
        // "12a" must be refused: after the click and the pending transactions there is still no
        // "612" fragment.
        assertNull(fm.findFragmentByTag("612"));

        ((XSWInputBox) numberPage.findViewById(R.id.username)).setContent("13800000005");
        numberPage.findViewById(R.id.register_next_step).performClick();
        fm.executePendingTransactions();
        // A valid 11-digit number adds "612" and shows it, while "428" is hidden rather than
        // removed, so the number page stays in the manager.
        assertTrue(fm.findFragmentByTag("612").isVisible());
        assertTrue(fm.findFragmentByTag("428").isHidden());
    }

    @Test
    public void networkSettingsAreSavedToTheConfig() {
        ACT_LoginNetworkSetting settings = Robolectric.buildActivity(ACT_LoginNetworkSetting.class).setup().get();
        ((TextView) settings.findViewById(R.id.DMIP_edit)).setText("10.1.2.3");
        ((CheckBox) settings.findViewById(R.id.is_main_device)).setChecked(false);
        settings.findViewById(R.id.SaveNetworkSettings_button).performClick();
        assertEquals("10.1.2.3", LoginApi.getConfig(LoginApi.CONFIG_MAJOR_TYPE_DM_IP, LoginApi.CONFIG_MINOR_TYPE_DEFAULT));
        // getBoolean's default is true, so reading false can only come from the value the save
        // wrote.
        assertFalse(settings.getSharedPreferences("setting_config", Context.MODE_PRIVATE).getBoolean("key_is_main_device", true));
        // A successful save also finishes the settings screen.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void xcapAndSyncMlSettingsAreShownAgainAfterSaving() {
        ACT_LoginNetworkSetting settings = Robolectric.buildActivity(ACT_LoginNetworkSetting.class).setup().get();
        ((TextView) settings.findViewById(R.id.XCAPIP_edit)).setText("10.1.2.5");
        ((TextView) settings.findViewById(R.id.SyncMLServerPort_edit)).setText("8080");
        settings.findViewById(R.id.SaveNetworkSettings_button).performClick();
        // A second, fresh settings screen must show the saved XCAP IP and SyncML port, which shows
        // that these fields are filled from stored config on create.
        ACT_LoginNetworkSetting again = Robolectric.buildActivity(ACT_LoginNetworkSetting.class).setup().get();
        assertEquals("10.1.2.5", ((TextView) again.findViewById(R.id.XCAPIP_edit)).getText().toString());
        assertEquals("8080", ((TextView) again.findViewById(R.id.SyncMLServerPort_edit)).getText().toString());
    }

    @Test
    public void aSecondImsiRegistrationSendsTheShortMessageOfItsOwnRequest() {
        // requests counts the calls to getShortMessageInfo. Each call returns the body "REG n", so
        // the text that was sent reveals which call's info it came from.
        final int[] requests = {0};
        new ProvisionApi(RuntimeEnvironment.getApplication()) {
            @Override
            protected ShortMessageInfo getShortMessageInfo() {
                // the network's short message centre info for each request
                ShortMessageInfo info = new ShortMessageInfo(this);
                info.number[0] = "10658000";
                info.message[0] = "REG " + (++requests[0]);
                return info;
            }
        };
        // Two identical provisioning results, 12 then 408, are posted. The last SMS sent must be
        // "REG 2", so the second request uses info fetched for it, not the first request's.
        SciProvisionCb.provCbPostProvisionResult(12, 408, "");
        SciProvisionCb.provCbPostProvisionResult(12, 408, "");
        assertEquals("REG 2", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
    }

    @Test
    public void aForcedLogoutResetsTheLoginAndGoesBackToTheStart() {
        ACT_Login login = openLogin("13800000006", "secret6");
        login.findViewById(R.id.login_btn_login).performClick();
        idle();
        // The exception screen is opened with the server-forced-logout reason in
        // "status_exception_exception", as if the network had ended the session after the login
        // above.
        ACT_LoginShowStatusException status = Robolectric.buildActivity(ACT_LoginShowStatusException.class,
                new Intent().putExtra("status_exception_exception", LoginApi.REASON_SRV_FORCE_LOGOUT)).setup().get();
        // The confirm listener is invoked directly with a null view. It must clear isVerified for
        // the account, start ACT_Main and finish the exception screen.
        new StatusExceptionConfirmClickListener(status).onClick(null);
        assertFalse(LoginApi.getLoginCfg("13800000006").isVerified);
        assertEquals(ACT_Main.class.getName(), shadowOf(status).getNextStartedActivity().getComponent().getClassName());
        assertTrue(status.isFinishing());
    }

    @Test
    public void theCountryPickerReturnsTheChosenCountry() {
        ACT_LoginSelectCountryCode picker = Robolectric.buildActivity(ACT_LoginSelectCountryCode.class,
                new Intent("com.huawei.rcs.modules.login.ACTION_SELECT_COUNTRY")).setup().get();
        // getHeaderViewsCount gives the first data position, so the item at first is the first
        // real country row whatever headers the list has.
        int first = picker.countryCodeList.getHeaderViewsCount();
        CountryCodeItem country = picker.countryCodeList.getCountryItem(first);
        // Clicking that row must finish the picker with RESULT_OK and put a CountryCodeItem with
        // the same code under the select-country extra.
        picker.countryCodeList.performItemClick(null, first, 0);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(country.getCode(), ((CountryCodeItem) shadowOf(picker).getResultIntent()
                .getSerializableExtra("com.huawei.rcs.modules.login.EXTRA_SELECTED_COUNTRY")).getCode());
    }

    /**
     * Executes pending fragment transactions and idles so queued step changes take effect, asserts
     * that the fragment with the decimal tag is visible, and returns its view. For 612 the tag
     * looked up is "612". An unknown tag gives a NullPointerException.
     */
    private static View page(FragmentManager fm, int tag) {
        fm.executePendingTransactions();
        idle();
        assertTrue(fm.findFragmentByTag(Integer.toString(tag)).isVisible());
        return fm.findFragmentByTag(Integer.toString(tag)).getView();
    }

    /**
     * Puts the same value in both the password and the confirm field, then presses next; in the
     * registration and reset flows this is the page tagged 612.
     */
    private static void setPassword(View page, String password) {
        ((XSWInputBox) page.findViewById(R.id.register_setting_password)).setContent(password);
        ((XSWInputBox) page.findViewById(R.id.register_confirm_password)).setContent(password);
        page.findViewById(R.id.register_next_step).performClick();
    }

    /**
     * Registers a LocalBroadcastManager receiver for the action and returns the list it appends
     * to. The list grows as broadcasts arrive, so callers check it only after idling.
     */
    private static List<Intent> localReceived(String action) {
        final List<Intent> got = new ArrayList<Intent>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent);
            }
        }, new IntentFilter(action));
        return got;
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCode() {
        ACT_LoginForgetPassword reset = Robolectric.buildActivity(ACT_LoginForgetPassword.class, new Intent()
                .putExtra("com.huawei.rcs.modules.login.EXTRA_USER_NAME", "13800000021")
                .putExtra("com.huawei.rcs.modules.login.EXTRA_COUNTRY", new CountryCodeItem("China", "86", "C"))).setup().get();
        FragmentManager fm = reset.getSupportFragmentManager();
        // Page 990 opens first, already filled from the user-name and country extras; pressing
        // next moves on to the password page 612.
        page(fm, 990).findViewById(R.id.register_next_step).performClick();
        setPassword(page(fm, 612), "newpass21");
        // the dialog's "continue" without its code request: the stand-in answers that request as
        // a successful reset (type 101, status 200) before any code is entered
        reset.showIdentificationStep();
        View code = page(fm, 987);
        // The code page 987 is shown and the screen must still be open, so the reset only finishes
        // after a code is entered.
        assertFalse(reset.isFinishing());
        ((XSWInputBox) code.findViewById(R.id.register_identification_code)).setContent("123456");
        // Entering a code and pressing next must, after idle, finish the screen with the
        // forget_pwd_reset_succeeded title in the code page's tips bar.
        code.findViewById(R.id.register_next_step).performClick();
        idle();
        assertTrue(reset.isFinishing());
        assertEquals(reset.getString(R.string.forget_pwd_reset_succeeded), ((XSWTipsBarView) code.findViewById(R.id.register_tips))
                .getMessageTitleTextView().getText().toString());
    }

    @Test
    public void registerCompletesWithTheCodeAndNickname() {
        LoginApi.isNeedGoToTips(); // the welcome pages were seen
        ACT_Register register = Robolectric.buildActivity(ACT_Register.class).setup().get();
        FragmentManager fm = register.getSupportFragmentManager();
        // Page 428 takes the number; the password page 612 follows it.
        View number = page(fm, 428);
        ((XSWInputBox) number.findViewById(R.id.username)).setContent("13800000022");
        number.findViewById(R.id.register_next_step).performClick();
        setPassword(page(fm, 612), "secret22");
        // the dialog's "continue": the code request is answered "code sent by short message"
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_button_2).performClick();
        View code = page(fm, 987);
        assertNotEquals(register.getString(R.string.login_failed_msg_title), ((XSWTipsBarView) code.findViewById(R.id.register_tips))
                .getMessageTitleTextView().getText().toString());
        ((XSWInputBox) code.findViewById(R.id.register_identification_code)).setContent("123456");
        code.findViewById(R.id.register_next_step).performClick();
        // The code leads to page 989, where a nickname is entered. After idle the client must be
        // connected and ACT_Main started.
        View info = page(fm, 989);
        ((XSWInputBox) info.findViewById(R.id.register_Nickname)).setContent("Kim");
        info.findViewById(R.id.register_next_step).performClick();
        idle();
        assertTrue(LoginApi.isImsConnected());
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(ACT_Main.class.getName(), next.getComponent().getClassName());
        assertTrue(register.isFinishing());
        ACT_Main main = Robolectric.buildActivity(ACT_Main.class, next).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(android.R.id.tabs).getVisibility());
    }

    @Test
    public void backFromTheNicknameStepTheSubmittingTipIsGone() {
        ACT_Register register = Robolectric.buildActivity(ACT_Register.class).setup().get();
        FragmentManager fm = register.getSupportFragmentManager();
        View number = page(fm, 428);
        ((XSWInputBox) number.findViewById(R.id.username)).setContent("13800000023");
        number.findViewById(R.id.register_next_step).performClick();
        setPassword(page(fm, 612), "secret23");
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_button_2).performClick();
        View code = page(fm, 987);
        ((XSWInputBox) code.findViewById(R.id.register_identification_code)).setContent("123456");
        code.findViewById(R.id.register_next_step).performClick();
        // tv_left_button on page 989 goes back. page(fm, 987) asserts that the code page is
        // visible again, and its tips bar must no longer be shown.
        page(fm, 989).findViewById(R.id.tv_left_button).performClick();
        page(fm, 987);
        assertFalse(code.findViewById(R.id.register_tips).isShown());
    }

    @Test
    public void aLoginStatusNotifyBecomesTheLocalStatusChange() {
        List<Intent> got = localReceived(LoginApi.EVENT_LOGIN_STATUS_CHANGED);
        // the client library: disconnected (2), authentication failed (3)
        int buf = SciXBuffer.XBufCreate("NTY_CRS_USER_STATUS_CHANGED");
        // Key 102 carries 2 and key 103 carries 3. These must come out as PARAM_NEW_STATUS =
        // STATUS_DISCONNECTED and PARAM_REASON = REASON_AUTH_FAILED.
        SciXBuffer.XBufAddUInt(buf, 102, 2);
        SciXBuffer.XBufAddUInt(buf, 103, 3);
        ShadowCsfNty.deliver("NTY_CRS_USER_STATUS_CHANGED", buf);
        idle();
        // (the stand-in's notify receivers of earlier tests' starts answer too)
        assertFalse(got.isEmpty());
        // More than one broadcast may arrive, so every one is checked. The -1 defaults make an
        // intent without the extras fail.
        for (Intent status : got) {
            assertEquals(LoginApi.STATUS_DISCONNECTED, status.getIntExtra(LoginApi.PARAM_NEW_STATUS, -1));
            assertEquals(LoginApi.REASON_AUTH_FAILED, status.getIntExtra(LoginApi.PARAM_REASON, -1));
        }
    }

    /** A data SMS to localhost:37273 whose UCS-2 text is the given body. */
    private static Intent dataSms(String body) throws Exception {
        // The body is encoded as UTF-16BE, two bytes a character, after a fixed header byte table
        // and a fixed header block.
        byte[] text = body.getBytes("UTF-16BE");
        byte[] udh = { 0x06, 0x05, 0x04, (byte) 0x91, 0x61, 0x00, 0x00 };
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // The last header byte is udh.length + text.length; for "Your code is 918273", 19
        // characters, that is 7 + 38 = 45.
        pdu.write(new byte[] { 0x00, 0x44, 0x04, (byte) 0x81, 0x21, 0x43, 0x00, 0x08,
                0x61, 0x10, 0x01, 0x00, 0x00, 0x00, 0x00, (byte) (udh.length + text.length) });
        pdu.write(udh);
        pdu.write(text);
        // The PDU goes in "pdus" with format "3gpp", and the sms URI carries port 37273, so
        // receivers filtered on that data port match.
        return new Intent("android.intent.action.DATA_SMS_RECEIVED", Uri.parse("sms://localhost:37273"))
                .putExtra("pdus", new Object[] { pdu.toByteArray() }).putExtra("format", "3gpp");
    }

    @Test
    public void theDmConfigSmsAsksForReconfiguration() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The subscriber ID is set to the prefix the SMS body carries, so the body matches this
        // SIM.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId("460001234567890");
        List<Intent> got = localReceived("com.huawei.rcs.login.PARAM_RECONFIG");
        // Here the header's last byte is 7 + 44 = 51. Exactly one reconfig broadcast must follow,
        // with reason 39.
        app.sendBroadcast(dataSms("460001234567890-rcscfg"));
        idle();
        assertEquals(1, got.size());
        assertEquals(39, got.get(0).getIntExtra("reason", -1));
    }

    @Test
    public void theStartSchedulesTheKeepAliveAlarm() {
        Application app = RuntimeEnvironment.getApplication();
        // The next started service is the one launched at program start; it must carry the
        // keep-alive action.
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull(service);
        assertEquals("com.huawei.rcs.SERVICE_KEEP_ALIVE", service.getAction());
        // Creating KeepAliveService with that intent must schedule a repeating alarm of 4 * 60 *
        // 1000 = 240000 ms and register a receiver for the package name plus ".KEEPALIVE".
        Robolectric.buildService(com.huawei.rcs.system.KeepAliveService.class, service).create();
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertEquals(4 * 60 * 1000, shadowOf(am).getNextScheduledAlarm().interval);
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(app.getPackageName() + ".KEEPALIVE")));
    }
}
