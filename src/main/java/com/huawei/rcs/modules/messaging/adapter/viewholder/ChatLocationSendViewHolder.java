/*
 * Caches the child views of a sent location message row in the shared message-item layout, tagged
 * "TYPE_LOCATION_SEND". initViews shows the send section and the location section. It fills seven
 * public fields: the map container, icon and address text, plus a progress bar and a send-state
 * icon. The progress bar is looked up by a location-specific id. Fields stay null until initViews
 * runs.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

public class ChatLocationSendViewHolder extends ItemViewHolder {
    public TextView dateView;
    public ImageView contactIcon;
    public RelativeLayout mapLayout;
    public ImageView mapIcon;
    public TextView locationDetail;
    public ProgressBar sendProgress;
    public ImageView sendState;

    public ChatLocationSendViewHolder(Context context) {
        super(context, R.layout.messaging_item_002_000_000_message, "TYPE_LOCATION_SEND");
    }

    @Override
    public void initViews() {
        // The send container comes before the nested location section, and both come before the
        // lookups. If they are ViewStubs, this is where they are inflated.
        rootView.findViewById(R.id.im_item_im_send_vs).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.im_item_geo_send_stub).setVisibility(View.VISIBLE);
        dateView = (TextView) rootView.findViewById(R.id.tvIMItemDate);
        contactIcon = (ImageView) rootView.findViewById(R.id.imContactIcon);
        mapLayout = (RelativeLayout) rootView.findViewById(R.id.layoutMapBackground);
        locationDetail = (TextView) rootView.findViewById(R.id.tvMapDetailLocation);
        mapIcon = (ImageView) rootView.findViewById(R.id.ivMapLocation);
        // The progress bar uses its own id rather than the id used by the image and expression
        // send rows. Changing the layout id therefore means changing only this line.
        sendProgress = (ProgressBar) rootView.findViewById(R.id.pbLocationSending);
        sendState = (ImageView) rootView.findViewById(R.id.ivSendState);
    }
}
