/*
 * Lists the sent mass-message conversations, in reverse of the order
 * MessageUtil.getMassConversations returns them, and scrolls to the last row. initView hides the
 * new-mass entry unless the device-management setting ./HuaweiExt/IM/Supportmass is "1". initData
 * needs the views from initView: it builds the adapter, registers the adapter's voice-play
 * receiver and, when the launch intent carries the send-success extra, posts a refresh task one
 * second later. initListener needs titleBar and newMassButton from initView. onDestroy unregisters
 * the same receiver object.
 */
package com.huawei.rcs.modules.messaging;

import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.MassConversation;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.MassViewData;
import com.huawei.rcs.modules.messaging.adapter.viewfiller.VoicePlayer;
import com.huawei.rcs.modules.messaging.adapter_massmessage.XSWMassChatListAdpter;
import com.huawei.rcs.modules.messaging.chat.MessageUtil;
import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.widget.base.XSPTitlebarView;
import com.huawei.xs.widget.base.frame.IntentListener;

import java.util.ArrayList;
import java.util.List;

/**
 * shows the sent mass messages; the new mass message entry is hidden when
 * {@link #hasBroadcastAbility()} is false
 * 
 */
public class ACT_MessagingShowMassMessageLog extends ACT_Base {
    private final String TAG = ACT_MessagingShowMassMessageLog.class.getSimpleName();
    private ListView listView;

    // the tips bar, when come from sending broadcast
    private XSWTipsBarView tipsBar;

    private Button newMassButton;

    private XSWMassChatListAdpter adapter;

    /**
     * store the last message in mass conversation list
     */
    public List massMessages = new ArrayList();

    private IntentListener emptyListener = new MassLogEmptyListener(this);
    private XSPTitlebarView titleBar;

    /**
     * @param memberList
     *            members
     * @return the display names of the members joined together
     */
    private String joinDisplayNames(List memberList) {
        StringBuffer dispalynameBuffer = new StringBuffer();
        for (int j = 0; j < memberList.size(); j++) {
            if (j == memberList.size() - 1) {
                dispalynameBuffer.append(ContactApi.getPhone((String)memberList.get(j)).getDisplayname());
            } else {
                dispalynameBuffer.append(ContactApi.getPhone((String)memberList.get(j)).getDisplayname()).append("、");
            }

        }
        return dispalynameBuffer.toString();
    }

    /**
     * send success tips
     * 
     * @param send
     */
    private void showSentTips(boolean send) {
        // With a true flag, the refresh task is posted 1000 ms later on this thread's looper; with
        // false, nothing happens.
        if (send) {
            new Handler().postDelayed(new MassLogRefreshTask(this), 1000);
        }
    }

    /**
     * show the "sent" tips bar
     */
    final void showSentTipsBar() {
        tipsBar.setLeftIconResource(R.drawable.common_tips_complete);
        tipsBar.setMessage(getString(R.string.str_messaging_status_sent_007_002), R.color.rcs_dark_gray, "", R.color.rcs_dark_gray);
        // show() is called first, then show(2000).
        tipsBar.show();
        tipsBar.show(2000);
    }

    /**
     * @return whether has the "broad mass message" ability
     */
    private boolean hasBroadcastAbility() {
        String braodcastAbility = SysApi.getDMConfig("./HuaweiExt/IM/Supportmass");

        LogApi.d(TAG, "hasBraodcastMessageAbility()-->ability==" + braodcastAbility);

        // Only the exact string "1" enables mass messaging; null or any other value hides the
        // entry.
        return "1".equals(braodcastAbility);
    }

    /**
     * load the mass conversation list
     */
    private void loadMassConversations() {
        // Clearing first stops repeated loads from piling up old entries.
        if (!massMessages.isEmpty()) {
            massMessages.clear();
        }
        List massConversation = MessageUtil.getMassConversations();
        if (massConversation == null) {
            LogApi.d(TAG, "mMassConversationList is null!");
            // An empty adapter is still created and attached, so the empty listener is set and
            // registerVoiceReceiver has an adapter.
            adapter = new XSWMassChatListAdpter(activity, new ArrayList());
            adapter.setEmptyListener(emptyListener);
            listView.setAdapter(adapter);
        } else {
            List memberList;
            Message lastMsg;
            MassConversation conversation;
            int SingleMassPerSon;

            String names;
            List dataList = new ArrayList();
            // Walks from the last conversation to the first, so the rows come out in reverse
            // order.
            for (int i = massConversation.size() - 1; i >= 0; i--) {
                conversation = (MassConversation)massConversation.get(i);
                memberList = conversation.getMembers();
                lastMsg = conversation.getLastMsg();
                SingleMassPerSon = memberList.size();
                names = joinDisplayNames(memberList);
                
                // store the last message in mass conversation list
                massMessages.add(lastMsg);
                dataList.add(new MassViewData(conversation, names, SingleMassPerSon));
                
            }

            adapter = new XSWMassChatListAdpter(activity, dataList);
            adapter.setEmptyListener(emptyListener);
            listView.setAdapter(adapter);
            // Selects the last row with no offset from the top.
            listView.setSelectionFromTop(listView.getCount() - 1, 0);
        }
    }

    /**
     * set listener to voice view
     */
    private void registerVoiceReceiver() {

        adapter.setViewFiller(VoicePlayer.getInstance());
        // This receiver object is the one onDestroy unregisters.
        LocalBroadcastManager.getInstance(activity).registerReceiver(adapter.receiver, new IntentFilter("com.huawei.rcs.message.EVENT_VOICE_PLAY"));

    }

    @Override
    protected void initView() {
        setContentView(R.layout.messaging_activity_011_have_mass_log);
        titleBar = (XSPTitlebarView)findViewById(R.id.titleLayout);
        titleBar.setRightInvisible();

        titleBar.setLeftEnable(true);
        titleBar.setTitle(getString(R.string.str_messaging_mass_message));

        listView = (ListView)this.findViewById(R.id.listView1);

        newMassButton = (Button)findViewById(R.id.new_mass_message);
        
        findViewById(R.id.have_create_new_layout).setVisibility(this.hasBroadcastAbility() ? View.VISIBLE : View.GONE);
        tipsBar = (XSWTipsBarView)findViewById(R.id.message_send_completed_tips);
        
    }

    @Override
    protected void initData() {
        loadMassConversations();
        this.registerVoiceReceiver();

        // Defaults to false, so a launch without this extra shows no sent tip and posts no
        // refresh.
        boolean sendBroadcastSuccess = getIntent().getBooleanExtra("com.huawei.rcs.modules.messaging.EXTRA_SEND_BROADCAST_MESSAGE", false);

        showSentTips(sendBroadcastSuccess);
    }

    @Override
    protected void initListener() {
        titleBar.setOnTitleBarClickEvent(new TitleBarClickListener(this));

        // new mass message btn
        newMassButton.setOnClickListener(new MassLogNewMassClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(adapter.receiver);
    }
}
