/*
 * Holds the sent video row: initViews inflates the send container and the video send stub of the
 * shared layout and keeps thumbnail, length, size and the transfer controls in public fields for a
 * filler.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

/**
 * Sent video row: thumbnail, length and size, transfer progress with cancel.
 */
public class ChatVideoSendViewHolder extends ItemViewHolder {
    public TextView date;
    public ImageView contactIcon;
    public ImageView videoContent;
    public TextView videoTime;
    public TextView videoSize;
    public ProgressBar progressBar;
    public TextView progressValue;
    public ImageView cancelButton;
    public ImageView sendState;

    public ChatVideoSendViewHolder(Context context) {
        // The type string names this row among the holders sharing the layout.
        super(context, R.layout.messaging_item_002_000_000_message, "TYPE_VIDEO_SEND");
    }

    @Override
    public void initViews() {
        // A ViewStub's children exist only once it is made visible.
        rootView.findViewById(R.id.im_item_im_send_vs).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.im_item_video_send_stub).setVisibility(View.VISIBLE);
        date = (TextView) rootView.findViewById(R.id.tvIMItemDate);
        contactIcon = (ImageView) rootView.findViewById(R.id.imContactIcon);
        videoContent = (ImageView) rootView.findViewById(R.id.ivSendVideoContent);
        videoTime = (TextView) rootView.findViewById(R.id.tvInnerTimeSend);
        videoSize = (TextView) rootView.findViewById(R.id.tvInnerSizeSend);
        // This row tracks progress with the pbFileSend bar plus a text value and a cancel icon,
        // where the text rows have only pbImsending.
        progressBar = (ProgressBar) rootView.findViewById(R.id.pbFileSend);
        progressValue = (TextView) rootView.findViewById(R.id.tvVideoSendProgressValue);
        cancelButton = (ImageView) rootView.findViewById(R.id.ivCancelSend);
        // The state icon uses the same ivSendState ID as the other send rows.
        sendState = (ImageView) rootView.findViewById(R.id.ivSendState);
    }
}
