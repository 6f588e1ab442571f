/*
 * Drives the call module's screens and its client library's callbacks under Robolectric, with
 * CallTestApp as the application. Each test logs in, opens ACT_Main's Keypad tab or builds call
 * activities from the intents the app started, then injects library reports through SciCallCb and
 * SciConfCb and checks sessions, views, audio state and call logs. The main looper is drained
 * after every step so that posted work and local broadcasts run, and polling loops with short
 * sleeps wait for lists that load on background threads. The helpers build on one another: dial
 * types a number and presses a call button, callAndPick makes that call talk and adds picked
 * numbers, and conference finds the resulting conference session.
 */
package com.huawei.rcs.modules.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.huawei.rcs.R;
import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallLog;
import com.huawei.rcs.call.CallLogApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.call.ConfParticipant;
import com.huawei.rcs.call.ConferenceApi;
import com.huawei.rcs.call.ContactCallLog;
import com.huawei.rcs.call.provider.CallLogsProvider;
import com.huawei.rcs.call.syscalllog.SysCallLogProvider;
import com.huawei.rcs.common.widget.XSWSwicherInfoItem;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.TestAddressBook;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.main.StartTest;
import com.huawei.rcs.modules.call.widget.XSPShowVideo;
import com.huawei.rcs.modules.main.ACT_Main;
import com.huawei.rcs.modules.more.ACT_MoreCallSetting;
import com.huawei.sci.SciCallCb;
import com.huawei.sci.SciConfCb;
import com.huawei.xs.widget.base.analysis.PreferencesCache;
import com.huawei.xs.widget.call.service.CallSessionInfo;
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

/** The jobs of the Keypad tab and the call screens, from the program's start (APP_RCS). */
@RunWith(RobolectricTestRunner.class)
@Config(application = CallTestApp.class)
public class CallJobsTest {
    private Application app;

    /**
     * Runs only the main-looper work that is due now, without moving the clock; tests that need
     * delayed work use idleFor instead.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Connects the context to Wi-Fi (each context has its own connectivity service here). */
    static void wifi(android.content.Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // Sets the name that NetworkInfo.getTypeName returns, so code that checks the network by
        // name sees "WIFI".
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        // Installed both under the Wi-Fi type and as the active network, so either kind of query
        // finds it.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
    }

