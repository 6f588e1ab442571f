/*
 * Feeds a ListView with a mixed list of group conversations, Phone contacts and String stranger
 * numbers, and picks each row's layout from the item's runtime class. getView fetches the item,
 * classifies it with typeOf, gets or inflates a row through obtainItemView, and bindItem then
 * sends it to the matching bind method, which fills the holder stored as the view's tag. Section
 * titles and short separators depend on the neighbouring row, so binding reads getItem(position +
 * 1) and getCount(). Groups and strangers show their title only at position 0, while contacts take
 * titles from the position-keyed dividerLetters map.
 */
package com.huawei.rcs.modules.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.modules.contacts.util.ContactHelper;
import com.huawei.rcs.modules.contacts.util.GroupPortraitLoader;
import com.huawei.rcs.modules.contacts.widget.XSWGroupContactPortraitImageView;
import com.huawei.xs.widget.base.analysis.FrameBitmaps;
import com.huawei.xs.widget.contacts.service.XSContactPortraitLoader;

import java.util.HashMap;
import java.util.List;

public class ADA_ContactsAndGroupsManager extends BaseAdapter {
    protected Context context;
    /**
     * Maps a row position written as a decimal string, such as "0" or "12", to the title shown
     * above that row. When it is null, no contact row shows a title.
     */
    private HashMap<String, String> dividerLetters;
    private List<?> items;
    /**
     * Type of the row most recently inflated. It is shared by the whole adapter rather than stored
     * per view, and obtainItemView compares it with the requested type to decide whether a
     * recycled view can be reused.
     */
    private ConversationType itemType = ConversationType.OTHER;
    /**
     * Added to each adapter position before the ListView is asked for that row's checked state.
     * The dividerLetters constructor never sets it, so there it stays 0.
     */
    protected int checkedOffset;
    protected XSContactPortraitLoader portraitLoader;
    /**
     * Wraps the same portraitLoader, so group and contact portraits come from one loader instance.
     */
    protected GroupPortraitLoader portraitHelper;

    public ADA_ContactsAndGroupsManager(Context context, List<?> data, int offSet) {
        this.context = context;
        this.portraitLoader = new XSContactPortraitLoader(context);
        this.portraitHelper = new GroupPortraitLoader(context, this.portraitLoader);
        this.checkedOffset = offSet;
        // This form has no title map, so contact rows never show a letter title.
        setData(data, null);
    }

    public ADA_ContactsAndGroupsManager(Context context, List<?> data, HashMap<String, String> dividerLetters) {
        this.context = context;
        this.portraitLoader = new XSContactPortraitLoader(context);
        this.portraitHelper = new GroupPortraitLoader(context, this.portraitLoader);
        setData(data, dividerLetters);
    }

    /**
     * Classification uses only the runtime class, so any Conversation counts as a group, although
     * bindGroup casts it to GroupConversation. A null item, which getItem returns for an
     * out-of-range position, falls through to OTHER.
     */
    protected ConversationType typeOf(Object item) {
        if (item instanceof Conversation) {
            return ConversationType.GROUP;
        }
        if (item instanceof Phone) {
            return ConversationType.CONTACT;
        }
        if (item instanceof String) {
            return ConversationType.STRANGER;
        }
        return ConversationType.OTHER;
    }

    /**
     * A recycled view is reused only when the requested type equals the type last inflated and
     * the view's holder matches the requested type.
     * Otherwise a new row is inflated and that type recorded. Contacts and strangers share one
     * layout. For OTHER the passed view is returned unchanged.
     */
    private View obtainItemView(View view, ConversationType type) {
        // Because itemType is adapter-wide, a recycled contact row is rebuilt whenever the
        // previous call inflated a group, even if this view's own holder would fit.
        if (view == null || type != this.itemType
                || (view.getTag() instanceof GroupItemHolder) != (type == ConversationType.GROUP)) {
            this.itemType = type;
            LayoutInflater inflater;
            switch (type) {
                case GROUP:
                    inflater = LayoutInflater.from(this.context);
                    view = inflater.inflate(R.layout.contact_group_with_divider_letter_listview_item, null);
                    // The holder lives in the tag, so getView can hand it to bindItem without more
                    // findViewById calls.
                    view.setTag(createGroupHolder(view));
                    break;
                case CONTACT:
                case STRANGER:
                    inflater = LayoutInflater.from(this.context);
                    view = inflater.inflate(R.layout.contact_select_manager_listview_item, null);
                    view.setTag(createContactHolder(view));
                    break;
            }
        }
        return view;
    }

