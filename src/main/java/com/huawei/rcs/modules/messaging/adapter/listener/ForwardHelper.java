/*
 * Forwards one message to every contact and group chosen in a picker result, then shows a
 * confirmation in the chat screen's tips bar. Contact numbers are resolved to conversations, and
 * each target becomes a ForwardToContactTask or ForwardToGroupTask. These tasks run on a fresh
 * single-thread executor, so sends happen one after another off the calling thread. The tips bar
 * is shown right after the tasks are queued, without waiting for them.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.R;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.rcs.modules.messaging.ACT_MessagingChat;
import com.huawei.rcs.modules.messaging.ACT_MessagingGroupChat;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ForwardHelper {
	public static void forwardToSelectedTargets(Context m_context,
			Intent data,
            Message pendingMessage, ForwardTarget forwardTarget) {

        // A null intent ends here, and no tips bar is shown.
        if (null == data) {
            return;
        }

        ExecutorService threadPool = Executors.newSingleThreadExecutor();

        ArrayList nContacts = (ArrayList) data
                .getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");
        ArrayList nGroups = (ArrayList) data
                .getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_GROUPS");
        // If both extras are missing or empty, nothing is queued and no tips bar appears; one
        // non-empty list is enough to continue.
        if ((nContacts == null || nContacts.isEmpty())
                && (nGroups == null || nGroups.isEmpty())) {
            return;
        }

        if (nContacts != null) {
            for (int i = 0; i < nContacts.size(); ++i) {
                Phone phone = (Phone) nContacts.get(i);
                String tmpNumber = phone.getNumber();
                MessageConversation conv = MessageConversation
                        .getConversationByNumber(tmpNumber);
                // Contacts whose number has no conversation are skipped without any notice.
                if (conv != null) {
                    threadPool.execute(new ForwardToContactTask(
                                    forwardTarget, conv,
                                    pendingMessage));
                }
            }
        }

        if (nGroups != null) {
            for (int i = 0; i < nGroups.size(); ++i) {
                Conversation conv = (Conversation) nGroups.get(i);
                threadPool.execute(new ForwardToGroupTask(
                        		forwardTarget, conv,
                                pendingMessage));
            }
        }

        // shutdown() lets the queued tasks finish but accepts no new ones, so the thread ends
        // after the last send.
        threadPool.shutdown();


        XSWTipsBarView tipsBarView;
        // Chat type 1 needs the context to be an ACT_MessagingChat; any other type casts it to
        // ACT_MessagingGroupChat.
        if (pendingMessage.getChatType() == 1) {
            tipsBarView = ((ACT_MessagingChat)m_context).tipsBar;
        } else {
            tipsBarView = ((ACT_MessagingGroupChat)m_context).tipsBar;
        }
        tipsBarView.setLeftIconResource(R.drawable.common_tips_complete);
        tipsBarView.setMessage(m_context.getString(
                        R.string.str_message_has_transmit_to),
                R.color.rcs_dark_gray, "", R.color.rcs_dark_gray);
        tipsBarView.show(900);

    }
}
