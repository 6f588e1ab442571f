/*
 * Renders a mass-message list row whose last message is text. bindItem casts the generic holder,
 * item and adapter to their mass types and lets MassDateFiller fill the date header. bindMassText
 * then shows the face-converted body, tags the views, attaches long-click and touch listeners, and
 * finally sets the receiver labels through setReceiverTitle. A single shared instance from
 * MassTextSendFillerHolder serves every row, so the filler keeps no per-row state.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.content.Context;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.MassViewData;
import com.huawei.rcs.modules.messaging.adapter.listener.MassChatLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.listener.MessageTouchListener;
import com.huawei.rcs.modules.messaging.adapter.listener.MyMassImTextContentOnLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatMassTextSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter_massmessage.XSWMassChatListAdpter;
import com.huawei.xs.widget.base.frame.ItemRenderer;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;
import com.huawei.xs.widget.face.FaceUtil;

/**
 * 消息列表用view填充器
 * 填充显示日期
 * 填充显示接收者，接收者个数
 * 填充显示最后一条消息的内容
 */
public class MassTextSendViewFiller implements ItemRenderer
{

	/**
	 * Package-private; MassTextSendFillerHolder in this package creates the shared instance.
	 */
	MassTextSendViewFiller()
	{
		
	}
	
	public static MassTextSendViewFiller getInstance()
	{
		return MassTextSendFillerHolder.instance;
	}

	/**
	 * 显示接收者信息
	 * @param viewData
	 * @param receiverView
	 * @param titleView
	 */
	private void setReceiverTitle(Context context,MassViewData viewData, TextView receiverView,
			TextView titleView)
	{
        // When title is null both labels are left as they were. Otherwise receiverView receives
        // the title and titleView the count string: with recipientCount 5, the resource format
        // string is filled with 5.
        if(viewData.title!=null){
        	int num = viewData.recipientCount;
        	String str_receiver_title = context.getResources().getString(R.string.str_messaging_mass_message_receiver_title);
        	String receiver = String.format(str_receiver_title, num);
        	receiverView.setText(viewData.title);
        	titleView.setText(receiver);
        }
		
	}

	/**
	 * 显示最后一条消息的文字内容
	 * @param viewData
	 * @param viewHolder
	 * @param cmsListAdpter
	 */
	private void bindMassText(Context context,MassViewData viewData, ChatMassTextSendViewHolder viewHolder,
			XSWMassChatListAdpter cmsListAdpter)
	{
		//获取最新消息显示
		Message message = viewData.conversation.getLastMsg();
		// With no last message the method returns before the content, tags, listeners and receiver
		// labels are set.
		if(message==null){
			LogApi.d("ChatMassFileSendViewFiller", "message is null!");
			return ;
		}
		viewHolder.contentView.setText(FaceUtil.getInstance(context).getFaceText(message.getBody()));
		// The tag holds the displayed text after face conversion, read back as a plain string
		// rather than the raw body.
		String str = viewHolder.contentView.getText().toString();
		viewHolder.contentView.setTag(str);
		viewHolder.contentLayout.setTag(viewData);
		viewHolder.contentView.setOnLongClickListener(new MyMassImTextContentOnLongClickListener(context));
		viewHolder.contentLayout.setOnLongClickListener(new MassChatLongClickListener(context,cmsListAdpter));
		viewHolder.contentLayout.setOnTouchListener(new MessageTouchListener());
		setReceiverTitle(context,viewData,viewHolder.receiverView,viewHolder.receiverCountView);
	}

	@Override
	public void bindItem(Context context, int position , ListItem item, ItemViewHolder vh,
			XSBaseAdapter adapter)
	{
		ChatMassTextSendViewHolder viewHolder = (ChatMassTextSendViewHolder) vh;
		MassViewData viewData = (MassViewData) item;
		XSWMassChatListAdpter cmsListAdpter = (XSWMassChatListAdpter) adapter;
		
		//填充日期
		MassDateFiller.fillDate(context, position, viewData, viewHolder.dateView, cmsListAdpter);
		
		bindMassText(context, viewData, viewHolder, cmsListAdpter);
	}

}
