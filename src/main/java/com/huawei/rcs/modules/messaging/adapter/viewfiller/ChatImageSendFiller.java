/*
 * Fills a chat row for an image the user sent: the date header, the user's own avatar, the send
 * state and progress widgets, then the image and its click handlers. getInstance returns the
 * single instance kept in ChatImageSendFillerHolder, and the filler keeps no state of its own.
 * bindItem casts its generic arguments and passes each part to a static filler. bindClickListeners
 * clears the old handlers and relies on the adapter's fileMessageLoader both to load the image and
 * to decide whether handlers are attached.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.content.Context;

import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.rcs.modules.messaging.adapter.listener.ImageLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.listener.MyImImageContentOnClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatImageSendViewHolder;
import com.huawei.xs.widget.base.frame.ItemRenderer;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;

public class ChatImageSendFiller implements ItemRenderer {
	ChatImageSendFiller() {
	}

	public static ChatImageSendFiller getInstance() {
		return ChatImageSendFillerHolder.instance;
	}

	@Override
	public void bindItem(Context context, int position, ListItem item,
			ItemViewHolder holder, XSBaseAdapter adapter) {
		// Throws ClassCastException if this renderer is given a holder, item or adapter from
		// another row type.
		ChatImageSendViewHolder chatHolder = (ChatImageSendViewHolder) holder;
		MessageItem messageItem = (MessageItem) item;
		ChatAdapter chatAdapter = (ChatAdapter) adapter;

		// date
		ChatDateHeaderFiller.bindDateHeader(context, position, messageItem,
				chatHolder.dateView, chatAdapter);

		// my icon
		AvatarFiller.setAvatar(context, chatHolder.contactIcon);

		// anim icon and status remark
		ImageStatusFiller.fillImageStatus(context, messageItem,
				chatHolder.sendState, chatHolder.sendProgress);

		// click events
		bindClickListeners(context, messageItem, chatHolder, chatAdapter);
	}

	private void bindClickListeners(Context context, MessageItem item,
			ChatImageSendViewHolder holder, ChatAdapter adapter) {
		Message message = item.message;
		// Both handlers are cleared first, so a recycled row has no handlers when the image cannot
		// be loaded.
		holder.imageContent.setOnClickListener(null);
		holder.imageContent.setOnLongClickListener(null);

		// Handlers are attached only if loadImage returns true; item.message must be a
		// FileMessage or the cast throws ClassCastException.
		boolean accessible = adapter.fileMessageLoader.loadImage(
				holder.imageContent, (FileMessage) message);

		if (accessible) {
			holder.imageContent.setTag(item);
			holder.imageContent
					.setOnClickListener(new MyImImageContentOnClickListener(
							context));
			holder.imageContent
					.setOnLongClickListener(new ImageLongClickListener(context,
							adapter));
		}
	}
}
