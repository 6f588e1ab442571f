/*
 * Renders a notice row in a chat list. bindItem casts to MessageItem, ChatNoticeViewHolder and
 * ChatAdapter, and lets ChatDateHeaderFiller fill the date header for the position. bindNotice
 * then sets the notice text. The instance comes from NoticeViewFillerHolder.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.content.Context;

import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatNoticeViewHolder;
import com.huawei.rcs.modules.messaging.chat.MessageTextFormatter;
import com.huawei.xs.widget.base.frame.ItemRenderer;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;
import com.huawei.xs.widget.face.FaceUtil;

/**
 * 消息列表用view填充器
 * 填充显示日期
 * 填充显示通知信息
 */
public class NoticeViewFiller implements ItemRenderer
{

	/**
	 * Package-private; NoticeViewFillerHolder creates the shared instance.
	 */
	NoticeViewFiller()
	{
		
	}
	
	public static NoticeViewFiller getInstance()
	{
		return NoticeViewFillerHolder.instance;
	}

	/**
	 * 显示通知内容
	 * @param messItem
	 * @param viewHolder
	 * @param cmsListAdpter
	 */
	private void bindNotice(Context context,MessageItem messItem, ChatNoticeViewHolder viewHolder,
			ChatAdapter cmsListAdpter)
	{
		// The text is the peer summary that MessageTextFormatter builds from the item's message,
		// then passed through FaceUtil.getFaceText before being set on the view.
		String noticeText = MessageTextFormatter.getPeerSummary(context, messItem.message);
		viewHolder.noticeView.setText(FaceUtil.getInstance(context).getFaceText(noticeText));
	}

	@Override
	public void bindItem(Context context, int position, ListItem item, ItemViewHolder vh, XSBaseAdapter adpter)
	{
		ChatNoticeViewHolder viewHolder = (ChatNoticeViewHolder) vh;
		MessageItem messItem = (MessageItem) item;
		ChatAdapter cmsListAdpter = (ChatAdapter) adpter;
		//填充日期
		ChatDateHeaderFiller.bindDateHeader(context, position, messItem, viewHolder.dateView, cmsListAdpter);
		bindNotice(context, messItem, viewHolder, cmsListAdpter);
	}

}
