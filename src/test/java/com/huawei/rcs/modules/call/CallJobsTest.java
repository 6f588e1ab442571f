package com.huawei.rcs.modules.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallLog;
import com.huawei.rcs.call.CallLogApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.call.ContactCallLog;
import com.huawei.rcs.call.provider.CallLogsProvider;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.TestAddressBook;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.modules.main.ACT_Main;
import com.huawei.sci.SciCallCb;
import com.huawei.xs.widget.call.service.CallSessionInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The jobs of the Keypad tab and the call screens, from the program's start (APP_RCS). */
@RunWith(RobolectricTestRunner.class)
@Config(application = CallTestApp.class)
public class CallJobsTest {
    private Application app;

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Connects the context to Wi-Fi (each context has its own connectivity service here). */
    static void wifi(android.content.Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
    }

    @Before
    public void logIn() {
        app = RuntimeEnvironment.getApplication();
        LoginApi.isNeedGoToTips();
        UserInfo user = new UserInfo();
        user.countryCode = "86";
        user.username = "13800000001";
        user.password = "secret1";
        LoginCfg cfg = new LoginCfg();
        cfg.isRememberPassword = true;
        cfg.isVerified = true;
        LoginApi.login(user, cfg);
        idle();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the login opened
        }
    }

    private static FRA_CallMain findKeypad(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof FRA_CallMain) {
                return (FRA_CallMain) f;
            }
            FRA_CallMain inner = findKeypad(f.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private FRA_CallMain openKeypad() {
        ACT_Main main = Robolectric.buildActivity(ACT_Main.class).setup().get();
        wifi(main);
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("KEYPAD_TAB_ID");
        idle();
        FRA_CallMain keypad = findKeypad(main.getSupportFragmentManager());
        assertNotNull(keypad);
        return keypad;
    }

    @Test
    public void dialFromKeypadOpensOutgoingCallAndStatusReachesIt() throws Exception {
        FRA_CallMain keypad = openKeypad();
        for (String key : new String[] { "one", "three", "nine", "zero" }) {
            keypad.getView().findViewWithTag("dial_button_" + key).performClick();
        }
        assertEquals("1390", keypad.enteredText.getText().toString());
        LocalBroadcastManager.getInstance(app).sendBroadcast(
                new Intent("com.huawei.rcs.FrameConstants.EVENT_CONTEXT_AUDIO_BUTTON_CLICK"));
        idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.huawei.rcs.modules.call.ACTION_CALL_INCOMING", started.getAction());
        CallSessionInfo info = (CallSessionInfo) started.getSerializableExtra("call_session");
        assertEquals("1390", info.getPeerNumber());
        ACT_CallAudioCall screen = Robolectric.buildActivity(ACT_CallAudioCall.class, started).setup().get();
        idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("FRA_OutgoingCallBottomFrame") != null);

        // Hanging up: the client library reports the end, which reaches the screen.
        info.getCallSession().terminate();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void incomingCallShowsTheIncomingScreen() throws Exception {
        SciCallCb.callCbIncoming(77L, false, false, "Bob", "sip:13900000002@ims", "13900000002");
        idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.huawei.rcs.modules.call.ACTION_CALL_INCOMING", started.getAction());
        ACT_CallAudioCall screen = Robolectric.buildActivity(ACT_CallAudioCall.class, started).setup().get();
        idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("FRA_IncomingCallBottomFrame") != null);
        CallSession session = CallApi.getCallSessionById(77L);
        assertEquals(3, session.getDetailsType());
    }

    @Test
    public void callLogListsCallsFromTheProviderAndOpensDetails() throws Exception {
        // An empty address book: the caller is nobody's contact (the contact singletons outlive tests).
        TestAddressBook.install();
        ContactApi.init(app);
        CallApi.setCustomCfg(CallApi.CFG_USE_SYS_CALLLOG, CallApi.CFG_VALUE_NO);
        ContentValues row = new ContentValues();
        row.put("number", "13900000002");
        row.put("date", System.currentTimeMillis());
        row.put("duration", 61);
        row.put("type", CallLog.TYPE_AUDIO_MISSING);
        row.put("new", 1);
        row.put("name", "Bob");
        row.put("sip_uri", "sip:13900000002@ims");
        app.getContentResolver().insert(CallLogsProvider.CONTENT_URI, row);

        List logs = CallLogApi.getContactCallLogList(0, 20);
        assertEquals(1, logs.size());
        ContactCallLog log = (ContactCallLog) logs.get(0);
        assertEquals("13900000002", log.getPeerInfo().getAddress());
        assertEquals(CallLog.TYPE_AUDIO_MISSING, log.getLastCallType());

        FRA_CallMain keypad = openKeypad();
        for (int i = 0; i < 40 && keypad.callLogList.getListCount() == 0; i++) {
            Thread.sleep(25); // the list loads on its own thread
            idle();
        }
        assertEquals(1, keypad.callLogList.getListCount());

        Intent detail = new Intent(app, ACT_CallLogDetail.class).putExtra("peer_num_string", "13900000002");
        ACT_CallLogDetail screen = Robolectric.buildActivity(ACT_CallLogDetail.class, detail).setup().get();
        for (int i = 0; i < 20 && (screen.recentList == null || screen.recentList.isEmpty()); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(1, screen.recentList.size());
        assertEquals(CallLog.TYPE_AUDIO_MISSING, ((CallLog) screen.recentList.get(0)).getType());
    }

    @Test
    public void missedCallBecomesAMissedEntryAndEvent() throws Exception {
        CallApi.setCustomCfg(CallApi.CFG_USE_SYS_CALLLOG, CallApi.CFG_VALUE_NO);
        final List<String> events = new java.util.ArrayList<String>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, Intent intent) {
                events.add(intent.getStringExtra("caller"));
            }
        }, new android.content.IntentFilter(CallApi.EVENT_MISS_CALL));
        // As the messaging engine reports a missed call.
        app.sendBroadcast(new Intent("com.huawei.rcs.messaging.MESSAGE_MISSCALL_RECEIVED")
                .putExtra("caller", "13900000004").putExtra("timesec", 5000L));
        idle();

        assertEquals("13900000004", events.get(0));
        List logs = CallLogApi.getContactCallLogList(CallLog.TYPE_AUDIO_MISSING, 0);
        assertEquals(1, logs.size());
        assertEquals(5000L, ((ContactCallLog) logs.get(0)).getLastCallTimeLong());
    }
}
