/*
 * Holds the received text row: initViews inflates the group receive container and the SMS receive
 * stub inside the shared layout, then keeps date, head, sender name and text for a filler to set.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

/**
 * Received text row (also the inbox SMS row), with the sender's head and name.
 */
public class ChatTextRecvViewHolder extends ItemViewHolder {
    public TextView date;
    public ImageView contactIcon;
    public TextView contactName;
    public TextView messageText;

    public ChatTextRecvViewHolder(Context context) {
        // The type string names this row among the holders sharing the layout.
        super(context, R.layout.messaging_item_002_000_000_message, "TYPE_IM_RECV");
    }

    @Override
    public void initViews() {
        // A ViewStub's children exist only once it is made visible.
        rootView.findViewById(R.id.im_item_group_receive_stub).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.im_item_sms_receive_group_stub).setVisibility(View.VISIBLE);
        date = (TextView) rootView.findViewById(R.id.tvIMItemDate);
        contactIcon = (ImageView) rootView.findViewById(R.id.imContactIcon);
        contactName = (TextView) rootView.findViewById(R.id.tvContactName);
        // Unlike the send rows, no state icon or progress bar is looked up.
        messageText = (TextView) rootView.findViewById(R.id.tvReceiveMessage);
    }
}
