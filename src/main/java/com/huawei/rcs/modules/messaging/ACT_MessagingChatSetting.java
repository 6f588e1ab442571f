/*
 * Runs the settings screen for a conversation, which callers start for a result. The ENTRANCE
 * extra picks the mode. The two group entrance codes load a GroupConversation and reveal the
 * group-only views; the single-chat code loads a MessageConversation and seeds members with its
 * number. The members list drives the avatar grid, the contact-selector limit of 40, and the
 * result count. initView must run before initData, which must run before any click handler.
 * onActivityResult handles two request codes: code 2 returns picked contacts, which either create
 * a new group or extend the current one, and code 911 returns a new topic.
 */
package com.huawei.rcs.modules.messaging;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.PeerInfo;
import com.huawei.rcs.common.widget.XSPDownUpPopupWindow;
import com.huawei.rcs.common.widget.XSPInfoItemView;
import com.huawei.rcs.common.widget.XSWSwicherInfoItem;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.rcs.modules.contacts.ACT_ContactsSelect;
import com.huawei.rcs.modules.contacts.util.ContactSelectLauncher;
import com.huawei.rcs.modules.messaging.chat.MessageUtil;
import com.huawei.rcs.modules.messaging.widget.XSWGridViewNoScroll;
import com.huawei.rcs.widget.base.XSPAlertDialog;
import com.huawei.rcs.widget.base.XSPTitlebarView;
import com.huawei.xs.widget.base.frame.IntentHandler;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.base.analysis.DensityUtil;
import com.huawei.xs.widget.base.analysis.PreferencesCache;
import com.huawei.xs.widget.contacts.service.ContactNotifier;

import java.util.ArrayList;
import java.util.List;

public class ACT_MessagingChatSetting extends ACT_Base {
    XSPTitlebarView titleBar;
    private XSPInfoItemView topicItem;
    private XSWSwicherInfoItem notificationSwitch;
    private XSWSwicherInfoItem topSwitch;
    private XSWSwicherInfoItem contactSwitch;
    private XSPInfoItemView searchMessageItem;
    protected TextView clearMessageView;
    protected Button quitGroupButton;
    private LinearLayout settingLayout1;
    private LinearLayout settingLayout2;
    private XSWTipsBarView tipsBar;

    private RelativeLayout rootLayout;
    // GridView
    XSWGridViewNoScroll avatarGrid;

    XSPAlertDialog alertDialog;
    String topic;

    // variables
    Conversation conversation;
    /**
     * Numbers shown in the avatar grid. In single mode it holds the peer number; in group mode it
     * is replaced by the group's member list when that list is non-null.
     */
    List<String> members = new ArrayList<String>();
    /**
     * Entrance code from the launch intent. showClearPopup, onClick_quitGroupChat,
     * showContactSelector and onActivityResult all branch on it.
     */
    String entrance;
    com.huawei.xs.widget.base.frame.ActivityRouter frameManager;

    private String className = getClass().getName();
    XSPDownUpPopupWindow popupWindow;
    /**
     * Preference key for this conversation's notification switch, built in loadConversationData.
     */
    String notifyKey;

