/*
 * Renders a mass-message list row whose last message is a video. bindItem casts its arguments and
 * lets MassDateFiller fill the date. bindMassVideo then shows a scaled preview image and the
 * formatted duration, and tags the preview and row layout with the view data. It also wires the
 * click, long-click and touch listeners and sets the receiver labels through setReceiverTitle. The
 * shared instance comes from MassVideoSendFillerHolder.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.VideoMessage;
import com.huawei.rcs.modules.messaging.adapter.MassViewData;
import com.huawei.rcs.modules.messaging.adapter.listener.MassChatLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.listener.MessageTouchListener;
import com.huawei.rcs.modules.messaging.adapter.listener.MyMassImVideoContentOnClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatMassVideoSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter_massmessage.XSWMassChatListAdpter;
import com.huawei.xs.widget.base.frame.ItemRenderer;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;
import com.huawei.xs.widget.base.analysis.BitmapUtil;
import com.huawei.xs.widget.base.analysis.TimeFormatUtil;

/**
 * 消息列表用view填充器
 * 填充显示日期
 * 填充显示接收者，接收者个数
 * 填充显示最后一条消息的内容  视频预览图及时长
 */
public class MassVideoSendViewFiller implements ItemRenderer
{

	/**
	 * Package-private; MassVideoSendFillerHolder creates the shared instance.
	 */
	MassVideoSendViewFiller()
	{
		
	}
	
	public static MassVideoSendViewFiller getInstance()
	{
		return MassVideoSendFillerHolder.instance;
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
        // A null title leaves both labels unchanged. Otherwise receiverView gets the title and
        // titleView the count string formatted from recipientCount.
        if(viewData.title!=null){
        	int num = viewData.recipientCount;
        	String str_receiver_title = context.getResources().getString(R.string.str_messaging_mass_message_receiver_title);
        	String receiver = String.format(str_receiver_title, num);
        	receiverView.setText(viewData.title);
        	titleView.setText(receiver);
        }
		
	}

	/**
	 * 显示最后一条消息的视频内容，无预览图时不显示
	 * @param viewData
	 * @param viewHolder
	 * @param cmsListAdpter
	 */
	private void bindMassVideo(Context context,MassViewData viewData, ChatMassVideoSendViewHolder viewHolder,
			XSWMassChatListAdpter cmsListAdpter)
	{
		//获取最新消息显示
		Message message = viewData.conversation.getLastMsg();
		// A null last message returns before any preview, duration, tag or listener is touched.
		if (message == null)
		{
			LogApi.d("ChatMassFileSendViewFiller", "message is null!");
			return;
		}
		// The same message is cast to VideoMessage for its duration and to FileMessage for its
		// preview; either cast throws ClassCastException if the type does not match.
		VideoMessage videoMessage = (VideoMessage)message;
		Bitmap showBmp;
		Bitmap transBmp;
		// Preview listeners are cleared before the preview check, so the preview click stays off
		// when no scaled bitmap results. The preview long-click is never set again below.
		viewHolder.videoPreview.setOnClickListener(null);
		viewHolder.videoPreview.setOnLongClickListener(null);
		FileMessage fileMessage = (FileMessage) message;
		showBmp = fileMessage.getPreviewImage();
		if (showBmp != null)
		{
			// Fixed factors 2.2F and 2.0F are passed to BitmapUtil.scaleBitmap; a null source
			// skips scaling and yields a null preview.
			transBmp = BitmapUtil.scaleBitmap(showBmp, 2.2F, 2.0F);
		}
		else
		{
			transBmp = null;
		}
		// Without a scaled preview the image is cleared and the preview takes no click; the
		// duration, tags, other listeners and receiver title are always set.
		viewHolder.videoPreview.setImageBitmap(transBmp);
		// TimeFormatUtil.formatClock turns the message duration into the clock-style text shown on
		// the row.
		viewHolder.durationView.setText(TimeFormatUtil.formatClock(videoMessage.getDuration()));
		viewHolder.contentLayout.setTag(viewData);
		// The preview is tagged with the same view data as the row layout.
		viewHolder.videoPreview.setTag(viewData);
		if (transBmp != null)
		{
			viewHolder.videoPreview.setOnClickListener(new MyMassImVideoContentOnClickListener(context));
		}
		viewHolder.contentLayout.setOnLongClickListener(new MassChatLongClickListener(context,cmsListAdpter));
		viewHolder.contentLayout.setOnTouchListener(new MessageTouchListener());
		setReceiverTitle(context,viewData,viewHolder.receiverView,viewHolder.receiverCountView);
	}
		
		@Override
		public void bindItem(Context context, int position , ListItem item, ItemViewHolder vh,
				XSBaseAdapter adapter)
		{
			ChatMassVideoSendViewHolder viewHolder = (ChatMassVideoSendViewHolder) vh;
			MassViewData viewData = (MassViewData) item;
			XSWMassChatListAdpter cmsListAdpter = (XSWMassChatListAdpter) adapter;
			//填充日期
			MassDateFiller.fillDate(context, position, viewData, viewHolder.dateView, cmsListAdpter);
			
			bindMassVideo(context, viewData, viewHolder, cmsListAdpter);
	}
}
