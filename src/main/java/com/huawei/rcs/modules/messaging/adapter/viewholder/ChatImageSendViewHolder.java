/*
 * Caches the child views of a sent image message row in the shared message-item layout, tagged
 * "TYPE_IMAGE_SEND". initViews shows the send section and the image section. It then fills five
 * public fields: date, avatar, image, progress bar and send-state icon. Each stays null until
 * initViews runs.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

public class ChatImageSendViewHolder extends ItemViewHolder {
    public TextView dateView;
    public ImageView contactIcon;
    public ImageView imageContent;
    public ProgressBar sendProgress;
    public ImageView sendState;

    public ChatImageSendViewHolder(Context context) {
        super(context, R.layout.messaging_item_002_000_000_message, "TYPE_IMAGE_SEND");
    }

    @Override
    public void initViews() {
        // The send container is made visible before the image section nested under it, and both
        // come before any lookup. If they are ViewStubs, they are inflated here.
        rootView.findViewById(R.id.im_item_im_send_vs).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.im_item_image_send_stub).setVisibility(View.VISIBLE);

        dateView = (TextView) rootView.findViewById(R.id.tvIMItemDate);
        contactIcon = (ImageView) rootView.findViewById(R.id.imContactIcon);
        imageContent = (ImageView) rootView.findViewById(R.id.ivSendImageContent);
        sendProgress = (ProgressBar) rootView.findViewById(R.id.pbImageSend);
        sendState = (ImageView) rootView.findViewById(R.id.ivSendState);
    }

}