    /**
     * 启动 ACT_MessagingChatSetting
     * @param context : Activity
     * @param entranceCode: 声明被从哪个界面调起
     */
    public static void launch(Activity context,
                              String entranceCode,
                              int requestCode,
                              Conversation conversation) {
        // The caller's requestCode is passed to startActivityForResult, so the caller receives
        // what finishWithResult sets.
        Intent intent = new Intent(context, ACT_MessagingChatSetting.class);
        intent.putExtra("ENTRANCE", entranceCode);
        intent.putExtra("CONVERSATION", conversation);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * frameManager is assigned only in initData, so this can run only after it. The router
     * registration sends the selector's outcome to frameListener.
     */
    private void showContactSelector(View v) {
        // frameManager is only assigned in initData(), so this can only run after that.
        frameManager.register(ACT_ContactsSelect.class, frameListener);
        // The selector may add up to 40 minus the current member count. For example, 3 members
        // allow 37 more. With 40 or more members the value is zero or negative.
        int maxnum = 0;
        if (members != null) {
            maxnum = 40 - members.size();
        } else {
            maxnum = 40;
        }

        // The single-chat entrance and the group entrances differ only in the third numeric
        // argument, 5 versus 6.
        if ("ENTER_CHAT_FROM_CHAT_MANAGEMENT".equals(entrance)) {
            ContactSelectLauncher.startSelectWithMembers(this, 2, 2, 5, maxnum, members);
        } else {
            ContactSelectLauncher.startSelectWithMembers(this, 2, 2, 6, maxnum, members);
        }
    }

    /**
     * A null group shows a toast and finishes. A group whose member list is null leaves members as
     * the empty list.
     */
    private void applyGroupConversation(GroupConversation conversation) {
        if (null == conversation) {
            Toast.makeText(getApplicationContext(), "invalid group", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            List<String> members2 = conversation.getMembers();
            if (members2 != null) {
                members = members2;
            }
        }
    }

    /**
     * A null conversation shows a toast and finishes. Otherwise the peer number becomes the only
     * member.
     */
    private void applySingleConversation(MessageConversation conversation) {
        if (null == conversation) {
            Toast.makeText(getApplicationContext(), "invalid group", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            String phone = conversation.getNumber();
            members.add(phone);
        }
    }
    /**
     * Sets the notifier's changed flag before notifying, then broadcasts the group-contact-changed
     * event to its observers.
     */
    final void notifyContactsChanged() {
        ContactNotifier gCO = ContactNotifier.getInstance();
        gCO.setChanged();
        gCO.notifyObservers("com.huawei.xs.widget.contacts.service.GROUP_CONTACT_CHANGED");
    }

    private AdapterView.OnItemClickListener memberItemClickListener = new GroupMemberClickListener(this);

    /**
     * Returns the conversation and a count one larger than the members list. For example, 4
     * numbers in members are reported as 5.
     */
    final void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("ACT_MessagingChatSetting.setting_result_groupConversation", conversation);
        intent.putExtra("ACT_MessagingChatSetting.setting_result_group_members", members.size()+1);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void loadConversationData() {
        // Two entrance codes select group mode; only ENTER_CHAT_FROM_CHAT_MANAGEMENT selects
        // single mode. Any other code leaves conversation unset.
        entrance = getIntent().getStringExtra("ENTRANCE");
        if ("ENTER_CHAT_FROM_GROUP_CHAT_MANAGEMENT".equals(entrance)
                || "ENTER_FROM_MAIN_MESSAGING_GROUP_CHAT_ITEM".equals(entrance)) {
            conversation = (Conversation)getIntent().getSerializableExtra("CONVERSATION");
            applyGroupConversation((GroupConversation)conversation);
            topic = ((GroupConversation)conversation).getTopic();

            contactSwitch.getSwitchButton().setSwitcherStatus(((GroupConversation) conversation).isSavedToContact());

            topicItem.setVisibility(View.VISIBLE);
            quitGroupButton.setVisibility(View.VISIBLE);
            contactSwitch.setVisibility(View.VISIBLE);
            settingLayout1.setVisibility(View.VISIBLE);
            settingLayout2.setVisibility(View.VISIBLE);
        } else if ("ENTER_CHAT_FROM_CHAT_MANAGEMENT".equals(entrance)) {
            conversation = (Conversation)getIntent().getSerializableExtra("CONVERSATION");
            applySingleConversation((MessageConversation) conversation);
        }

        // The key is a mode prefix plus the conversation key id. For example, group key id 12
        // gives "key_group_message_notify12". A key that has never been stored reads as true, so
        // notifications default to on.
        notifyKey = ("ENTER_CHAT_FROM_GROUP_CHAT_MANAGEMENT".equals(entrance)
                || "ENTER_FROM_MAIN_MESSAGING_GROUP_CHAT_ITEM".equals(entrance))
                ? "key_group_message_notify" + conversation.getKeyId()
                : "key_single_message_notify" + conversation.getKeyId();
        notificationSwitch.getSwitchButton().setSwitcherStatus(
                PreferencesCache.getPreferences(activity, "key_message_notify")
                        .getBoolean(notifyKey, true));
        topSwitch.getSwitchButton().setSwitcherStatus(
                conversation.isTop());
    }

    private void initAvatarGrid() {
        avatarGrid = (XSWGridViewNoScroll)findViewById(R.id.im_group_chat_Avatar);
        // A transparent selector, so pressing a grid cell shows no highlight.
        avatarGrid.setSelector(new ColorDrawable(0));
    }

    private void updateAvatarGridLayout() {
        // More than 15 members, such as 16, switches the grid to its tall mode: 370 dp high with a
        // 40-pixel bottom margin. Fifteen members keep the layout from the XML. Nothing here
        // switches it back.
        if (15 < members.size()) {
            avatarGrid.setMoreThan4Rows(true);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dipToPx(this, 370.0F));
            lp.setMargins((int) getResources().getDimension(R.dimen.margin_frame_vatar_padding), (int)getResources().getDimension(R.dimen.margin_frame_vatar_padding),
                    (int)getResources().getDimension(R.dimen.margin_frame_vatar_padding), 40);
            avatarGrid.setLayoutParams(lp);
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.messaging_activity_002_chat_settting);
        titleBar = (XSPTitlebarView)findViewById(R.id.titleLayout);
        topicItem = (XSPInfoItemView)findViewById(R.id.message_setting_topickname);
        notificationSwitch = (XSWSwicherInfoItem)findViewById(R.id.message_setting_notification);
        topSwitch = (XSWSwicherInfoItem)findViewById(R.id.message_setting_onTop);
        contactSwitch = (XSWSwicherInfoItem)findViewById(R.id.message_setting_as_groupcontact);
        searchMessageItem = (XSPInfoItemView)findViewById(R.id.message_setting_search_message);
        clearMessageView = (TextView)findViewById(R.id.message_setting_clear_message);

        quitGroupButton = (Button)findViewById(R.id.quitGroupChat);
        settingLayout1 = (LinearLayout)findViewById(R.id.message_setting_linear1);
        tipsBar = (XSWTipsBarView)findViewById(R.id.message_setting_tips_bar);
        rootLayout = (RelativeLayout)findViewById(R.id.im_group_layout_root);
        settingLayout2 = (LinearLayout)findViewById(R.id.message_setting_linear2);
        alertDialog = new XSPAlertDialog(this);
        initAvatarGrid();
    }

    @Override
    protected void initData() {

        titleBar.setTitle(getString(R.string.str_messaging_page_title_chat_setting_001_004));
        loadConversationData();

        // Bound only after loadConversationData, which fills members.
        avatarGrid.bindMembers(members);
        updateAvatarGridLayout();
        topicItem.setContentTxt(topic);

        // Assigned last. showContactSelector dereferences it, so the add-member action works only
        // after initData.
        frameManager = com.huawei.xs.widget.base.frame.ActivityRouter.getInstance();
    }

    @Override
    protected void initListener() {
        titleBar.setOnTitleBarClickEvent(new TitleBarClickListener(this));
        this.avatarGrid.setOnItemClickListener(memberItemClickListener);
        this.avatarGrid.setOnTouchListener(new TouchInterceptListener(this));

        topicItem.setOnInfoItemClickEvent(new TopicEditListener(this));
        searchMessageItem.setOnInfoItemClickEvent(new SearchClickListener(this));

        notificationSwitch.getSwitchButton().setStatusListener(new NotifyToggleListener(this));
        topSwitch.getSwitchButton().setStatusListener(new TopToggleListener(this));
        contactSwitch.getSwitchButton().setStatusListener(new ContactToggleListener(this));
        settingLayout1.setOnClickListener(new SettingClickListener(this));
    }

    /**
     * These field initializers run at construction, so each listener exists before initListener or
     * any popup or dialog uses it.
     */
    private View.OnClickListener clearClickListener = new ClearChatListener(this);
    private View.OnClickListener quitClickListener = new DeleteChatListener(this);
    private View.OnClickListener popupCancelListener = new DismissClickListener(this);

    public void showClearPopup() {
        // The clear popup appears only for ENTER_CHAT_FROM_GROUP_CHAT_MANAGEMENT. It is built on
        // first use and the same window is reused afterwards.
        if ("ENTER_CHAT_FROM_GROUP_CHAT_MANAGEMENT".equals(entrance)) {
            int[] textlbls = {R.string.str_clear_message, R.string.str_cancel};
            int[] bgdrawIds = {R.drawable.common_button_red_selector, R.drawable.common_button_gray_selector};
            int[] txtColors = {R.color.rcs_white, R.color.rcs_white};
            View.OnClickListener[] clickListeners = {clearClickListener, popupCancelListener};
            if (popupWindow == null) {
                popupWindow = new XSPDownUpPopupWindow(this, 0, textlbls, bgdrawIds, txtColors, clickListeners, null);
            }
            popupWindow.showAtLocation(rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
         }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the result from the contact selector. Missing data, a missing list or
        // an empty list all return early.
        if (requestCode == 2) {
            if (null == data) return;
            ArrayList list = data.getStringArrayListExtra("com.huawei.rcs.modules.contacts.SELECTED_ACCOUNTS");
            if (null == list) return;
            if (list.size() <= 0) return;
            List<PeerInfo> peerInfos = new ArrayList<PeerInfo>();
            for (int i = 0; i < list.size(); i ++) {
                String phone =  (String)list.get(i);
                // Null numbers and numbers already in members are skipped. For example, members
                // [A, B] and a selection [B, C] add only C, and peerInfos then holds only C.
                if(null != phone && !members.contains(phone)) {
                    members.add(phone);
                    peerInfos.add(new PeerInfo(ContactApi.getPhone(phone).getDisplayname(), phone));
                }
            }
            // From a single chat, every number in members, including the original peer, becomes a
            // new group with the topic from the selector.
            if ("ENTER_CHAT_FROM_CHAT_MANAGEMENT".equals(entrance)) {
                AnalysisEvents.reportClickCountOne(this, "IM_Create_GroupChat", "SingleChatSetting_Add");

                String topic = data.getStringExtra("com.huawei.rcs.modules.contacts.GROUP_TOPIC");
                String[] phones = new String[members.size()];
                int i = 0;
                for (String phone : members) {
                    phones[i] = phone;
                    i++;
                }

                // A null array means creation failed, and the error tip is shown instead.
                // Otherwise the group for the first returned id is opened and this screen
                // finishes.
                String[] groupIds = MessageUtil.createGroupConversation(activity, phones, topic);

                if (groupIds != null) {
                    ACT_MessagingGroupChat.start(this, GroupConversation.getConversationByGroupId(groupIds[0]));
                    finish();
                } else {
                    tipsBar.setLeftIconResource(R.drawable.common_tips_error_icon);
                    tipsBar.setMessage(0, 0, R.string.str_group_chat_creation_fail, R.color.rcs_red);
                    tipsBar.show();
                }

            } else {
                // The grid is resized before it is refreshed, so a member count that passes 15
                // takes the tall layout first. Only newly added peers are sent to the
                // conversation.
                updateAvatarGridLayout();
                avatarGrid.setmMemberList(members);
                avatarGrid.refreshAdapter();
                if (peerInfos.size() > 0) {
                    ((GroupConversation) conversation).addMembers(peerInfos);
                }
            }
        }

        // Request code 911 carries the new topic under "text". A null data leaves the topic
        // unchanged.
        if (requestCode == 911) {
            if (null != data) {
                topic = data.getStringExtra("text");
                topicItem.setContentTxt(topic);
                ((GroupConversation) conversation).updateTopic(topic);
            }
        }
    }

    /**
     * Registered with the activity router in showContactSelector, where it receives the contact
     * selector's outcome.
     */
    IntentHandler frameListener = new GroupContactsResultHandler(this);


    /**
     * 添加联系人时, 跳转到添加联系人通讯录
     * @param v
     */
    public void onClick_addRCSContact(View v) {
        showContactSelector(v);
    }

    /**
     * Opens the conversation's messages, as the chat list's search does.
     */
    public void onClick_messageSearch(View v) {
        // A group opens the group chat with search id -1, and a single chat opens the chat with
        // -1L. Any other conversation type does nothing.
        if (conversation instanceof GroupConversation) {
            ACT_MessagingGroupChat.startWithSearch(this, (GroupConversation) conversation, -1);
        } else if (conversation instanceof MessageConversation) {
            ACT_MessagingChat.launchFromConversation(this, (MessageConversation) conversation, -1L);
        }
    }

    public void onClick_quitGroupChat(View v) {
        // The quit dialog appears only for ENTER_CHAT_FROM_GROUP_CHAT_MANAGEMENT, so the
        // ENTER_FROM_MAIN_MESSAGING_GROUP_CHAT_ITEM entrance gets no dialog.
        if ("ENTER_CHAT_FROM_GROUP_CHAT_MANAGEMENT".equals(entrance)) {
            alertDialog.showTwoButtonDialogCancelable(getString(R.string.str_messaging_setting_quit_chat),
                    getString(R.string.str_quit_tips),
                    getString(R.string.str_quit_chat), quitClickListener,
                    getString(R.string.str_cancel), quitCancelListener, true);
        }
    }

    /**
     * Although declared after onClick_quitGroupChat, this field is initialized at construction, so
     * it is set before any click can reach that method.
     */
    private View.OnClickListener quitCancelListener = new QuitCancelClickListener(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page switch time on every resume, after the superclass's own resume work.
        AnalysisEvents.reportPageSwitchTime(this);

    }
}
