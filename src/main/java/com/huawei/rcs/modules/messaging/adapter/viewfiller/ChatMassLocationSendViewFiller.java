/*
 * Fills a mass-message location row. bindItem fills the date, then bindMassLocationSend takes the
 * conversation's last message and tags the row and map views with the item. It attaches map click,
 * long-press and touch handlers, sets the receiver text, and finally sets the location text. A
 * null last message returns before anything is tagged, so the holder's views keep what the
 * previous bind left.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.LocationMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.TextMessage;
import com.huawei.rcs.modules.messaging.adapter.MassViewData;
import com.huawei.rcs.modules.messaging.adapter.listener.MassChatLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.listener.MessageTouchListener;
import com.huawei.rcs.modules.messaging.adapter.listener.MyMassImLocationContentOnClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatMassLocationSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter_massmessage.XSWMassChatListAdpter;
import com.huawei.rcs.modules.messaging.chat.MessageUtil;
import com.huawei.xs.widget.base.frame.ItemRenderer;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;

public class ChatMassLocationSendViewFiller implements ItemRenderer {
    ChatMassLocationSendViewFiller() {
    }

    public static ChatMassLocationSendViewFiller getInstance() {
        return ChatMassLocationSendFillerHolder.instance;
    }

    /**
     * Only a non-null title sets the two receiver views; the count string is the resource
     * formatted with recipientCount, so a count of 3 fills its placeholder with 3.
     */
    private void bindMassReceiver(Context context, MassViewData item, TextView receiver,
                                  TextView receiverCount) {
        if (item.title != null) {
            String receiverTitle = context.getResources().getString(
                    R.string.str_messaging_mass_message_receiver_title);
            receiverTitle = String.format(receiverTitle, item.recipientCount);
            receiver.setText(item.title);
            receiverCount.setText("" + receiverTitle);
        }
    }

    private void bindMassLocationSend(Context context, MassViewData item, ChatMassLocationSendViewHolder holder, XSWMassChatListAdpter adapter) {
        Message msg = item.conversation.getLastMsg();
        if (null == msg) {
            LogApi.d("ChatMassFileSendViewFiller", "message is null!");
            return;
        }

        holder.massLogLayout.setTag(item);
        holder.mapLayout.setTag(item);

        // New handler objects are made on every bind.
        holder.mapLayout.setOnClickListener(new MyMassImLocationContentOnClickListener(context));
        holder.massLogLayout.setOnLongClickListener(new MassChatLongClickListener(context, adapter));

        holder.massLogLayout.setOnTouchListener(new MessageTouchListener());
        bindMassReceiver(context, item, holder.receiverText, holder.countText);

        bindLocationText(holder, msg);
    }

    /**
     * Location sent as text, as MessageUtil judges it, shows its body; anything else is cast to
     * LocationMessage and shows its subtitle. TextUtils.isEmpty covers both null and empty, so
     * either case writes an empty string and clears text from a recycled row.
     */
    private void bindLocationText(ChatMassLocationSendViewHolder holder, Message msg) {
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
        // The casts rely on the adapter handing this filler its own holder type and MassViewData
        // items.
        ChatMassLocationSendViewHolder holder = (ChatMassLocationSendViewHolder) itemHolder;
        MassViewData item = (MassViewData) data;
        XSWMassChatListAdpter massAdapter = (XSWMassChatListAdpter) adapter;

        // The date is filled even when the message turns out null.
        MassDateFiller.fillDate(context, position, item, holder.timeFlag, massAdapter);

        bindMassLocationSend(context, item, holder, massAdapter);
    }
}
