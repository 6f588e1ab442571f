package com.huawei.rcs.modules.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.LocalBroadcastManager;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.ListView;

import com.huawei.rcs.R;
import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallLogApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.call.ContactCallLog;
import com.huawei.rcs.call.syscalllog.SysCallLogProvider;
import com.huawei.rcs.call.ConfParticipant;
import com.huawei.rcs.call.ConferenceApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.modules.call.widget.XSPShowVideo;
import com.huawei.rcs.modules.main.ACT_Main;
import com.huawei.sci.SciCallCb;
import com.huawei.sci.SciConfCb;
import com.huawei.xs.widget.base.analysis.PreferencesCache;
import com.huawei.xs.widget.call.state.CallStateHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Video call, conference, the system call log and supplementary services, from APP_RCS. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CallTestApp.class)
public class CallJobs2Test {
    private Application app;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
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

    /** Opens the Keypad tab, types the number and presses the given call button. */
    private Intent dial(String number, String button) {
        ACT_Main main = Robolectric.buildActivity(ACT_Main.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("KEYPAD_TAB_ID");
        idle();
        FRA_CallMain keypad = findKeypad(main.getSupportFragmentManager());
        String[] names = { "zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine" };
        for (char c : number.toCharArray()) {
            keypad.getView().findViewWithTag("dial_button_" + names[c - '0']).performClick();
        }
        LocalBroadcastManager.getInstance(app).sendBroadcast(
                new Intent("com.huawei.rcs.FrameConstants.EVENT_CONTEXT_" + button + "_BUTTON_CLICK"));
        idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void videoCallShowsBothViewsSwitchesToAudioAndHangsUp() {
        Intent started = dial("1391", "VIDEO");
        assertEquals(ACT_CallVideoCall.class.getName(), started.getComponent().getClassName());
        ACT_CallVideoCall screen = Robolectric.buildActivity(ACT_CallVideoCall.class, started).setup().get();
        idle();
        XSPShowVideo video = screen.videoCallFragment.getVideoView();
        assertTrue(video.getmRemoteContainer().getChildAt(0) instanceof SurfaceView);
        assertTrue(((ViewGroup) video.findViewWithTag("rl_videoCallView_topLocalContainerSub")).getChildAt(0) instanceof SurfaceView);

        CallSession session = CallStateHelper.getPrimaryCallSession();
        SciCallCb.callCbTalking(session.getSessionId(), true);
        idle();
        assertEquals(1, session.getType());
        // The video menu's second button drops the video: the call goes back to the audio screen.
        screen.findViewById(R.id.ibtn_hungup2_switch_video).performClick();
        idle();
        assertEquals(0, session.getType());
        assertTrue(screen.isFinishing());
        Intent audio = shadowOf(app).getNextStartedActivity();
        assertEquals("com.huawei.rcs.modules.call.ACTION_CALL_INCOMING", audio.getAction());
        ACT_CallAudioCall audioScreen = Robolectric.buildActivity(ACT_CallAudioCall.class, audio).setup().get();
        idle();

        // And back to video from the audio screen's menu.
        audioScreen.findViewById(R.id.ibtn_video_switch).performClick();
        idle();
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(ACT_CallVideoCall.class.getName(), back.getComponent().getClassName());
        screen = Robolectric.buildActivity(ACT_CallVideoCall.class, back).setup().get();
        idle();
        assertTrue(screen.videoCallFragment.getVideoView().getmRemoteContainer().getChildAt(0) instanceof SurfaceView);

        screen.findViewById(R.id.ibtn_hungup1_switch_video).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.isFinishing());
        assertEquals(null, CallStateHelper.getPrimaryCallSession());
    }

    @Test
    public void participantsFromThePickerMakeAConferenceWhoseMembersJoinAndDrop() {
        // Multi-call is switched on as the login's network settings screen does it.
        PreferencesCache.getPreferences(app, "com.huawei.rcs.common.APP_RCS").putBoolean("is_multi_call_version", true);
        CallModuleInitializer.multiCallEnabled = true;
        ACT_CallAudioCall screen = Robolectric.buildActivity(ACT_CallAudioCall.class, dial("1392", "AUDIO")).setup().get();
        idle();
        CallSession call = CallStateHelper.getPrimaryCallSession();
        SciCallCb.callCbTalking(call.getSessionId(), false);
        idle();
        screen.findViewById(R.id.ibtn_contact_add).performClick();
        idle();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<String>(Arrays.asList("13900000005", "13900000006"));
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("com.huawei.rcs.modules.contacts.MULTI_CALL_NUMBERS", picked));
        idle();
        CallSession conf = null;
        for (Object c : CallApi.getCallSessionList()) {
            if (((CallSession) c).isConf()) {
                conf = (CallSession) c;
            }
        }
        assertNotNull(conf);

        // The library reports the conference up, then each participant's state.
        SciConfCb.confCbTalking(conf.getSessionId(), 0);
        idle();
        ListView members = (ListView) screen.findViewById(R.id.listview_multi_call_contact);
        assertEquals(3, members.getAdapter().getCount());
        SciConfCb.confCbPtptUpdt(conf.getSessionId(), 0, "sip:13900000005@ims", ConferenceApi.PARTICIPANT_STATE_CONNECTED);
        SciConfCb.confCbPtptUpdt(conf.getSessionId(), 0, "sip:13900000006@ims", ConferenceApi.PARTICIPANT_STATE_DISCONNECTED);
        idle();
        assertEquals(ConferenceApi.PARTICIPANT_STATE_CONNECTED, status(members, "13900000005"));
        assertEquals(ConferenceApi.PARTICIPANT_STATE_DISCONNECTED, status(members, "13900000006"));
    }

    @Test
    public void aCallHungUpIsWrittenToTheDevicesCallLog() {
        Robolectric.setupContentProvider(SysCallLogProvider.class, android.provider.CallLog.AUTHORITY);
        CallApi.setCustomCfg(CallApi.CFG_USE_SYS_CALLLOG, CallApi.CFG_VALUE_YES); // the default
        ACT_CallAudioCall screen = Robolectric.buildActivity(ACT_CallAudioCall.class, dial("1393", "AUDIO")).setup().get();
        idle();
        SciCallCb.callCbTalking(CallStateHelper.getPrimaryCallSession().getSessionId(), false);
        idle();
        screen.findViewById(R.id.ibtn_term_call).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        List logs = CallLogApi.getContactCallLogList(0, 20);
        assertEquals(1, logs.size());
        assertEquals("1393", ((ContactCallLog) logs.get(0)).getPeerInfo().getAddress());
    }

    /** Ends the calls a test left, as the library reports an end (also before: other tests leave calls). */
    @Before
    @After
    public void endCalls() {
        List calls = CallApi.getCallSessionList();
        for (Object c : calls == null ? new ArrayList<Object>() : new ArrayList<Object>(calls)) {
            CallSession call = (CallSession) c;
            call.terminate();
            if (call.isConf()) {
                SciConfCb.confCbTermed(call.getSessionId(), 0, 0);
            } else {
                SciCallCb.callCbTermed(0, call.getSessionId(), 0);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        CallModuleInitializer.multiCallEnabled = false;
    }

    private static int status(ListView list, String number) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ConfParticipant p = (ConfParticipant) list.getAdapter().getItem(i);
            if (number.equals(p.getPeerInfo().getAddress())) {
                return p.getStatus();
            }
        }
        return -1;
    }
}
