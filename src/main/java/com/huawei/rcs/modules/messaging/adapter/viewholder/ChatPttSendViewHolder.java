/*
 * Holds the sent voice-message row built from the layout shared by all chat rows: initViews
 * inflates the send container and the voice stub, then keeps the views a filler needs in public
 * fields.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

/**
 * Sent voice row: play icon and duration, with send state and progress.
 */
public class ChatPttSendViewHolder extends ItemViewHolder {
    public TextView dateView;
    public ImageView headView;
    public RelativeLayout contentLayout;
    public ImageView soundIcon;
    public TextView durationView;
    public ImageView statusImage;
    public ProgressBar statusProgress;

    public ChatPttSendViewHolder(Context context) {
        // The string names this row type among the holders built on the same layout.
        super(context, R.layout.messaging_item_002_000_000_message, "TYPE_PTT_SEND");
    }

    @Override
    public void initViews() {
        // A ViewStub's children exist only once it is made visible.
        rootView.findViewById(R.id.im_item_im_send_vs).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.im_item_ptt_send_stub).setVisibility(View.VISIBLE);
        // Date and head use the same IDs in every row type of this layout.
        dateView = (TextView) rootView.findViewById(R.id.tvIMItemDate);
        headView = (ImageView) rootView.findViewById(R.id.imContactIcon);
        contentLayout = (RelativeLayout) rootView.findViewById(R.id.sendPttMessage);
        soundIcon = (ImageView) rootView.findViewById(R.id.ivPTTPlay);
        durationView = (TextView) rootView.findViewById(R.id.tvPTTDuration);
        statusImage = (ImageView) rootView.findViewById(R.id.ivSendState);
        // Voice rows use their own progress bar, pbPttSending, where the text and SMS rows use
        // pbImsending.
        statusProgress = (ProgressBar) rootView.findViewById(R.id.pbPttSending);
    }
}
