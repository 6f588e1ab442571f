package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.xs.widget.base.analysis.ViewUtils;

public class ChatPeerNameFiller {

    /**
     * Hides the peer name for chat type 1; otherwise shows it and fills in the peer's name.
     */
    public static void bindPeerName(Context context, MessageItem item, TextView view, ChatAdapter adapter) {
        Message message = item.message;
        // Only chat type 1 hides the name; every other value, unknown ones included, shows it.
        if (message.getChatType() == 1) {
            ViewUtils.setVisibility(view, View.GONE);
        } else {
            ViewUtils.setVisibility(view, View.VISIBLE);
            adapter.nameAndHeadImageSetter.setContactName(view, message.getPeer().getAddress());
        }
    }
}
