/*
 * Group chat screen built on ACT_MessgingBase: it reads a GroupConversation and an optional search
 * message id from its intent, marks the conversation read, and shows the topic and a member count
 * in the title. It then loads messages around the search id, restores the draft and builds the
 * attachment menu. Through the base-class hooks initView, initData and initListener it adds its
 * own steps after super's. Two activity results come back: the settings result, request 1000,
 * replaces the conversation and title, and request 26 appends a picked member to the input. While
 * started, the group id is kept in the "key_Chatting_user" preference, and the preference is
 * cleared on stop.
 */
package com.huawei.rcs.modules.messaging;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.huawei.rcs.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.modules.call.CallModuleInitializer;
import com.huawei.rcs.modules.messaging.chat.ChatListController;
import com.huawei.rcs.modules.messaging.chat.DraftHelper;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncFile;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncPickPhoto;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncPickVideo;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncSendLocation;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncSendVcard;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncTakePhoto;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncTakeVideo;
import com.huawei.rcs.modules.messaging.chatmenu.MultiCallMenuItem;
import com.huawei.rcs.modules.messaging.receiver.MessageReceiver;
import com.huawei.rcs.modules.messaging.widget.MenuItem;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.base.analysis.KeyboardUtil;
import com.huawei.xs.widget.base.analysis.PreferencesCache;
import com.huawei.xs.widget.base.frame.ActivityRouter;

import java.util.ArrayList;
import java.util.List;

public class ACT_MessagingGroupChat extends ACT_MessgingBase
{
    /**
     * Group id of the conversation, written to preferences in onStart.
     */
    private String groups;
    
    private String subject;
    
    /**
     * Reset to 0 by refreshTitle when the group is invalid or the user is not the owner.
     */
    private int memberCount = 0;
    
    /**
     * Read from "PARAM_SEARCH_MSG_ID" and passed to ChatListController.loadMessages.
     */
    private long searchMsgId;
    ActivityRouter router;
    public GroupConversation groupConversation;
    int messageCount;
    /**
     * 0 means no search target, the same value as the default read in loadConversation.
     */
    public static void start(final Context from, GroupConversation gc)
    {
        startWithSearch(from, gc, 0);
    }
    
    
    
    /**
     * Writes the two extras that loadConversation reads back.
     */
    public static void startWithSearch(final Context from, GroupConversation gc, final long searchMsgId)
    {
        Intent intent = new Intent(from, ACT_MessagingGroupChat.class);
        intent.putExtra("PARAM_CONVERSATION", gc);
        intent.putExtra("PARAM_SEARCH_MSG_ID", searchMsgId);
        from.startActivity(intent);
       
    }
    
    private void handleSettingResult(Intent data)
    {
        GroupConversation conversation_sr = (GroupConversation)data.getSerializableExtra("ACT_MessagingChatSetting.setting_result_groupConversation");
        // The default is evaluated before refreshTitle runs, so a missing extra falls back to the
        // earlier memberCount.
        int memberCount_sr = data.getIntExtra("ACT_MessagingChatSetting.setting_result_group_members", memberCount);
        if(null!=conversation_sr)
        {
            groupConversation = conversation_sr;
            refreshTitle();
            // Overwrites the title refreshTitle just set, so the returned count wins: topic "Team"
            // for a non-owner first shows "Team(0)", then "Team(5)" when the extra is 5.
            titleText.setText(subject + "(" + memberCount_sr + ")");
        }
        
    }
    
    private void handleMembersResult(Intent data)
    {
        String phoneOrGroupMember = data.getStringExtra("REQUEST_GROUPCHAT_MEMEBERS_RESULT");
        LogApi.d(logTag, "------>onActivityResultRequestGroupMembers:" + phoneOrGroupMember);
        Editable eb = messageInput.getText();
        String def = ((eb != null) ? eb.toString() : "");
        // Appends the picked text and a space: input "hi @" and result "Bob" give "hi @Bob ", with
        // the cursor placed after the space.
        String sb = def + phoneOrGroupMember + " ";
        messageInput.setText(sb);
        messageInput.setSelection(sb.length());
        messageInput.requestFocus();
        hideChatMenu();
        KeyboardUtil.showKeyboard(messageInput);
    }
    
