/*
 * Fills a mass-message voice row. bindItem fills the date, then bindMassPttSend takes the
 * conversation's last message as a VoiceMessage, shows its duration and tags the row and voice
 * views with the item. It attaches play, long-press and touch handlers, sets the receiver text and
 * finally syncs the play icon. updatePlayingState keeps the icon animation in step with playback
 * using the selected flag stored on the item, so the state survives view recycling.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.VoiceMessage;
import com.huawei.rcs.modules.messaging.adapter.MassViewData;
import com.huawei.rcs.modules.messaging.adapter.listener.MassChatLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.listener.MessageTouchListener;
import com.huawei.rcs.modules.messaging.adapter.listener.VoiceClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatMassPttSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter_massmessage.XSWMassChatListAdpter;
import com.huawei.xs.widget.base.frame.ItemRenderer;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;

public class ChatMassPttSendViewFiller implements ItemRenderer {
    ChatMassPttSendViewFiller() {
    }

    public static ChatMassPttSendViewFiller getInstance() {
        return ChatMassFillerHolder.instance;
    }

    /**
     * Only a non-null title updates the two receiver views, the second showing the resource string
     * formatted with recipientCount.
     */
    private void bindMassReceiver(Context context, MassViewData item, TextView receiver, TextView receiverCount) {
        if (item.title != null) {
            String receiverTitle = context.getResources().getString(
                    R.string.str_messaging_mass_message_receiver_title);
            receiverTitle = String.format(receiverTitle, item.recipientCount);
            receiver.setText(item.title);
            receiverCount.setText("" + receiverTitle);
        }
    }

    private void bindMassPttSend(Context context, MassViewData item, ChatMassPttSendViewHolder holder, XSWMassChatListAdpter adapter) {
        Message msg = item.conversation.getLastMsg();
        if (null == msg) {
            LogApi.d("ChatMassFileSendViewFiller", "message is null!");
            return;
        }

        VoiceMessage voiceMsg = (VoiceMessage) msg;
        // A zero duration is shown as 1, so 0 gives 1" and 5 gives 5".
        holder.pttDuration.setText((voiceMsg.getDuration() == 0 ? (1) : (voiceMsg.getDuration())) + "\"");

        holder.massLogLayout.setTag(item);
        holder.pttLayout.setTag(item);
        holder.pttLayout.setOnClickListener(new VoiceClickListener(context, adapter));

        holder.massLogLayout.setOnLongClickListener(new MassChatLongClickListener(context, adapter));

        holder.massLogLayout.setOnTouchListener(new MessageTouchListener());
        bindMassReceiver(context, item, holder.receiverText, holder.countText);

        // Called on every bind, so a row scrolled back into view picks up playback started or
        // stopped in the meantime.
        updatePlayingState(item, holder, voiceMsg);
    }

    /**
     * item.selected records whether the playing animation is already set. The animation is set
     * only when play state flips or the view lacks it, so rebinding a playing row does not restart it.
     */
    private void updatePlayingState(MassViewData item, ChatMassPttSendViewHolder holder, VoiceMessage voiceMsg) {
        if (voiceMsg.isPlaying()) {
            if (!item.selected || !(holder.pttPlayIcon.getBackground() instanceof AnimationDrawable)) {
                holder.pttPlayIcon.setBackgroundResource(R.drawable.messaging_selector_015_ptt_playing_right);
                // getBackground returns the drawable just set from the playing resource, and the
                // cast expects it to be an AnimationDrawable.
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.pttPlayIcon.getBackground();
                // Calling stop before start restarts the animation, since AnimationDrawable.start
                // does nothing while the animation is already running.
                animationDrawable.stop();
                animationDrawable.start();
                // Recorded on the data item, not the view, so the next bind of a playing row skips
                // this block while the view still has the animation.
                item.selected = true;
            }
        } else {
            // When playback has stopped, the static icon is restored and the flag
            // cleared.
            holder.pttPlayIcon.setBackgroundResource(R.drawable.im_send_sound);
            item.selected = false;
        }
    }

    @Override
    public void bindItem(Context context, int position, ListItem data, ItemViewHolder itemHolder, XSBaseAdapter adapter) {
        ChatMassPttSendViewHolder holder = (ChatMassPttSendViewHolder) itemHolder;
        MassViewData item = (MassViewData) data;
        XSWMassChatListAdpter massAdapter = (XSWMassChatListAdpter) adapter;
        MassDateFiller.fillDate(context, position, item, holder.timeFlag, massAdapter);

        bindMassPttSend(context, item, holder, massAdapter);
    }

}
