/*
 * Renders a mass-message list row whose last message is a business card. bindItem casts its
 * arguments to the mass types and has MassDateFiller fill the date. bindMassVcard then tags and
 * wires the card and row layouts, picks the contact photo or a frame resource, and shows the card
 * name (or a fallback string) plus the number. It ends by setting the receiver labels via
 * setReceiverTitle. The single instance comes from MassVcardSendFillerHolder and holds no row
 * state.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.contact.Contact;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.VcardMessage;
import com.huawei.rcs.modules.messaging.adapter.MassViewData;
import com.huawei.rcs.modules.messaging.adapter.listener.MassChatLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.listener.MessageTouchListener;
import com.huawei.rcs.modules.messaging.adapter.listener.MyMassImVcardContentOnClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatMassVCardSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter_massmessage.XSWMassChatListAdpter;
import com.huawei.xs.widget.base.frame.ItemRenderer;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;
import com.huawei.xs.widget.base.analysis.BitmapUtil;
import com.huawei.xs.widget.base.analysis.FrameBitmaps;

/**
 * 消息列表用view填充器
 * 填充显示日期
 * 填充显示接收者，接收者个数
 * 填充显示最后一条消息的名片内容
 */
public class MassVcardSendViewFiller implements ItemRenderer
{

	/**
	 * Package-private; MassVcardSendFillerHolder creates the shared instance.
	 */
	MassVcardSendViewFiller()
	{
		
	}
	
	public static MassVcardSendViewFiller getInstance()
	{
		return MassVcardSendFillerHolder.instance;
	}

	/**
	 * 显示接收者信息
	 * @param viewData
	 * @param receiverView
	 * @param textView
	 */
	private void setReceiverTitle(Context context, MassViewData viewData, TextView receiverView,
			TextView textView)
	{
        // A null title leaves both labels unchanged. Otherwise receiverView shows the title and
        // textView the resource string formatted with recipientCount.
        if(viewData.title!=null){
        	int num = viewData.recipientCount;
        	String str_receiver_title = context.getResources().getString(R.string.str_messaging_mass_message_receiver_title);
        	String receiver = String.format(str_receiver_title, num);
        	receiverView.setText(viewData.title);
        	textView.setText(receiver);
        }
		
	}

	/**
	 * 显示最后一条消息的名片内容
	 * @param viewData
	 * @param viewHolder
	 * @param cmsListAdpter
	 */
	private void bindMassVcard(Context context,MassViewData viewData, ChatMassVCardSendViewHolder viewHolder,
			XSWMassChatListAdpter cmsListAdpter)
	{
		//获取最新消息显示
		Message message = viewData.conversation.getLastMsg();
        // A null last message returns early, so no listeners, tags, photo or card text are set for
        // this row.
        if(message==null){
        	LogApi.d("ChatMassFileSendViewFiller", "message is null!");
        	return ;
        }
        // The cast throws ClassCastException if the last message is not a VcardMessage.
        VcardMessage vcardMessage = (VcardMessage)message;
		// Old listeners are cleared and tags set before the new listeners are attached.
		viewHolder.vcardLayout.setOnClickListener(null);
		viewHolder.contentLayout.setOnLongClickListener(null);
		viewHolder.vcardLayout.setTag(viewData);
		viewHolder.contentLayout.setTag(viewData);
		viewHolder.vcardLayout.setOnClickListener(new MyMassImVcardContentOnClickListener(context));
		viewHolder.contentLayout.setOnLongClickListener(new MassChatLongClickListener(context,cmsListAdpter));

		// The contact is looked up by the card's number. A null result and a contact without a
		// photo both fall back to the frame image chosen from the message key id.
		Contact contact = ContactApi.getContact(vcardMessage.getNumber());
		long keyId = message.getKeyId();
		if (contact == null)
		{
			viewHolder.vcardPhoto.setImageResource(FrameBitmaps.getFrameResId(keyId));
		}
		else
		{
			Bitmap headImg = contact.getPhoto(context);
			if (headImg == null)
			{
				viewHolder.vcardPhoto.setImageResource(FrameBitmaps.getFrameResId(keyId));

			}
			else
			{
				// A found photo is shown cropped to a circle.
				viewHolder.vcardPhoto.setImageBitmap(BitmapUtil.cropCircleBitmap(headImg));
			}
		}
		// A null or empty card name shows the unknown-name string resource instead.
		if (!(TextUtils.isEmpty(vcardMessage.getName())))
		{
			viewHolder.vcardName.setText(vcardMessage.getName());
		}
		else
		{
			viewHolder.vcardName.setText(R.string.str_contact_type_unknown_name_002_001);
		}
		viewHolder.vcardNumber.setText(vcardMessage.getNumber());
		viewHolder.contentLayout.setOnTouchListener(new MessageTouchListener());
		setReceiverTitle(context, viewData, viewHolder.receiverView, viewHolder.receiverCountView);
	}
		
		@Override
		public void bindItem(Context context, int position , ListItem item, ItemViewHolder vh,
				XSBaseAdapter adapter)
		{
			ChatMassVCardSendViewHolder viewHolder = (ChatMassVCardSendViewHolder) vh;
			MassViewData viewData = (MassViewData) item;
			XSWMassChatListAdpter cmsListAdpter = (XSWMassChatListAdpter) adapter;
			//填充日期
			MassDateFiller.fillDate(context, position, viewData, viewHolder.dateView, cmsListAdpter);
			bindMassVcard(context, viewData, viewHolder, cmsListAdpter);
	}
}
