package com.huawei.rcs.modules.more;

import android.view.View;

class FriendPhotoClick implements View.OnClickListener {

    final ADA_MoreFriendsAdapt adapter4;
    final int position;

    FriendPhotoClick(ADA_MoreFriendsAdapt adapter, int pos) {
        adapter4 = adapter;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        // Forwards the photo tap to the adapter with the row position captured at creation.
        adapter4.sendEvent("event_photo_click", position);
    }
}
