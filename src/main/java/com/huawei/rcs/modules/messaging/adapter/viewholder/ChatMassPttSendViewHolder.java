/*
 * Caches the child views of one mass-message log entry for a voice clip sent to several receivers.
 * It uses the mass-log layout with the tag "TYPE_MASS_PTT_SEND". initViews shows the playback
 * section, then stores the log header views, a content text, the voice container, the play icon
 * and the duration text in public fields. All of them are null until it runs.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

public class ChatMassPttSendViewHolder extends ItemViewHolder {
    public TextView countText;
    public TextView timeFlag;
    public TextView sendContent;
    public TextView receiverText;
    public LinearLayout massLogLayout;
    public LinearLayout receiverLayout;
    public RelativeLayout pttLayout;
    public ImageView pttPlayIcon;
    public TextView pttDuration;

    public ChatMassPttSendViewHolder(Context context) {
        super(context, R.layout.messaging_item_006_mass_message_log, "TYPE_MASS_PTT_SEND");
    }

    @Override
    public void initViews() {
        // Showing this section precedes the lookups of the voice container, play icon and
        // duration. If it is a ViewStub, this is the step that inflates it.
        rootView.findViewById(R.id.im_item_play_send_stub).setVisibility(
                View.VISIBLE);

        // The content text is looked up by the same id the mass text entry uses. The mass-log
        // layout therefore needs that id present even when the row is a voice clip, or this field
        // stays null.
        sendContent = (TextView) rootView.findViewById(R.id.tvSMSSendContent);
        receiverText = (TextView) rootView.findViewById(R.id.receiver_et);
        timeFlag = (TextView) rootView.findViewById(R.id.time_flag);
        countText = (TextView) rootView.findViewById(R.id.count_tv);
        massLogLayout = (LinearLayout) rootView.findViewById(R.id.one_mass_log);
        receiverLayout = (LinearLayout) rootView.findViewById(R.id.message_receiver);
        pttLayout = (RelativeLayout) rootView.findViewById(R.id.sendPttMessage);
        pttPlayIcon = (ImageView) rootView.findViewById(R.id.ivPTTPlay);
        pttDuration = (TextView) rootView.findViewById(R.id.tvPTTDuration);
    }
}
