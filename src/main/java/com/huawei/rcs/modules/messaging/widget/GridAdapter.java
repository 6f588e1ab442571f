/*
 * Supplies the member grid: one cell per member of the grid view's list, plus a trailing
 * add-member cell while there are fewer than 39 members. Cells are inflated once and reused
 * through a GridItemHolder kept as the view tag, and avatar and name loading is left to the grid's
 * image setter.
 */
package com.huawei.rcs.modules.messaging.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.R;

class GridAdapter extends BaseAdapter {
	LayoutInflater inflater;
	final XSWGridViewNoScroll gridView;

	public GridAdapter(XSWGridViewNoScroll gridView, Context context) {
		this.gridView = gridView;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// A null member list shows no cells, not even the add cell.
		if (gridView.members == null) {
			return 0;
		}
		int count = gridView.members.size();
		// 5 members give 6 cells with the add cell at position 5; 39 or more give exactly the
		// member count and no add cell.
		if (count < 39) {
			count++;
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return gridView.members == null ? null : gridView.members.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final GridItemHolder holder;

		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.messaging_view_005_group_chat_headerview_favorites, null);
			holder = new GridItemHolder(gridView);
			holder.avatarLayout = (RelativeLayout) convertView.findViewById(R.id.avatar_layout);
			holder.avatarImage = (ImageView) convertView.findViewById(R.id.avatar);
			holder.deleteImage = (ImageView) convertView.findViewById(R.id.delete_avatar);
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.statusImage = (ImageView) convertView.findViewById(R.id.group_chat_status);

			convertView.setTag(holder);
		} else {
			holder = (GridItemHolder) convertView.getTag();
		}
		holder.avatarImage.setTag(null);// 由于页面在循环滑动中有缓存机制，为了加载头像区分不同的图片及号码。
		// The position equal to the member count is the add cell, which exists only under the 39
		// limit; it clears the reused cell's background, name and icons.
		if (gridView.members.size() == position) {
			holder.avatarImage.setImageResource(R.drawable.message_add_member_selector);
			holder.avatarLayout.setBackgroundDrawable(null);
			holder.nameText.setText("");
			holder.statusImage.setVisibility(View.GONE);
			holder.deleteImage.setVisibility(View.GONE);
		} else {
			String member = gridView.members.get(position);
			gridView.imageSetter.setUserPhoto(holder.avatarImage, member); // 加载头像数据。
			gridView.imageSetter.setContactName(holder.nameText, member); // 加载名字数据.
			// Stores the member string on the delete icon so it can be read back from that view's
			// tag.
			holder.deleteImage.setTag(member);
		}
		return convertView;
	}
}
