/*
 * Fills a chat row for an image received from a peer: the date header, the sender's head icon, the
 * peer's name, then the image itself and its click handlers. getInstance returns the one instance
 * kept in ChatImageRecvFillerHolder, and the filler stores no state between calls. bindItem passes
 * the chat adapter to each static filler. It then calls bindClickListeners, which asks the
 * adapter's fileMessageLoader to put the image into the view. Unlike the sending variant, this row
 * has no status or progress widgets.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.content.Context;

import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.rcs.modules.messaging.adapter.listener.ImageLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.listener.MyImImageContentOnClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatImageRecvViewHolder;
import com.huawei.xs.widget.base.frame.ItemRenderer;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;

public class ChatImageRecvFiller implements ItemRenderer {
	ChatImageRecvFiller() {
	}

	public static ChatImageRecvFiller getInstance() {
		return ChatImageRecvFillerHolder.instance;
	}

	@Override
	public void bindItem(Context context, int position, ListItem item,
			ItemViewHolder holder, XSBaseAdapter adapter) {
		// The casts assume this renderer is only used for received-image rows; any other holder,
		// item or adapter type throws.
		ChatImageRecvViewHolder chatHolder = (ChatImageRecvViewHolder) holder;
		MessageItem messageItem = (MessageItem) item;
		ChatAdapter chatAdapter = (ChatAdapter) adapter;

		// date
		ChatDateHeaderFiller.bindDateHeader(context, position, messageItem,
				chatHolder.dateView, chatAdapter);

		// recv head
		ChatRecvHeadFiller.bindRecvHead(context, messageItem,
				chatHolder.contactIcon, chatAdapter);

		// peer name
		ChatPeerNameFiller.bindPeerName(context, messageItem,
				chatHolder.contactName, chatAdapter);

		// click events
		bindClickListeners(context, messageItem, chatHolder, chatAdapter);
	}

	private void bindClickListeners(Context context, MessageItem item,
			ChatImageRecvViewHolder holder, ChatAdapter adapter) {
		Message message = item.message;
		// The handlers are cleared before loading so that a recycled row does not keep its
		// previous message's handlers when loadImage returns false.
		holder.imageContent.setOnClickListener(null);
		holder.imageContent.setOnLongClickListener(null);

		// Listeners are attached only when loadImage returns true; the cast needs
		// item.message to be a FileMessage or it throws ClassCastException.
		boolean accessible = adapter.fileMessageLoader.loadImage(
				holder.imageContent, (FileMessage) message);

		if (accessible) {
			// The item is stored as the view's tag only in the accessible branch; a row that fails
			// to load keeps whatever tag it had before.
			holder.imageContent.setTag(item);
			holder.imageContent
					.setOnLongClickListener(new ImageLongClickListener(context,
							adapter));
			holder.imageContent
					.setOnClickListener(new MyImImageContentOnClickListener(
							context));
		}
	}
}
