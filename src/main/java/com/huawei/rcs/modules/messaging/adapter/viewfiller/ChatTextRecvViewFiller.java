package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.content.Context;

import com.huawei.rcs.R;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.rcs.modules.messaging.adapter.listener.MessageLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatTextRecvViewHolder;
import com.huawei.xs.widget.base.frame.ItemRenderer;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;
import com.huawei.xs.widget.face.FaceUtil;

/**
 * Renders a received text message row: date header, sender avatar and name, then the text bubble.
 */
public class ChatTextRecvViewFiller implements ItemRenderer {

    /**
     * Shared instance, created once on first access through the holder class.
     */
    public static ChatTextRecvViewFiller getInstance() {
        return ChatTextRecvFillerHolder.instance;
    }

    /**
     * Package-private so callers go through getInstance.
     */
    ChatTextRecvViewFiller() {
    }

    private void bindTextBubble(Context context,
            MessageItem item, ChatTextRecvViewHolder holder, ChatAdapter adapter) {
        Message message = item.message;
        holder.messageText.setTag(item);
        holder.messageText.setOnLongClickListener(new MessageLongClickListener(context, adapter));
        holder.messageText.setText(FaceUtil.getInstance(context).getFaceText(message.getBody()));
        // Runs after setText because it reads the face-converted text back from the view.
        LinkSpan.linkify(context, holder.messageText.getText(), holder.messageText);
        // Blinks the selected message's bubble once; setting item.selected keeps later rebinds
        // from blinking again.
        if ((adapter.getConversationId() == message.getKeyId()) && (item.selected == false)) {
            BlinkHelper.startBlink(holder.messageText, R.drawable.messaging_selector_021_receive_common_bubble, R.drawable.im_receive_txt_bubble_normal, R.drawable.im_receive_txt_bubble_press);
            item.selected = true;
        }
    }

    @Override
    public void bindItem(Context context, int position,
            ListItem listItem, ItemViewHolder baseHolder, XSBaseAdapter baseAdapter) {
        ChatTextRecvViewHolder holder = (ChatTextRecvViewHolder) baseHolder;
        MessageItem item = (MessageItem) listItem;
        ChatAdapter adapter = (ChatAdapter) baseAdapter;
        ChatDateHeaderFiller.bindDateHeader(context, position, item, holder.date, adapter);

        ChatRecvHeadFiller.bindRecvHead(context, item, holder.contactIcon, adapter);
        ChatPeerNameFiller.bindPeerName(context, item, holder.contactName, adapter);
        bindTextBubble(context, item, holder, adapter);
    }
}
