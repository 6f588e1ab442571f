/*
 * Fills a chat row for a location received from a peer: the date header, the sender's head icon,
 * the peer's name, a map area with click handlers, and a line of location detail text. Unlike the
 * file and image fillers, the map handlers are attached every time with no check. The detail text
 * comes from one of two message types, chosen by MessageUtil.isLocationMessage. getInstance
 * returns the instance held by ChatTextFillerHolder rather than a holder named after this class.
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
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatLocationRecvViewHolder;
import com.huawei.rcs.modules.messaging.chat.MessageUtil;
import com.huawei.xs.widget.base.frame.ItemRenderer;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;

public class ChatLocationRecvFiller implements ItemRenderer {

	ChatLocationRecvFiller() {
	}

	public static ChatLocationRecvFiller getInstance() {
		// Reads the shared instance from ChatTextFillerHolder, so this method depends on that
		// holder's field being of this type.
		return ChatTextFillerHolder.instance;
	}

	@Override
	public void bindItem(Context context, int position, ListItem item,
			ItemViewHolder holder, XSBaseAdapter adapter) {
		// The casts assume a location-receive row; any other holder, item or adapter type throws
		// ClassCastException.
		ChatLocationRecvViewHolder chatHolder = (ChatLocationRecvViewHolder) holder;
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
			ChatLocationRecvViewHolder holder, ChatAdapter adapter) {
		Message message = item.message;

		// The tag and both handlers are replaced on every bind, so a recycled row always points at
		// the current item.
		holder.mapLayout.setTag(item);
		holder.mapLayout
				.setOnClickListener(new MyImLocationContentOnClickListener(
						context));
		holder.mapLayout.setOnLongClickListener(new ChatItemLongClickListener(
				context, adapter));

		// When isLocationMessage is true the message is treated as a TextMessage and its body is
		// shown; otherwise it is cast to LocationMessage and its subtitle is shown, and a message
		// of neither type throws.
		if (MessageUtil.isLocationMessage(message)) {
			String detail = ((TextMessage) message).getBody();
			// A null or empty value sets the text to "" explicitly, so a recycled row does not
			// keep the previous message's detail.
			if (TextUtils.isEmpty(detail)) {
				holder.locationDetail.setText("");
			} else {
				holder.locationDetail.setText(detail);
			}
		} else {
			LocationMessage locationMessage = (LocationMessage) message;
			if (TextUtils.isEmpty(locationMessage.getSubTitle())) {
				holder.locationDetail.setText("");
			} else {
				holder.locationDetail.setText(locationMessage.getSubTitle());
			}
		}
	}
}
