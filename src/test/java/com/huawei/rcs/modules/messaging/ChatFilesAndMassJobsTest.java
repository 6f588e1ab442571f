/*
 * Robolectric tests under CallTestApp of sending a file from the chat menu, sending and receiving
 * images in a group, and the mass message screens. setUp reuses ChatJobsTest's setup and sets
 * Wi-Fi as the active network; ChatJobsTest.settle is called after each step whose work runs off
 * the main thread. file() writes zero-filled files under the app's external files directory. The
 * chat tests find the file entry in the chat menu by its label, reading the menu's views by
 * reflection, then hand the chooser a result and confirm the dialog. Messages are checked through
 * the conversation's message list and the status-change broadcasts.
 */
package com.huawei.rcs.modules.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.message.ChatGroupMessageDao;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.rcs.message.MassConversation;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.MessagingApi;
import com.huawei.rcs.modules.call.CallTestApp;
import com.huawei.rcs.modules.contacts.ACT_BroadcastMessageSelect;
import com.huawei.rcs.modules.more.MoreScreensTest;
import com.huawei.sci.SciImCb;
import com.huawei.sci.SciShareCb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Files from the chat menu and in a group, and the mass message's picker and log, from the
 * program's start with a session through the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CallTestApp.class)
public class ChatFilesAndMassJobsTest {
    /**
     * Numbers with a leading plus and country code; the group and mass tests use both, the chat
     * tests only this one.
     */
    private static final String ALICE = "+8613800000001";
    private static final String BOB = "+8613800000002";
    private Application app;

