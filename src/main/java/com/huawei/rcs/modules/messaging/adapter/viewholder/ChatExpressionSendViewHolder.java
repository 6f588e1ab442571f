/*
 * Caches the child views of a sent animated-expression message row, built from the same shared
 * message-item layout as the receive rows but tagged "TYPE_EXPRESSION_SEND". initViews shows the
 * send section and then the expression section. It fills five public fields: the date, avatar,
 * animation view, progress bar and send-state icon. There is no contact-name field, unlike the
 * receive holder. Every field is null until initViews runs.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.face.GifMovieView;

public class ChatExpressionSendViewHolder extends ItemViewHolder {
    public TextView dateView;
    public ImageView contactIcon;
    public GifMovieView expressionContent;
    public ProgressBar sendProgress;
    public ImageView sendState;

    public ChatExpressionSendViewHolder(Context context) {
        super(context, R.layout.messaging_item_002_000_000_message, "TYPE_EXPRESSION_SEND");
    }

    @Override
    public void initViews() {
        // Both sections must be visible before the lookups that follow. If the ids are ViewStubs,
        // setVisibility(VISIBLE) inflates them, and the lookups would fail if they ran first.
        rootView.findViewById(R.id.im_item_im_send_vs).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.im_item_expression_send_stub).setVisibility(View.VISIBLE);
        dateView = (TextView) rootView.findViewById(R.id.tvIMItemDate);
        contactIcon = (ImageView) rootView.findViewById(R.id.imContactIcon);
        expressionContent = (GifMovieView) rootView.findViewById(R.id.ivSendExpressionContent);
        sendProgress = (ProgressBar) rootView.findViewById(R.id.pbImageSend);
        sendState = (ImageView) rootView.findViewById(R.id.ivSendState);
    }

}
