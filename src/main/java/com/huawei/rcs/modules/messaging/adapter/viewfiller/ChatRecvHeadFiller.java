package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.content.Context;
import android.widget.ImageView;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.rcs.modules.messaging.adapter.listener.MyImRecvHeadOnClickListener;
import com.huawei.rcs.modules.messaging.adapter.listener.MyImRecvHeadOnLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.listener.MyImRecvHeadOnTouchListener;

public class ChatRecvHeadFiller {

    /**
     * Tags the avatar with the message; click, touch and long-click listeners are attached only
     * when setHeadImage returns true.
     */
    public static void bindRecvHead(Context context, MessageItem item,
            ImageView view, ChatAdapter adapter) {
        Message message = item.message;

        view.setTag(message);
        if (adapter.nameAndHeadImageSetter.setUserPhoto(view, message.getPeer().getAddress())) {
            view.setOnClickListener(new MyImRecvHeadOnClickListener(context));
            view.setOnTouchListener(new MyImRecvHeadOnTouchListener(context));
            view.setOnLongClickListener(new MyImRecvHeadOnLongClickListener(context));
        }
    }
}
