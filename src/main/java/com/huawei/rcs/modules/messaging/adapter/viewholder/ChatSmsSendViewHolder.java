/*
 * Holds the sent SMS row: initViews inflates the send container and the SMS stub of the shared
 * layout and keeps the row's views in public fields for a filler to set.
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
 * Sent SMS row on the shared message layout, with send state and progress.
 */
public class ChatSmsSendViewHolder extends ItemViewHolder {
    public TextView dateView;
    public ImageView headView;
    public TextView contentView;
    public ImageView statusImage;
    public ProgressBar statusProgress;

    public ChatSmsSendViewHolder(Context context) {
        // The type string tells this row apart from the other holders on the same layout.
        super(context, R.layout.messaging_item_002_000_000_message, "TYPE_OUTBOX");
    }

    @Override
    public void initViews() {
        // A ViewStub's children exist only once it is made visible.
        rootView.findViewById(R.id.im_item_im_send_vs).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.im_item_sms_send_stub).setVisibility(View.VISIBLE);
        dateView = (TextView) rootView.findViewById(R.id.tvIMItemDate);
        headView = (ImageView) rootView.findViewById(R.id.imContactIcon);
        // The text view and progress bar IDs here are the same ones ChatTextSendViewHolder reads;
        // only the inflated stub differs.
        contentView = (TextView) rootView.findViewById(R.id.tvSMSSendContent);
        statusImage = (ImageView) rootView.findViewById(R.id.ivSendState);
        statusProgress = (ProgressBar) rootView.findViewById(R.id.pbImsending);
    }
}
