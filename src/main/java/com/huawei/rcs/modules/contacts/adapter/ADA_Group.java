/*
 * Lists group conversations by topic with a composed group portrait, and gives the last row a
 * different closing view from the others. In listMode 2 each row also shows a check mark whose
 * state is read from the ListView's own checked items, and the portrait layout is adjusted for
 * that mode. The group list is stored by reference and indexed directly by position.
 */
package com.huawei.rcs.modules.contacts.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.modules.contacts.util.ContactHelper;
import com.huawei.rcs.modules.contacts.util.GroupPortraitLoader;
import com.huawei.rcs.modules.contacts.widget.XSWGroupContactPortraitImageView;
import com.huawei.xs.widget.base.frame.ADA_Base;
import com.huawei.xs.widget.base.frame.ViewHolder;
import com.huawei.xs.widget.contacts.service.XSContactPortraitLoader;

import java.util.ArrayList;
import java.util.List;

public class ADA_Group extends ADA_Base {

	private GroupPortraitLoader portraitHelper;

	private Context context;
	private List groups;
	private int listMode;

	public ADA_Group(Context context, ArrayList groups,
			XSContactPortraitLoader portraitLoader , int listMode) {

		this.context = context;
		this.portraitHelper = new GroupPortraitLoader(context, portraitLoader);
		this.listMode = listMode;		
		this.setGroups(groups);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.contact_group_listview_item;
	}

	public GroupConversation getGroup(int position) {
		return (groups != null && position >= 0 && position < groups.size()) ? (GroupConversation) groups
				.get(position) : null;
	}

	/**
	 * listMode never changes after construction, so check-mark visibility and the mode 2 portrait
	 * layout are set once per new holder rather than on each bind.
	 */
	@Override
	protected ViewHolder createViewHolder(View convertView) {
		GroupViewHolder holder = new GroupViewHolder(this);
		holder.name = (TextView) convertView.findViewById(R.id.topic_group);
		holder.portrait = (XSWGroupContactPortraitImageView) convertView
				.findViewById(R.id.portrait_group);
		holder.icon = (ImageView) convertView
				.findViewById(R.id.group_short_divider);
		holder.arrow = (ImageView) convertView
				.findViewById(R.id.group_last_divider_line);
		holder.checkBox = (CheckedTextView) convertView.findViewById(R.id.group_checked_mark);
		holder.checkBox.setVisibility(listMode == 2 ? View.VISIBLE : View.GONE);
		if(2 == listMode){
			ContactHelper.setPortraitLayout(this.context, holder.portrait);
		}
		return holder;
	}

	@Override
	protected void bindView(int position, View convertView, ViewGroup parent,
			ViewHolder viewHolder) {
		GroupConversation group = getGroup(position);
		GroupViewHolder holder = (GroupViewHolder) viewHolder;

		holder.name.setText(group.getTopic());

		portraitHelper.bindGroupPortrait(group, holder.portrait);
		
		// In mode 2 the parent must be a ListView. The checked state lives in the list and is set
		// again on each bind, so recycled rows cannot keep a stale check.
		if (2 == listMode) {
			ListView listView = (ListView)parent;
			holder.checkBox.setChecked(listView.isItemChecked(position));

		}
		// Rows other than the last show the view found by group_short_divider; the last row shows
		// the one found by group_last_divider_line.
		if (position != getCount() - 1) {
			holder.icon.setVisibility(View.VISIBLE);
			holder.arrow.setVisibility(View.GONE);
		} else {
			holder.icon.setVisibility(View.GONE);
			holder.arrow.setVisibility(View.VISIBLE);
		}
	}

	public void setGroups(List groups) {
		this.groups = groups;
	}

	@Override
	protected Context getContext() {
		return this.context;
	}

	@Override
	public int getCount() {

		return groups == null ? 0 : groups.size();
	}

	@Override
	public Object getItem(int position) {
		return getGroup(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
