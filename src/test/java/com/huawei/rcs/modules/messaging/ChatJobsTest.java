package com.huawei.rcs.modules.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.message.ChatManager;
import com.huawei.rcs.message.ConversationTopManager;
import com.huawei.rcs.message.FileTransferManager;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.message.ManagerRegistry;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.rcs.message.MessageDbManager;
import com.huawei.rcs.message.Messaging;
import com.huawei.rcs.message.MessagingApi;
import com.huawei.rcs.message.PrefsHelper;
import com.huawei.rcs.modules.main.ACT_Main;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The chat screens' jobs, from the program's start (APP_RCS) with a session through the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    private static final String ALICE = "+8613800000001";
    private static final String BOB = "+8613800000002";
    private static final String CAROL = "+8613800000003";
    private Application app;

    @Before
    public void setUp() {
        // The engine's singletons outlive one test's application.
        ReflectionHelpers.setStaticField(MessagingApi.class, "initialized", false);
        ReflectionHelpers.setStaticField(Messaging.class, "instance", null);
        ReflectionHelpers.setStaticField(MessageDbManager.class, "instance", null);
        ReflectionHelpers.setStaticField(ManagerRegistry.class, "primaryManager", null);
        ReflectionHelpers.setStaticField(ManagerRegistry.class, "groupManager", null);
        ReflectionHelpers.setStaticField(ConversationTopManager.class, "singleTopWeights", null);
        ReflectionHelpers.setStaticField(ConversationTopManager.class, "groupTopWeights", null);
        ReflectionHelpers.setStaticField(PrefsHelper.class, "prefs", null);
        ReflectionHelpers.setStaticField(PrefsHelper.class, "editor", null);
        ((List) ReflectionHelpers.getStaticField(ChatManager.class, "chatListeners")).clear();
        ((List) ReflectionHelpers.getStaticField(FileTransferManager.class, "fileTransferListeners")).clear();
        app = RuntimeEnvironment.getApplication();
        MessagingApi.init(app);
        LoginApi.isNeedGoToTips();
        UserInfo user = new UserInfo();
        user.countryCode = "86";
        user.username = "13800000009";
        user.password = "secret1";
        LoginCfg cfg = new LoginCfg();
        cfg.isRememberPassword = true;
        cfg.isVerified = true;
        LoginApi.login(user, cfg);
        ShadowLooper.idleMainLooper();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The Chat tab inside the main screen's tab frame. */
    private static FRA_MessagingMain chatTab(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            FRA_MessagingMain found = f instanceof FRA_MessagingMain ? (FRA_MessagingMain) f : chatTab(f.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String rowText(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void chatTabListsConversationsWithTheirLastMessage() throws Exception {
        MessageConversation.getConversationByNumber(ALICE).sendText("hello");
        ACT_Main main = Robolectric.buildActivity(ACT_Main.class).setup().get();
        settle();
        FRA_MessagingMain tab = chatTab(main.getSupportFragmentManager());

        ListAdapter adapter = tab.chatList.getAdapter();
        int header = tab.chatList.getHeaderViewsCount();
        assertEquals(header + 1, adapter.getCount() - tab.chatList.getFooterViewsCount());
        assertEquals("hello", rowText(tab.chatList, header, R.id.chat_list_content));
    }

    @Test
    public void singleChatSendsATextAndShowsIt() throws Exception {
        Intent intent = new Intent(app, ACT_MessagingChat.class);
        intent.putExtra("papam_entrance", "enter_from_number");
        intent.putExtra("papam_number", ALICE);
        ACT_MessagingChat chat = Robolectric.buildActivity(ACT_MessagingChat.class, intent).setup().get();
        settle();

        chat.messageInput.setText("hi there");
        chat.sendButton.performClick();
        settle();

        assertEquals("", chat.messageInput.getText().toString());
        assertEquals(1, chat.messages.size());
        assertEquals("hi there", ((Message) chat.messages.get(0)).getBody());
        int header = chat.messageList.getHeaderViewsCount();
        assertEquals("hi there", rowText(chat.messageList, header, R.id.tvSMSSendContent));
        List stored = MessageConversation.getConversationByNumber(ALICE).getMessageList(10);
        assertEquals("hi there", ((Message) stored.get(0)).getBody());
    }

    @Test
    public void groupMemberListReturnsTheChosenMember() throws Exception {
        String name = GroupConversation.createGroupByNumList("Team", Arrays.asList(BOB, CAROL));
        GroupConversation group = GroupConversation.getConversationByGroupId(name);
        Intent intent = new Intent(app, ACT_ChatGroupChatMembersList.class);
        intent.putExtra("PARAM_CONVERSATION", group);
        ACT_ChatGroupChatMembersList members = Robolectric.buildActivity(ACT_ChatGroupChatMembersList.class, intent).setup().get();

        ListView list = (ListView) members.findViewById(R.id.chatGroupMembers);
        assertEquals(group.getMembers().size(), list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);

        assertEquals(Activity.RESULT_OK, shadowOf(members).getResultCode());
        assertEquals(group.getMembers().get(1),
                shadowOf(members).getResultIntent().getStringExtra("REQUEST_GROUPCHAT_MEMEBERS_RESULT"));
        assertTrue(members.isFinishing());
    }

    @Test
    public void massMessageGoesToEveryoneAndOpensTheLog() throws Exception {
        ArrayList<Phone> picked = new ArrayList<Phone>(Arrays.asList(new Phone(ALICE), new Phone(BOB)));
        Intent intent = new Intent(app, ACT_MassMessageChat.class);
        intent.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS", picked);
        ACT_MassMessageChat mass = Robolectric.buildActivity(ACT_MassMessageChat.class, intent).setup().get();
        assertTrue(mass.titleText.getText().toString().contains(ALICE));

        mass.messageInput.setText("to all");
        mass.sendButton.performClick();
        settle();

        Intent next = shadowOf(mass).getNextStartedActivity();
        assertEquals(ACT_MessagingShowMassMessageLog.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("com.huawei.rcs.modules.messaging.EXTRA_SEND_BROADCAST_MESSAGE", false));
        assertTrue(mass.isFinishing());
        assertEquals("to all", ((Message) mass.conversation.getMessageList(10).get(0)).getBody());
    }
}