    @Before
    public void setUp() throws Exception {
        // A fresh ChatJobsTest instance performs the shared start; only its setUp is used.
        new ChatJobsTest().setUp();
        app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Uses the shadow's own Wi-Fi NetworkInfo, so the network is connected before any file is
        // sent.
        shadowOf(cm).setActiveNetworkInfo(cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI));
    }

    private File file(String name, int size) throws Exception {
        // Writes size zero bytes and closes the stream before returning, e.g. size 300 gives a
        // 300-byte file; an existing file of that name is overwritten.
        File f = new File(app.getExternalFilesDir(null), name);
        FileOutputStream out = new FileOutputStream(f);
        out.write(new byte[size]);
        out.close();
        return f;
    }

    @Test
    public void fileFromTheChatMenuGoesToTheLibraryAndComesBackSent() throws Exception {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 500, 500); // room on the card
        Intent intent = new Intent(app, ACT_MessagingChat.class).putExtra("papam_entrance", "enter_from_number")
                .putExtra("papam_number", ALICE);
        ACT_MessagingChat chat = Robolectric.buildActivity(ACT_MessagingChat.class, intent).setup().get();
        ChatJobsTest.settle();
        // Every menu view whose label matches is clicked; views without the name text are skipped.
        for (View v : (List<View>) ReflectionHelpers.getField(chat.chatMenu, "menuViews")) {
            TextView t = (TextView) v.findViewById(R.id.tv_menu_name);
            if (t != null && chat.getString(R.string.str_messaging_menu_file).equals(t.getText().toString())) {
                v.performClick();
            }
        }
        // The file chooser was started for a result, and that request is answered with a file URI.
        ShadowActivity.IntentForResult chooser = shadowOf(chat).getNextStartedActivityForResult();
        shadowOf(chat).receiveResult(chooser.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file("minutes.txt", 300))));
        // The send must be confirmed in the dialog that appears before the file goes out.
        MoreScreensTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes").performClick();
        ChatJobsTest.settle(); // the preview is fetched and the file sent off the main thread

        Message sent = (Message) chat.conversation.getMessageList(10).get(0);
        assertTrue(sent instanceof FileMessage);
        // Status 16 is the value the sent file message must reach; the current size must then
        // equal the full 300 bytes.
        assertEquals(16, sent.getStatus());
        assertEquals(300, ((FileMessage) sent).getFileCurSize());
    }

    /** The device's media store holding one long video, 3 GB. */
    public static class Videos extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor videos = new MatrixCursor(new String[] {"_data", "_size"});
            videos.addRow(new Object[] {"/sdcard/Movies/trip.mp4", 3000000000L});
            return videos;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aVideoOverTwoGigabytesFromTheChatMenuIsOfferedForSending() throws Exception {
        Robolectric.setupContentProvider(Videos.class, "media");
        Intent intent = new Intent(app, ACT_MessagingChat.class).putExtra("papam_entrance", "enter_from_number")
                .putExtra("papam_number", ALICE);
        ACT_MessagingChat chat = Robolectric.buildActivity(ACT_MessagingChat.class, intent).setup().get();
        ChatJobsTest.settle();
        for (View v : (List<View>) ReflectionHelpers.getField(chat.chatMenu, "menuViews")) {
            TextView t = (TextView) v.findViewById(R.id.tv_menu_name);
            if (t != null && chat.getString(R.string.str_messaging_menu_file).equals(t.getText().toString())) {
                v.performClick();
            }
        }
        ShadowActivity.IntentForResult chooser = shadowOf(chat).getNextStartedActivityForResult();
        shadowOf(chat).receiveResult(chooser.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/video/media/7")));
        // The confirmation dialog appears even though the file is over 2 GB.
        assertNotNull(MoreScreensTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes"));
    }

    @Test
    public void groupFileGoesOutAndAReceivedOneIsStoredOnce() throws Exception {
        String name = GroupConversation.createGroupByNumList("Team", Arrays.asList(ALICE, BOB));
        long threadId = ChatGroupMessageDao.getGroupThreadIdByName(name);
        // The group is confirmed under the id "grp-1", which the received image below is addressed
        // to.
        SciImCb.imCbGroupCreated(threadId, 0L, "grp-1", "sip:team@conf.example", null, null);
        final List<Message> reports = new ArrayList<Message>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reports.add((Message) intent.getSerializableExtra(MessagingApi.PARAM_MESSAGE));
            }
        }, new IntentFilter(MessagingApi.EVENT_MESSAGE_STATUS_CHANGED));
        // A 2048-byte image is sent; sendImage must return the message it queued.
        ImageMessage sent = GroupConversation.getConversationByGroupId(name).sendImage(file("deck.png", 2048).getPath());
        assertNotNull(sent);
        ChatJobsTest.settle();
        // The last status report must belong to the sent image and carry status 16.
        Message done = reports.get(reports.size() - 1);
        assertEquals(sent.getKeyId(), done.getKeyId());
        assertEquals(16, done.getStatus());

        String bob = "sip:" + BOB + "@ims.example";
        // The group share callback is read from SciShareCb's static field, so the received image
        // enters through the same path as one from the network.
        SciShareCb.GrpShareCallback network = ReflectionHelpers.getStaticField(SciShareCb.class, "mGrpCallback");
        network.sciShareCbSetRecvGrpImage(5L, "Bob", bob, bob, "boat.jpg", 3000L, "gt-1", null, "ggt-1", "grp-1",
                null, null, 0L, "sip:team@conf.example", null, null, "2026-12-14T10:00:00Z");
        List messages = GroupConversation.getConversationByGroupId(name).getMessageList(10);
        // The conversation holds exactly the sent image and the received one; only the one at
        // index 1 is checked as incoming.
        assertEquals(2, messages.size());
        assertFalse(((Message) messages.get(1)).isSender());
    }

    @Test
    public void massRecipientsPickerOpensBeforeTheOperatorSetsALimit() throws Exception {
        // no mass message yet: the Chat tab's mass entry opens the empty log, whose button picks recipients
        ACT_MessagingShowNoMassMessageLog log = Robolectric.buildActivity(ACT_MessagingShowNoMassMessageLog.class,
                new Intent(app, ACT_MessagingShowNoMassMessageLog.class)).setup().get();
        // The button on the empty log starts the recipient picker, which is built from that same
        // intent.
        log.findViewById(R.id.new_mass_message).performClick();
        Intent intent = shadowOf(log).getNextStartedActivity();
        ACT_BroadcastMessageSelect picker = Robolectric.buildActivity(ACT_BroadcastMessageSelect.class, intent).setup().get();
        // The picker must stay open even though no recipient limit has been set.
        assertFalse(picker.isFinishing());
    }

    @Test
    public void massLogOpensAndReusesItsRows() throws Exception {
        // One mass message is sent and settled so that the log has a row to show.
        MassConversation.createMass(Arrays.asList(ALICE, BOB)).sendText("to all");
        ChatJobsTest.settle();
        ACT_MessagingShowMassMessageLog log = Robolectric.buildActivity(ACT_MessagingShowMassMessageLog.class,
                new Intent(app, ACT_MessagingShowMassMessageLog.class)).setup().get();
        ListView list = ReflectionHelpers.getField(log, "listView");
        // Header rows come first, so the header count is the position of the first real row.
        int first = list.getHeaderViewsCount();
        View row = list.getAdapter().getView(first, null, list);
        // The row is passed back as the view to reuse, so the adapter must refill that recycled
        // view with the message text.
        row = list.getAdapter().getView(first, row, list); // the list hands a row back to be reused
        TextView text = (TextView) row.findViewById(R.id.tvSMSSendContent);
        assertEquals("to all", text.getText().toString());
        // The text field must also be visible on the reused row.
        assertEquals(View.VISIBLE, text.getVisibility());
    }
}
