/*
 * Renders a sent text message row in a chat list. bindItem fills the date header, avatar and
 * send-status icon through their fillers. bindSmsSend then shows the face-converted body, tags it
 * with the item, attaches a long-click listener, adds link spans and may start a blink highlight.
 * The instance comes from SmsSendViewFillerHolder.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.content.Context;

import com.huawei.rcs.R;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.rcs.modules.messaging.adapter.listener.MessageLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatSmsSendViewHolder;
import com.huawei.xs.widget.base.frame.ItemRenderer;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;
import com.huawei.xs.widget.face.FaceUtil;

/**
 * 消息列表用view填充器
 * 填充显示日期及头像和消息状态图标
 * 填充显示文字
 */
public class SmsSendViewFiller implements ItemRenderer
{

	/**
	 * Package-private; SmsSendViewFillerHolder creates the shared instance.
	 */
	SmsSendViewFiller()
	{
		
	}
	
	public static SmsSendViewFiller getInstance()
	{
		return SmsSendViewFillerHolder.instance;
	}

	

	/**
	 * 显示文字内容
	 * @param messItem
	 * @param viewHolder
	 * @param cmsListAdpter
	 */
	private void bindSmsSend(Context context,MessageItem messItem, ChatSmsSendViewHolder viewHolder,ChatAdapter cmsListAdpter)
	{
		Message message =  messItem.message;
		viewHolder.contentView.setText(FaceUtil.getInstance(context).getFaceText(message.getBody()));
		viewHolder.contentView.setTag(messItem);
		viewHolder.contentView.setOnLongClickListener(new MessageLongClickListener(context,cmsListAdpter));
		// Runs after setText because it works on the text already in the view.
		LinkSpan.linkify(context, viewHolder.contentView.getText(), viewHolder.contentView);
		//如果是高亮显示的，执行闪烁动画
		if(cmsListAdpter.getConversationId()==message.getKeyId() &&!messItem.selected){
			BlinkHelper.startBlink(viewHolder.contentView, R.drawable.messaging_selector_019_send_common_bubble,
					R.drawable.im_send_txt_bubble_normal, R.drawable.im_send_txt_bubble_press);
			messItem.selected = true;
		}
	}

	@Override
	public void bindItem(Context context, int position, ListItem item, ItemViewHolder vh, XSBaseAdapter adpter)
	{
		ChatSmsSendViewHolder viewHolder = (ChatSmsSendViewHolder) vh;
		MessageItem messItem = (MessageItem) item;
		ChatAdapter cmsListAdpter = (ChatAdapter) adpter;
		//填充日期
		ChatDateHeaderFiller.bindDateHeader(context, position, messItem, viewHolder.dateView, cmsListAdpter);
		//填充头像
		AvatarFiller.setAvatar(context,viewHolder.headView);
		//填充消息状态
		ImageStatusFiller.fillImageStatus(context,messItem, viewHolder.statusImage, viewHolder.statusProgress);
		
		bindSmsSend(context,messItem, viewHolder, cmsListAdpter);
	}

}