    /**
     * 输入以@结尾时是否需要显示群成员列表<br>
     * 
     * @return
     */
    final boolean saveDraft()
    {
        boolean result = false;
        LogApi.d(logTag, "isNeedShowGroupContactList, etIMMsg= " + messageInput);
        if (messageInput != null)
        {
            String filterStr = messageInput.getText().toString();
            LogApi.d(logTag, "isNeedShowGroupContactList, filterStr= " + filterStr);
            // True only for text ending in "@" where either the character before it is a space, or
            // the whole text is "@" and it differs from the stored draft or scrollToBottom is
            // false; "hi @" gives true and "hi@" gives false.
            if (filterStr.endsWith("@"))
            {
                if (filterStr.length() > 1)
                {
                    // Takes the single character just before the final "@": for "a @" (length 3)
                    // this is substring(1, 2), a space.
                    String charIsSpac = filterStr.substring(filterStr.length() - 2, filterStr.length() - 1);
                    if (charIsSpac.equals(" ")) result = true;
                }
                else if (!filterStr.equals(DraftHelper.getDraft(activity)) || !scrollToBottom)
                {
                    result = true;
                }
            }
        }
        return result;
    }
    
    /**
     * The notify icon shows when isNotifyEnabled returns false, and an empty topic is replaced by
     * a string resource; an owner of a valid 8-member group "Team" sees "Team(8)", and a non-owner
     * sees "Team(0)".
     */
    private void refreshTitle()
    {
        subject = groupConversation.getTopic();
        if (!isNotifyEnabled(groupConversation))
        {
            notifyImage.setVisibility(View.VISIBLE);
        }
        else
        {
            notifyImage.setVisibility(View.INVISIBLE);
        }
        if (TextUtils.isEmpty(subject))
        {
            subject = getString(R.string.str_messaging_conversation_type_group_005_001);
        }
        memberCount = groupConversation.getMemberCount();
        
        if (groupConversation.isInvalid())
        {
            memberCount = 0;
        }
        
        if (!groupConversation.isOwner())
        {
            memberCount = 0;
        }
        
        titleText.setText(subject + "(" + memberCount + ")");
    }
    
    private void initAttachMenu()
    {
        // Seven items always appear in this order; the multi-party call item is added last and
        // only when CallModuleInitializer.multiCallEnabled is true.
        List<MenuItem> menuItems = new ArrayList<MenuItem>();
        menuItems.add(new MenuItem(R.drawable.im_more_photo_selector, R.string.str_messaging_menu_photo,
            new MenuFuncPickPhoto(this)));
        menuItems.add(new MenuItem(R.drawable.im_more_camera_selector, R.string.str_messaging_menu_camare,
            new MenuFuncTakePhoto(this)));
        menuItems.add(new MenuItem(R.drawable.im_more_video_selector, R.string.str_messaging_menu_video,
            new MenuFuncPickVideo(this)));
        menuItems.add(new MenuItem(R.drawable.im_more_record_video_selector, R.string.str_messaging_menu_takeVideo,
            new MenuFuncTakeVideo(this)));
        menuItems.add(new MenuItem(R.drawable.im_more_map_selector, R.string.str_messaging_menu_location,
            new MenuFuncSendLocation(this)));
        menuItems.add(new MenuItem(R.drawable.im_more_vcard_selector, R.string.str_messaging_menu_vcard,
            new MenuFuncSendVcard(this)));
        menuItems.add(new MenuItem(R.drawable.im_more_file_selector, R.string.str_messaging_menu_file,
            new MenuFuncFile(this)));
        
        if (CallModuleInitializer.multiCallEnabled)
        {
            menuItems.add(new MenuItem(R.drawable.im_more_multiparty_call_selector,
                R.string.str_messaging_menu_multiparty, new MultiCallMenuItem(this, tipsBar)));
        }
        
        // Binding happens once the list is complete, so the menu sees every item.
        chatMenu.bind(this, messageInput, menuItems);
    }
    @Override
    protected void onViewClick(View view)
    {
    	// Fixed groups go through router, which is assigned in initData, so that must have run
    	// before any view click.
    	if(getIntent().getBooleanExtra("IS_FIXED_GROUP", false)){
    		Intent data = new Intent();
    		router.route(ACT_MessagingGroupChat.class, this, data);
    		
    	}else{
    		AnalysisEvents.startPageSwitchFirst("Enter_GroupChatSetting");
            ACT_MessagingChatSetting.launch(this, "ENTER_CHAT_FROM_GROUP_CHAT_MANAGEMENT",
                1000, groupConversation);
    	}
    }
    
