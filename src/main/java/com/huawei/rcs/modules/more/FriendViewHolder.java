/*
 * Holds the views of one friend row: two text views for nickname and signature and three image
 * views for arrow, photo and icon. It also keeps the adapter it was built for. The view fields
 * stay null until assigned.
 */
package com.huawei.rcs.modules.more;

import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.xs.widget.base.frame.ViewHolder;

public class FriendViewHolder extends ViewHolder {

    public TextView nickNameView;
    public TextView signatureView;
    public ImageView arrowView;
    public ImageView photoView;
    public ImageView iconView;

    final ADA_MoreFriendsAdapt friendsAdapter;

    public FriendViewHolder(ADA_MoreFriendsAdapt adapter) {
        super(adapter);
        this.friendsAdapter = adapter;
    }
}