    @Before
    public void logIn() {
        app = RuntimeEnvironment.getApplication();
        // Called before login is verified, as part of the start-up path.
        LoginApi.isNeedGoToTips();
        StartTest.loginVerified("13800000001");
        // Lets the login's posted work finish before its screens are drained below.
        idle();
        // Drains every activity the login started, so a later getNextStartedActivity returns only
        // what the test itself caused.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the login opened
        }
    }

    /**
     * Depth-first search through each fragment and its child fragments, because the keypad may sit
     * nested inside a tab's fragment. Returns the first match, or null.
     */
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
        // setup() takes the activity through create, start and resume, so its tab host and views
        // exist.
        ACT_Main main = Robolectric.buildActivity(ACT_Main.class).setup().get();
        // Applied to the activity because its connectivity service is separate from the
        // application's.
        wifi(main);
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("KEYPAD_TAB_ID");
        // The tab switch commits the keypad fragment through posted work, which must run before
        // the search.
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
        // Four clicks, one per key tag, must build the entered text in click order.
        assertEquals("1390", keypad.enteredText.getText().toString());
        // The audio call button is pressed the way the screen signals it, as a local broadcast.
        LocalBroadcastManager.getInstance(app).sendBroadcast(
                new Intent("com.huawei.rcs.FrameConstants.EVENT_CONTEXT_AUDIO_BUTTON_CLICK"));
        idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        // The outgoing call screen is also opened with the incoming-call action; its session info
        // travels in the "call_session" extra.
        assertEquals("com.huawei.rcs.modules.call.ACTION_CALL_INCOMING", started.getAction());
        CallSessionInfo info = (CallSessionInfo) started.getSerializableExtra("call_session");
        assertEquals("1390", info.getPeerNumber());
        // Robolectric only records started activities, so the call screen is built by hand from
        // the recorded intent.
        ACT_CallAudioCall screen = Robolectric.buildActivity(ACT_CallAudioCall.class, started).setup().get();
        idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("FRA_OutgoingCallBottomFrame") != null);

        // Hanging up: the client library reports the end, which reaches the screen.
        info.getCallSession().terminate();
        // Moves the clock one second, so delayed work scheduled by the end report can finish the
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void keypadShowsTheCallLogUnderAllWithoutTheNoMatchHint() {
        FRA_CallMain keypad = openKeypad();
        assertEquals("All", ((android.widget.TextView) keypad.getView().findViewById(R.id.tv_title)).getText().toString());
        assertTrue(keypad.callLogList.isShown());
        // With the call log visible, the no-match hint must stay hidden.
        assertTrue(!keypad.getView().findViewById(R.id.dial_call_hint_msg).isShown());
    }

    @Test
    public void incomingCallShowsTheIncomingScreen() throws Exception {
        // Reports incoming call 77: audio, with the caller's name, URI and number; the two false
        // flags are the library's call options.
        SciCallCb.callCbIncoming(77L, false, false, "Bob", "sip:13900000002@ims", "13900000002");
        idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.huawei.rcs.modules.call.ACTION_CALL_INCOMING", started.getAction());
        ACT_CallAudioCall screen = Robolectric.buildActivity(ACT_CallAudioCall.class, started).setup().get();
        idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("FRA_IncomingCallBottomFrame") != null);
        CallSession session = CallApi.getCallSessionById(77L);
        // 3 is the details type the session must carry for an incoming call.
        assertEquals(3, session.getDetailsType());
    }

    @Test
    public void aCallComingInDuringACallIsRejectedWithoutAScreen() {
        // A dialed call made talking, so the next incoming call arrives during an active call.
        ACT_CallAudioCall screen = Robolectric.buildActivity(ACT_CallAudioCall.class, dial("1398", "AUDIO")).setup().get();
        idle();
        SciCallCb.callCbTalking(CallStateHelper.getPrimaryCallSession().getSessionId(), false);
        idle();
        SciCallCb.callCbIncoming(83L, false, false, "Bob", "sip:13900000002@ims", "13900000002");
        // A full second passes, so any screen the second call might open would be started by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        // The waiting call is rejected and its session removed, while the first call's screen
        // stays open.
        assertEquals(null, CallApi.getCallSessionById(83L));
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void muteAndSpeakerSwitchOnAndOffAndTheDeviceFollows() {
        ACT_CallAudioCall screen = Robolectric.buildActivity(ACT_CallAudioCall.class, dial("1395", "AUDIO")).setup().get();
        idle();
        SciCallCb.callCbTalking(CallStateHelper.getPrimaryCallSession().getSessionId(), false);
        idle();
        android.media.AudioManager audio = (android.media.AudioManager) app.getSystemService(android.content.Context.AUDIO_SERVICE);
        View speaker = screen.findViewById(R.id.ibtn_loudspeaker_switch);
        // Each click must flip both the device's speakerphone and the button's selected state, and
        // a second click must flip both back.
        speaker.performClick();
        assertTrue(audio.isSpeakerphoneOn() && speaker.isSelected());
        speaker.performClick();
        assertTrue(!audio.isSpeakerphoneOn() && !speaker.isSelected());
        View mute = screen.findViewById(R.id.ibtn_mute_switch);
        // Mute is checked through the button class's static isMuted, together with the button's
        // selected state.
        mute.performClick();
        assertTrue(com.huawei.xs.widget.call.XSWCallMuteImageButton.isMuted() && mute.isSelected());
        mute.performClick();
        assertTrue(!com.huawei.xs.widget.call.XSWCallMuteImageButton.isMuted() && !mute.isSelected());
    }

    @Test
    public void incomingCallsAnsweredAndHungUpOrRejectedEndAndAreLogged() {
        // Registers the provider under the system call log authority, so the calls written with
        // the system setting land in it.
        Robolectric.setupContentProvider(SysCallLogProvider.class, android.provider.CallLog.AUTHORITY);
        CallApi.setCustomCfg(CallApi.CFG_USE_SYS_CALLLOG, CallApi.CFG_VALUE_YES);
        SciCallCb.callCbIncoming(81L, false, false, "Bob", "sip:13900000002@ims", "13900000002");
        idle();
        ACT_CallAudioCall screen = Robolectric.buildActivity(ACT_CallAudioCall.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        screen.findViewById(R.id.btn_answer).performClick();
        idle();
        // After answering, the session must be in state 4.
        assertEquals(4, CallApi.getCallSessionById(81L).getStatus());
        screen.findViewById(R.id.ibtn_term_call).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.isFinishing());
        // Hanging up must remove the session as well as finish the screen.
        assertEquals(null, CallApi.getCallSessionById(81L));

        // The second call sets the first flag to true, so it opens the video screen; its display
        // name is empty.
        SciCallCb.callCbIncoming(82L, true, false, "", "sip:13900000003@ims", "13900000003");
        idle();
        ACT_CallVideoCall video = Robolectric.buildActivity(ACT_CallVideoCall.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        video.findViewById(R.id.btn_termcall).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(video.isFinishing());
        assertEquals(null, CallApi.getCallSessionById(82L));

        // Reads the log back through the module's API: one entry per call, answered or rejected.
        List logs = CallLogApi.getContactCallLogList(0, 20);
        assertEquals(2, logs.size());
    }

    @Test
    public void callLogListsCallsFromTheProviderAndOpensDetails() throws Exception {
        // An empty address book: the caller is nobody's contact (the contact singletons outlive tests).
        TestAddressBook.install();
        ContactApi.init(app);
        // The module's own call log provider is used here, so the row inserted below is the only
        // entry.
        CallApi.setCustomCfg(CallApi.CFG_USE_SYS_CALLLOG, CallApi.CFG_VALUE_NO);
        ContentValues row = new ContentValues();
        row.put("number", "13900000002");
        row.put("date", System.currentTimeMillis());
        row.put("duration", 61);
        // A missed audio call with a new-call flag and a duration of 61.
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
        // Polls up to 40 times at 25 ms, about one second, because the list loads on its own
        // thread.
        for (int i = 0; i < 40 && keypad.callLogList.getListCount() == 0; i++) {
            Thread.sleep(25); // the list loads on its own thread
            idle();
        }
        assertEquals(1, keypad.callLogList.getListCount());

        // The detail screen is opened for a number alone, with no contact behind it.
        Intent detail = new Intent(app, ACT_CallLogDetail.class).putExtra("peer_num_string", "13900000002");
        ACT_CallLogDetail screen = Robolectric.buildActivity(ACT_CallLogDetail.class, detail).setup().get();
        // recentList stays null or empty until the background load finishes; this polls for up to
        // one second.
        for (int i = 0; i < 20 && (screen.recentList == null || screen.recentList.isEmpty()); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(1, screen.recentList.size());
        assertEquals(CallLog.TYPE_AUDIO_MISSING, ((CallLog) screen.recentList.get(0)).getType());
    }

    @Test
    public void missedCallBecomesAMissedEntryAndEvent() throws Exception {
        // The missed call must be written to the module's own log, which the query below reads.
        CallApi.setCustomCfg(CallApi.CFG_USE_SYS_CALLLOG, CallApi.CFG_VALUE_NO);
        final List<String> events = new java.util.ArrayList<String>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, Intent intent) {
                // Records the caller extra of each missed-call event.
                events.add(intent.getStringExtra("caller"));
            }
        }, new android.content.IntentFilter(CallApi.EVENT_MISS_CALL));
        // As the messaging engine reports a missed call.
        app.sendBroadcast(new Intent("com.huawei.rcs.messaging.MESSAGE_MISSCALL_RECEIVED")
                .putExtra("caller", "13900000004").putExtra("timesec", 5000L));
        // Delivers both the application-wide broadcast and the local event it leads to.
        idle();

        assertEquals("13900000004", events.get(0));
        // The list is filtered by the missed-audio type; the second argument is 0 here.
        List logs = CallLogApi.getContactCallLogList(CallLog.TYPE_AUDIO_MISSING, 0);
        assertEquals(1, logs.size());
        // The broadcast's timesec value is kept unchanged as the entry's last call time.
        assertEquals(5000L, ((ContactCallLog) logs.get(0)).getLastCallTimeLong());
    }

    @Test
    public void aCallMissedWhileAnotherTabIsShownReplacesTheKeypadsEmptyPage() throws Exception {
        Robolectric.setupContentProvider(SysCallLogProvider.class, android.provider.CallLog.AUTHORITY);
        CallApi.setCustomCfg(CallApi.CFG_USE_SYS_CALLLOG, CallApi.CFG_VALUE_YES);
        FRA_CallMain keypad = openKeypad();
        // On an empty log the keypad shows its empty page; the loop waits until it is shown.
        for (int i = 0; i < 40 && !keypad.callLogList.emptyLayout.isShown(); i++) {
            Thread.sleep(25); // the list loads on its own thread
            idle();
        }
        assertTrue(keypad.callLogList.emptyLayout.isShown());
        FragmentTabHost tabs = (FragmentTabHost) keypad.getActivity().findViewById(android.R.id.tabhost);
        // The missed call arrives while another tab is showing.
        tabs.setCurrentTabByTag("MORE_TAB_ID");
        idle();
        app.sendBroadcast(new Intent("com.huawei.rcs.messaging.MESSAGE_MISSCALL_RECEIVED")
                .putExtra("caller", "13900000004").putExtra("timesec", 5000L));
        idle();
        // Going back to the keypad must show the new entry and hide the empty page.
        tabs.setCurrentTabByTag("KEYPAD_TAB_ID");
        for (int i = 0; i < 40 && keypad.callLogList.getListCount() == 0; i++) {
            Thread.sleep(25);
            idle();
        }
        assertEquals(1, keypad.callLogList.getListCount());
        assertTrue(!keypad.callLogList.emptyLayout.isShown());
    }

    @Test
    public void aNumberAddedToAContactFromItsDetailReopensAsThatContact() throws Exception {
        TestAddressBook.install();
        ContactApi.init(app);
        ACT_CallLogDetail screen = Robolectric.buildActivity(ACT_CallLogDetail.class,
                new Intent(app, ACT_CallLogDetail.class).putExtra("peer_num_string", "13900000002")).setup().get();
        idle();
        // Pressing add must open a picker for a result.
        screen.addClickListener.onClick(null);
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The contacts app adds the number to Bob and answers with Bob's contact.
        long bob = TestAddressBook.add("Bob", "13700000003", "13900000002");
        // The result carries the contact's URI built from the id the address book returned.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(
                android.content.ContentUris.withAppendedId(android.provider.ContactsContract.Contacts.CONTENT_URI, bob)));
        idle();
        // The screen answers by starting its detail screen again, which must now show the
        // contact's name.
        ACT_CallLogDetail again = Robolectric.buildActivity(ACT_CallLogDetail.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        idle();
        assertEquals("Bob", again.contactNameView.getText().toString());
    }

    /** Opens the Keypad tab, types the number and presses the given call button. */
    private Intent dial(String number, String button) {
        FRA_CallMain keypad = openKeypad();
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
        // The video button opens the video screen directly, by class, not by action.
        assertEquals(ACT_CallVideoCall.class.getName(), started.getComponent().getClassName());
        ACT_CallVideoCall screen = Robolectric.buildActivity(ACT_CallVideoCall.class, started).setup().get();
        idle();
        XSPShowVideo video = screen.videoCallFragment.getVideoView();
        // Both the remote container and the local sub-container must hold a SurfaceView before the
        // call talks.
        assertTrue(video.getmRemoteContainer().getChildAt(0) instanceof SurfaceView);
        assertTrue(((ViewGroup) video.findViewWithTag("rl_videoCallView_topLocalContainerSub")).getChildAt(0) instanceof SurfaceView);

        CallSession session = CallStateHelper.getPrimaryCallSession();
        // Reports the call talking with video, which makes the session type 1.
        SciCallCb.callCbTalking(session.getSessionId(), true);
        idle();
        assertEquals(1, session.getType());
        // The video menu's second button drops the video: the call goes back to the audio screen.
        screen.findViewById(R.id.ibtn_hungup2_switch_video).performClick();
        idle();
        // Dropping video sets the type to 0, finishes the video screen and starts the audio
        // screen.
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
        // The hang-up button ends the call itself, so no primary session is left.
        assertEquals(null, CallStateHelper.getPrimaryCallSession());
    }

    @Test
    public void aTouchOnTheVideoShowsTheCameraSwitchWhichSwitchesBetweenTheDevicesCameras() {
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        android.hardware.Camera.CameraInfo front = new android.hardware.Camera.CameraInfo();
        front.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Two cameras: id 0 facing back and id 1 facing front.
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        org.robolectric.shadows.ShadowCamera.addCameraInfo(1, front);
        ACT_CallVideoCall screen = Robolectric.buildActivity(ACT_CallVideoCall.class, dial("1394", "VIDEO")).setup().get();
        idle();
        SciCallCb.callCbTalking(CallStateHelper.getPrimaryCallSession().getSessionId(), true);
        idle();
        XSPShowVideo video = screen.videoCallFragment.getVideoView();
        View cameraSwitch = video.findViewWithTag("video_camera_switch");
        // The camera switch stays hidden until the video is touched.
        assertTrue(!cameraSwitch.isShown());
        // A finger on the middle of the screen, which the remote video fills.
        View window = screen.getWindow().getDecorView();
        // A down and an up 50 ms apart at the same point form a tap.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, window.getWidth() / 2, window.getHeight() / 2, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, window.getWidth() / 2, window.getHeight() / 2, 0));
        idle();
        assertTrue(cameraSwitch.isShown());
        int camera = CallApi.getCamera();
        cameraSwitch.performClick();
        idle();
        // With cameras 0 and 1, 1 - camera is the other one, so a single click must swap them.
        assertEquals(1 - camera, CallApi.getCamera());
    }

    @Test
    public void participantsFromThePickerMakeAConferenceWhoseMembersJoinAndDrop() {
        // Multi-call is switched on as the login's network settings screen does it.
        PreferencesCache.getPreferences(app, "com.huawei.rcs.common.APP_RCS").putBoolean("is_multi_call_version", true);
        // Three entries are expected: the called number plus the two picked.
        ACT_CallAudioCall screen = callAndPick("1392", "13900000005", "13900000006");
        CallSession conf = conference();
        assertNotNull(conf);

        // The library reports the conference up, then each participant's state.
        // The library keeps the participants it was given: calling until the network reports them.
        assertTrue(ConferenceApi.isAbleToConferenceInvite(conf.getSessionId()));
        SciConfCb.confCbTalking(conf.getSessionId(), 0);
        idle();
        ListView members = (ListView) screen.findViewById(R.id.listview_multi_call_contact);
        assertEquals(3, members.getAdapter().getCount());
        // A picked member stays calling until the library reports its state.
        assertEquals(ConferenceApi.PARTICIPANT_STATE_CALLING, status(members, "13900000005"));
        // States are reported per SIP URI, while status matches on the bare number.
        SciConfCb.confCbPtptUpdt(conf.getSessionId(), 0, "sip:13900000005@ims", ConferenceApi.PARTICIPANT_STATE_CONNECTED);
        SciConfCb.confCbPtptUpdt(conf.getSessionId(), 0, "sip:13900000006@ims", ConferenceApi.PARTICIPANT_STATE_DISCONNECTED);
        idle();
        assertEquals(ConferenceApi.PARTICIPANT_STATE_CONNECTED, status(members, "13900000005"));
        assertEquals(ConferenceApi.PARTICIPANT_STATE_DISCONNECTED, status(members, "13900000006"));
    }

    @Test
    public void aPickedNumberWrittenWithSpacesShowsInTheConferenceList() {
        ACT_CallAudioCall screen = callAndPick("1398", "139 0000 0007");
        SciConfCb.confCbTalking(conference().getSessionId(), 0);
        idle();
        ListView members = (ListView) screen.findViewById(R.id.listview_multi_call_contact);
        // Builds each row's view as the list would show it, before the statuses are read.
        for (int i = 0; i < members.getAdapter().getCount(); i++) {
            members.getAdapter().getView(i, null, members);
        }
        // The member is matched with its spaces kept, so the number must reach the list unchanged.
        assertEquals(ConferenceApi.PARTICIPANT_STATE_CALLING, status(members, "139 0000 0007"));
    }

    @Test
    public void theConferenceReportedTalkingAgainKeepsItsMemberList() {
        ACT_CallAudioCall screen = callAndPick("1397", "13900000005", "13900000006");
        long conf = conference().getSessionId();
        // The library reports the conference talking, and once more later.
        SciConfCb.confCbTalking(conf, 0);
        idle();
        // A second talking report must neither duplicate nor clear the member list.
        SciConfCb.confCbTalking(conf, 0);
        idle();
        assertEquals(3, ((ListView) screen.findViewById(R.id.listview_multi_call_contact)).getAdapter().getCount());
    }

    @Test
    public void theKeypadsMultiPartyButtonCallsTheNumbersPicked() {
        // Set directly, because this test opens the keypad without going through callAndPick.
        CallModuleInitializer.multiCallEnabled = true;
        FRA_CallMain keypad = openKeypad();
        Activity main = keypad.getActivity();
        keypad.getView().findViewById(R.id.tv_right_button).performClick();
        idle();
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<String>(Arrays.asList("13900000005", "13900000006"));
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("com.huawei.rcs.modules.contacts.MULTI_CALL_NUMBERS", picked));
        idle();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertNotNull(call);
        // The call intent is resolved through the package manager, which finds the audio call
        // screen even when the intent names no class.
        assertEquals(ACT_CallAudioCall.class.getName(), app.getPackageManager().resolveActivity(call, 0).activityInfo.name);
    }

    @Test
    public void aCallHungUpIsWrittenToTheDevicesCallLog() {
        Robolectric.setupContentProvider(SysCallLogProvider.class, android.provider.CallLog.AUTHORITY);
        // With the system log switched on, the hung-up call must land in the provider registered
        // above.
        CallApi.setCustomCfg(CallApi.CFG_USE_SYS_CALLLOG, CallApi.CFG_VALUE_YES); // the default
        ACT_CallAudioCall screen = Robolectric.buildActivity(ACT_CallAudioCall.class, dial("1393", "AUDIO")).setup().get();
        idle();
        SciCallCb.callCbTalking(CallStateHelper.getPrimaryCallSession().getSessionId(), false);
        idle();
        screen.findViewById(R.id.ibtn_term_call).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        List logs = CallLogApi.getContactCallLogList(0, 20);
        assertEquals(1, logs.size());
        // The entry's address is the dialed number exactly as typed.
        assertEquals("1393", ((ContactCallLog) logs.get(0)).getPeerInfo().getAddress());
    }

    @Test
    public void aDigitTypedOnTheKeypadAfterACallEndedSendsNoToneToThatCall() {
        FRA_CallMain keypad = openKeypad();
        keypad.getView().findViewWithTag("dial_button_one").performClick();
        LocalBroadcastManager.getInstance(app).sendBroadcast(
                new Intent("com.huawei.rcs.FrameConstants.EVENT_CONTEXT_AUDIO_BUTTON_CLICK"));
        idle();
        CallSession call = CallStateHelper.getPrimaryCallSession();
        // The call must be talking for a typed digit to go to it as a tone.
        SciCallCb.callCbTalking(call.getSessionId(), false);
        idle();
        // A tone typed during the call goes to it, muting the microphone for a moment.
        android.media.AudioManager audio = (android.media.AudioManager) app.getSystemService(android.content.Context.AUDIO_SERVICE);
        keypad.getView().findViewWithTag("dial_button_two").performClick();
        assertTrue(audio.isMicrophoneMute());
        call.terminate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // After the call ends and a second passes, the microphone is unmuted again.
        assertTrue(!audio.isMicrophoneMute());
        keypad.getView().findViewWithTag("dial_button_three").performClick();
        // A digit typed with no call left must not mute the microphone.
        assertTrue(!audio.isMicrophoneMute());
    }

    @Test
    public void callWaitingSwitchedOffInCallSettingsDialsItsServiceCode() {
        ACT_MoreCallSetting settings = Robolectric.buildActivity(ACT_MoreCallSetting.class).setup().get();
        // Applied to the settings activity, because each context has its own connectivity service.
        wifi(settings);
        View button = ((XSWSwicherInfoItem) settings.findViewById(R.id.call_waiting_setting_switch)).getSwitchButton();
        // The switch is flipped by a touch down and up at x -1 rather than by a click.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, -1, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, -1, 0, 0));
        idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.huawei.rcs.modules.call.ACTION_CALL_INCOMING", started.getAction());
        // Switching call waiting off dials the service code "#43#" as an ordinary outgoing call.
        assertEquals("#43#", ((CallSessionInfo) started.getSerializableExtra("call_session")).getPeerNumber());
    }

    /** Ends the calls a test left, as the library reports an end (also before: other tests leave calls). */
    @Before
    @After
    public void endCalls() {
        // Also runs before each test, because earlier tests can leave calls behind.
        List calls = CallApi.getCallSessionList();
        // A null list counts as empty. A copy is iterated, so the list can change as calls end.
        for (Object c : calls == null ? new ArrayList<Object>() : new ArrayList<Object>(calls)) {
            CallSession call = (CallSession) c;
            // Each call is ended locally, and then the library's end report is played for its
            // kind: conference or single call.
            call.terminate();
            if (call.isConf()) {
                SciConfCb.confCbTermed(call.getSessionId(), 0, 0);
            } else {
                SciCallCb.callCbTermed(0, call.getSessionId(), 0);
            }
        }
        // One second of clock lets the screens and sessions finish their end handling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The static flag would otherwise carry multi-call mode into the next test.
        CallModuleInitializer.multiCallEnabled = false;
    }

    /** A multi-call call to number, talking, then the numbers picked through its add button. */
    private ACT_CallAudioCall callAndPick(String number, String... picked) {
        // Multi-call is switched on before the call, because the add button needs it.
        CallModuleInitializer.multiCallEnabled = true;
        ACT_CallAudioCall screen = Robolectric.buildActivity(ACT_CallAudioCall.class, dial(number, "AUDIO")).setup().get();
        idle();
        // The call must be talking before participants can be added.
        SciCallCb.callCbTalking(CallStateHelper.getPrimaryCallSession().getSessionId(), false);
        idle();
        screen.findViewById(R.id.ibtn_contact_add).performClick();
        idle();
        // Answers the picker started by the add button with the picked numbers in the multi-call
        // extra.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("com.huawei.rcs.modules.contacts.MULTI_CALL_NUMBERS",
                        new ArrayList<String>(Arrays.asList(picked))));
        idle();
        return screen;
    }

    /** The conference session the library holds, or null. */
    private static CallSession conference() {
        CallSession conf = null;
        // Keeps the last conference session in the list, or null if there is none.
        for (Object c : CallApi.getCallSessionList()) {
            if (((CallSession) c).isConf()) {
                conf = (CallSession) c;
            }
        }
        return conf;
    }

    /**
     * Returns the state of the first participant whose address equals number exactly, or -1 if
     * none matches, which makes the caller's assertEquals fail.
     */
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
