package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

/**
 * Received voice row with play icon, duration and an unread mark, on the shared message layout.
 */
public class ChatPttRecvViewHolder extends ItemViewHolder {
    public TextView dateView;
    public ImageView contactIcon;
    public TextView contactName;
    public RelativeLayout pttLayout;
    public ImageView pttPlayIcon;
    public TextView pttDuration;
    public ImageView unreadIcon;

    public ChatPttRecvViewHolder(Context context) {
        super(context, R.layout.messaging_item_002_000_000_message, "TYPE_PTT_RECV");
    }

    @Override
    public void initViews() {
        // Precedes the lookups because a ViewStub's children exist only after it is made visible.
        rootView.findViewById(R.id.im_item_group_receive_stub).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.im_item_ptt_receive_group_stub).setVisibility(View.VISIBLE);
        dateView = (TextView) rootView.findViewById(R.id.tvIMItemDate);
        contactIcon = (ImageView) rootView.findViewById(R.id.imContactIcon);
        contactName = (TextView) rootView.findViewById(R.id.tvContactName);
        // Same id the mass voice holder uses for its clip layout.
        pttLayout = (RelativeLayout) rootView.findViewById(R.id.sendPttMessage);
        pttPlayIcon = (ImageView) rootView.findViewById(R.id.ivPTTPlay);
        pttDuration = (TextView) rootView.findViewById(R.id.tvPTTDuration);
        unreadIcon = (ImageView) rootView.findViewById(R.id.notReadPtt);
    }
}
