package com.huawei.rcs.modules.more;

import android.view.View;

class FriendNotifyClick implements View.OnClickListener {

    final ADA_MoreFriendsAdapt adapter4;
    final int position;

    FriendNotifyClick(ADA_MoreFriendsAdapt adapter, int pos) {
        adapter4 = adapter;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        // Forwards the notify tap with the row position captured at creation.
        adapter4.sendEvent("event_nonty_click", position);
    }
}
