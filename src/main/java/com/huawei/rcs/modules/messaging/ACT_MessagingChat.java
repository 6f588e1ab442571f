/*
 * Runs the one-to-one chat screen. The static launchers start it with an entrance extra, either a
 * phone number or a serialized conversation. initData then calls parseIntent to resolve the
 * conversation, contact and title, loads the messages, posts a read marker, restores the draft,
 * and listens for the local incoming-message broadcast. It also shows a non-RCS warning when the
 * device-management config asks for one. The receiver registered in initData is removed in
 * onDestroy. While the screen is between onStart and onStop, the chatting number is kept in shared
 * preferences.
 */
package com.huawei.rcs.modules.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.huawei.rcs.R;
import com.huawei.rcs.common.AppBase;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncAudioCall;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncFile;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncPickPhoto;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncPickVideo;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncSendLocation;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncSendVcard;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncTakePhoto;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncTakeVideo;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncVideoCall;
import com.huawei.rcs.modules.messaging.receiver.MessageReceiver;
import com.huawei.rcs.modules.messaging.chat.ChatListController;
import com.huawei.rcs.modules.messaging.chat.DraftHelper;
import com.huawei.rcs.modules.messaging.widget.MenuItem;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.base.analysis.PhoneUtil;
import com.huawei.xs.widget.base.analysis.PreferencesCache;

import java.util.ArrayList;
import java.util.List;

public class ACT_MessagingChat extends ACT_MessgingBase {
    /**
     * Log tag; it holds the fully qualified class name.
     */
    static final String TAG = ACT_MessagingChat.class.getName();
    private Phone phone;
    /**
     * Message id handed to ChatListController.loadMessages. It is set only on the conversation
     * entrance. A number launch leaves it at the field default of 0, not -1.
     */
    private long searchMsgId;
    MessageConversation messageConversation;

    /**
     * Built at construction, so the same instance is registered in initData and unregistered in
     * onDestroy.
     */
    private BroadcastReceiver incomingReceiver = new ChatIncomingMessageReceiver(this);

    /**
     * The id is stored under param_search_msg_id. parseIntent reads it back with a default of -1.
     */
    public static void launchFromConversation(Context context, MessageConversation conversation, Long id) {
        LogApi.d(TAG, "launch---------");
        Intent intent = new Intent(context, ACT_MessagingChat.class);
        intent.putExtra("papam_entrance", "enter_from_conversation");
        intent.putExtra("CHAT_LIST_CONVERSATION", conversation);
        intent.putExtra("param_search_msg_id", id);
        context.startActivity(intent);
    }

    public static void launchFromNumber(Context context, String number) {
        LogApi.d(TAG, "launch(Context context, String number)");
        launchFromNumberWithTask(context, number, false);
    }

    /**
     * An empty or null number logs an error and starts nothing. With isNeedNewTask,
     * FLAG_ACTIVITY_NEW_TASK is set, which Android requires when the context is not an Activity.
     */
    public static void launchFromNumberWithTask(Context context, String number, boolean isNeedNewTask) {
        LogApi.d(TAG, "launch(Context context, String number, boolean isNeedNewTask)");
        if (TextUtils.isEmpty(number)) {
            LogApi.e(TAG, "launch(), number is null!");
            return;
        }
        Intent intent = new Intent(context, ACT_MessagingChat.class);
        if (isNeedNewTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }
        intent.putExtra("papam_entrance", "enter_from_number");
        intent.putExtra("papam_number", number);
        context.startActivity(intent);
    }

    private boolean isPositive(int r) {
        return r > 0;
    }

    /**
     * Shows the non-RCS tip in the tips bar, in dark gray with an error icon, and lets the user
     * dismiss it.
     */
    private void saveDraft() {
        tipsBar.setLeftIconResource(R.drawable.common_tips_error_icon);
        tipsBar.setMessage(this.getString(R.string.message_non_rcs_tips), R.color.rcs_dark_gray, "", R.color.rcs_dark_gray);
        tipsBar.setCancelable(true);
        tipsBar.show();
    }

    private void checkNonRcsWarning() {
        // All three must hold: the number matched a contact, that contact is not an RCS user, and
        // the DM config value is exactly "1". A number with no contact gets no warning.
        if (phone != null && !phone.isRcsUser() && "1".equals(SysApi.getDMConfig("./APPLICATION/IM/imWarnIW"))) {
            saveDraft();
        }
    }

    /**
     * Builds the nine attachment and call entries in display order. Each handler is bound to this
     * activity, and the list is then bound to the chat menu together with the message input.
     */
    private void initMenu() {
        List<MenuItem> menuItems = new ArrayList<MenuItem>();
        menuItems.add(new MenuItem(R.drawable.im_more_photo_selector, R.string.str_messaging_menu_photo, new MenuFuncPickPhoto(this)));
        menuItems.add(new MenuItem(R.drawable.im_more_camera_selector, R.string.str_messaging_menu_camare, new MenuFuncTakePhoto(this)));
        menuItems.add(new MenuItem(R.drawable.im_more_video_selector, R.string.str_messaging_menu_video, new MenuFuncPickVideo(this)));
        menuItems.add(new MenuItem(R.drawable.im_more_record_video_selector, R.string.str_messaging_menu_takeVideo, new MenuFuncTakeVideo(this)));
        menuItems.add(new MenuItem(R.drawable.im_more_map_selector, R.string.str_messaging_menu_location, new MenuFuncSendLocation(this)));
        menuItems.add(new MenuItem(R.drawable.im_more_call_selector, R.string.str_messaging_menu_call, new MenuFuncAudioCall(this)));
        menuItems.add(new MenuItem(R.drawable.im_more_vcall_selector, R.string.str_messaging_menu_videoCall, new MenuFuncVideoCall(this)));
        menuItems.add(new MenuItem(R.drawable.im_more_vcard_selector, R.string.str_messaging_menu_vcard, new MenuFuncSendVcard(this)));
        menuItems.add(new MenuItem(R.drawable.im_more_file_selector, R.string.str_messaging_menu_file, new MenuFuncFile(this)));
        chatMenu.bind(this, messageInput, menuItems);
    }

