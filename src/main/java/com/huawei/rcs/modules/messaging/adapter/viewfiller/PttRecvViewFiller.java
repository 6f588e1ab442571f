package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.huawei.rcs.R;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.VoiceMessage;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.rcs.modules.messaging.adapter.listener.VoiceMessageOnClickListener;
import com.huawei.rcs.modules.messaging.adapter.listener.VoiceMessageOnLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatPttRecvViewHolder;
import com.huawei.xs.widget.base.frame.ItemRenderer;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;
import com.huawei.xs.widget.base.analysis.ViewUtils;

/**
 * 消息列表用view填充器
 * 填充显示日期
 * 填充显示对方的头像和名称
 * 填充显示语音
 */
public class PttRecvViewFiller implements ItemRenderer
{

	/**
	 * Package-private, so code outside this package must go through getInstance.
	 */
	PttRecvViewFiller()
	{
		
	}
	
	public static PttRecvViewFiller getInstance()
	{
		// Returns the one shared instance. The JVM builds it thread-safely when the holder class
		// is first used.
		return PttRecvViewFillerHolder.instance;
	}

	/**
	 * 显示语音长度
	 * @param messItem
	 * @param viewHolder
	 */
	private void bindPttRecv(Context context,MessageItem messItem, ChatPttRecvViewHolder viewHolder, final ChatAdapter cmsListAdpter)
	{
		VoiceMessage voiceMess = (VoiceMessage) messItem.message;
		//语音长度0显示为1
		int duration = voiceMess.getDuration() == 0 ? 1 : voiceMess.getDuration();
		// For example, a 12-second clip shows 12" and a 0-second clip shows 1".
		viewHolder.durationView.setText(duration + "\"");
		viewHolder.contentLayout.setTag(messItem);
		viewHolder.contentLayout.setOnLongClickListener(new VoiceMessageOnLongClickListener(context,cmsListAdpter));
		viewHolder.contentLayout.setOnClickListener(new VoiceMessageOnClickListener(context,cmsListAdpter));
		// Play state is applied last, so the icon matches current playback on every bind.
		updatePlayState(messItem, viewHolder);
	}
	
	/**
	 * 显示播放状态 
	 * @param messItem
	 * @param viewHolder
	 */
	public void updatePlayState(final MessageItem messItem, final ChatPttRecvViewHolder viewHolder)
	{	
		// pending records that the playing animation was started for this item. The icon changes
		// only when playback and pending disagree or a playing item's row lacks the animation, so
		// rebinding a playing item does not restart its animation.
		Message message = messItem.message;
		if (((VoiceMessage) message).isPlaying())
		{
			if (!messItem.pending || !(viewHolder.soundIcon.getBackground() instanceof AnimationDrawable))
			{
				viewHolder.soundIcon.setBackgroundResource(R.drawable.messaging_selector_014_ptt_playing_left);
				// This background must be an AnimationDrawable for the cast to succeed. Calling
				// stop before start restarts it from its first frame.
				AnimationDrawable aniDrawable = (AnimationDrawable) viewHolder.soundIcon.getBackground();
				aniDrawable.stop();
				aniDrawable.start();
				messItem.pending = true;
			}
		}
		else
		{
			if (messItem.pending)
			{
				viewHolder.soundIcon.setBackgroundResource(R.drawable.im_receive_sound);
				messItem.pending = false;
			}
		}
		//显示未读为单点提示符号
		if(viewHolder.unreadView!=null){
			// An unread clip shows the dot only while it is not playing; a read clip never shows
			// it.
			if (!((VoiceMessage)message).isRead())
			{
	            ViewUtils.setVisibility(viewHolder.unreadView, messItem.pending?View.GONE:View.VISIBLE);
	            if((!messItem.pending ))
	            {
	            	viewHolder.soundIcon.setBackgroundResource(R.drawable.im_receive_sound);
	            }
	        }
			else
			{         
	            ViewUtils.setVisibility(viewHolder.unreadView, View.GONE);
	            
	            if((!messItem.pending ))
	            {
	            	{
	            		viewHolder.soundIcon.setBackgroundResource(R.drawable.im_receive_sound);
	            	}
	            }
	        }
		}
	}
	@Override
	public void bindItem(Context context, int position, ListItem item, ItemViewHolder vh, XSBaseAdapter adpter)
	{
		// The adapter must pass this holder, item and adapter type, or these casts throw
		// ClassCastException.
		ChatPttRecvViewHolder viewHolder = (ChatPttRecvViewHolder) vh;
		MessageItem messItem = (MessageItem) item;
		ChatAdapter cmsListAdpter = (ChatAdapter) adpter;
		//填充日期
		ChatDateHeaderFiller.bindDateHeader(context, position, messItem, viewHolder.dateView, cmsListAdpter);
		//填充主叫头像
		ChatRecvHeadFiller.bindRecvHead(context, messItem, viewHolder.headView, cmsListAdpter);
		//填充主叫名称
		ChatPeerNameFiller.bindPeerName(context, messItem, viewHolder.nameView, cmsListAdpter);
		
		bindPttRecv(context, messItem, viewHolder, cmsListAdpter);
	}

}
