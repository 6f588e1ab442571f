package com.huawei.rcs.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import android.telephony.TelephonyManager;
import android.view.View;

import com.huawei.rcs.R;
import com.huawei.rcs.common.widget.XSWInputBox;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.main.ACT_Main;
import com.huawei.hostsci.ShadowCsfNty;
import com.huawei.sci.SciXBuffer;
import com.huawei.xs.widget.countrycode.CountryCodeItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginJobs2Test {

    /** As LoginTest: on Wi-Fi, logged out. */
    @Before
    public void loggedOutOnWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setActiveNetworkInfo(wifi);
        idle();
        LoginApi.logout();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View page(FragmentManager fm, int tag) {
        fm.executePendingTransactions();
        idle();
        assertTrue(fm.findFragmentByTag(Integer.toString(tag)).isVisible());
        return fm.findFragmentByTag(Integer.toString(tag)).getView();
    }

    private static void setPassword(View page, String password) {
        ((XSWInputBox) page.findViewById(R.id.register_setting_password)).setContent(password);
        ((XSWInputBox) page.findViewById(R.id.register_confirm_password)).setContent(password);
        page.findViewById(R.id.register_next_step).performClick();
    }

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
        page(fm, 990).findViewById(R.id.register_next_step).performClick();
        setPassword(page(fm, 612), "newpass21");
        // the dialog's "continue" without its code request: the stand-in answers that request as
        // a successful reset (type 101, status 200) before any code is entered
        reset.showIdentificationStep();
        View code = page(fm, 987);
        assertFalse(reset.isFinishing());
        ((XSWInputBox) code.findViewById(R.id.register_identification_code)).setContent("123456");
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
        View number = page(fm, 428);
        ((XSWInputBox) number.findViewById(R.id.username)).setContent("13800000022");
        number.findViewById(R.id.register_next_step).performClick();
        setPassword(page(fm, 612), "secret22");
        register.showIdentificationPage(); // as aForgottenPasswordIsResetWithTheCode
        View code = page(fm, 987);
        ((XSWInputBox) code.findViewById(R.id.register_identification_code)).setContent("123456");
        code.findViewById(R.id.register_next_step).performClick();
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
    public void aLoginStatusNotifyBecomesTheLocalStatusChange() {
        List<Intent> got = localReceived(LoginApi.EVENT_LOGIN_STATUS_CHANGED);
        // the client library: disconnected (2), authentication failed (3)
        int buf = SciXBuffer.XBufCreate("NTY_CRS_USER_STATUS_CHANGED");
        SciXBuffer.XBufAddUInt(buf, 102, 2);
        SciXBuffer.XBufAddUInt(buf, 103, 3);
        ShadowCsfNty.deliver("NTY_CRS_USER_STATUS_CHANGED", buf);
        idle();
        // (the stand-in's notify receivers of earlier tests' starts answer too)
        assertFalse(got.isEmpty());
        for (Intent status : got) {
            assertEquals(LoginApi.STATUS_DISCONNECTED, status.getIntExtra(LoginApi.PARAM_NEW_STATUS, -1));
            assertEquals(LoginApi.REASON_AUTH_FAILED, status.getIntExtra(LoginApi.PARAM_REASON, -1));
        }
    }

    /** A data SMS to localhost:37273 whose UCS-2 text is the given body. */
    private static Intent dataSms(String body) throws Exception {
        byte[] text = body.getBytes("UTF-16BE");
        byte[] udh = { 0x06, 0x05, 0x04, (byte) 0x91, 0x61, 0x00, 0x00 };
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(new byte[] { 0x00, 0x44, 0x04, (byte) 0x81, 0x21, 0x43, 0x00, 0x08,
                0x61, 0x10, 0x01, 0x00, 0x00, 0x00, 0x00, (byte) (udh.length + text.length) });
        pdu.write(udh);
        pdu.write(text);
        return new Intent("android.intent.action.DATA_SMS_RECEIVED", Uri.parse("sms://localhost:37273"))
                .putExtra("pdus", new Object[] { pdu.toByteArray() }).putExtra("format", "3gpp");
    }

    @Test
    public void theDmConfigSmsAsksForReconfiguration() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId("460001234567890");
        List<Intent> got = localReceived("com.huawei.rcs.login.PARAM_RECONFIG");
        app.sendBroadcast(dataSms("460001234567890-rcscfg"));
        idle();
        assertEquals(1, got.size());
        assertEquals(39, got.get(0).getIntExtra("reason", -1));
    }

    @Test
    public void theStartSchedulesTheKeepAliveAlarm() {
        Application app = RuntimeEnvironment.getApplication();
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull(service);
        assertEquals("com.huawei.rcs.SERVICE_KEEP_ALIVE", service.getAction());
        Robolectric.buildService(com.huawei.rcs.system.KeepAliveService.class, service).create();
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertEquals(4 * 60 * 1000, shadowOf(am).getNextScheduledAlarm().interval);
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(app.getPackageName() + ".KEEPALIVE")));
    }
}
