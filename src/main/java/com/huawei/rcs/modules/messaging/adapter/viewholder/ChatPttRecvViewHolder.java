/*
 * Caches the child views of a received voice-clip row in the shared message-item layout, tagged
 * "TYPE_PTT_RECV". initViews shows the generic receive section and the voice section. It then
 * stores the date, avatar, sender name, voice container, play icon, duration text and an unread
 * marker in public fields. All of them stay null until initViews runs.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

public class ChatPttRecvViewHolder extends ItemViewHolder {
    public TextView dateView;
    public ImageView headView;
    public TextView nameView;
    public RelativeLayout contentLayout;
    public ImageView soundIcon;
    public TextView durationView;
    public ImageView unreadView;

    public ChatPttRecvViewHolder(Context context) {
        super(context, R.layout.messaging_item_002_000_000_message, "TYPE_PTT_RECV");
    }

    @Override
    public void initViews() {
        // The receive container is shown before the voice section inside it, and both come before
        // any lookup. If they are ViewStubs, that is when their views are inflated.
        rootView.findViewById(R.id.im_item_group_receive_stub).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.im_item_ptt_receive_group_stub).setVisibility(View.VISIBLE);
        dateView = (TextView) rootView.findViewById(R.id.tvIMItemDate);
        // The avatar and name read the same ids as the other receive holders, but are stored as
        // headView and nameView here.
        headView = (ImageView) rootView.findViewById(R.id.imContactIcon);
        nameView = (TextView) rootView.findViewById(R.id.tvContactName);
        contentLayout = (RelativeLayout) rootView.findViewById(R.id.sendPttMessage);
        soundIcon = (ImageView) rootView.findViewById(R.id.ivPTTPlay);
        durationView = (TextView) rootView.findViewById(R.id.tvPTTDuration);
        unreadView = (ImageView) rootView.findViewById(R.id.notReadPtt);
    }
}
