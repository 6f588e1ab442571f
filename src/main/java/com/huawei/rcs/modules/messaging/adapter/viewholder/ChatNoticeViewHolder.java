/*
 * Caches the date and notice text of a notice row in the shared message-item layout, tagged
 * "TYPE_NOTICE". No send or receive section is shown for this row.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

public class ChatNoticeViewHolder extends ItemViewHolder {
    public TextView dateView;
    public TextView noticeView;

    public ChatNoticeViewHolder(Context context) {
        super(context, R.layout.messaging_item_002_000_000_message, "TYPE_NOTICE");
    }

    @Override
    public void initViews() {
        // Only the notice section is shown. If it is a ViewStub, this inflates it before the
        // notice text is looked up.
        rootView.findViewById(R.id.im_item_chat_notice_stub).setVisibility(View.VISIBLE);
        dateView = (TextView) rootView.findViewById(R.id.tvIMItemDate);
        noticeView = (TextView) rootView.findViewById(R.id.tvNoticeMessage);
    }
}
