/*
 * Holds the sent chat text row: initViews inflates the send container and the text send stub of
 * the shared layout and keeps date, head, text, state icon and progress bar.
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
 * Sent text row on the shared message layout, with send state and progress.
 */
public class ChatTextSendViewHolder extends ItemViewHolder {
    public TextView date;
    public ImageView contactIcon;
    public TextView sendContent;
    public ImageView sendState;
    public ProgressBar sendingProgress;

    public ChatTextSendViewHolder(Context context) {
        // The type string names this row among the holders sharing the layout.
        super(context, R.layout.messaging_item_002_000_000_message, "TYPE_IM_SEND");
    }

    @Override
    public void initViews() {
        // A ViewStub's children exist only once it is made visible.
        rootView.findViewById(R.id.im_item_im_send_vs).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.im_item_im_send_stub).setVisibility(View.VISIBLE);
        date = (TextView) rootView.findViewById(R.id.tvIMItemDate);
        contactIcon = (ImageView) rootView.findViewById(R.id.imContactIcon);
        // tvSMSSendContent and pbImsending are also what ChatSmsSendViewHolder reads, so the two
        // rows differ only in the stub inflated.
        sendContent = (TextView) rootView.findViewById(R.id.tvSMSSendContent);
        sendState = (ImageView) rootView.findViewById(R.id.ivSendState);
        sendingProgress = (ProgressBar) rootView.findViewById(R.id.pbImsending);
    }
}
