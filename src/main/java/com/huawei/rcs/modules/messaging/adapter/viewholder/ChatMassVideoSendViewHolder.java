/*
 * Caches the child views of one mass-message log entry for a video sent to several receivers. It
 * uses the mass-log layout with the tag "TYPE_MASS_VIDEO_SEND". initViews shows the video-send
 * section, then stores the shared log header views plus a duration text and a preview image. These
 * public fields are null until initViews runs.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

public class ChatMassVideoSendViewHolder extends ItemViewHolder {
    public TextView receiverCountView;
    public TextView dateView;
    public TextView contentView;
    public TextView receiverView;
    public LinearLayout contentLayout;
    public LinearLayout receiverLayout;

    public TextView durationView;
    public ImageView videoPreview;

    public ChatMassVideoSendViewHolder(Context context) {
        super(context, R.layout.messaging_item_006_mass_message_log, "TYPE_MASS_VIDEO_SEND");
    }

    @Override
    public void initViews() {
        // Shown before the video lookups. If the id is a ViewStub, this inflates the duration and
        // preview views found below.
        rootView.findViewById(R.id.im_item_video_send_stub).setVisibility(
                View.VISIBLE);

        contentView = (TextView) rootView.findViewById(R.id.tvSMSSendContent);
        receiverView = (TextView) rootView.findViewById(R.id.receiver_et);
        dateView = (TextView) rootView.findViewById(R.id.time_flag);
        receiverCountView = (TextView) rootView.findViewById(R.id.count_tv);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.one_mass_log);
        receiverLayout = (LinearLayout) rootView.findViewById(R.id.message_receiver);

        // These two lookups are the only video-specific ones. The rest of initViews matches the
        // other mass holders and reads the same header ids.
        durationView = (TextView) rootView.findViewById(R.id.tvInnerTimeSend);
        videoPreview = (ImageView) rootView.findViewById(R.id.ivSendVideoContent);
    }
}
