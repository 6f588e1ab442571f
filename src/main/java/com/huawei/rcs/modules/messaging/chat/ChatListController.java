/*
 * Holds the static state of the open chat screen and builds its message list. init binds the
 * activity, wake lock, hear-mode helper and receivers; loadMessages fills the adapter; release
 * tears them down. Every class in the package reads this same static context, messages list,
 * itemMap and pageNumber, so a chat initialized over another replaces them for all. init must run
 * before loadMessages, which uses wakeLock and blackScreen, and before release or addNewMessage,
 * which cast context with no null check.
 */
package com.huawei.rcs.modules.messaging.chat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.PowerManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AbsListView;

import com.huawei.rcs.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.ACT_MessgingBase;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.rcs.modules.messaging.adapter.viewfiller.ChatVoicePlaybackController;

import java.util.HashMap;
import java.util.List;

public class ChatListController {
    public static HearModeUtil blackScreen;
    public static ChatVoicePlaybackController viewFiller;
    static Context context;
    static String logTag = ChatListController.class.getSimpleName();
    /**
     * Counts the loaded pages of 20 messages. init resets it to 1, and MessageListScrollListener
     * raises it to fetch earlier messages.
     */
    static int pageNumber = 1;
    public static PowerManager powerManager = null;
    public static PowerManager.WakeLock wakeLock = null;
    /**
     * Passed to every wrapMessages call and read by DataChangedReceiver, which uses it to find the
     * item for a changed message by its key id.
     */
    static HashMap<Long, MessageItem> itemMap = new HashMap<Long, MessageItem>();
    private static BroadcastReceiver dataChangedReceiver = new DataChangedReceiver();
    private static BroadcastReceiver dataAddedReceiver = new DataAddedReceiver();
    /**
     * One handler serves every chat and acts on whatever context holds at call time.
     */
    public static final HearModeCallback callback = new ChatActionHandler();

    public static void release() {
        // The adapter's voice receiver is removed before the adapter is released and nulled. A
        // null adapter makes ListRefreshTask and DataChangedReceiver skip their adapter updates.
        if (((ACT_MessgingBase) context).chatAdapter != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(((ACT_MessgingBase) context).chatAdapter.statusReceiver);
            ((ACT_MessgingBase) context).chatAdapter.release();
            ((ACT_MessgingBase) context).chatAdapter = null;
        }
        unregisterReceivers();
        blackScreen.stopProximity();
    }

    public static void init(Context context) {
        ChatListController.context = context;
        pageNumber = 1;
        ((ACT_MessgingBase) ChatListController.context).messageList.setOnScrollListener(new MessageListScrollListener());
        powerManager = (PowerManager) ChatListController.context.getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen on while held. The lock is handed to each
        // ChatVoicePlaybackController that loadMessages builds.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "mylock");
        // The old helper's receiver is dropped here because registerReceivers only registers the
        // new helper's receiver.
        if (blackScreen != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(blackScreen.statusReceiver);
        }
        blackScreen = new HearModeUtil((Activity) ChatListController.context, callback, ((ACT_MessgingBase) ChatListController.context).findViewById(R.id.call_black_screen));
        registerReceivers();
    }

