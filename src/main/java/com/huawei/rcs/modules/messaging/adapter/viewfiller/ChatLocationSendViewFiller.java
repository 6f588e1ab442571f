/*
 * Fills a sent-location chat row. bindItem casts the generic holder, item and adapter to their
 * chat types, then binds the date header, avatar and send status through shared fillers.
 * bindLocationSend then sets the location text and the map area's click and long-press handlers.
 * One shared instance is reached through getInstance.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.rcs.message.LocationMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.TextMessage;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.rcs.modules.messaging.adapter.listener.ChatItemLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.listener.MyImLocationContentOnClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatLocationSendViewHolder;
import com.huawei.rcs.modules.messaging.chat.MessageUtil;
import com.huawei.xs.widget.base.frame.ItemRenderer;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;

public class ChatLocationSendViewFiller implements ItemRenderer {
    ChatLocationSendViewFiller() {

    }

    /**
     * The instance lives in ChatLocationSendFillerHolder, so it is built when that class first
     * loads, on the first call here.
     */
    public static ChatLocationSendViewFiller getInstance() {
        return ChatLocationSendFillerHolder.instance;
    }

    private void bindLocationSend(Context context, MessageItem item, ChatLocationSendViewHolder holder, ChatAdapter adapter) {
        Message msg = item.message;

        // ChatItemLongClickListener reads this tag on a long press to find the MessageItem.
        holder.mapLayout.setTag(item);
        holder.mapLayout.setOnClickListener(new MyImLocationContentOnClickListener(context));
        // A new long-click listener, with its own dialog, is built on every bind.
        holder.mapLayout.setOnLongClickListener(new ChatItemLongClickListener(context, adapter));
        // Location sent as text shows its body, while a LocationMessage shows its subtitle. Null
        // or empty text is written as an empty string, so a recycled row drops its old text.
        if (MessageUtil.isLocationMessage(msg)) {
            TextMessage textMsg = (TextMessage) msg;
            String content = textMsg.getBody();
            if (TextUtils.isEmpty(content)) {
                holder.locationDetail.setText("");
            } else {
                holder.locationDetail.setText(content);
            }
        } else {
            LocationMessage lm = (LocationMessage) msg;
            if (TextUtils.isEmpty(lm.getSubTitle())) {
                holder.locationDetail.setText("");
            } else {
                holder.locationDetail.setText(lm.getSubTitle());
            }
        }
    }

    @Override
    public void bindItem(Context context, int position, ListItem data, ItemViewHolder itemHolder, XSBaseAdapter adapter) {
        ChatLocationSendViewHolder holder = (ChatLocationSendViewHolder) itemHolder;
        MessageItem item = (MessageItem) data;
        ChatAdapter messageAdapter = (ChatAdapter) adapter;

        ChatDateHeaderFiller.bindDateHeader(context, position, item, holder.dateView, messageAdapter);
        AvatarFiller.setAvatar(context, holder.contactIcon);

        ImageStatusFiller.fillImageStatus(context, item, holder.sendState, holder.sendProgress);

        bindLocationSend(context, item, holder, messageAdapter);
    }

}
