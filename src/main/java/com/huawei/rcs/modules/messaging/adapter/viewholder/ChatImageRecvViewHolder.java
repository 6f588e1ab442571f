/*
 * Caches the child views of a received image message row, using the shared message-item layout
 * tagged "TYPE_IMAGE_RECV". initViews shows the generic receive section and the image section. It
 * then stores the date, avatar, contact name and image view in public fields, which remain null
 * until it runs.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

public class ChatImageRecvViewHolder extends ItemViewHolder {
    public TextView dateView;
    public ImageView contactIcon;
    public TextView contactName;
    public ImageView imageContent;

    public ChatImageRecvViewHolder(Context context) {
        super(context, R.layout.messaging_item_002_000_000_message, "TYPE_IMAGE_RECV");
    }

    @Override
    public void initViews() {
        // Sections are shown before the lookups. If these ids are ViewStubs, showing them inflates
        // the views found below.
        rootView.findViewById(R.id.im_item_group_receive_stub).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.im_item_image_receive_group_stub).setVisibility(View.VISIBLE);
        dateView = (TextView) rootView.findViewById(R.id.tvIMItemDate);
        contactIcon = (ImageView) rootView.findViewById(R.id.imContactIcon);
        contactName = (TextView) rootView.findViewById(R.id.tvContactName);
        imageContent = (ImageView) rootView.findViewById(R.id.ivReceiveImageContent);
    }

}
