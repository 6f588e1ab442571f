/*
 * Reacts to intents from the chat list. A tap on a conversation opens the matching screen. A tap
 * on the first header swaps the title bar and search header for the search bar over a transparent
 * cover. It reads and changes the fragment's views directly, so it relies on those views being set
 * up.
 */
package com.huawei.rcs.modules.messaging;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.CustomConversation;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.rcs.modules.messaging.chat.MessageUtil;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.base.frame.IntentListener;

class ChatListIntentHandler implements IntentListener {
    final FRA_MessagingMain fragment;

    ChatListIntentHandler(FRA_MessagingMain fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIntent(Intent intent) {
        if ("CHAT_LIST_ONCLICK".equals(intent.getAction())) {
            Conversation conversation = (Conversation) intent.getSerializableExtra("PARAM_CONVERSATION");
            // A CustomConversation opens the mass-message log screens: the empty-log screen when
            // MessageUtil reports no mass conversation, otherwise the log list.
            if (conversation instanceof CustomConversation) {
                if (!MessageUtil.hasMassConversation()) {
                    ACT_MessagingShowNoMassMessageLog.launch(fragment.context);
                } else {
                    Intent massIntent = new Intent(fragment.context, ACT_MessagingShowMassMessageLog.class);
                    fragment.getActivity().startActivity(massIntent);
                }
            } else {
                // The value is -1 when the extra is absent, and it is passed on as the message id
                // to both chat screens.
                Long messageId = intent.getLongExtra("PARAM_SEARCH_MATCH_MESSAGE_ID", -1);
                // Group conversations are cast to GroupConversation and all others to
                // MessageConversation, so another Conversation subtype here would throw
                // ClassCastException. Only the one-to-one path reports an analytics click.
                if (conversation.isGroup()) {
                    ACT_MessagingGroupChat.startWithSearch(fragment.getActivity(), (GroupConversation) conversation, messageId);
                } else {
                    AnalysisEvents.reportClickCountOne(fragment.getActivity(), "IM_Enter_SingleChat", "ChatList_ClickExisted");
                    ACT_MessagingChat.launchFromConversation(fragment.getActivity(), (MessageConversation) conversation, messageId);
                }
            }
        } else if ("EventNty_CHAT_LIST_ONCLICK_FIRST_HEADER".equals(intent.getAction())) {
            fragment.titleBar.setVisibility(View.GONE);
            // A negative top padding equal to the header's height slides it out of view;
            // SearchListener.onClear sets it back to zero.
            fragment.searchHeader.setPadding(0, fragment.searchHeader.getHeight() * -1, 0, 0);
            fragment.searchHeader.setVisibility(View.GONE);
            fragment.searchBar.setVisibility(View.VISIBLE);
            fragment.searchBar.bringToFront();
            fragment.searchBar.showSearchBar();
            fragment.transparentCover.setVisibility(View.VISIBLE);
        }
    }
}
