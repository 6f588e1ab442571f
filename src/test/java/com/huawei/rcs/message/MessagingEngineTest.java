/*
 * Drives the messaging engine end to end under Robolectric. Each test resets the engine's static
 * singletons, logs in and starts the engine, then registers a recorder on the local broadcast
 * manager. It then sends through the conversation classes or plays library reports through the
 * static SciImCb and SciShareCb entry points. Results are read three ways: from the intents the
 * recorder collected, always through last after the main looper is drained; from conversation and
 * database queries; and from the content provider. setUp keeps the order reset, login, start,
 * register, and tearDown closes login and the screen check, so no test sees another's state.
 */
package com.huawei.rcs.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.hostsci.ShadowSciIm;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.smsct.SmsCtApi;
import com.huawei.rcs.utils.ScreenActionUtil;
import com.huawei.sci.SciIm;
import com.huawei.sci.SciImCb;
import com.huawei.sci.SciShareCb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * The messaging engine as the program starts it (MessagingApi.init, which builds Messaging and joins
 * the client library's callbacks), with the library's reports played through its callback entry
 * points, the way the native side calls them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessagingEngineTest {
    /**
     * The two peers of most tests; reports from the library carry SIP URIs built around these
     * numbers, while the tests look conversations up by the bare number.
     */
    private static final String ALICE = "+8613800000001";
    private static final String BOB = "+8613800000002";
    private Application app;
    /**
     * Every intent the recorder from setUp received, in arrival order; it only grows when the main
     * looper runs, which is why it is read through last.
     */
    private final List<Intent> seen = new ArrayList<Intent>();

    /**
     * The engine's singletons outlive one test's application, so each test starts them afresh.
     */
    public static void resetEngine() {
        // Cleared together with the singletons below so that MessagingApi.init in startEngine runs
        // as on a first start instead of reusing an earlier test's engine.
        ReflectionHelpers.setStaticField(MessagingApi.class, "initialized", false);
        ReflectionHelpers.setStaticField(Messaging.class, "instance", null);
        ReflectionHelpers.setStaticField(MessageDbManager.class, "instance", null);
        ReflectionHelpers.setStaticField(ManagerRegistry.class, "primaryManager", null);
        ReflectionHelpers.setStaticField(ManagerRegistry.class, "groupManager", null);
        ReflectionHelpers.setStaticField(ConversationTopManager.class, "singleTopWeights", null);
        ReflectionHelpers.setStaticField(ConversationTopManager.class, "groupTopWeights", null);
        // These static fields would otherwise keep preferences tied to the previous test's
        // application.
        PrefsHelper.prefs = null;
        PrefsHelper.editor = null;
        // The listener lists are static too and would keep listeners added during an earlier test.
        ChatManager.chatListeners.clear();
        FileTransferManager.fileTransferListeners.clear();
        ReflectionHelpers.setStaticField(SmsCtApi.class, "initialized", false);
    }

    /**
     * MessagingApi.init, then a wait for the unnamed thread on which init fixes up the last run's
     * message states, so that it does not change the messages that a test stores meanwhile.
     */
    public static int startEngine(Application app) throws InterruptedException {
        // Snapshot of the threads alive before init, so that only threads init starts are waited
        // for below.
        Set<Thread> running = Thread.getAllStackTraces().keySet();
        int result = MessagingApi.init(app);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Thread-N is the name Java gives a Thread created without a name, so every new
            // unnamed thread is joined, not only the fix-up worker.
            if (!running.contains(thread) && thread.getName().startsWith("Thread-")) {
                // Bounded to ten seconds so a worker that never ends delays the test rather than
                // hanging it.
                thread.join(10000);
            }
        }
        // The value MessagingApi.init returned; setUp requires it to be 0.
        return result;
    }

    @Before
    public void setUp() throws Exception {
        // Runs before anything touches the engine so that login and init below see no leftover
        // singletons.
        resetEngine();
        // Its one instance would keep the receivers of an earlier test's screens.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        app = RuntimeEnvironment.getApplication();
        // Login is started before the engine and closed again in tearDown.
        LoginApi.init(app, "1.0");
        assertEquals(0, startEngine(app));
        // Collects intents for last; it is registered after the engine starts, so anything
        // broadcast during init is not recorded.
        BroadcastReceiver recorder = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                seen.add(intent);
            }
        };
        // Only these four actions are recorded; fileShareIsRefusedOn2g registers its own receiver
        // for EVENT_MESSAGE_ERROR_NOTIFY.
        IntentFilter filter = new IntentFilter(MessagingApi.EVENT_MESSAGE_STATUS_CHANGED);
        filter.addAction(MessagingApi.EVENT_MESSAGE_INCOMING);
        filter.addAction(MessagingApi.EVENT_MESSAGE_PROGRESS_CHANGED);
        filter.addAction(IpMessage.EVENT_IPMESSAGE_INCOMING);
        LocalBroadcastManager.getInstance(app).registerReceiver(recorder, filter);
    }

    /** What APP_RCS.onTerminate releases: the next test's application starts login afresh. */
    @After
    public void tearDown() {
        LoginApi.close();
        // Stops the screen status check that the engine's start leaves running, so it does not
        // carry over to the next test.
        ScreenActionUtil.stopChkScreenStatus();
    }

    /**
     * Drains the main looper so posted local broadcasts reach the recorder, then returns the
     * PARAM_MESSAGE extra of the newest intent with this action, or null when none came. Since
     * seen keeps earlier intents, status intents carrying 16 and then 8 make it return the one
     * with 8.
     */
    private Message last(String action) {
        shadowOf(Looper.getMainLooper()).idle();
        Message found = null;
        for (Intent intent : seen) {
            if (action.equals(intent.getAction())) {
                found = (Message) intent.getSerializableExtra(MessagingApi.PARAM_MESSAGE);
            }
        }
        return found;
    }

    @Test
    public void sentTextIsStoredAndItsStatusReachesTheScreens() {
        TextMessage sent = MessageConversation.getConversationByNumber(ALICE).sendText("hello");
        assertNotNull(sent);
        assertEquals("hello", sent.getBody());
        assertTrue(sent.isSender());

        // the library reports it sent, then the peer's delivery report for its global id comes in
        Message status = last(MessagingApi.EVENT_MESSAGE_STATUS_CHANGED);
        assertNotNull(status);
        assertEquals(sent.getKeyId(), status.getKeyId());
        // Right after sendText, the newest status is the one from the send's own answer, which
        // this test expects to be 16.
        assertEquals(16, status.getStatus());
        // The delivery and display reports below name the message by its global id, so that id is
        // read back from the database rather than using the key id.
        String globalId = MessageDbManager.getGlobalMsgId(sent.getKeyId());
        SciImCb.imCbSetDeliverOk("sip:" + ALICE + "@ims.example", globalId);
        // Each report produces a new status broadcast; the delivery report leads to 8 and the
        // display report to 0.
        assertEquals(8, last(MessagingApi.EVENT_MESSAGE_STATUS_CHANGED).getStatus());
        SciImCb.imCbSetDisplayOk("sip:" + ALICE + "@ims.example", globalId);
        assertEquals(0, last(MessagingApi.EVENT_MESSAGE_STATUS_CHANGED).getStatus());

        // Only one row is expected: the status reports must update the sent message, not add
        // messages.
        List messages = MessageConversation.getConversationByNumber(ALICE).getMessageList(10);
        assertEquals(1, messages.size());
        assertEquals("hello", ((Message) messages.get(0)).getBody());
    }

    @Test
    public void refusedSendIsMarkedFailed() {
        TextMessage sent = MessageConversation.getConversationByNumber(ALICE).sendText("lost");
        // Draining first lets the send's own answer be handled, so the failure report below is the
        // one whose status is newest.
        shadowOf(Looper.getMainLooper()).idle(); // the host's own "sent" answer comes first
        // A report with second argument 1 for the sent key id; the test expects status 64, which
        // its name calls failed.
        SciImCb.imCbSendMsgStatus(sent.getKeyId(), 1, sent.getGlobalMsgId(), null, null);
        assertEquals(64, last(MessagingApi.EVENT_MESSAGE_STATUS_CHANGED).getStatus());
    }

    @Test
    public void incomingTextIsStoredCountedAndTold() throws Exception {
        // The SIP sender URI is expected to land in the conversation keyed by the bare BOB number.
        SciImCb.imCbRecvMsg("g-1", "2026-12-14T10:00:00Z", "sip:" + BOB + "@ims.example", "Bob",
                "hi there".getBytes("UTF-8"), null, null, null, null);
        Message incoming = last(MessagingApi.EVENT_MESSAGE_INCOMING);
        assertNotNull(incoming);
        assertEquals("hi there", incoming.getBody());
        assertFalse(incoming.isSender());

        MessageConversation conversation = MessageConversation.getConversationByNumber(BOB);
        assertEquals(1, conversation.getUnreadMessageCount());
        // Marking the conversation read brings its unread count from 1 to 0, as read back through
        // a fresh lookup.
        conversation.read();
        assertEquals(0, MessageConversation.getConversationByNumber(BOB).getUnreadMessageCount());
    }

    @Test
    public void repeatedDeliveryOfOneGlobalIdIsStoredOnce() throws Exception {
        // The same global id is delivered twice; the assertion expects the second delivery to add
        // no row.
        for (int i = 0; i < 2; i++) {
            SciImCb.imCbRecvMsg("g-same", "2026-12-14T10:00:00Z", "sip:" + BOB + "@ims.example", "Bob",
                    "once".getBytes("UTF-8"), null, null, null, null);
        }
        assertEquals(1, MessageConversation.getConversationByNumber(BOB).getMessageList(10).size());
    }

    @Test
    public void conversationListPutsNewestFirstAndPinnedOnTop() {
        MessageConversation.getConversationByNumber(ALICE).sendText("first");
        // BOB's text is sent after ALICE's, so BOB's conversation is the newest and listed first.
        MessageConversation.getConversationByNumber(BOB).sendText("second");
        List list = MessagingApi.getConversations(10);
        assertEquals(2, list.size());
        assertEquals(BOB, ((Conversation) list.get(0)).getNumber());

        // Pinning ALICE puts her conversation above BOB's even though BOB's is newer.
        MessageConversation.getConversationByNumber(ALICE).toggleTop();
        assertEquals(ALICE, ((Conversation) MessagingApi.getConversations(10).get(0)).getNumber());
    }

    @Test
    public void groupIsCreatedAndReceivesMessages() throws Exception {
        // The returned name is the key later used as the group id, and two members besides the
        // user are given.
        String name = GroupConversation.createGroupByNumList("Team", Arrays.asList(BOB, "+8613800000003"));
        assertNotNull(name);
        // The library's later reports name the group by this thread id, so it is looked up from
        // the stored group.
        long threadId = ChatGroupMessageDao.getGroupThreadIdByName(name);
        // Confirms the group to the engine with a group id and conference URI before any group
        // message arrives.
        SciImCb.imCbGroupCreated(threadId, 0L, "grp-1", "sip:team@conf.example", null, null);
        String bob = "sip:" + BOB + "@ims.example";
        // Bob's URI is passed as both sender arguments of the group report.
        SciImCb.imCbRecvGrpMsg("gm-1", "2026-12-14T10:00:00Z", threadId, bob, bob, "hello team".getBytes("UTF-8"));
        Message incoming = last(MessagingApi.EVENT_MESSAGE_INCOMING);
        assertNotNull(incoming);
        assertEquals("hello team", incoming.getBody());
        // The test expects chat type 2 for a message received in a group.
        assertEquals(2, incoming.getChatType());
        GroupConversation group = GroupConversation.getConversationByGroupId(name);
        assertEquals("Team", group.getTopic());
        assertEquals(1, group.getMessageList(10).size());
    }

    /** The global ids that group texts went out under. */
    @Implements(SciIm.class)
    public static class GroupSendsSeen extends ShadowSciIm {
        /**
         * Static and therefore shared across tests; the test that uses it clears it right before
         * the send it measures.
         */
        static final List<String> globalIds = new ArrayList<String>();

        @Implementation
        protected static int imSendGrpMsgG(long sessionId, long grpHandle, String imMsgId, String localUri) {
            globalIds.add(imMsgId);
            // Delegates after recording so the usual shadow behaviour still runs.
            return ShadowSciIm.imSendGrpMsgG(sessionId, grpHandle, imMsgId, localUri);
        }
    }

    /**
     * Puts this shadow in place of ShadowSciIm for SciIm in this test only.
     */
    @Test
    @Config(shadows = GroupSendsSeen.class)
    public void resentGroupTextTakesTheDeliveryReportOfItsNewSend() {
        String name = GroupConversation.createGroupByNumList("Team", Arrays.asList(BOB, "+8613800000003"));
        SciImCb.imCbGroupCreated(ChatGroupMessageDao.getGroupThreadIdByName(name), 0L, "grp-1",
                "sip:team@conf.example", null, null);
        // Stores a text as already failed without sending it, giving a message to resend.
        TextMessage failed = GroupConversation.getConversationByGroupId(name).sendTextAsFailed("again");
        // Drops any ids recorded while the group was created, so the list holds only the resend.
        GroupSendsSeen.globalIds.clear();
        failed.reSend(app);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one group send is expected for the resend, and its id is the one the delivery
        // report uses.
        assertEquals(1, GroupSendsSeen.globalIds.size());
        // The test expects a delivery report under the new send's id to update the original
        // message's key id with status 8.
        SciImCb.imCbSetDeliverOk("sip:" + BOB + "@ims.example", GroupSendsSeen.globalIds.get(0));
        Message status = last(MessagingApi.EVENT_MESSAGE_STATUS_CHANGED);
        assertEquals(failed.getKeyId(), status.getKeyId());
        assertEquals(8, status.getStatus());
    }

    @Test
    public void failedGroupLocationKeepsLatitudeFirst() {
        String name = GroupConversation.createGroupByNumList("Team", Arrays.asList(BOB, "+8613800000003"));
        // Latitude 48.85 and longitude 2.35 go in that order; the asserts check the stored message
        // did not swap them.
        LocationMessage failed = GroupConversation.getConversationByGroupId(name)
                .sendLocationAsFailed(48.85, 2.35, "Home", null);
        assertEquals(48.85, failed.getLatitude(), 0);
        assertEquals(2.35, failed.getLongitude(), 0);
    }

    @Test
    public void groupThatInvitesUsReceivesMessages() throws Exception {
        String bob = "sip:" + BOB + "@ims.example";
        // An invitation with thread id 7; the group message below uses the same 7 to reach that
        // group.
        SciImCb.imCbGroupInvited(7L, "Trip", "grp-7", "sip:trip@conf.example", null, null, null);
        SciImCb.imCbRecvGrpMsg("gm-7", "2026-12-14T10:00:00Z", 7L, bob, bob, "welcome".getBytes("UTF-8"));
        assertEquals("welcome", last(MessagingApi.EVENT_MESSAGE_INCOMING).getBody());
    }

    @Test
    public void conversationShowsItsLatestMessageAndAFileItsDate() throws Exception {
        // Local time before the reports, to check that the shown message is dated by receipt on
        // this device.
        long before = System.currentTimeMillis();
        SciImCb.imCbRecvMsg("g-1", "2026-12-14T10:00:00Z", "sip:" + BOB + "@ims.example", "Bob",
                "first".getBytes("UTF-8"), null, null, null, null);
        // Gives the file offer a later local time than the text, so it becomes the conversation's
        // latest message.
        Thread.sleep(5);
        // A file offer of 4096 bytes named cat.jpg from Bob with global id gf-1.
        SciShareCb.shareCbSetRecvFile(null, 9L, "Bob", "sip:" + BOB + "@ims.example",
                null, "cat.jpg", 4096L, "gf-1", "2026-12-14T10:00:00Z", "t-1", 0L, 0L, null, 0L, 0, null, null,
                null);
        assertTrue(last(MessagingApi.EVENT_MESSAGE_INCOMING).getDateTime() >= before); // the open chat shows it
        Conversation listed = (Conversation) MessagingApi.getConversations(10).get(0);
        // The conversation list is expected to show an image file's last message with the body
        // [Image].
        assertEquals("[Image]", listed.getLastMsg().getBody());
    }

    @Test
    public void ipSmsFromTheLibraryIsTold() {
        // Fills the received SMS structure the way the library does: the text and its data coding.
        SciImCb.SmsCtRecvMsg received = new SciImCb.SmsCtRecvMsg();
        received.pcSmsMsg = "over ip";
        received.pcDataCoding = IpMessage.DATA_CODING_UTF_8;
        SciImCb.imSmsCtCbRecvMsg("ct-1", "Bob", "sip:" + BOB + "@ims.example", BOB, received);
        IpMessage sms = (IpMessage) last(IpMessage.EVENT_IPMESSAGE_INCOMING);
        assertEquals("over ip", sms.getSmsMsg());
        // The peer address is expected as the bare number, not the SIP URI the report carries.
        assertEquals(BOB, sms.getPeer().getAddress());
        assertEquals("ct-1", sms.getGlobalMsgId());
    }

    @Test
    public void missedCallFromTheNetworkIsBroadcastToThisAppOnly() {
        SciImCb.imCbRecvMissCall(0, "Bob", null, "sip:" + BOB + "@ims.example", "sip:" + ALICE + "@ims.example", 0L);
        Intent missed = null;
        // The missed call is a global broadcast recorded by the application shadow, not a local
        // one, so the recorder does not see it.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("com.huawei.rcs.messaging.MESSAGE_MISSCALL_RECEIVED".equals(intent.getAction())) {
                missed = intent;
            }
        }
        assertEquals(BOB, missed.getStringExtra("caller"));
        // The package set on the intent limits delivery to this application.
        assertEquals(app.getPackageName(), missed.getPackage());
    }

    @Test
    public void massMessageIsKeptAsOneMassConversation() {
        MassConversation mass = MassConversation.createMass(Arrays.asList(ALICE, BOB));
        TextMessage sent = mass.sendText("hi all");
        assertNotNull(sent);
        // The test expects chat type 3 for a message sent to a mass conversation.
        assertEquals(3, sent.getChatType());
        assertEquals(2, mass.getMembers().size());
        MassConversation listed = null;
        // The last mass conversation in the list is kept; the list is expected to hold one.
        for (Object c : MessagingApi.getConversations(10)) {
            if (c instanceof MassConversation) {
                listed = (MassConversation) c;
            }
        }
        assertNotNull(listed);
        assertEquals("hi all", listed.getLastMsg().getBody());
    }

    @Test
    public void removedMassConversationLeavesTheList() {
        MassConversation mass = MassConversation.createMass(Arrays.asList(ALICE, BOB));
        mass.sendText("hi all");
        mass.remove();
        // Passes as well when the list is empty; only the absence of any mass conversation is
        // checked.
        for (Object c : MessagingApi.getConversations(10)) {
            assertFalse(c instanceof MassConversation);
        }
    }

    @Test
    public void massMessageReportLeavesOtherChatsAlone() throws Exception {
        SciImCb.imCbRecvMsg("g-1", "2026-12-14T10:00:00Z", "sip:" + BOB + "@ims.example", "Bob",
                "hi".getBytes("UTF-8"), null, null, null, null);
        MassConversation.createMass(Arrays.asList(ALICE, BOB)).sendText("hi all");
        // Delivers the library's report for the mass message so its handling runs before Bob's
        // chat is read.
        shadowOf(Looper.getMainLooper()).idle(); // the library reports the mass message sent
        // Bob's earlier incoming text must still read as received and unchanged after the mass
        // message's report.
        Message fromBob = (Message) MessageConversation.getConversationByNumber(BOB).getMessageList(10).get(0);
        assertFalse(fromBob.isSender());
        assertEquals("hi", fromBob.getBody());
    }

    @Test
    public void draftIsKeptUntilRemoved() {
        MessageConversation conversation = MessageConversation.getConversationByNumber(ALICE);
        // saveDraft reports success, and a new lookup of the same number returns the draft.
        assertTrue(conversation.saveDraft("half written"));
        assertEquals("half written", MessageConversation.getConversationByNumber(ALICE).getDraft());
        assertTrue(conversation.removeDraft());
        // After removeDraft the conversation has no draft, read as null.
        assertNull(MessageConversation.getConversationByNumber(ALICE).getDraft());
    }

    @Test
    public void deletedMessageLeavesTheConversation() {
        MessageConversation conversation = MessageConversation.getConversationByNumber(ALICE);
        conversation.sendText("keep");
        TextMessage gone = conversation.sendText("drop");
        // Removes only this message; the other text must stay the conversation's one message.
        gone.remove();
        List messages = MessageConversation.getConversationByNumber(ALICE).getMessageList(10);
        assertEquals(1, messages.size());
        assertEquals("keep", ((Message) messages.get(0)).getBody());
    }

    /**
     * Writes a 2048-byte file of zeros into the app's files directory, overwriting it on each
     * call.
     */
    private File image() throws Exception {
        File image = new File(app.getFilesDir(), "photo.jpg");
        FileOutputStream out = new FileOutputStream(image);
        out.write(new byte[2048]);
        out.close();
        return image;
    }

    @Test
    public void fileShareIsRefusedOn2g() throws Exception {
        // A separate receiver, since the recorder from setUp does not listen for the error action.
        final List<Intent> errors = new ArrayList<Intent>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                errors.add(intent);
            }
        }, new IntentFilter(MessagingApi.EVENT_MESSAGE_ERROR_NOTIFY));
        // Without the wifi setup of sentFileReportsProgressAndCompletion, the image send is
        // expected to return null and report an error instead.
        assertNull(MessageConversation.getConversationByNumber(ALICE).sendImage(image().getPath()));
        // The error broadcast is posted, so the looper is drained before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MessagingApi.MESSAGE_ERROR_NOT_SUPPORT_2G,
                errors.get(0).getIntExtra(MessagingApi.PARAM_MESSAGE_ERROR_TYPE, -1));
    }

    @Test
    public void sentFileReportsProgressAndCompletion() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected wifi network made active and also registered for its type, so the file send
        // is allowed.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        File image = image();
        ImageMessage sent = MessageConversation.getConversationByNumber(ALICE).sendImage(image.getPath());
        assertNotNull(sent);
        // The file transfer record is found by the message's key id with 1 as the second argument;
        // its record id is what share reports refer to.
        FileTransferEntry record = MessageDbManager.getInstance().getFileTransferEntryByAttachId(sent.getKeyId(), 1);
        assertNotNull(record);

        // A progress report of 1024 of 2048 bytes for that record, expected to show a current size
        // above zero.
        SciShareCb.shareCbSetSending(7L, record.getRecordId(), 1024L, 2048L);
        FileMessage progress = (FileMessage) last(MessagingApi.EVENT_MESSAGE_PROGRESS_CHANGED);
        assertTrue(progress.getFileCurSize() > 0);

        // Completion of the send is expected to move the message to status 16, the same status a
        // sent text gets.
        SciShareCb.shareCbSetSendOk(7L, record.getRecordId());
        assertEquals(16, last(MessagingApi.EVENT_MESSAGE_STATUS_CHANGED).getStatus());
    }

    @Test
    public void offeredImageIsStoredAndTold() {
        SciShareCb.shareCbSetRecvFile(null, 9L, "Bob", "sip:" + BOB + "@ims.example",
                null, "cat.jpg", 4096L, "gf-1", "2026-12-14T10:00:00Z", "t-1", 0L, 0L, null, 0L, 0, null, null,
                null);
        Message offered = last(MessagingApi.EVENT_MESSAGE_INCOMING);
        assertTrue(offered instanceof ImageMessage);
        assertFalse(offered.isSender());
        // The offered size from the report is kept as the file's total size.
        assertEquals(4096L, ((ImageMessage) offered).getFileTotalSize());
        assertEquals(1, MessageConversation.getConversationByNumber(BOB).getMessageList(10).size());
    }

    @Test
    public void providerAnswersItsTables() {
        // Each table path of the engine's own provider must answer a query with a cursor.
        String[] paths = { "msgext", "chatgroup", "chatmember", "chatgroupmessage", "filetransfer", "single_chat" };
        for (String path : paths) {
            Cursor cursor = app.getContentResolver().query(
                    Uri.parse("content://com.huawei.rcs.message/" + path), null, null, null, null);
            assertNotNull(path, cursor);
            cursor.close();
        }
        // A second authority answers the chat table as well.
        Cursor chat = app.getContentResolver().query(Uri.parse("content://org.gsma.joyn.chat/chat"), null, null,
                null, null);
        assertNotNull(chat);
        chat.close();
    }

    @Test
    public void contactMessagesAreFoundWithTheSystemSmsStore() {
        MessageConversation.getConversationByNumber(ALICE).sendText("hello");
        SmsTable.useSysSms = true; // the own database then holds only msg_ext
        try {
            // Queried while the system SMS store is in use, the contact's message sent above must
            // still be found once.
            Cursor cursor = app.getContentResolver().query(
                    Uri.parse("content://org.gsma.joyn.chat/contact_message/" + ALICE), null, null, null, null);
            assertEquals(1, cursor.getCount());
            cursor.close();
        } finally {
            // Restored in finally because the flag is static and would change every later test.
            SmsTable.useSysSms = false;
        }
    }
}
