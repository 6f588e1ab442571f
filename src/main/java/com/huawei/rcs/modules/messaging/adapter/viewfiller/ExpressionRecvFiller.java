/*
 * Binds a received expression message into its chat row. The adapter calls bindItem, which fills
 * the date header, the sender's avatar and the sender's name through shared static fillers, then
 * loads the animated content and wires its long-click menu. One shared instance comes from
 * getInstance through a holder class, so the filler keeps no per-row state and takes everything it
 * needs as arguments.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.content.Context;

import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.rcs.modules.messaging.adapter.listener.ImageLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatExpressionRecvViewHolder;
import com.huawei.xs.widget.base.frame.ItemRenderer;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;

public class ExpressionRecvFiller implements ItemRenderer {
    ExpressionRecvFiller() {
    }

    public static ExpressionRecvFiller getInstance() {
        return ExpressionRecvFillerHolder.instance;
    }

    /**
     * Rows are recycled, so both listeners are cleared first; otherwise a view could keep a
     * listener from an earlier message. The item tag and the long-click listener are set only when
     * loadMovie returns true, and the cast requires the message to be a FileMessage.
     */
    private void fillRecvExpressionMenu(Context context, MessageItem item,
            ChatExpressionRecvViewHolder holder, ChatAdapter adapter) {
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
        // These casts require the adapter to pair this renderer with ChatExpressionRecvViewHolder,
        // MessageItem and ChatAdapter; any other type throws ClassCastException.
        final ChatExpressionRecvViewHolder holder
        	= (ChatExpressionRecvViewHolder)viewHolder;
        final MessageItem messageItem = (MessageItem)item;
        ChatAdapter adapter = (ChatAdapter) baseAdapter;

        ChatDateHeaderFiller.bindDateHeader(context, position,
        		messageItem, holder.dateView, adapter);
        ChatRecvHeadFiller.bindRecvHead(context, messageItem,
        		holder.contactIcon, adapter);
        ChatPeerNameFiller.bindPeerName(context, messageItem,
        		holder.contactName, adapter);
        fillRecvExpressionMenu(context, messageItem, holder, adapter);
	}
}
