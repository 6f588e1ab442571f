/*
 * Click listener for one list row. It forwards event_add_click to the adapter's sendEvent along
 * with the row position. The position is final, so a row needs a new listener to report a
 * different one.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

class FriendAddClick implements View.OnClickListener {

    final ADA_MoreFriendsAdapt friendsAdapter;
    final int position;

    FriendAddClick(ADA_MoreFriendsAdapt adapter, int pos) {
        friendsAdapter = adapter;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        friendsAdapter.sendEvent("event_add_click", position);
    }
}