    public static void loadMessages(long msgId) {
        boolean hasMoreMessages = false;
        // A positive msgId loads the whole conversation, so the target message is present.
        // Otherwise pageNumber * 20 messages are requested.
        if (msgId > 0) {
            ((ACT_MessgingBase) context).messages = ((ACT_MessgingBase) context).conversation.getAllMessageList();
        } else {
            int pageSize = pageNumber * 20;
            ((ACT_MessgingBase) context).messages = ((ACT_MessgingBase) context).conversation.getMessageList(pageSize);
            // A full page means more may exist. With pageNumber 1, getting 20 back keeps the
            // load-more view; getting 13 back lets it be hidden below. The msgId path leaves this
            // false.
            hasMoreMessages = ((ACT_MessgingBase) context).messages.size() == pageSize;
        }
        List<MessageItem> items = MessageItem.wrapMessages(((ACT_MessgingBase) context).messages, itemMap);
        // The old adapter's receiver is removed before the new adapter registers for the same
        // action, so only the live adapter gets voice-play events.
        if (((ACT_MessgingBase) context).chatAdapter != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(((ACT_MessgingBase) context).chatAdapter.statusReceiver);
        }
        ((ACT_MessgingBase) context).chatAdapter = new ChatAdapter(context, items);
        ((ACT_MessgingBase) context).chatAdapter.setConversationId(msgId);
        viewFiller =
                new ChatVoicePlaybackController(wakeLock, blackScreen, ((ACT_MessgingBase) context).messageList);
        viewFiller.setAdapter(((ACT_MessgingBase) context).chatAdapter);
        ((ACT_MessgingBase) context).chatAdapter.setViewFiller(viewFiller);
        ((ACT_MessgingBase) context).messageList.setAdapter(((ACT_MessgingBase) context).chatAdapter);
        LocalBroadcastManager.getInstance(context).registerReceiver(
                ((ACT_MessgingBase) context).chatAdapter.statusReceiver, new IntentFilter("com.huawei.rcs.message.EVENT_VOICE_PLAY"));
        // For a target message, transcript mode is disabled so appended rows do not pull the list
        // away from it. The else branch uses ALWAYS_SCROLL so the list follows rows appended at
        // the bottom.
        if (msgId > 0) {
            ((ACT_MessgingBase) context).messageList.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_DISABLED);
            // If no message has the key id, selection stays -1 and setSelection(0) goes to the
            // top. The +1 offsets the message index by one list position.
            int selection = -1;
            for (int index = 0; index < ((ACT_MessgingBase) context).messages.size(); index++) {
                if (((Message) ((ACT_MessgingBase) context).messages.get(index)).getKeyId() == msgId) {
                    selection = index;
                    break;
                }
            }
            ((ACT_MessgingBase) context).messageList.setSelection(selection + 1);
        } else {
            ((ACT_MessgingBase) context).messageList.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
            if (!hasMoreMessages) {
                // The load-more view is hidden only when the list has header views.
                if (((ACT_MessgingBase) context).messageList.getHeaderViewsCount() > 0) {
                    ((ACT_MessgingBase) context).loadMoreView.setVisibility(View.GONE);
                }
            }
            final int MIN_MESSAGE_COUNT = 1;
            // An empty conversation skips the jump to the last row.
            if (((ACT_MessgingBase) context).messages.size() >= MIN_MESSAGE_COUNT) {
                ((ACT_MessgingBase) context).messageList.setSelection(((ACT_MessgingBase) context).messageList.getCount() - 1);
                scrollToBottom();
            }
        }
    }

    //Add new message to the adapter when one message is incoming or new sent out.
    public static void addNewMessage(Message newMessage) {
        LogApi.d(logTag, "addNewMessageToList() message:" + newMessage);
        // Messages that arrive before loadMessages has set the list are dropped. The append runs
        // on the calling thread, while the adapter refresh is posted to the UI thread.
        if (newMessage != null && ((ACT_MessgingBase) ChatListController.context).messages != null) {
            LogApi.d(logTag, "addNewMessageToList() msgId:" + newMessage.getKeyId());
            ((ACT_MessgingBase) ChatListController.context).messages.add(newMessage);
            ((ACT_MessgingBase) ChatListController.context).runOnUiThread(new ListRefreshTask());
        }
    }

    /**
     * dataChangedReceiver is registered once per action, and the single unregister call in
     * unregisterReceivers removes both. The receivers are static, so a chat opened over another
     * takes them over instead of registering them a second time.
     */
    private static void registerReceivers() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(dataChangedReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(dataAddedReceiver);
        LocalBroadcastManager.getInstance(context).registerReceiver(dataChangedReceiver,
                new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_PROGRESS_CHANGED"));
        LocalBroadcastManager.getInstance(context).registerReceiver(dataChangedReceiver,
                new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_STATUS_CHANGED"));
        LocalBroadcastManager.getInstance(context).registerReceiver(dataAddedReceiver,
                new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_INCOMING"));
        // Shares the voice-play action with the adapter receiver registered in loadMessages. It
        // needs blackScreen, which init creates just before calling this.
        LocalBroadcastManager.getInstance(context).registerReceiver(blackScreen.statusReceiver,
                new IntentFilter("com.huawei.rcs.message.EVENT_VOICE_PLAY"));
    }

    private static void unregisterReceivers() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(dataChangedReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(dataAddedReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(blackScreen.statusReceiver);
    }

    /**
     * Repeats the jump to the last row 200 ms after the immediate setSelection in loadMessages,
     * using the activity's handler.
     */
    private static void scrollToBottom() {
        ((ACT_MessgingBase) context).handler.postDelayed(new ScrollToBottomTask(), 200);
    }
}
