/*
 * Caches the child views of one mass-message log entry for a shared location. It uses the mass-log
 * layout with the tag string passed below. initViews shows the location-send section, then stores
 * the shared log header views plus a map container and a detail text. These public fields are null
 * until initViews runs.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

public class ChatMassLocationSendViewHolder extends ItemViewHolder {
    public TextView countText;
    public TextView timeFlag;
    public TextView receiverText;
    public LinearLayout massLogLayout;
    public LinearLayout receiverLayout;

    public LinearLayout mapLayout;
    public TextView locationDetail;

    public ChatMassLocationSendViewHolder(Context context) {
        super(context, R.layout.messaging_item_006_mass_message_log, "TYPE_LOCATION_SEND");
    }

    @Override
    public void initViews() {
        // The section is shown first so that the map lookups below can find their views. If the id
        // is a ViewStub, this inflates it.
        rootView.findViewById(R.id.im_item_geo_send_stub).setVisibility(
                View.VISIBLE);

        timeFlag = (TextView) rootView.findViewById(R.id.time_flag);
        receiverText = (TextView) rootView.findViewById(R.id.receiver_et);
        countText = (TextView) rootView.findViewById(R.id.count_tv);
        massLogLayout = (LinearLayout) rootView.findViewById(R.id.one_mass_log);
        receiverLayout = (LinearLayout) rootView.findViewById(R.id.message_receiver);

        // In this layout the map container is cast to LinearLayout. The cast throws
        // ClassCastException if the element is another type. The detail text is read from a
        // mass-log-specific id.
        mapLayout = (LinearLayout) rootView.findViewById(R.id.layoutMapBackground);
        locationDetail = (TextView) rootView.findViewById(R.id.mass_location_detail);
    }
}
