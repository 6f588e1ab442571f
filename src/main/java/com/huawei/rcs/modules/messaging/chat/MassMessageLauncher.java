/*
 * Opens the contact pickers and the broadcast-message log used for mass messaging. Both pickers
 * fill the same three extras and differ in data type, source and selection limit, and each passes
 * requestCode through to the selector it launches.
 */
package com.huawei.rcs.modules.messaging.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.rcs.message.MessagingApi;
import com.huawei.rcs.modules.contacts.ContactSelectLauncher;
import com.huawei.rcs.modules.messaging.ACT_MassMessageChat;
import com.huawei.rcs.modules.messaging.ACT_MessagingShowMassMessageLog;

public class MassMessageLauncher {
    public static void pickContacts(Activity context, int requestCode) {
        Bundle extras = new Bundle();
        // Data type 2 is resolved through the util launcher. The source is fixed at 0 and the
        // selection limit at 40.
        int type = com.huawei.rcs.modules.contacts.util.ContactSelectLauncher.resolveDataType(2);
        extras.putInt("com.huawei.rcs.modules.contacts.SELECT_DATAS_TYPE", type);
        extras.putInt("com.huawei.rcs.modules.contacts.SELECT_FROME_WHERE", 0);
        extras.putInt("com.huawei.rcs.modules.contacts.SELECT_LIMITED_NUM", 40);
        ContactSelectLauncher.startContactsSelect(context, extras, requestCode);
    }

    public static void pickContactsWithLimit(Activity context, int requestCode, int dataType, int fromWhere) {
        Bundle extras = new Bundle();
        int selectDataType = com.huawei.rcs.modules.contacts.util.ContactSelectLauncher.resolveDataType(dataType);
        extras.putInt("com.huawei.rcs.modules.contacts.SELECT_DATAS_TYPE", selectDataType);
        extras.putInt("com.huawei.rcs.modules.contacts.SELECT_FROME_WHERE", fromWhere);
        // Unlike pickContacts, the caller chooses the type and source, the limit is 6, and the
        // recent-conversation selector opens.
        extras.putInt("com.huawei.rcs.modules.contacts.SELECT_LIMITED_NUM", 6);
        ContactSelectLauncher.startRecentConversationSelect(context, extras, requestCode);
    }

    public static void openBroadcastLog(Context context) {
        Intent intent = new Intent(context, ACT_MessagingShowMassMessageLog.class);
        intent.putExtra("com.huawei.rcs.modules.messaging.EXTRA_SEND_BROADCAST_MESSAGE", true);
        // context must be an ACT_MassMessageChat, or the cast below throws. The chat finishes
        // after the log starts, and the custom conversation is inserted last, as in
        // VoiceSender.openMassLog.
        context.startActivity(intent);
        ((ACT_MassMessageChat) context).finish();
        MessagingApi.insertCustomConversation("CUSTOM_CONVERSATION_FLAG", null);
    }
}
