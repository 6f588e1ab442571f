/*
 * Caches the child views of one mass-message log entry for an image sent to several receivers. It
 * uses the mass-log layout with the tag "TYPE_MASS_IMAGE_SEND". initViews shows the image-send
 * section, then stores the time, receiver text and count, the two layout containers and the image
 * view. These public fields are null until it runs.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

public class ChatMassImageSendViewHolder extends ItemViewHolder {
    public TextView countText;
    public TextView timeFlag;
    public TextView receiverText;
    public LinearLayout massLogLayout;
    public LinearLayout receiverLayout;
    public ImageView imageContent;

    public ChatMassImageSendViewHolder(Context context) {
        super(context, R.layout.messaging_item_006_mass_message_log, "TYPE_MASS_IMAGE_SEND");
    }

    @Override
    public void initViews() {
        // This must run before the image lookup. If the id is a ViewStub, making it visible
        // inflates it.
        rootView.findViewById(R.id.im_item_image_send_stub).setVisibility(View.VISIBLE);

        timeFlag = (TextView) rootView.findViewById(R.id.time_flag);
        receiverText = (TextView) rootView.findViewById(R.id.receiver_et);
        countText = (TextView) rootView.findViewById(R.id.count_tv);
        massLogLayout = (LinearLayout) rootView.findViewById(R.id.one_mass_log);
        receiverLayout = (LinearLayout) rootView.findViewById(R.id.message_receiver);
        imageContent = (ImageView) rootView.findViewById(R.id.ivSendImageContent);
    }

}