    /**
     * Fills phoneNumber, messageConversation, searchMsgId and the title from the launch intent. It must
     * run before anything that reads those fields.
     */
    public void parseIntent(Intent intent) {
        // The entrance value written by the launchers decides the lookup. A number launch finds
        // the conversation by number; a conversation launch takes it from the serialized extra and
        // reads the number from it.
        if (intent.getStringExtra("papam_entrance").equals("enter_from_number")) {
            phoneNumber = intent.getStringExtra("papam_number");
            // Strips surrounding whitespace, inner spaces and hyphens before the lookup. For
            // example, " 12-34 56" becomes "123456", so formatted numbers map to the same
            // conversation.
            phoneNumber = phoneNumber.trim().replace(" ", "").replace("-", "");
            messageConversation = MessageConversation.getConversationByNumber(phoneNumber);
        } else if (intent.getStringExtra("papam_entrance").equals("enter_from_conversation")) {
            messageConversation = (MessageConversation)intent.getSerializableExtra("CHAT_LIST_CONVERSATION");
            phoneNumber = messageConversation.getNumber();
            // A missing search id falls back to -1.
            searchMsgId = intent.getLongExtra("param_search_msg_id", -1);
        }

        // Without a conversation the activity finishes. The return leaves the title,
        // conversationId and phone as they were.
        if (null == messageConversation) {
            finish();
            return;
        }
        conversation = messageConversation;
        phone = ContactApi.getPhone(phoneNumber);
        // The title is set in order of precedence. The raw number comes first, then a contact's
        // display name replaces it, and the secretary label overrides both. conversationTitle only
        // ever takes the name or the number.
        titleText.setText(phoneNumber);
        if (phone != null) {
            titleText.setText(phone.getDisplayname());
            conversationTitle = phone.getDisplayname();
        } else {
            conversationTitle = phoneNumber;
        }
        if (PhoneUtil.isSecretaryNumber(phoneNumber)) {
            titleText.setText(getString(R.string.secretary));
        }
        // conversationId and the PTT view both come from the resolved conversation. That is why
        // this step runs after the null check.
        conversationId = messageConversation.getKeyId();
        chatMenu.setPttView(messageConversation, ChatListController.callback, rightImage);
    }

    @Override
    protected void onViewClick (View v) {
        // Opens settings with request code 911 and the single-chat entrance code. The settings
        // screen uses that code to treat the conversation as a MessageConversation.
        ACT_MessagingChatSetting.launch(this, "ENTER_CHAT_FROM_CHAT_MANAGEMENT", 911, messageConversation);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.messaging_activity_001_chat);
        super.initView();
        initMenu();
    }

    @Override
    protected void initData() {
        super.initData();
        // A placeholder title; parseIntent replaces it on the next line.
        titleText.setText(getString(R.string.str_more_base_settings_001_common_002_chat));
        notifyImage.setVisibility(View.INVISIBLE);
        // Must run before loadMessages, the read runner and checkNonRcsWarning, because they all
        // depend on the fields it fills.
        parseIntent(getIntent());
        ChatListController.loadMessages(searchMsgId);
        // Posted to the UI handler rather than called directly, so it runs after initData has
        // returned.
        AppBase.uiHandler.post(new ChatReadRunner(this));
        DraftHelper.restoreDraftText(activity);

        // 新消息加载广播
        LocalBroadcastManager.getInstance(this).registerReceiver(incomingReceiver,
                new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_INCOMING"));
        checkNonRcsWarning();
        // 更新一次能力
        if (phone != null) {
            phone.queryCapability(activity);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        messageInput.addTextChangedListener(new MessageInputWatcher(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        LogApi.d(TAG, "onDestroy");
        super.onDestroy();
        // This pairs with the registration in initData(), so the receiver does not outlive the
        // activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(incomingReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MessageReceiver.clearNotifications(this);
        // The notification icon is shown only when notifications are turned off for this
        // conversation.
        if (!isNotifyEnabled(messageConversation)) {
            notifyImage.setVisibility(View.VISIBLE);
        } else {
            notifyImage.setVisibility(View.INVISIBLE);
        }
        AnalysisEvents.reportPageSwitchTime(this);

    }

    @Override
    protected void onStart() {
        // Written before super.onStart and cleared to an empty string in onStop. The key therefore
        // names this number only while the screen is started.
        PreferencesCache.getPreferences(activity, "com.huawei.rcs.common.APP_RCS").putString("key_Chatting_user", phoneNumber);
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        PreferencesCache.getPreferences(activity, "com.huawei.rcs.common.APP_RCS").putString("key_Chatting_user", "");
    }
}