    @Override
    protected void initView()
    {
        setContentView(R.layout.messaging_activity_001_chat);
        super.initView();
        // Runs after super.initView, last of the three steps.
        initAttachMenu();
    }
    @Override
    protected void initData(){
        super.initData();
        loadConversation();
        // searchMsgId is set by loadConversation on the previous line, so that call must come
        // first.
        ChatListController.loadMessages(searchMsgId);
        // The draft is restored after the messages are loaded, and router is set last.
        DraftHelper.restoreDraftText(activity);
        router= ActivityRouter.getInstance();
        
    }
    
    @Override
    protected void initListener()
    {
        super.initListener();
        // The group watcher is added after the listeners attached by super.initListener.
        messageInput.addTextChangedListener(new GroupInputWatcher(this));
    }

    /**
     * A missing conversation finishes the activity and skips the rest. groupConversation must be set
     * before refreshTitle, which dereferences it.
     */
    public void loadConversation() {
        groupConversation = (GroupConversation) getIntent().getSerializableExtra("PARAM_CONVERSATION");
        // 0 when the extra is absent, matching what start passes.
        searchMsgId = getIntent().getLongExtra("PARAM_SEARCH_MSG_ID", 0L);
        conversation = groupConversation;
        chatMenu.setPttView(groupConversation, ChatListController.callback, rightImage);
        if (groupConversation == null) {
            finish();
            return;
        }
        conversation = groupConversation;
        conversationId = groupConversation.getKeyId();
        groups = groupConversation.getGroupID();
        // Marks the conversation read on open; onDestroy marks it read again.
        groupConversation.read();
        LogApi.d(logTag, logTag + "Group:" + groups + " subject:" + subject);
        refreshTitle();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode)
        {
            case Activity.RESULT_OK:
                // Request codes other than 1000 and 26 are ignored, as are all non-OK results.
                switch (requestCode)
                {
                    case 1000:
                        handleSettingResult(data);
                        
                        break;
                    case 26:
                        handleMembersResult(data);
                        break;
                }
                break;
        }
    }
    
    @Override
    protected void onDestroy()
    {
        LogApi.d(logTag, "onDestroy");
        super.onDestroy();
        // Needed because loadConversation can leave groupConversation null and finish early.
        if (groupConversation != null)
        {
            groupConversation.read();
        }
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        // Clears notifications each time the screen comes to the front.
        MessageReceiver.clearNotifications(this);
    }
    
    @Override
    protected void onStart()
    {
        // Set before super.onStart; onStop clears it to an empty string after super.onStop.
        PreferencesCache.getPreferences(activity, "com.huawei.rcs.common.APP_RCS").putString("key_Chatting_user", groups);
        super.onStart();
    }
    
    @Override
    protected void onStop()
    {
        super.onStop();
        PreferencesCache.getPreferences(activity, "com.huawei.rcs.common.APP_RCS").putString("key_Chatting_user", "");
    }

}
