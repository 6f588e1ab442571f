/*
 * Holds the sent contact-card row: initViews inflates the send container and the card send stub of
 * the shared layout, then keeps date, head, the card's avatar, name and number, and the send state
 * icon and progress bar.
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
 * Sent vCard row: the card's avatar, name and number, with send state and progress.
 */
public class ChatVcardSendViewHolder extends ItemViewHolder {
    public TextView date;
    public ImageView contactIcon;
    public View cardLayout;
    public ImageView cardAvatar;
    public TextView cardName;
    public TextView cardPhone;
    public ImageView sendState;
    public ProgressBar sendingProgress;

    public ChatVcardSendViewHolder(Context context) {
        // The type string names this row among the holders sharing the layout.
        super(context, R.layout.messaging_item_002_000_000_message, "TYPE_VCARD_SEND");
    }

    @Override
    public void initViews() {
        // A ViewStub's children exist only once it is made visible.
        rootView.findViewById(R.id.im_item_im_send_vs).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.im_item_vcard_send_stub).setVisibility(View.VISIBLE);
        date = (TextView) rootView.findViewById(R.id.tvIMItemDate);
        contactIcon = (ImageView) rootView.findViewById(R.id.imContactIcon);
        // The card fields use the same IDs as in ChatVcardRecvViewHolder.
        cardLayout = rootView.findViewById(R.id.linearLayout1);
        cardAvatar = (ImageView) rootView.findViewById(R.id.ivVCardAvatar);
        cardName = (TextView) rootView.findViewById(R.id.tvVcardName);
        cardPhone = (TextView) rootView.findViewById(R.id.tvVcardPhone);
        sendState = (ImageView) rootView.findViewById(R.id.ivSendState);
        // The card row has its own progress bar, pbVcardSending, separate from the one the text
        // rows use.
        sendingProgress = (ProgressBar) rootView.findViewById(R.id.pbVcardSending);
    }
}
