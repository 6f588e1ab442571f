package com.huawei.rcs.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.sci.SciIm;

/**
 * Handles a group insert. It acts only when no conversation exists yet for the group id, so a
 * repeated insert broadcast is ignored.
 */
final class MessagingApi$1
        extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        long now = System.currentTimeMillis();
        String groupId = intent.getStringExtra("PARAM_PUBGROUP_GROUP_ID");
        String groupName = intent.getStringExtra("PARAM_PUBGROUP_GROUP_NAME");
        String generatedName = MessageDbManager.getInstance().generateGroupName();
        if (GroupConversation.getConversationByUri(groupId) == null) {
            long threadId = MessageDbManager.getInstance().addChatGroupRecordByUri(0L, generatedName, groupName, now, null, null, null);
            // The remaining setup steps run only if this update succeeds.
            if (MessageDbManager.getInstance().updateChatGroupOther(threadId)) {
                String globalGroupId = SciIm.imGenerateGlobalGrpId();
                MessageDbManager.getInstance().saveGroupConversationByAddr(threadId, globalGroupId, groupId);
                MessageDbManager.getInstance().setGroupStatusOne(threadId);
                MessageDbManager.getInstance().addClearMarkMessage(threadId, System.currentTimeMillis());
                // Looked up again after the group id is saved, because the earlier lookup found
                // nothing.
                GroupConversation conversation = GroupConversation.getConversationByUri(groupId);
                if (conversation != null) {
                    conversation.hideFromConversationList();
                }
            }
        }
    }
}
