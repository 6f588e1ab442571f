/*
 * Renders a sent voice message row in a chat list. bindItem fills the date header, avatar and
 * send-status icon through their fillers. bindPttSend then shows the duration, tags the row layout
 * with the item, attaches click and long-click listeners and calls updatePlayState.
 * updatePlayState is public, so it can also be called on its own to sync the speaker icon with
 * playback; the item's pending flag carries state across rebinds.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import com.huawei.rcs.R;
import com.huawei.rcs.message.VoiceMessage;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.rcs.modules.messaging.adapter.listener.VoiceMessageOnClickListener;
import com.huawei.rcs.modules.messaging.adapter.listener.VoiceMessageOnLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatPttSendViewHolder;
import com.huawei.xs.widget.base.frame.ItemRenderer;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;

/**
 * 消息列表用view填充器
 * 填充显示日期及头像和消息状态图标
 * 填充显示语音
 */
public class PttSendViewFiller implements ItemRenderer
{

	/**
	 * Package-private; PttSendViewFillerHolder creates the shared instance.
	 */
	PttSendViewFiller()
	{
		
	}
	
	public static PttSendViewFiller getInstance()
	{
		return PttSendViewFillerHolder.instance;
	}

	/**
	 * 显示语音长度
	 * @param messItem
	 * @param viewHolder
	 * @param cmsListAdapter
	 */
	private void bindPttSend(Context context,MessageItem messItem, ChatPttSendViewHolder viewHolder, final ChatAdapter cmsListAdapter)
	{
		VoiceMessage voiceMess = (VoiceMessage) messItem.message;
			// A zero duration is shown as 1, so 0 becomes 1" while 7 stays 7". The number is
			// followed by a double quote character.
			int duration = voiceMess.getDuration() == 0 ? 1 : voiceMess.getDuration();
		    viewHolder.durationView.setText(duration + "\"");
			viewHolder.contentLayout.setTag(messItem);
			viewHolder.contentLayout.setOnLongClickListener(new VoiceMessageOnLongClickListener(context, cmsListAdapter));
			viewHolder.contentLayout.setOnClickListener(new VoiceMessageOnClickListener(context, cmsListAdapter));
			updatePlayState(messItem, viewHolder);
	}

	@Override
	public void bindItem(Context context, int position, ListItem item, ItemViewHolder vh, XSBaseAdapter adpter)
	{
		ChatPttSendViewHolder viewHolder = (ChatPttSendViewHolder) vh;
		MessageItem messItem = (MessageItem) item;
		ChatAdapter cmsListAdpter = (ChatAdapter) adpter;
		//填充日期
		ChatDateHeaderFiller.bindDateHeader(context, position, messItem, viewHolder.dateView, cmsListAdpter);
		//填充头像
		AvatarFiller.setAvatar(context,viewHolder.headView);
		//填充消息状态
		ImageStatusFiller.fillImageStatus(context,messItem, viewHolder.statusImage, viewHolder.statusProgress);
		
		bindPttSend(context,messItem, viewHolder, cmsListAdpter);
	}	

	/**
	 * 显示播放状态
	 * @param messItem
	 * @param viewHolder
	 */
	public void updatePlayState(final MessageItem messItem, final ChatPttSendViewHolder viewHolder)
	{
		// pending records that the playing animation was started. The icon changes only when
		// playback and the row's icon disagree, so rebinding a playing item keeps the animation running.
		Drawable background = viewHolder.soundIcon.getBackground();
		// animating is true only when the current background is an AnimationDrawable that is
		// running.
		boolean animating = background instanceof AnimationDrawable && ((AnimationDrawable) background).isRunning();
		if (((VoiceMessage) messItem.message).isPlaying())
		{
			if (!animating)
			{
				viewHolder.soundIcon.setBackgroundResource(R.drawable.messaging_selector_015_ptt_playing_right);
				// The cast assumes the playing drawable resource inflates to an AnimationDrawable;
				// calling stop then start restarts it from its first frame.
				AnimationDrawable aniDrawable = (AnimationDrawable) viewHolder.soundIcon.getBackground();
			
				aniDrawable.stop();
				aniDrawable.start();
				messItem.pending = true;
			}
		}
		else
		{
			// When not playing, the static icon is restored if this item started an animation or
			// the reused view still animates. For example, pending false but animating true after
			// a view is recycled from a playing row still resets the icon.
			if (messItem.pending || animating)
			{
				viewHolder.soundIcon.setBackgroundResource(R.drawable.im_send_sound);
				messItem.pending = false;
			}
		}
	}

}
