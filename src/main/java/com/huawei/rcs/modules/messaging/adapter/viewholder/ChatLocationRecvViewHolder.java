/*
 * Caches the child views of a received location message row in the shared message-item layout,
 * tagged "TYPE_LOCATION_RECV". initViews shows the generic receive section and the location
 * section. It then stores the date, avatar, contact name, map container, address text and map icon
 * in public fields, all null until it runs.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

public class ChatLocationRecvViewHolder extends ItemViewHolder {
    public TextView dateView;
    public ImageView contactIcon;
    public TextView contactName;
    public ImageView mapIcon;
    public RelativeLayout mapLayout;
    public TextView locationDetail;

    public ChatLocationRecvViewHolder(Context context) {
        super(context, R.layout.messaging_item_002_000_000_message, "TYPE_LOCATION_RECV");
    }

    @Override
    public void initViews() {
        // Both sections are shown before the lookups below. If the ids are ViewStubs, this
        // inflates them, and without it the lookups would find nothing.
        rootView.findViewById(R.id.im_item_group_receive_stub).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.im_item_geo_receive_group_stub).setVisibility(View.VISIBLE);
        dateView = (TextView) rootView.findViewById(R.id.tvIMItemDate);
        contactIcon = (ImageView) rootView.findViewById(R.id.imContactIcon);
        contactName = (TextView) rootView.findViewById(R.id.tvContactName);
        // The map container is cast to RelativeLayout here. The cast throws ClassCastException if
        // the layout uses another type for this id.
        mapLayout = (RelativeLayout) rootView.findViewById(R.id.layoutMapBackground);
        locationDetail = (TextView) rootView.findViewById(R.id.tvMapDetailLocation);
        mapIcon = (ImageView) rootView.findViewById(R.id.ivMapLocation);
    }
}