    /**
     * Binding happens only when the holder class fits the type; a mismatch or OTHER leaves the row
     * as it was. CONTACT and STRANGER both use ContactItemHolder and differ only in which bind
     * method runs.
     */
    private void bindItem(ItemHolder holder, Object item, ConversationType type, int position, boolean isCheck) {
        switch (type) {
            case GROUP:
                if (holder instanceof GroupItemHolder) {
                    bindGroup((GroupItemHolder) holder, item, position, isCheck);
                    return;
                }
                return;
            case CONTACT:
                if (holder instanceof ContactItemHolder) {
                    bindContact((ContactItemHolder) holder, item, position, isCheck);
                    return;
                }
                return;
            case STRANGER:
                if (holder instanceof ContactItemHolder) {
                    bindStranger((ContactItemHolder) holder, item, position, isCheck);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Returns true only for the final row, where the full-width divider is shown and portraitView,
     * which holds the short separator, is hidden. Every bind method skips its own separator logic
     * when this returns true. For example, with 5 items only position 4 returns true.
     */
    private boolean bindLastDivider(ItemHolder holder, int position) {
        boolean z = false;
        if (position == getCount() - 1) {
            z = true;
            holder.divider.setVisibility(View.VISIBLE);
            holder.portraitView.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }
        return z;
    }

    private GroupItemHolder createGroupHolder(View view) {
        GroupItemHolder groupHolder = new GroupItemHolder(this);
        // Holder fields are reused across layouts: nameView carries the section title,
        // portraitView the short separator and subtitleView the topic.
        groupHolder.nameView = (TextView) view.findViewById(R.id.group_divider_letter);
        groupHolder.portraitView = (ImageView) view.findViewById(R.id.group_short_divider);
        groupHolder.divider = (ImageView) view.findViewById(R.id.group_last_divider_line);
        groupHolder.checkBox = (CheckedTextView) view.findViewById(R.id.group_checked_mark);
        groupHolder.subtitleView = (TextView) view.findViewById(R.id.topic_group);
        groupHolder.groupPortrait = (XSWGroupContactPortraitImageView) view.findViewById(R.id.portrait_group);
        ContactHelper.setPortraitLayout(this.context, groupHolder.groupPortrait);
        return groupHolder;
    }

    protected void bindGroup(GroupItemHolder holder, Object item, int position, boolean isCheck) {
        GroupConversation conversation = (GroupConversation) item;
        // The group title appears only at position 0, so it shows only when group rows start the
        // list.
        if (position == 0) {
            holder.nameView.setText(this.context.getResources().getString(R.string.str_group));
            holder.nameView.setVisibility(View.VISIBLE);
        } else {
            holder.nameView.setVisibility(View.GONE);
        }
        holder.checkBox.setChecked(isCheck);
        holder.subtitleView.setText(conversation.getTopic());
        // Member portraits are gathered by GroupPortraitLoader before the view is updated.
        this.portraitHelper.bindGroupPortrait(conversation, holder.groupPortrait);
        if (!bindLastDivider(holder, position)) {
            // A short separator is drawn under a group only when the next row is also a group.
            // Where the next row is a contact or stranger, the separator is hidden.
            if (position + 1 >= getCount() || ConversationType.GROUP == typeOf(getItem(position + 1))) {
                holder.portraitView.setVisibility(View.VISIBLE);
            } else {
                holder.portraitView.setVisibility(View.GONE);
            }
        }
    }

    protected ContactItemHolder createContactHolder(View view) {
        ContactItemHolder contactsHolder = new ContactItemHolder(this);
        contactsHolder.nameView = (TextView) view.findViewById(R.id.txt_divider_letter);
        contactsHolder.portraitView = (ImageView) view.findViewById(R.id.contact_short_divider);
        contactsHolder.divider = (ImageView) view.findViewById(R.id.select_last_divider_line);
        contactsHolder.checkBox = (CheckedTextView) view.findViewById(R.id.ctv_contact_item);
        // Replaces the layout's check-mark drawable for contact and stranger rows.
        contactsHolder.checkBox.setCheckMarkDrawable(R.drawable.common_contact_selector);
        contactsHolder.subtitleView = (TextView) view.findViewById(R.id.txt_name);
        contactsHolder.numberView = (TextView) view.findViewById(R.id.txt_info);
        contactsHolder.quickActionIcon = (ImageView) view.findViewById(R.id.portrait);
        // dividerLine is bound to the rcs_ability view, not to a line; bindContact shows or hides
        // it according to isRcsUser.
        contactsHolder.dividerLine = (ImageView) view.findViewById(R.id.rcs_ability);
        ContactHelper.setPortraitLayoutRelative(this.context, contactsHolder.quickActionIcon);
        return contactsHolder;
    }

    protected void bindContact(ContactItemHolder holder, Object item, int position, boolean isCheck) {
        Phone contact = (Phone) item;
        // Titles are looked up by adapter position, not by offset position. With
        // {"0":"A","3":"B"}, rows 0 and 3 show A and B, and every other row hides the title.
        if (this.dividerLetters != null && this.dividerLetters.containsKey(Integer.toString(position))) {
            holder.nameView.setText(this.dividerLetters.get(Integer.toString(position)));
            holder.nameView.setVisibility(View.VISIBLE);
        } else {
            holder.nameView.setVisibility(View.GONE);
        }
        if (contact.isRcsUser()) {
            holder.dividerLine.setVisibility(View.VISIBLE);
        } else {
            holder.dividerLine.setVisibility(View.GONE);
        }
        holder.checkBox.setChecked(isCheck);
        holder.subtitleView.setText(contact.getDisplayname());
        holder.subtitleView.setVisibility(View.VISIBLE);
        holder.numberView.setText(contact.getNumber());
        holder.quickActionIcon.setImageBitmap(this.portraitLoader.getPortrait(contact));
        if (!bindLastDivider(holder, position)) {
            // The short separator is hidden when the next row starts a new letter. With the map
            // above, row 2 hides it because key "3" exists.
            if (this.dividerLetters != null && this.dividerLetters.containsKey(Integer.toString(position + 1))) {
                holder.portraitView.setVisibility(View.GONE);
            } else {
                holder.portraitView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void bindStranger(ContactItemHolder holder, Object item, int position, boolean isCheck) {
        String number = (String) item;
        // Strangers get one title at position 0, so it shows only when strangers come first in the
        // list.
        if (position == 0) {
            holder.nameView.setText(this.context.getString(R.string.str_stranger_number));
            holder.nameView.setVisibility(View.VISIBLE);
        } else {
            holder.nameView.setVisibility(View.GONE);
        }
        holder.dividerLine.setVisibility(View.GONE);
        holder.checkBox.setChecked(isCheck);
        // A stranger has no display name, so only the number line is shown.
        holder.subtitleView.setVisibility(View.GONE);
        holder.numberView.setText(number);
        // number must parse as a decimal long, or Long.valueOf throws NumberFormatException. The
        // parsed value goes to FrameBitmaps.getFrame, and that result goes to the portrait loader.
        holder.quickActionIcon.setImageBitmap(this.portraitLoader.getPortrait(FrameBitmaps.getFrame(Long.valueOf(number).longValue())));
        if (!bindLastDivider(holder, position)) {
            if (position + 1 >= getCount() || ConversationType.STRANGER == typeOf(getItem(position + 1))) {
                holder.portraitView.setVisibility(View.VISIBLE);
            } else {
                holder.portraitView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the references are replaced, so the list is kept, not copied. Callers call
     * notifyDataSetChanged for the ListView to redraw.
     */
    public void setData(List<?> items, HashMap<String, String> dividerLetters) {
        this.items = items;
        this.dividerLetters = dividerLetters;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions give null rather than throwing, which lets the bind methods probe
        // position + 1 without a bounds check.
        if (this.items == null || position < 0 || position >= this.items.size()) {
            return null;
        }
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever the data changes.
        return (long) position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Object data = getItem(position);
        ConversationType type = typeOf(data);
        View storyView = obtainItemView(view, type);
        // parent must be a ListView. The checked flag is read at checkedOffset + position; for
        // example, with an offset of 2, row 0 reads list position 2.
        bindItem((ItemHolder) storyView.getTag(), data, type, position, ((ListView) parent).isItemChecked(this.checkedOffset + position));
        return storyView;
    }
}
