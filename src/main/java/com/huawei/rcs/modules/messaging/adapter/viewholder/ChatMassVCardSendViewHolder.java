/*
 * Caches the child views of one mass-message log entry for a contact card sent to several
 * receivers. It uses the mass-log layout with the tag "TYPE_MASS_VCARD_SEND". initViews shows the
 * card-send section, then stores the shared log header views and then the card's container, photo,
 * name and number. Every public field is null until it runs.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

public class ChatMassVCardSendViewHolder extends ItemViewHolder {
    public TextView receiverCountView;
    public TextView dateView;
    public TextView contentView;
    public TextView receiverView;
    public LinearLayout contentLayout;
    public LinearLayout receiverLayout;

    public View vcardLayout;
    public ImageView vcardPhoto;
    public TextView vcardName;
    public TextView vcardNumber;

    public ChatMassVCardSendViewHolder(Context context) {
        super(context, R.layout.messaging_item_006_mass_message_log, "TYPE_MASS_VCARD_SEND");
    }

    @Override
    public void initViews() {
        // This must precede the card lookups below. If the id is a ViewStub, making it visible is
        // what inflates the card views.
        rootView.findViewById(R.id.im_item_vcard_send_stub).setVisibility(
                View.VISIBLE);
        contentView = (TextView) rootView.findViewById(R.id.tvSMSSendContent);
        receiverView = (TextView) rootView.findViewById(R.id.receiver_et);
        dateView = (TextView) rootView.findViewById(R.id.time_flag);
        receiverCountView = (TextView) rootView.findViewById(R.id.count_tv);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.one_mass_log);
        receiverLayout = (LinearLayout) rootView.findViewById(R.id.message_receiver);

        // The card container is kept as a plain View, with no cast, so the layout may use any view
        // type for it. The photo, name and number lookups are cast and would throw if their widget
        // types changed.
        vcardLayout = rootView.findViewById(R.id.linearLayout1);
        vcardPhoto = (ImageView) rootView.findViewById(R.id.ivVCardAvatar);
        vcardName = (TextView) rootView.findViewById(R.id.tvVcardName);
        vcardNumber = (TextView) rootView.findViewById(R.id.tvVcardPhone);
    }
}
