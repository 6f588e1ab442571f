/*
 * Caches the child views of a received animated-expression message row so callers can fill them
 * without searching the view tree again. The constructor passes the context, the shared
 * message-item layout and the tag "TYPE_EXPRESSION_RECV" to ItemViewHolder. initViews then shows
 * the generic receive section and the expression section, and stores four child views in public
 * fields. Those fields stay null until initViews runs.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.face.GifMovieView;

public class ChatExpressionRecvViewHolder extends ItemViewHolder {
    public TextView dateView;
    public ImageView contactIcon;
    public TextView contactName;
    public GifMovieView expressionContent;

    public ChatExpressionRecvViewHolder(Context context) {
        super(context, R.layout.messaging_item_002_000_000_message, "TYPE_EXPRESSION_RECV");
    }

    @Override
    public void initViews() {
        // The two sections are shown before any lookup. If these ids are ViewStubs, making them
        // visible inflates them, so moving the lookups above these calls would return nothing.
        rootView.findViewById(R.id.im_item_group_receive_stub).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.im_item_expression_receive_group_stub).setVisibility(View.VISIBLE);
        dateView = (TextView) rootView.findViewById(R.id.tvIMItemDate);
        contactIcon = (ImageView) rootView.findViewById(R.id.imContactIcon);
        contactName = (TextView) rootView.findViewById(R.id.tvContactName);
        expressionContent = (GifMovieView) rootView.findViewById(R.id.ivReceiveExpressionContent);
    }
}
