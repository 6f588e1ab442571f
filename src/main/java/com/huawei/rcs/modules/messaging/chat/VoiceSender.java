/*
 * Sends a recorded voice file to the open conversation; ChatActionHandler calls it for text
 * command 6. Offline, the message is stored as failed, added to the list, and a toast warns.
 * Online, a successful send either joins the list or, for a mass conversation, the chat is
 * replaced with the broadcast log.
 */
package com.huawei.rcs.modules.messaging.chat;

import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.R;
import com.huawei.rcs.message.MassConversation;
import com.huawei.rcs.message.MessagingApi;
import com.huawei.rcs.message.VoiceMessage;
import com.huawei.rcs.modules.messaging.ACT_MassMessageChat;
import com.huawei.rcs.modules.messaging.ACT_MessagingShowMassMessageLog;
import com.huawei.rcs.modules.messaging.ACT_MessgingBase;
import com.huawei.rcs.system.SysApi.NetUtils;
import com.huawei.xs.widget.base.analysis.ToastUtil;

public class VoiceSender {
    /**
     * Set by each sendVoice call so openMassLog can reach the activity; it keeps the last activity
     * passed.
     */
    private static Context context;

    private static void openMassLog() {
        Intent intent = new Intent(context, ACT_MessagingShowMassMessageLog.class);
        intent.putExtra("com.huawei.rcs.modules.messaging.EXTRA_SEND_BROADCAST_MESSAGE", true);
        // Reached only for a MassConversation, where the context is expected to be an
        // ACT_MassMessageChat for the finish cast.
        context.startActivity(intent);
        ((ACT_MassMessageChat) context).finish();
        MessagingApi.insertCustomConversation("CUSTOM_CONVERSATION_FLAG", null);
    }

    public static void sendVoice(Context context, String filePath, int duration) {
        VoiceSender.context = context;
        // With no conversation, nothing is sent and no toast appears.
        if (((ACT_MessgingBase) context).conversation != null) {
            if (!NetUtils.isNetworkAvailable(context)) {
                VoiceMessage message = ((ACT_MessgingBase) context).conversation.sendVoiceAsFailed(filePath, duration);
                ChatListController.addNewMessage(message);
                ToastUtil.showToast(context, R.string.str_base_show_network_disconnect);
            } else {
                VoiceMessage message = ((ACT_MessgingBase) context).conversation.sendVoice(filePath, duration);
                // A null result from sendVoice is dropped without any message.
                if (message != null) {
                    if (((ACT_MessgingBase) context).conversation instanceof MassConversation) {
                        openMassLog();
                    } else {
                        ChatListController.addNewMessage(message);
                    }
                }
            }
        }
    }
}
