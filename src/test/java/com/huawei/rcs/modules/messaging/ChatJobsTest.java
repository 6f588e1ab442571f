/*
 * Exercises the messaging screens end to end under Robolectric with CallTestApp as the
 * application: the Chat tab list, single, group and mass chats, the plus menu, received media and
 * file transfers, chat settings and image selection. setUp resets and restarts the messaging
 * engine, clears a static row map, logs in a verified user, mounts external storage and registers
 * a connected Wi-Fi network, so each test starts with an empty message database. Incoming traffic
 * is injected through the static SciImCb, SciShareCb and SciCapqCb callbacks, and background work
 * is drained with settle(). Where order matters, an executor is replaced by a
 * PausedExecutorService so the test decides when queued work runs.
 */
package com.huawei.rcs.modules.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.common.widget.XSWSwicherInfoItem;
import com.huawei.rcs.contact.CapabilityApi;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.contact.TestAddressBook;
import com.huawei.rcs.contact.addressbook.AddressBookProvider;
import com.huawei.rcs.location.HuaweiMapActivity;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.main.StartTest;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.rcs.message.LocationMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.rcs.message.MessagingApi;
import com.huawei.rcs.message.MessagingEngineTest;
import com.huawei.rcs.message.VcardMessage;
import com.huawei.rcs.modules.call.CallTestApp;
import com.huawei.rcs.modules.contacts.ACT_ContactsSelect;
import com.huawei.rcs.modules.main.ACT_Main;
import com.huawei.rcs.modules.messaging.chat.ChatListController;
import com.huawei.rcs.modules.messaging.adapter.viewfiller.ACT_IM_Url;
import com.huawei.rcs.modules.messaging.widget.XSWMessagingComposingText;
import com.huawei.rcs.modules.more.MoreScreensTest;
import com.huawei.sci.SciCapqCb;
import com.huawei.sci.SciImCb;
import com.huawei.sci.SciShareCb;
import com.huawei.xs.widget.contacts.service.ContactDataManager;
import com.huawei.xs.widget.contacts.service.ContactNotifier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The chat screens' jobs, from the program's start (APP_RCS) with a session through the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CallTestApp.class)
public class ChatJobsTest {
    private static final String ALICE = "+8613800000001";
    private static final String BOB = "+8613800000002";
    private static final String CAROL = "+8613800000003";
    /**
     * ALICE's SIP address, the sender form the injected IM and share callbacks use; messages from
     * it belong to ALICE's conversation.
     */
    private static final String URI = "sip:" + ALICE + "@ims.example";
    /**
     * Base64 PNG bytes that photo() writes to disk and the file-transfer tests deliver as received
     * pictures.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";
    private Application app;

    @Before
    public void setUp() throws Exception {
        // resetEngine runs before startEngine so every test gets a new engine and an empty message
        // store.
        MessagingEngineTest.resetEngine();
        // The chat list's items by message key id: the new database numbers messages from 1 again.
        ((Map) ReflectionHelpers.getStaticField(ChatListController.class, "itemMap")).clear();
        app = RuntimeEnvironment.getApplication();
        MessagingEngineTest.startEngine(app);
        LoginApi.isNeedGoToTips();
        // loginVerified logs the user in as verified; idleMainLooper then runs what the start and
        // login posted before any test code acts.
        StartTest.loginVerified("13800000009");
        ShadowLooper.idleMainLooper();
        // A card and Wi-Fi: files are refused without a card and, on the default 2G link, shares.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // setNetworkInfo registers Wi-Fi under its type, so getNetworkInfo(TYPE_WIFI) reports a
        // connected Wi-Fi link to code that checks for it.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Alternates 40 main-looper idles with 25 ms sleeps, about one second in all, so work on real
     * background threads can finish and post back. The final idle runs anything posted during the
     * last sleep.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The Chat tab inside the main screen's tab frame. */
    private static FRA_MessagingMain chatTab(FragmentManager manager) {
        // Depth-first search over fragments and their child managers, returning the first
        // FRA_MessagingMain found or null. This reaches the Chat tab even when the tab frame nests
        // it inside another fragment.
        for (Fragment f : manager.getFragments()) {
            FRA_MessagingMain found = f instanceof FRA_MessagingMain ? (FRA_MessagingMain) f : chatTab(f.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String rowText(ListView list, int position, int id) {
        // Builds a new row view for the position with no recycled view, so the position given must
        // already include the header rows.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void chatTabListsConversationsWithTheirLastMessage() throws Exception {
        // One conversation is created before the main screen opens, so the tab must load it on
        // start.
        MessageConversation.getConversationByNumber(ALICE).sendText("hello");
        ACT_Main main = Robolectric.buildActivity(ACT_Main.class).setup().get();
        settle();
        FRA_MessagingMain tab = chatTab(main.getSupportFragmentManager());

        ListAdapter adapter = tab.chatList.getAdapter();
        int header = tab.chatList.getHeaderViewsCount();
        // Adapter count minus footers equals headers plus one row: exactly one conversation, whose
        // first row shows the last message, "hello".
        assertEquals(header + 1, adapter.getCount() - tab.chatList.getFooterViewsCount());
        assertEquals("hello", rowText(tab.chatList, header, R.id.chat_list_content));
    }

    @Test
    public void tappingLoadMoreOnTheChatTabOpensNoChat() throws Exception {
        // i runs from 10 to 24, giving +8613800000010 to +8613800000024: fifteen conversations.
        for (int i = 10; i < 25; i++) { // a full page of 15 conversations
            MessageConversation.getConversationByNumber("+86138000000" + i).sendText("hello");
        }
        ACT_Main main = Robolectric.buildActivity(ACT_Main.class).setup().get();
        settle();
        ListView list = chatTab(main.getSupportFragmentManager()).chatList;
        // The list's private scroll listener is driven directly. onScroll with first 0 and a
        // visible count equal to the total counts as reaching the end, and SCROLL_STATE_IDLE then
        // acts on it.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "scrollListener");
        scroll.onScroll(list, 0, list.getCount(), list.getCount()); // scrolled to the end, then let go
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The last position is the load-more footer; clicking it must start no activity.
        int footer = list.getCount() - 1;
        list.performItemClick(list.getAdapter().getView(footer, null, list), footer, footer);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    /** The Chat tab's "+": the picker opens; its done button hands the checked rows on. */
    private static Activity pickOnChatTab(ACT_Main main, String... numbers) throws InterruptedException {
        // Clicking "+" starts the contact picker for a result. The intent is taken from the
        // for-result record.
        chatTab(main.getSupportFragmentManager()).titleBar.findViewById(R.id.tv_right_button).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        // Robolectric also keeps the start in the plain started-activity queue. Draining it here
        // means the caller's later getNextStartedActivity sees only starts made by the picker.
        shadowOf(main).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(ACT_ContactsSelect.class, request).setup().get();
        settle();
        ListView list = (ListView) picker.findViewById(R.id.listview);
        // For each wanted number every Phone row with that number is clicked. The loop does not
        // stop at the first match, and rows that are not Phone items are passed over.
        for (String number : numbers) {
            for (int position = 0; position < list.getAdapter().getCount(); position++) {
                Object item = list.getAdapter().getItem(position);
                if (item instanceof Phone && number.equals(((Phone) item).getNumber())) {
                    list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
                }
            }
        }
        // The picker's done button hands the checked rows on; settle lets the resulting start or
        // dialog appear before returning.
        picker.findViewById(R.id.tv_right_button).performClick();
        settle();
        return picker;
    }

    /** Bob and Carol in the address book, both on RCS for the presence server; the main screen open. */
    private ACT_Main mainWithBobAndCarol() throws Exception {
        // Bob and Carol are added to the test address book, then ContactApi and CapabilityApi are
        // set up against it.
        TestAddressBook.install();
        ContactNotifier.getInstance().deleteObservers(); // lists that earlier tests left open
        TestAddressBook.add("Bob", BOB);
        TestAddressBook.add("Carol", CAROL);
        ContactApi.init(app);
        CapabilityApi.getInstance(app);
        Thread.sleep(1500); // the phone cache takes the address book's change a second later
        settle();
        // Each number gets a capability info with IM support and a check time in seconds since the
        // epoch. It is handed to the callback stored in SciCapqCb's static mCallback, as a
        // presence answer would be.
        for (String number : new String[] {BOB, CAROL}) { // the presence server: both use RCS
            SciCapqCb.CAP_INFO info = new SciCapqCb.CAP_INFO();
            info.stCap = new SciCapqCb.CAP();
            info.stCap.bIsSuptIm = true;
            info.iLastCheckTime = System.currentTimeMillis() / 1000;
            ((SciCapqCb.Callback) ReflectionHelpers.getStaticField(SciCapqCb.class, "mCallback"))
                    .sciCapqCbNtyPeerCapInfo(0, "sip:" + number + "@ims.example", info);
        }
        // The contact data is reloaded after the capability notifies, so the main screen built
        // next lists both contacts with their capabilities.
        ContactDataManager.getInstance().reload();
        ACT_Main main = Robolectric.buildActivity(ACT_Main.class).setup().get();
        settle();
        return main;
    }

    @Test
    public void plusOnTheChatTabOpensTheChatOrANamedGroup() throws Exception {
        ACT_Main main = mainWithBobAndCarol();
        Activity picker = pickOnChatTab(main, BOB);
        // One picked contact opens ACT_MessagingChat directly, with the number in "papam_number",
        // and the picker finishes.
        Intent chat = shadowOf(picker).getNextStartedActivity();
        assertEquals(ACT_MessagingChat.class.getName(), chat.getComponent().getClassName());
        assertEquals(BOB, chat.getStringExtra("papam_number"));
        assertTrue(picker.isFinishing());

        // Two picked contacts open a naming dialog instead. Confirming it must open
        // ACT_MessagingGroupChat with a GroupConversation whose topic is the entered name and
        // which has 2 members.
        picker = pickOnChatTab(main, BOB, CAROL);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(app.getString(R.string.str_base_action_confirm),
                ((TextView) dialog.findViewById(R.id.dialog_button_confirm)).getText().toString());
        ((TextView) dialog.findViewById(R.id.edt_new_group_name)).setText("Ski trip");
        dialog.findViewById(R.id.dialog_button_confirm).performClick();
        Intent group = shadowOf(picker).getNextStartedActivity();
        assertEquals(ACT_MessagingGroupChat.class.getName(), group.getComponent().getClassName());
        GroupConversation made = (GroupConversation) group.getSerializableExtra("PARAM_CONVERSATION");
        assertEquals("Ski trip", made.getTopic());
        assertEquals(2, made.getMembers().size());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void aNewChatFromPlusListsEachMessageAtOnceAndOnlyItsOwn() throws Exception {
        // The chat is opened from the intent the picker started, which is the path a new chat from
        // "+" takes.
        Intent open = shadowOf(pickOnChatTab(mainWithBobAndCarol(), BOB)).getNextStartedActivity();
        ActivityController<ACT_MessagingChat> first = Robolectric.buildActivity(ACT_MessagingChat.class, open).setup();
        ACT_MessagingChat chat = first.get();
        settle();
        String bob = "sip:" + BOB + "@ims.example";
        // Each incoming message and the sent reply must be listed as soon as it is handled, giving
        // counts of 1, 2 and 3, with the last body being the newest message.
        SciImCb.imCbRecvMsg("g-60", "2026-12-14T11:00:00Z", bob, "Bob", "Are you there?".getBytes("UTF-8"), null, null, null, null);
        settle();
        assertEquals(1, chat.messages.size());
        chat.messageInput.setText("Yes, hi Bob");
        chat.sendButton.performClick();
        settle();
        assertEquals(2, chat.messages.size());
        SciImCb.imCbRecvMsg("g-61", "2026-12-14T11:01:00Z", bob, "Bob", "Great, see you".getBytes("UTF-8"), null, null, null, null);
        settle();
        assertEquals(3, chat.messages.size());
        assertEquals("Great, see you", ((Message) chat.messages.get(2)).getBody());

        // The first screen is torn down and a new one is built from the same intent; it loads the
        // 3 stored messages.
        first.pause().stop().destroy();
        ACT_MessagingChat again = Robolectric.buildActivity(ACT_MessagingChat.class, open).setup().get();
        settle();
        // This message comes from URI, the other party, so it must not join this chat, and the
        // count stays 3.
        SciImCb.imCbRecvMsg("g-62", "2026-12-14T11:02:00Z", URI, "Alice", "not for Bob".getBytes("UTF-8"), null, null, null, null);
        settle();
        assertEquals(3, again.messages.size());
    }

    @Test
    public void singleChatSendsATextAndShowsIt() throws Exception {
        ACT_MessagingChat chat = openChat();

        chat.messageInput.setText("hi there");
        chat.sendButton.performClick();
        settle();

        // After sending, the input is cleared and the message is in memory, in the row after the
        // headers and in the stored conversation.
        assertEquals("", chat.messageInput.getText().toString());
        assertEquals(1, chat.messages.size());
        // the list fills the screen above the input bar at the bottom
        View bar = chat.findViewById(R.id.bottomLayout);
        // The list must be taller than the bottom bar and end at or above the bar's top edge.
        assertTrue(chat.messageList.getHeight() > bar.getHeight());
        assertTrue(chat.messageList.getBottom() <= bar.getTop());
        assertEquals("hi there", ((Message) chat.messages.get(0)).getBody());
        int header = chat.messageList.getHeaderViewsCount();
        assertEquals("hi there", rowText(chat.messageList, header, R.id.tvSMSSendContent));
        List stored = MessageConversation.getConversationByNumber(ALICE).getMessageList(10);
        assertEquals("hi there", ((Message) stored.get(0)).getBody());
    }

    @Test
    public void aPeerComposingInTheShownChatIsShownAsComposing() throws Exception {
        // A plain Activity hosts the composing title, so no chat screen is needed to test it.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        XSWMessagingComposingText title = new XSWMessagingComposingText(screen, null);
        title.setName("Alice");
        title.setmConversation(MessageConversation.getConversationByNumber(ALICE));
        screen.setContentView(title);

        // A composing-state notify from URI with true must, after settle, turn the title's text
        // into "Composing" because the title is tied to ALICE's conversation.
        SciImCb.imCbRecvComposingState(URI, true, 0, 0L);
        settle();
        assertEquals("Composing", title.getText().toString());
    }

    @Test
    public void facePanelSwitchesCategoriesInPlaceAndADeleteCutOffByASwipeStops() throws Exception {
        ACT_MessagingChat chat = openChat();
        chat.messageInput.setText("hello");
        // The cursor is placed at the end of "hello", at 5, so a delete removes the last
        // character.
        chat.messageInput.setSelection(5);
        chat.faceButton.performClick();
        // Advancing the clock one second runs delayed tasks due by then, such as the panel's
        // opening.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ViewGroup faces = (ViewGroup) chat.findViewById(R.id.faceInput);
        assertEquals(View.VISIBLE, faces.getVisibility());
        // Switching to page 2 and back to page 1 must leave faceInput with one child: the pages
        // are swapped in place, not added.
        faces.findViewById(R.id.face_page_2).performClick();
        faces.findViewById(R.id.face_page_1).performClick();
        settle();
        assertEquals(1, faces.getChildCount()); // one picker, its pages replaced

        // the delete cell is held, then the pager takes the swipe and cancels the touch
        GridView grid = (GridView) ((ViewPager) faces.findViewById(R.id.addFaceView)).getChildAt(0);
        // The grid's last cell is the delete cell; its face_Text view takes the touches.
        View delete = grid.getAdapter().getView(grid.getCount() - 1, null, grid).findViewById(R.id.face_Text);
        delete.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ShadowLooper.idleMainLooper();
        // CANCEL stands for the pager taking the swipe. After two more seconds only one character
        // may be gone, "hell", so the delete does not keep repeating once the touch is cancelled.
        delete.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("hell", chat.messageInput.getText().toString());
    }

    @Test
    public void groupMemberListReturnsTheChosenMember() throws Exception {
        TestAddressBook.install(); // members without contacts: the list shows and returns their numbers
        // Both members have no contact entry, so the list shows their numbers.
        String name = GroupConversation.createGroupByNumList("Team", Arrays.asList(BOB, CAROL));
        GroupConversation group = GroupConversation.getConversationByGroupId(name);
        Intent intent = new Intent(app, ACT_ChatGroupChatMembersList.class);
        intent.putExtra("PARAM_CONVERSATION", group);
        ACT_ChatGroupChatMembersList members = Robolectric.buildActivity(ACT_ChatGroupChatMembersList.class, intent).setup().get();

        ListView list = (ListView) members.findViewById(R.id.chatGroupMembers);
        // The adapter has one row per number in getMembers(), while getMemberCount() is 3, the two
        // numbers plus the user.
        assertEquals(group.getMembers().size(), list.getAdapter().getCount());
        assertEquals(3, group.getMemberCount()); // Bob, Carol and me: the group chat's title count
        // Clicking position 1 must return getMembers().get(1) under the result key and finish with
        // RESULT_OK.
        list.performItemClick(null, 1, 1);

        assertEquals(Activity.RESULT_OK, shadowOf(members).getResultCode());
        assertEquals(group.getMembers().get(1),
                shadowOf(members).getResultIntent().getStringExtra("REQUEST_GROUPCHAT_MEMEBERS_RESULT"));
        assertTrue(members.isFinishing());
    }

    @Test
    public void massMessageGoesToEveryoneAndOpensTheLog() throws Exception {
        // Two picked phones are passed as the selected-contacts extra; the title must contain
        // ALICE's number.
        ArrayList<Phone> picked = new ArrayList<Phone>(Arrays.asList(new Phone(ALICE), new Phone(BOB)));
        Intent intent = new Intent(app, ACT_MassMessageChat.class);
        intent.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS", picked);
        ACT_MassMessageChat mass = Robolectric.buildActivity(ACT_MassMessageChat.class, intent).setup().get();
        assertTrue(mass.titleText.getText().toString().contains(ALICE));

        mass.messageInput.setText("to all");
        mass.sendButton.performClick();
        settle();

        // Sending must open the mass-message log with the send-broadcast flag true, finish this
        // screen and store "to all" in its conversation.
        Intent next = shadowOf(mass).getNextStartedActivity();
        assertEquals(ACT_MessagingShowMassMessageLog.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("com.huawei.rcs.modules.messaging.EXTRA_SEND_BROADCAST_MESSAGE", false));
        assertTrue(mass.isFinishing());
        assertEquals("to all", ((Message) mass.conversation.getMessageList(10).get(0)).getBody());
    }

    private ACT_MessagingChat openChat() throws InterruptedException {
        // Opens the chat by number, using the "enter_from_number" entrance and ALICE as the
        // number; settle lets stored messages load.
        Intent intent = new Intent(app, ACT_MessagingChat.class).putExtra("papam_entrance", "enter_from_number")
                .putExtra("papam_number", ALICE);
        ACT_MessagingChat chat = Robolectric.buildActivity(ACT_MessagingChat.class, intent).setup().get();
        settle();
        return chat;
    }

    /** A one-pixel PNG on the card, as the camera or album leaves it. */
    private String photo(String name) throws Exception {
        // Writes the decoded PNG to the app's external files directory under the given name,
        // overwriting any file already there, and returns its path.
        File f = new File(app.getExternalFilesDir(null), name);
        FileOutputStream out = new FileOutputStream(f);
        out.write(Base64.decode(PNG, Base64.DEFAULT));
        out.close();
        return f.getPath();
    }

    /** Taps the "+" menu cell of that name and hands the opened screen's result back. */
    private static Intent pick(ACT_MessagingChat chat, int name, Intent result) throws InterruptedException {
        // Searches chatMenu's private menuViews for the cell whose label equals the string of that
        // resource id and clicks it. Cells without a label view are skipped.
        for (View v : (List<View>) ReflectionHelpers.getField(chat.chatMenu, "menuViews")) {
            TextView t = (TextView) v.findViewById(R.id.tv_menu_name);
            if (t != null && chat.getString(name).equals(t.getText().toString())) {
                v.performClick();
                break;
            }
        }
        // The started request is answered with RESULT_OK and the given data, then settled so the
        // new message is stored and listed. The request intent is returned so callers can check
        // which screen was asked for. If no cell matched, started is null and this line throws.
        ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
        shadowOf(chat).receiveResult(started.intent, Activity.RESULT_OK, result);
        settle();
        return started.intent;
    }

    private static Class<?> last(ACT_MessagingChat chat) {
        // Class of the newest in-memory message; it throws on an empty list.
        return chat.messages.get(chat.messages.size() - 1).getClass();
    }

    private static View row(ACT_MessagingChat chat, int position) {
        ListView list = chat.messageList;
        // Offsets the message position by the header count, so 0 is the first message row; each
        // call builds a new view.
        return list.getAdapter().getView(list.getHeaderViewsCount() + position, null, list);
    }

    @Test
    public void plusMenuSendsAPhotoALocationAndAVcard() throws Exception {
        // The address-book provider is registered under the ContactsContract authority, so the
        // vCard pick can read contact bob.
        Robolectric.setupContentProvider(AddressBookProvider.class, ContactsContract.AUTHORITY);
        long bob = TestAddressBook.add("Bob", "13800000002");
        ACT_MessagingChat chat = openChat();

        ArrayList<String> images = new ArrayList<String>(Arrays.asList(photo("p1.png")));
        // Each pick must add a message of the expected class as the newest; the location pick must
        // also have asked for the map activity.
        pick(chat, R.string.str_messaging_menu_photo, new Intent().putStringArrayListExtra("images", images));
        assertEquals(ImageMessage.class, last(chat));

        Intent map = pick(chat, R.string.str_messaging_menu_location, new Intent().putExtra("key_location_latitude", "48.85")
                .putExtra("key_location_longitude", "2.35").putExtra("key_title_name", "Paris"));
        assertEquals(HuaweiMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(LocationMessage.class, last(chat));

        pick(chat, R.string.str_messaging_menu_vcard, new Intent().putExtra("contactId", bob));
        assertEquals(VcardMessage.class, last(chat));
        // Three picks give three messages, both in memory and in the conversation's store.
        assertEquals(3, chat.messages.size());
        assertEquals(3, chat.conversation.getMessageList(10).size());
    }

    @Test
    public void receivedMediaOpensTheImageAcceptsTheFileAndFollowsTheLink() throws Exception {
        // A text with a URL and a file offer arrive, then an image is sent, all before the chat
        // opens, so it loads these three messages in that order.
        SciImCb.imCbRecvMsg("g-1", "2026-12-14T10:00:00Z", URI, "Alice", "see http://example.com/a".getBytes("UTF-8"),
                null, null, null, null);
        SciShareCb.shareCbSetRecvFile(null, 9L, "Alice", URI, null, "notes.txt", 2048L, "gf-1", "2026-12-14T10:01:00Z",
                "t-1", 0L, 1L, null, 0L, 0, null, null, null);
        ShadowLooper.idleMainLooper(); // their broadcasts go out before the chat opens
        String image = photo("p3.png");
        MessageConversation.getConversationByNumber(ALICE).sendImage(image, image);
        ACT_MessagingChat chat = openChat();
        assertEquals(3, chat.messages.size());

        TextView link = (TextView) row(chat, 0).findViewById(R.id.tvReceiveMessage);
        Spanned text = (Spanned) link.getText();
        // Clicking the URL's span starts ACT_IM_Url, whose WebView must load that exact URL.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(link);
        Intent web = shadowOf(chat).getNextStartedActivity();
        ACT_IM_Url page = Robolectric.buildActivity(ACT_IM_Url.class, web).setup().get();
        assertEquals("http://example.com/a", shadowOf((WebView) page.findViewById(R.id.im_webview)).getLastLoadedUrl());

        // The offered file starts at status 2; accepting it must change the stored status.
        assertEquals(2, ((FileMessage) chat.messages.get(1)).getStatus()); // offered
        row(chat, 1).findViewById(R.id.accept_file_button).performClick();
        settle();
        assertTrue(((Message) chat.conversation.getMessageList(10).get(1)).getStatus() != 2);

        // The first build starts the thumbnail load. After settle a second build must have a
        // thumbnail that opens the viewer with one page and a visible right button.
        row(chat, 2);
        settle(); // the thumbnail loads off the main thread; a loaded one opens the viewer
        row(chat, 2).findViewById(R.id.ivSendImageContent).performClick();
        Intent show = shadowOf(chat).getNextStartedActivity();
        ACT_MessagingShowImage viewer = Robolectric.buildActivity(ACT_MessagingShowImage.class, show).setup().get();
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.im_show_image_view_pager)).getAdapter().getCount());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.tv_right_button).getVisibility()); // forward / save
    }

    @Test
    public void anEmailLinkOpensAMailWithTheBodyText() throws Exception {
        SciImCb.imCbRecvMsg("g-3", "2026-12-14T10:00:00Z", URI, "Alice", "mail anna@example.com".getBytes("UTF-8"),
                null, null, null, null);
        ACT_MessagingChat chat = openChat();
        TextView link = (TextView) row(chat, 0).findViewById(R.id.tvReceiveMessage);
        Spanned text = (Spanned) link.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(link);
        // The started intent wraps the mail intent in EXTRA_INTENT; it must be a mailto for the
        // address with the email_body text.
        Intent mail = shadowOf(chat).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:anna@example.com", mail.getDataString());
        assertEquals(chat.getString(R.string.email_body), mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aVoiceClipStoppedAtTheEarGoesBackToTheSpeakerAndStopsTheSensor() throws Exception {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // A proximity sensor with a maximum range of 5 is added before the chat opens, so the chat
        // can find and register for it.
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowOf(proximity).setMaximumRange(5);
        shadowOf(sensors).addSensor(proximity);
        ACT_MessagingChat chat = openChat();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(app);
        // Play status 1 starts playback. A reading of 0, below the range of 5, counts as near and
        // must switch audio to MODE_IN_CALL.
        broadcasts.sendBroadcast(new Intent(MessagingApi.EVENT_VOICE_MESSAGE_PLAY_STATUS_CHANGED).putExtra(MessagingApi.PARAM_STATUS, 1));
        ShadowLooper.idleMainLooper();
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, new float[] {0}).build());
        assertEquals(AudioManager.MODE_IN_CALL, audio.getMode()); // held to the ear
        // Status 2 stops playback; audio must return to MODE_NORMAL, the black screen must be gone
        // and no sensor listener may stay registered.
        broadcasts.sendBroadcast(new Intent(MessagingApi.EVENT_VOICE_MESSAGE_PLAY_STATUS_CHANGED).putExtra(MessagingApi.PARAM_STATUS, 2));
        ShadowLooper.idleMainLooper();
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        assertEquals(View.GONE, chat.findViewById(R.id.call_black_screen).getVisibility());
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void aLocationSentAsTextIsCopiedFromItsMenu() throws Exception {
        Intent where = new Intent().putExtra("accuracy", "10").putExtra("latitude", "48.85").putExtra("longitude", "2.35");
        // A text sent with location extras is shown as a map row; the long-press menu's "Copy"
        // must put the body on the clipboard.
        MessageConversation.getConversationByNumber(ALICE).sendText("Paris", where);
        ACT_MessagingChat chat = openChat();
        row(chat, 0).findViewById(R.id.layoutMapBackground).performLongClick();
        MoreScreensTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Copy").performClick();
        assertEquals("Paris", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    }

    /** The accepted file's bytes arrive where the record says and the network reports them received. */
    private void deliver(long id, byte[] bytes) throws Exception {
        // Looks up the transfer's record by transfer_id to get its _id and the absolute target
        // path. If no record exists, the offer was never accepted and the assertion fails.
        Cursor c = app.getContentResolver().query(Uri.parse("content://com.huawei.rcs.message/filetransfer"), null,
                "transfer_id=?", new String[] {"" + id}, null);
        assertTrue(c.moveToFirst());
        long record = c.getLong(c.getColumnIndex("_id"));
        File file = new File(c.getString(c.getColumnIndex("file_name")));
        c.close();
        assertTrue(file.isAbsolute());
        // Parent directories are created so the write succeeds; then progress at full size and
        // success are reported with both the transfer id and the record id.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(bytes);
        out.close();
        SciShareCb.shareCbSetRecving(id, record, bytes.length, bytes.length);
        SciShareCb.shareCbSetRecvOk(id, record);
        settle();
    }

    @Test
    public void picturesOfferedTogetherOnWifiAreEachAcceptedAndFetched() throws Exception {
        MessageConversation.getConversationByNumber(ALICE).sendText("send the photos");
        ACT_MessagingChat chat = openChat();
        // The receiver's accepts wait until the offers' broadcasts are all out, as a busy thread would.
        PausedExecutorService background = new PausedExecutorService();
        ReflectionHelpers.setField(ReflectionHelpers.getField(MessagingApplication.getInstance(), "messageReceiver"),
                "executor", background);
        byte[] png = Base64.decode(PNG, Base64.DEFAULT);
        // id % 10 gives each offer its own minute digit in its time string.
        for (long id = 31; id <= 33; id++) {
            SciShareCb.shareCbSetRecvImage(id, "Alice", URI, null, "p" + id + ".png", png.length, "gi-" + id,
                    "2026-12-14T10:2" + id % 10 + ":00Z", "ti-" + id, null, null, null);
        }
        // idleMainLooper lets all three offers' broadcasts go out; runAll then runs the queued
        // accepts together.
        ShadowLooper.idleMainLooper();
        background.runAll();
        settle();
        for (long id = 31; id <= 33; id++) { // each was accepted into a file; the network delivers it there
            deliver(id, png);
        }
        List stored = chat.conversation.getMessageList(10);
        // One text plus three pictures give 4. Each picture must be at status 4 with its file on
        // disk.
        assertEquals(4, stored.size());
        for (int i = 1; i < 4; i++) {
            FileMessage picture = (FileMessage) stored.get(i);
            assertEquals(4, picture.getStatus()); // received
            assertTrue(new File(picture.getFileName()).exists());
        }
    }

    @Test
    public void twoPicturesOfOneNameAreKeptInTwoFiles() throws Exception {
        PausedExecutorService background = new PausedExecutorService(); // the receiver's accepts on Wi-Fi
        ReflectionHelpers.setField(ReflectionHelpers.getField(MessagingApplication.getInstance(), "messageReceiver"),
                "executor", background);
        byte[] png = Base64.decode(PNG, Base64.DEFAULT);
        for (long id = 51; id <= 52; id++) {
            // Both offers are named photo.png, and each is fully handled before the next arrives.
            SciShareCb.shareCbSetRecvImage(id, "Alice", URI, null, "photo.png", png.length, "gi-" + id,
                    "2026-12-14T10:3" + id % 10 + ":00Z", "ti-" + id, null, null, null);
            ShadowLooper.idleMainLooper();
            background.runAll();
            settle();
        }
        deliver(51, png);
        // Different bytes go to 52. Message 0, the older picture, must keep its png.length bytes,
        // so the second file did not overwrite the first.
        deliver(52, new byte[] {1, 2, 3});
        FileMessage first = (FileMessage) MessageConversation.getConversationByNumber(ALICE).getMessageList(10).get(0);
        assertEquals(png.length, new File(first.getFileName()).length());
    }

    @Test
    public void filesReceivedInTheOpenChatAddOneRowEach() throws Exception {
        // One text arrives before the chat opens; the image, the voice clip and a second text
        // arrive while it is open.
        SciImCb.imCbRecvMsg("g-40", "2026-12-14T10:19:00Z", URI, "Alice", "Hi there".getBytes("UTF-8"), null, null, null, null);
        ACT_MessagingChat chat = openChat();
        PausedExecutorService background = new PausedExecutorService(); // the receiver's accept on Wi-Fi
        ReflectionHelpers.setField(ReflectionHelpers.getField(MessagingApplication.getInstance(), "messageReceiver"),
                "executor", background);
        byte[] png = Base64.decode(PNG, Base64.DEFAULT);
        SciShareCb.shareCbSetRecvImage(41L, "Alice", URI, null, "lake.png", png.length, "gi-41", "2026-12-14T10:20:00Z",
                "ti-41", null, null, null);
        ShadowLooper.idleMainLooper();
        background.runAll();
        settle();
        deliver(41L, png);
        // No runAll follows this offer, yet deliver finds its record, so the voice clip is
        // accepted without the paused executor.
        SciShareCb.shareCbSetRecvPtt(42L, "Alice", URI, null, "hello.amr", 16L, 3L, "gp-42", "2026-12-14T10:21:00Z",
                "tp-42", null, null, null);
        settle();
        deliver(42L, "#!AMR\n0123456789".getBytes());
        SciImCb.imCbRecvMsg("g-43", "2026-12-14T10:22:00Z", URI, "Alice", "Got them?".getBytes("UTF-8"), null, null, null, null);
        settle();
        // Exactly four rows: each file adds one, both files reach status 4, and the last text
        // comes last.
        assertEquals(4, chat.messages.size());
        assertEquals(4, ((Message) chat.messages.get(1)).getStatus()); // received
        assertEquals(4, ((Message) chat.messages.get(2)).getStatus());
        assertEquals("Got them?", ((Message) chat.messages.get(3)).getBody());
    }

    /** The middle pixel of the picture a chat row's image shows, once its preview has loaded. */
    private static int middle(ACT_MessagingChat chat, int position, int id) throws InterruptedException {
        // The row is built once and then settled. The preview must land on this same ImageView,
        // and its centre pixel is read from the bitmap it holds.
        ImageView image = (ImageView) row(chat, position).findViewById(id);
        settle(); // the preview is cut to the bubble off the main thread
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void picturesReceivedAndSentShowThemselvesInTheirRows() throws Exception {
        // The external storage is given 1000 blocks with 500 free and 500 available, so checks for
        // free space pass.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 500, 500); // room on the card
        // One 80x60 bitmap is painted blue and received, then painted red and sent.
        Bitmap picture = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xff0000ff);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        SciShareCb.shareCbSetRecvImage(41L, "Alice", URI, null, "lake.png", png.size(), "gi-41", "2026-12-14T10:30:00Z",
                "ti-41", null, null, null);
        settle();
        deliver(41L, png.toByteArray()); // accepted into a file; the network delivers the picture there
        ACT_MessagingChat chat = openChat();
        File red = new File(app.getExternalFilesDir(null), "red.png");
        picture.eraseColor(0xffff0000);
        FileOutputStream out = new FileOutputStream(red);
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        pick(chat, R.string.str_messaging_menu_photo, new Intent().putStringArrayListExtra("images",
                new ArrayList<String>(Arrays.asList(red.getPath()))));

        // the picture's own colour, give or take the stored preview's JPEG steps
        assertEquals(0xff0000c0, middle(chat, 0, R.id.ivReceiveImageContent) & 0xffc0c0c0);
        assertEquals(0xffc00000, middle(chat, 1, R.id.ivSendImageContent) & 0xffc0c0c0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPictureRowReusedBeforeItsPreviewLoadsShowsItsNewPicture() throws Exception {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 500, 500); // room on the card
        ArrayList<String> images = new ArrayList<String>();
        for (int colour : new int[] {0xff0000ff, 0xffff0000}) { // blue, then red
            Bitmap picture = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
            picture.eraseColor(colour);
            File f = new File(app.getExternalFilesDir(null), Integer.toHexString(colour) + ".png");
            FileOutputStream out = new FileOutputStream(f);
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            images.add(f.getPath());
        }
        ACT_MessagingChat chat = openChat();
        // the list's own rows start loading both previews, which never finish
        ReflectionHelpers.setField(chat.chatAdapter.fileMessageLoader, "executor", new PausedExecutorService());
        pick(chat, R.string.str_messaging_menu_photo, new Intent().putStringArrayListExtra("images", images));
        // A second executor collects only the loads that the test's own row starts from here on.
        PausedExecutorService loads = new PausedExecutorService(); // the row's loads finish when the test says
        ReflectionHelpers.setField(chat.chatAdapter.fileMessageLoader, "executor", loads);
        ListView list = chat.messageList;
        int first = list.getHeaderViewsCount();
        View row = list.getAdapter().getView(first, null, list);
        loads.runAll();
        settle(); // the blue picture's preview is loaded
        // The row moves to the red picture, queuing its load, then back to blue. The final runAll
        // also finishes the red load, but the row must still show blue, so a late load does not
        // replace the picture the row now holds.
        row = list.getAdapter().getView(first + 1, row, list); // the red one starts loading
        row = list.getAdapter().getView(first, row, list); // the row is reused for the blue one
        loads.runAll();
        settle();
        Bitmap shown = ((BitmapDrawable) ((ImageView) row.findViewById(R.id.ivSendImageContent)).getDrawable()).getBitmap();
        assertEquals(0xff0000c0, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) & 0xffc0c0c0);
    }

    /** A finger's tap on the middle of the view, through the window. */
    private static void tap(Activity a, View v) {
        // Finds the view's centre in window coordinates and sends DOWN then UP, 10 ms apart, to
        // the decor view, so hit testing and the view's own touch handling run as for a finger,
        // unlike performClick.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        View root = a.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void chatSettingsEditTheTopicPinAndClear() throws Exception {
        String id = GroupConversation.createGroupByNumList("Team", Arrays.asList(ALICE, "+8613800000002"));
        GroupConversation group = GroupConversation.getConversationByGroupId(id);
        group.sendText("old news");
        Intent intent = new Intent(app, ACT_MessagingChatSetting.class)
                .putExtra("ENTRANCE", "ENTER_CHAT_FROM_GROUP_CHAT_MANAGEMENT").putExtra("CONVERSATION", group);
        ACT_MessagingChatSetting setting = Robolectric.buildActivity(ACT_MessagingChatSetting.class, intent).setup().get();

        setting.findViewById(R.id.message_setting_topickname).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(setting).getNextStartedActivityForResult();
        // The topic editor opens with "Team". Its result code and intent are fed back to the
        // settings screen, which must store "Team B".
        ACT_EditMessagingTopic topic = Robolectric.buildActivity(ACT_EditMessagingTopic.class, edit.intent).setup().get();
        assertEquals("Team", topic.contentEdit.getText().toString());
        topic.contentEdit.setText("Team B");
        topic.findViewById(R.id.tv_right_button).performClick();
        shadowOf(setting).receiveResult(edit.intent, shadowOf(topic).getResultCode(), shadowOf(topic).getResultIntent());
        assertEquals("Team B", GroupConversation.getConversationByGroupId(id).getTopic());

        View sw = ((XSWSwicherInfoItem) setting.findViewById(R.id.message_setting_onTop)).getSwitchButton();
        // The pin switch gets DOWN and UP at (1000, 5) directly and must set isTop on the stored
        // group.
        sw.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1000, 5, 0));
        sw.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1000, 5, 0));
        assertTrue(GroupConversation.getConversationByGroupId(id).isTop());

