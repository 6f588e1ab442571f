package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

/**
 * Mass message log entry with a contact card: avatar, name and phone, plus receivers, count and
 * time flag.
 */
public class ChatMassVCardSendViewHolder extends ItemViewHolder {
    public TextView countText;
    public TextView timeFlag;
    public TextView sendContent;
    public TextView receiverText;
    public LinearLayout massLogLayout;
    public LinearLayout receiverLayout;

    public View cardLayout;
    public ImageView avatarIcon;
    public TextView cardName;
    public TextView cardPhone;

    public ChatMassVCardSendViewHolder(Context context) {
        super(context, R.layout.messaging_item_006_mass_message_log, "TYPE_MASS_VCARD_SEND");
    }

    @Override
    public void initViews() {
        // Shown before the lookups; if this is a ViewStub, the card views exist only after it is
        // made visible.
        rootView.findViewById(R.id.im_item_vcard_send_stub).setVisibility(
                View.VISIBLE);
        sendContent = (TextView) rootView.findViewById(R.id.tvSMSSendContent);
        receiverText = (TextView) rootView.findViewById(R.id.receiver_et);
        timeFlag = (TextView) rootView.findViewById(R.id.time_flag);
        countText = (TextView) rootView.findViewById(R.id.count_tv);
        massLogLayout = (LinearLayout) rootView.findViewById(R.id.one_mass_log);
        receiverLayout = (LinearLayout) rootView.findViewById(R.id.message_receiver);

        // Held as a plain View, so any view type under this id is accepted.
        cardLayout = rootView.findViewById(R.id.linearLayout1);
        avatarIcon = (ImageView) rootView.findViewById(R.id.ivVCardAvatar);
        cardName = (TextView) rootView.findViewById(R.id.tvVcardName);
        cardPhone = (TextView) rootView.findViewById(R.id.tvVcardPhone);
    }
}
