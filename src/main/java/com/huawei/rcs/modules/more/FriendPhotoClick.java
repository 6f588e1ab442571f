/*
 * Click listener for one list row. It forwards event_photo_click to the adapter's sendEvent with
 * the position fixed at construction, so a row with a new position needs a new listener.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

class FriendPhotoClick implements View.OnClickListener {

    final ADA_MoreFriendsAdapt friendsAdapter;
    final int position;

    FriendPhotoClick(ADA_MoreFriendsAdapt adapter, int pos) {
        friendsAdapter = adapter;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        friendsAdapter.sendEvent("event_photo_click", position);
    }
}