        // Search must open ACT_MessagingGroupChat.
        setting.findViewById(R.id.message_setting_search_message).performClick();
        Intent search = shadowOf(setting).getNextStartedActivity();
        assertEquals(ACT_MessagingGroupChat.class.getName(), search.getComponent().getClassName());

        assertEquals(1, group.getMessageList(10).size());
        // Clear is tapped through the window to open its popup. The popup layout's child at index
        // 1 clears, and after settle the group has no messages.
        tap(setting, setting.findViewById(R.id.message_setting_clear_message));
        ((ViewGroup) setting.popupWindow.getContentView().findViewById(R.id.pop_layout)).getChildAt(1).performClick();
        settle();
        assertEquals(0, GroupConversation.getConversationByGroupId(id).getMessageList(10).size());
    }

    @Test
    public void singleChatSettingsOpenFromTheTitleBarWithoutTheClearRow() throws Exception {
        ACT_MessagingChat chat = openChat();

        // In a single chat the title bar's right image opens the settings for a result; search
        // must show there and clear must not.
        tap(chat, chat.findViewById(R.id.image_right_button));
        Intent open = shadowOf(chat).getNextStartedActivityForResult().intent;
        ACT_MessagingChatSetting setting = Robolectric.buildActivity(ACT_MessagingChatSetting.class, open).setup().get();
        assertTrue(setting.findViewById(R.id.message_setting_search_message).isShown());
        assertFalse(setting.findViewById(R.id.message_setting_clear_message).isShown());
    }

    @Test
    public void aReceivedCardShowsItsContactAndAVideoWithoutPreviewOpens() throws Exception {
        SciShareCb.shareCbSetRecvFile(null, 21L, "Alice", URI, null, "dora.vcf", 100L, "gc-1", "2026-12-14T10:16:00Z",
                "tc-1", 0L, 1L, null, 0L, 0, null, null, null);
        // The card offer is taken without a paused executor, so its record exists after settle.
        // Delivering the vCard text makes row 0 show the card's FN value.
        settle();
        // the card is taken at once; the network delivers its bytes
        deliver(21L, "BEGIN:VCARD\r\nVERSION:2.1\r\nN:Dahl;Dora\r\nFN:Dora Dahl\r\nTEL;CELL:+8613700004444\r\nEND:VCARD\r\n".getBytes());
        // The video offer is never delivered; clicking its row must open
        // ACT_MessagingDownloadImage.
        SciShareCb.shareCbSetRecvVideo(22L, "Alice", URI, null, "ski.mp4", 4000L, 7, "gv-1", "2026-12-14T10:17:00Z", "tv-1",
                null, null, null);
        settle();
        ACT_MessagingChat chat = openChat();

        assertEquals("Dora Dahl", ((TextView) row(chat, 0).findViewById(R.id.tvVcardName)).getText().toString());
        row(chat, 1).findViewById(R.id.ivReceiveVideoContent).performClick();
        assertEquals(ACT_MessagingDownloadImage.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aChatOpenedOverAnotherListsAnIncomingMessageOnce() throws Exception {
        MessageConversation.getConversationByNumber(ALICE).sendText("hi");
        // Two chat screens for the same number are open. An incoming message must appear once in
        // the top one: 1 stored plus 1 gives 2.
        openChat();
        ACT_MessagingChat top = openChat();
        SciImCb.imCbRecvMsg("g-2", "2026-12-14T10:00:00Z", URI, "Alice", "once".getBytes("UTF-8"), null, null, null, null);
        settle();
        assertEquals(2, top.messages.size());
    }

    @Test
    public void aReceivedLocationShowsItsAddressOnTheMap() throws Exception {
        Intent view = new Intent(app, HuaweiMapActivity.class).putExtra("is_location_view", true)
                .putExtra("latitude", "48.85").putExtra("longitude", "2.35").putExtra("address", "Paris");
        // The map screen in view mode, with coordinates and an address, must hide the loading
        // layout and show the street address.
        HuaweiMapActivity map = Robolectric.buildActivity(HuaweiMapActivity.class, view).setup().get();
        assertEquals(View.GONE, map.findViewById(R.id.ll_loading_map).getVisibility()); // "Getting location..."
        assertTrue(map.findViewById(R.id.street_address).isShown());
    }

    @Test
    public void newMessageNotificationOpensItsChatAndAnImageIsSelected() throws Exception {
        Intent note = new Intent(app, ACT_TurnToChat.class).putExtra("papam_number", ALICE);
        // ACT_TurnToChat must pass "papam_number" on to ACT_MessagingChat and finish.
        ACT_TurnToChat turn = Robolectric.buildActivity(ACT_TurnToChat.class, note).setup().get();
        Intent next = shadowOf(turn).getNextStartedActivity();
        assertEquals(ACT_MessagingChat.class.getName(), next.getComponent().getClassName());
        assertEquals(ALICE, next.getStringExtra("papam_number"));
        assertTrue(turn.isFinishing());

        Intent sel = new Intent(app, ACT_MessagingSelectImageView.class).putExtra("imageFilePath", photo("p2.png"));
        ACT_MessagingSelectImageView view = Robolectric.buildActivity(ACT_MessagingSelectImageView.class, sel).setup().get();
        // Idling 200 ms passes the 100 ms delayed load. Compress then send must return RESULT_OK
        // with need_compress_photo true and a path to a file that exists.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); // the image loads 100 ms after start
        view.findViewById(R.id.photo_compress_layout).performClick();
        view.findViewById(R.id.ll_send).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(view).getResultCode());
        assertTrue(shadowOf(view).getResultIntent().getBooleanExtra("need_compress_photo", false));
        assertTrue(new File(shadowOf(view).getResultIntent().getStringExtra("imageFilePath")).exists());
    }

    @Test
    public void anImageLeftBeforeItLoadsClosesQuietly() throws Exception {
        Intent sel = new Intent(app, ACT_MessagingSelectImageView.class).putExtra("imageFilePath", photo("p4.png"));
        ActivityController<ACT_MessagingSelectImageView> view = Robolectric.buildActivity(ACT_MessagingSelectImageView.class, sel).setup();
        view.get().findViewById(R.id.ibtn_left).performClick(); // back at once, before the 100 ms load
        // The screen is torn down before any idle, so the delayed load never runs while it exists;
        // it must be finishing and teardown must not throw.
        view.pause().stop().destroy();
        assertTrue(view.get().isFinishing());
    }
}
