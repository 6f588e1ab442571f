/*
 * Binds a sent expression message into its chat row. bindItem fills the date header, shows the
 * local user's avatar through AvatarFiller, and shows the send state and progress through
 * ImageStatusFiller.fillImageStatus. It then loads the animated content and wires its long-click
 * menu. One shared instance comes from getInstance through a holder class, so no per-row state is
 * kept.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.content.Context;

import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.rcs.modules.messaging.adapter.listener.ImageLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatExpressionSendViewHolder;
import com.huawei.xs.widget.base.frame.ItemRenderer;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;

public class ExpressionSendFiller implements ItemRenderer {
    ExpressionSendFiller() {
    }

    public static ExpressionSendFiller getInstance() {
        return ExpressionSendFillerHolder.instance;
    }

    /**
     * Recycled rows may still carry listeners from another message, so both are cleared before
     * loadMovie runs. The tag and the long-click listener are added only when loadMovie returns
     * true, and the message must be a FileMessage for the cast to pass.
     */
    private void fillSendExpressionMenu(Context context, MessageItem item,
            ChatExpressionSendViewHolder holder, ChatAdapter adapter) {
        final Message msg = item.message;
        holder.expressionContent.setOnClickListener(null);
        holder.expressionContent.setOnLongClickListener(null);
        if (adapter.fileMessageLoader.loadMovie(
                holder.expressionContent, (FileMessage) msg)) {
            holder.expressionContent.setTag(item);
            holder.expressionContent.setOnLongClickListener(
            		new ImageLongClickListener(context, adapter));
        }
    }

	@Override
	public void bindItem(Context context, int position, ListItem item,
			ItemViewHolder viewHolder, XSBaseAdapter baseAdapter) {
        final ChatExpressionSendViewHolder holder
        	= (ChatExpressionSendViewHolder)viewHolder;
        final MessageItem messageItem = (MessageItem)item;
        ChatAdapter adapter = (ChatAdapter) baseAdapter;

        ChatDateHeaderFiller.bindDateHeader(context, position,
        		messageItem, holder.dateView, adapter);
		AvatarFiller.setAvatar(context, holder.contactIcon);
		ImageStatusFiller.fillImageStatus(context, messageItem,
        		holder.sendState, holder.sendProgress);
        fillSendExpressionMenu(context, messageItem, holder, adapter);
	}

}
