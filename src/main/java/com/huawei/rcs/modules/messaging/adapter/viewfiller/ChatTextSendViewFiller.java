package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.content.Context;

import com.huawei.rcs.R;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.rcs.modules.messaging.adapter.listener.MessageLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatTextSendViewHolder;
import com.huawei.xs.widget.base.frame.ItemRenderer;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;
import com.huawei.xs.widget.face.FaceUtil;

/**
 * Renders a sent text message row: date header, own avatar, send status, then the text bubble.
 */
public class ChatTextSendViewFiller implements ItemRenderer {

    /**
     * Shared instance, created once on first access through the holder class.
     */
    public static ChatTextSendViewFiller getInstance() {
        return ChatTextSendFillerHolder.instance;
    }

    ChatTextSendViewFiller() {
    }

    private void bindTextBubble(Context context,
            MessageItem item, ChatTextSendViewHolder holder, ChatAdapter adapter) {
        Message message = item.message;
        // Text must be set before linkify, which reads the view's current text back.
        holder.sendContent.setText(FaceUtil.getInstance(context).getFaceText(message.getBody()));
        holder.sendContent.setTag(item);
        holder.sendContent.setOnLongClickListener(new MessageLongClickListener(context, adapter));
        LinkSpan.linkify(context, holder.sendContent.getText(), holder.sendContent);
        // Blinks the selected message's bubble once; setting item.selected keeps later rebinds
        // from repeating it.
        if ((adapter.getConversationId() == message.getKeyId()) && (item.selected == false)) {
            BlinkHelper.startBlink(holder.sendContent, R.drawable.messaging_selector_019_send_common_bubble, R.drawable.im_send_txt_bubble_normal, R.drawable.im_send_txt_bubble_press);
            item.selected = true;
        }
    }

    @Override
    public void bindItem(Context context, int position,
            ListItem listItem, ItemViewHolder baseHolder, XSBaseAdapter baseAdapter) {
        ChatTextSendViewHolder holder = (ChatTextSendViewHolder) baseHolder;
        MessageItem item = (MessageItem) listItem;
        ChatAdapter adapter = (ChatAdapter) baseAdapter;
        ChatDateHeaderFiller.bindDateHeader(context, position, item, holder.date, adapter);
        AvatarFiller.setAvatar(context, holder.contactIcon);
        ImageStatusFiller.fillImageStatus(context, item, holder.sendState, holder.sendingProgress);
        bindTextBubble(context, item, holder, adapter);
    }
}
