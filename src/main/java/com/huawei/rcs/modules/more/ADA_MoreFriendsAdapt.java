/*
 * Shows recommended contacts as rows of photo, display name and note, built on ADA_Base:
 * createViewHolder finds a row's views once, and bindView fills them for a position from the
 * recommends list. Each bind attaches click handlers built with this adapter and the position.
 * sendEvent turns an action name and an event code into an Intent for the listener set through
 * setItemClickListener. Elements of recommends are cast to Recommend wherever they are read.
 */
package com.huawei.rcs.modules.more;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.contact.Recommend;
import com.huawei.xs.widget.base.analysis.BitmapUtil;
import com.huawei.xs.widget.base.frame.ADA_Base;
import com.huawei.xs.widget.base.frame.IntentListener;
import com.huawei.xs.widget.base.frame.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ADA_MoreFriendsAdapt extends ADA_Base {

	// Constants
	final String TAG = ADA_MoreFriendsAdapt.class.getName();
	protected List recommends = new ArrayList();
	protected Context context;
	protected IntentListener itemClickListener;

	/**
	 * Replaces the default empty list with the caller's list, so later changes to that list show
	 * up on the next bind.
	 */
	ADA_MoreFriendsAdapt(Context context, List recommends) {

		this.context = context;
		this.recommends = recommends;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.more_friends_item;
	}

	public Recommend getRecommend(int position) {
		return (Recommend) recommends.get(position);
	}

	@Override
	protected ViewHolder createViewHolder(View contentView) {
		FriendViewHolder friendHolder = new FriendViewHolder(this);
		friendHolder.photoView = (ImageView) contentView.findViewById(R.id.more_friend_photo);
		friendHolder.nickNameView = (TextView) contentView.findViewById(R.id.more_friend_name);
		friendHolder.signatureView = (TextView) contentView.findViewById(R.id.more_friend_topic);
		friendHolder.arrowView = (ImageView) contentView.findViewById(R.id.more_add_friend);
		friendHolder.iconView = (ImageView) contentView.findViewById(R.id.more_notnty_point);
		return friendHolder;
	}

	@Override
	protected void bindView(final int position, View convertView, ViewGroup parent, ViewHolder holder) {
		FriendViewHolder friendHolder = (FriendViewHolder) holder;
		// display the photo

		Recommend recommend = (Recommend) recommends.get(position);
		Bitmap photo = recommend.getPhoto();

		// A missing photo clears the image, so a reused row does not keep the previous contact's
		// picture.
		if (photo != null) {
			Bitmap bitmap = BitmapUtil.cropCircleBitmap(photo);
			friendHolder.photoView.setImageBitmap(bitmap);
		} else {
			friendHolder.photoView.setImageDrawable(null);
		}

		String displayname = ((Recommend) recommends.get(position)).getDisplayname();
		friendHolder.nickNameView.setText(displayname);
			// display Recommended reason

		String note = ((Recommend) recommends.get(position)).getNote();
		friendHolder.signatureView.setText(note);

		// New listeners are made on each bind to capture the current position, replacing those
		// from any earlier binding of the row.
		friendHolder.photoView.setOnClickListener(new FriendPhotoClick(this, position));
		friendHolder.arrowView.setOnClickListener(new FriendAddClick(this, position));
		friendHolder.iconView.setOnClickListener(new FriendNotifyClick(this, position));
	}

	public void setItemClickListener(IntentListener iListener) {
		itemClickListener = iListener;
	}

	protected void sendEvent(String actionName, int eventName) {
		// With no listener set, the event is dropped silently.
		if (itemClickListener != null) {
			Intent intent = new Intent(actionName);

			intent.putExtra("event_name", eventName);

			itemClickListener.onIntent(intent);
		}
	}

	@Override
	protected Context getContext() {
		return context;
	}




	@Override
	public int getCount() {
		// A null list counts as empty.
		return recommends == null ? 0 : recommends.size();
	}

	@Override
	public Object getItem(int position) {
		return getRecommend(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they do not stay stable when the list changes.
		return position;
	}

}
