/*
 * Feeds the chat list: the loader or search code hands in a list of ConversationDisplayInfo,
 * getView draws one row per entry from it, and updateConversations swaps in a new list and key.
 * Rows are recycled through a ChatListHolder stored in each view's tag. The search key only
 * decides whether the pin mark may show.
 */
package com.huawei.rcs.modules.messaging.adapter_chatlist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.huawei.rcs.R;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.chat.MessageTextFormatter;
import com.huawei.rcs.modules.messaging.chat.MessageUtil;
import com.huawei.xs.widget.face.FaceUtil;
import com.huawei.xs.widget.messaging.service.ConversationDisplayInfo;

import java.util.Date;
import java.util.List;

/**
 * Rows of the chat tab: head (or group heads), name, last message with faces, time, unread count
 * and the pin mark. Built from the loader's ConversationDisplayInfo list, or from search results
 * with their key.
 */
public class XSWChatListAdapter extends BaseAdapter {
    private Context context;

    private List<ConversationDisplayInfo> conversations;

    /**
     * Null or empty means the plain list; any text means search results.
     */
    private String searchKey;

    public XSWChatListAdapter(Context context, List<ConversationDisplayInfo> conversations) {
        this(context, conversations, null);
    }

    public XSWChatListAdapter(Context context, List<ConversationDisplayInfo> conversations, String searchKey) {
        this.context = context;
        this.conversations = conversations;
        this.searchKey = searchKey;
    }

    public void updateConversations(List<ConversationDisplayInfo> conversations) {
        updateConversations(conversations, null);
    }

    /**
     * Only the fields change; the list view redraws after notifyDataSetChanged is called.
     */
    public void updateConversations(List<ConversationDisplayInfo> conversations, String searchKey) {
        this.conversations = conversations;
        this.searchKey = searchKey;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view never calls getItem or getView with it.
        return conversations == null ? 0 : conversations.size();
    }

    @Override
    public Object getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across list updates.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatListHolder holder;
        if (convertView == null) {
            // Inflated without a parent; the holder finds its views once and is kept in the tag
            // for reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.messaging_xsw_conversation_list_item, null);
            holder = new ChatListHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChatListHolder) convertView.getTag();
        }
        ConversationDisplayInfo info = conversations.get(position);
        Conversation conversation = info.getConversation();

        holder.name.setText(info.getName());
        // A group shows its members' heads; others their own head or the default one.
        if (conversation.isGroup() && info.getGroupPortraits() != null && !info.getGroupPortraits().isEmpty()) {
            holder.portrait.setVisibility(View.GONE);
            holder.groupPortrait.setVisibility(View.VISIBLE);
            holder.groupPortrait.setBitmapList(info.getGroupPortraits(), info.getGroupPortraits().size());
        } else {
            holder.groupPortrait.setVisibility(View.GONE);
            holder.portrait.setVisibility(View.VISIBLE);
            if (info.getPortrait() != null) {
                holder.portrait.setImageBitmap(info.getPortrait());
            } else {
                // The default head is the group icon, and it is used for single chats too.
                holder.portrait.setImageResource(R.drawable.common_group_message);
            }
        }

        Message last = conversation.getLastMsg();
        // No last message gives an empty summary, which still goes through the face conversion.
        String summary = (last == null) ? "" : MessageTextFormatter.getMessageSummary(context, last);
        holder.content.setText(FaceUtil.getInstance(context).getFaceText(summary));
        // A time of 0 or less leaves the time empty; otherwise it goes through
        // formatDateWithYesterday, so a time from today shows just HH:mm.
        holder.time.setText(conversation.getTime() > 0
                ? MessageUtil.formatDateWithYesterday(context, new Date(conversation.getTime())) : "");

        int unread = conversation.getUnreadMessageCount();
        holder.unreadCount.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        // A count of 150 shows "99+" and 7 shows "7"; a count of 0 is still set as text but
        // hidden.
        holder.unreadCount.setText(unread > 99 ? "99+" : String.valueOf(unread));
        // Search results are not pinned; the mark only shows in the plain list.
        holder.topMark.setVisibility(TextUtils.isEmpty(searchKey) && conversation.isTop() ? View.VISIBLE : View.GONE);
        // The last row swaps the normal divider for the last-row one.
        holder.divideLine.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        holder.divideLineLast.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
