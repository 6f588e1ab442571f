/*
 * Caches the child views of one chat-list row so an adapter can look each up once per inflated row
 * instead of on every bind. The constructor resolves all nine views by resource id; an id missing
 * from the row layout leaves that field null.
 */
package com.huawei.rcs.modules.messaging.adapter_chatlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.modules.contacts.widget.XSWGroupContactPortraitImageView;

class ChatListHolder
{	
	public ImageView portrait;
	public ImageView topMark;
	public TextView name;
	public TextView time;
	public TextView content;
	public TextView unreadCount;
	public XSWGroupContactPortraitImageView groupPortrait;
	//分隔线
	public ImageView divideLine;
	
	public ImageView divideLineLast;		//最后一项的分割线

	/**
	 * Expects the inflated row view; the holder only keeps references and sets no content or
	 * visibility.
	 */
	public ChatListHolder(View convertView)
	{
		this.portrait = (ImageView) convertView.findViewById(R.id.chat_list_portrait);
		this.topMark = (ImageView) convertView.findViewById(R.id.chat_list_top_mark);
		this.name = (TextView) convertView.findViewById(R.id.chat_list_name);
		this.time = (TextView) convertView.findViewById(R.id.chat_list_time);
		this.content = (TextView) convertView.findViewById(R.id.chat_list_content);
		this.unreadCount = (TextView) convertView.findViewById(R.id.chat_list_unread_count);
		this.groupPortrait = (XSWGroupContactPortraitImageView) convertView.findViewById(R.id.chat_list_portrait_group);
		this.divideLine = (ImageView) convertView.findViewById(R.id.chat_list_img_divide_line);
		this.divideLineLast = (ImageView) convertView.findViewById(R.id.chat_list_img_divide_line_last);
	}
	
}
