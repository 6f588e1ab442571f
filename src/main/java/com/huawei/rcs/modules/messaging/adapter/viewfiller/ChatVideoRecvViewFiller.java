package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.content.Context;

import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.VideoMessage;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.rcs.modules.messaging.adapter.listener.MyImVideoContentOnClickListener;
import com.huawei.rcs.modules.messaging.adapter.listener.VideoLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatVideoRecvViewHolder;
import com.huawei.xs.widget.base.frame.ItemRenderer;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;

/**
 * Renders a received video row: date header, sender avatar and name, then duration, size and the
 * video view.
 */
public class ChatVideoRecvViewFiller implements ItemRenderer {

    /**
     * Shared instance, created once on first access through the holder class.
     */
    public static ChatVideoRecvViewFiller getInstance() {
        return ChatVideoRecvFillerHolder.instance;
    }

    ChatVideoRecvViewFiller() {
    }

    private void bindVideoRecv(Context context,
            MessageItem item, ChatVideoRecvViewHolder holder, ChatAdapter adapter) {
        Message message = item.message;
        // Uses the send filler's formatting so sent and received rows show duration and size
        // alike.
        ChatVideoSendViewFiller.showDurationAndSize(holder.videoTime, holder.videoSize, (VideoMessage) message);
        holder.videoContent.setOnClickListener(null);
        holder.videoContent.setOnLongClickListener(null);
        // A video that came without a preview shows the default icon (loadImage returns false),
        // and its row still opens it: download first, then the player.
        adapter.fileMessageLoader.loadImage(holder.videoContent, (FileMessage) message);
        holder.videoContent.setTag(item);
        holder.videoContent.setOnLongClickListener(new VideoLongClickListener(context, adapter));
        holder.videoContent.setOnClickListener(new MyImVideoContentOnClickListener(context));

    }

    @Override
    public void bindItem(Context context, int position,
            ListItem listItem, ItemViewHolder baseHolder, XSBaseAdapter baseAdapter) {
        ChatVideoRecvViewHolder holder = (ChatVideoRecvViewHolder) baseHolder;
        MessageItem item = (MessageItem) listItem;
        ChatAdapter adapter = (ChatAdapter) baseAdapter;
        ChatDateHeaderFiller.bindDateHeader(context, position, item, holder.date, adapter);

        ChatRecvHeadFiller.bindRecvHead(context, item, holder.contactIcon, adapter);
        ChatPeerNameFiller.bindPeerName(context, item, holder.contactName, adapter);
        bindVideoRecv(context, item, holder, adapter);
    }
}
