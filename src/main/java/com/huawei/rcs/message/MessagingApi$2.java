package com.huawei.rcs.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Renames only groups that already have a conversation; unknown group ids are ignored.
 */
final class MessagingApi$2
        extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String groupId = intent.getStringExtra("PARAM_PUBGROUP_GROUP_ID");
        String groupName = intent.getStringExtra("PARAM_PUBGROUP_GROUP_NAME");
        if (GroupConversation.getConversationByUri(groupId) != null) {
            long threadId = ChatGroupMessageDao.getGroupThreadIdByGroupId(groupId);
            MessageDbManager.getInstance().updateGroupTopic(threadId, groupName);
        }
    }
}
