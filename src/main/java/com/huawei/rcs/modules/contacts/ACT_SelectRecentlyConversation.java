/*
 * Shows the recent conversations returned by MessagingApi.getConversations(30), with mass
 * conversations left out, below a header row, and lets the user check several of them. Checked
 * contacts and groups together are capped at 6. Group conversations are tracked by the base class
 * and other conversations in selectedConversations, and both update the shared selectedCount.
 * Replies from sub-pages with request codes 122 or 123 either restore checks to match edited lists
 * or are passed on as the final answer. When finishWithResult gets 1, collectSelected turns
 * checked conversations into Phone objects and adds preset entries that had no matching row, and
 * returnSelection then routes the data onward for entry point 13 or otherwise sets it as the
 * result.
 */
package com.huawei.rcs.modules.contacts;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.message.MassConversation;
import com.huawei.rcs.message.MessagingApi;
import com.huawei.rcs.modules.contacts.util.ContactHelper;
import com.huawei.rcs.modules.contacts.adapter.ADA_RecentlyConversation;
import com.huawei.rcs.modules.contacts.widget.XSWSelectedButton;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.base.frame.ActivityRouter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 选择最近的会话和联系人
 */
public class ACT_SelectRecentlyConversation extends ACT_SelectedContactsAndGroupsManager {
    
    private XSWSelectedButton selectedButton;
    
    private XSWTipsBarView tipsBar;
    
    private View headView;
    
    private View footView;
    
    /**
     * Footer image, shown only while at least one item is selected.
     */
    private ImageView footImage;
    
    /**
     * Recent conversations without mass conversations; a row position is an index in this list
     * plus the header count.
     */
    private List conversations;
    
    // 选择到的会话
    private List selectedConversations;
    
    private List unmatchedGroups;
    
    private List unmatchedContacts;
    
    private ADA_RecentlyConversation conversationAdapter;
    
    /**
     * Entry point from the bundle; 13 changes both the title and how returnSelection delivers its
     * data.
     */
    private int fromWhere;
    
    Bundle selectBundle;
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void setGroupSelected(Conversation group, boolean selected) {
        // Only GroupConversation goes to the base class; every other conversation is tracked and
        // counted here.
        if (group instanceof GroupConversation) {
            super.setGroupSelected(group, selected);
        } else {
            updateConversationSelection(group, selected);
        }
    }
    
    /**
     * 选择/取消会话
     * 
     * @param conversation
     *            会话
     * @param selected
     *            是否选中
     */
    private void updateConversationSelection(Conversation conversation,
            boolean selected) {
        if (null == selectedConversations) {
            selectedConversations = new ArrayList();
        }
        if (selected) {
            // The contains checks keep selectedCount from counting a conversation twice or
            // dropping below the real number.
            if (!selectedConversations.contains(conversation)) {
                selectedConversations.add(conversation);
                selectedCount++;
            }
        } else {
            if (selectedConversations.contains(conversation)) {
                selectedConversations.remove(conversation);
                selectedCount--;
            }
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected Object getItemAt(int position) {
        return conversationAdapter.getItem(position);
    }
    
    /**
     * 根据回传结果去处理对应的内容
     * 
     * @param data
     *            结果数据
     */
    private void handleActivityResult(Intent data) {
        // Code 0 restores checks from edited lists, code 1 returns the sub-page's lists as the
        // final answer, and anything else is ignored.
        int result = data.getIntExtra("com.huawei.rcs.modules.contacts.CONTACTS_GROUPS_MANAGER", -1);
        switch (result) {
            case 0:
                handleContacts(data);
                break;
            case 1:
                handleGroups(data);
                break;
            default:
                break;
        }
    }
    
    /**
     * 恢复选择状态
     * 
     * @param contacts
     *            预设的联系人列表
     * @param groups
     *            预设的群组列表
     */
    private void restoreSelection(final ArrayList contacts,
            final ArrayList groups) {
        if (null == conversations) {
            return;
        }
        // Unchecks every conversation row, shifted past the header, before the new checks are
        // applied.
        for (int i = 0; i < conversations.size(); i++) {
            listView.setItemChecked(i + listView.getHeaderViewsCount(), false);
        }
        // When both lists are null the rows stay unchecked, but selectedConversations,
        // selectedGroups and the unmatched lists keep their old contents.
        if (null == contacts && null == groups) {
            return;
        }
        
        if (null == selectedConversations) {
            selectedConversations = new ArrayList();
        } else {
            selectedConversations.clear();
        }
        
        if (null == selectedGroups) {
            selectedGroups = new ArrayList();
        } else {
            selectedGroups.clear();
        }
        
        // unmatchedContacts and unmatchedGroups hold preset entries with no matching recent
        // conversation; they are rebuilt below.
        if (null != unmatchedContacts) {
            unmatchedContacts.clear();
            unmatchedContacts = null;
        }
        
        if (null != unmatchedGroups) {
            unmatchedGroups.clear();
            unmatchedGroups = null;
        }
        
        if (null != contacts) {
            // Cloned so that removing matched entries leaves the passed list intact. For example,
            // 3 contacts with 1 match leaves 2 in unmatchedContacts.
            unmatchedContacts = (List) contacts.clone();
            for (Iterator iterator = contacts.iterator(); iterator.hasNext();) {
                Phone phone = (Phone) iterator.next();
                for (Iterator c = conversations.iterator(); c.hasNext();) {
                    Conversation conversation = (Conversation) c.next();
                    // 跳过群组会话
                    if (conversation instanceof GroupConversation) {
                        continue;
                    }
                    // Contacts match one-to-one conversations by number, and each contact checks
                    // at most the first such row.
                    if (phone.getNumber().equals(conversation.getNumber())) {
                        unmatchedContacts.remove(phone);
                        selectedConversations.add(conversation);
                        listView.setItemChecked(conversations.indexOf(conversation)
                                + listView.getHeaderViewsCount(), true);
                        break;
                    }
                }
            }
        }
        
        if (null != groups) {
            unmatchedGroups = (List) groups.clone();
            for (Iterator iterator = groups.iterator(); iterator.hasNext();) {
                Conversation group = (Conversation) iterator.next();
                for (Iterator c = conversations.iterator(); c.hasNext();) {
                    Conversation conversation = (Conversation) c.next();
                    if (conversation instanceof GroupConversation) {
                        // Groups match group conversations by key ID; the list's own conversation
                        // is stored in selectedGroups.
                        if (group.getKeyId() == conversation.getKeyId()) {
                            unmatchedGroups.remove(group);
                            selectedGroups.add(conversation);
                            listView.setItemChecked(conversations.indexOf(conversation)
                                    + listView.getHeaderViewsCount(), true);
                            break;
                        }
                    }
                }
            }
        }
        
        // Refreshes the rows so they show the new check states.
        conversationAdapter.notifyDataSetChanged();
        
    }
    
    /**
     * 处理联系人列表
     * 
     * @param data
     *            数据
     */
    private void handleContacts(Intent data) {
        ArrayList contacts = (ArrayList) data
                .getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");
        ArrayList groups = (ArrayList) data
                .getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_GROUPS");
        // The count comes from the sub-page as given and is not recomputed from the restored rows.
        selectedCount = data.getIntExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_AMOUNT", 0);
        updateDoneButton(selectedCount);
        restoreSelection(contacts, groups);
    }
    
    /**
     * 返回选择的联系人和群组
     * 
     * @param contacts
     *            联系人
     * @param groups
     *            群组列表
     */
    private void returnSelection(ArrayList contacts, ArrayList groups) {
        // Contacts, groups and the entry point are sent together, so the receiver can tell where
        // the selection came from.
        Intent data = new Intent();
        data.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS", contacts);
        data.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_GROUPS", groups);
        data.putExtra("com.huawei.rcs.modules.contacts.SELECT_FROME_WHERE", fromWhere);
        // Entry point 13 passes the data on through ActivityRouter, to the handler registered for
        // the contact picker, and does not finish or set a result here.
        if (13 == fromWhere) {
            ActivityRouter.getInstance().route(ACT_ContactsSelect.class, this,
                    data);
        } else {
            setResult(RESULT_OK, data);
            finish();
        }
    }
    
    /**
     * 返回选择结果
     * 
     * @param data
     *            数据
     */
    private void handleGroups(Intent data) {
        ArrayList contacts = (ArrayList) data
                .getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");
        ArrayList groups = (ArrayList) data
                .getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_GROUPS");
        returnSelection(contacts, groups);
    }
    
    private void setTitleByWhere(int where) {
        // Entry point 13 gets the select-contacts title, and every other entry point gets the
        // transmit-to title.
        if (13 == where) {
            titleBar.setTitle(getString(R.string.str_contact_page_title_select_contacts));
        } else {
            titleBar.setTitle(getString(R.string.str_contact_page_title_transmit_to));
        }
    }
    
    final void collectSelected() {
        // Returns early when nothing was ever tracked, which leaves selectedContacts as it was.
        if (null == selectedConversations && null == unmatchedContacts
                && null == unmatchedGroups) {
            return;
        }
        
        if (null == selectedContacts) {
            selectedContacts = new ArrayList();
        } else {
            selectedContacts.clear();
        }
        
        if (null != selectedConversations) {
            for (Iterator iterator = selectedConversations.iterator(); iterator.hasNext();) {
                Conversation conversation = (Conversation) iterator.next();
                // Each checked conversation is looked up again by its number, so the result holds
                // Phone objects rather than conversations.
                Phone phone = ContactApi.getPhone(conversation.getNumber());
                // Two conversations resolving to the same phone are added once. Entries from
                // unmatchedContacts are appended without this check.
                if (!selectedContacts.contains(phone)) {
                    selectedContacts.add(phone);
                }
            }
        }
        
        if (null != unmatchedContacts) {
            selectedContacts.addAll(unmatchedContacts);
        }
        
        if (null != unmatchedGroups) {
            // selectedGroups is non-null here, because restoreSelection creates it before setting
            // unmatchedGroups.
            selectedGroups.addAll(unmatchedGroups);
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void finishWithResult(int requestCode) {
        // Code 0 closes without a result; code 1 builds the lists and returns them.
        switch (requestCode) {
            case 0:
                finish();
                break;
            case 1:
                collectSelected();
                returnSelection(selectedContacts, selectedGroups);
                break;
            default:
                break;
        }
    }
    
    @Override
    protected void initView() {
        // super.initView runs first because titleBar and listView, which are used below, come from
        // the base class.
        super.initView();
        Resources r = getResources();
        titleBar.setLeftIcon(R.drawable.common_title_bar_cancel_btn_selector);
        selectedButton = (XSWSelectedButton) findViewById(R.id.universal_selected_button);
        tipsBar = (XSWTipsBarView) findViewById(R.id.universal_limited_tips);
        
        // The header row is added here; initData later passes getHeaderViewsCount to the adapter
        // and uses it to offset row positions.
        headView = LayoutInflater.from(this).inflate(
                R.layout.contact_recently_listview_head, null);
        TextView t = (TextView) headView.findViewById(R.id.txt_divider_letter);
        t.setText(r.getString(R.string.str_recently_conversation));
        listView.addHeaderView(headView);
        
        footView = LayoutInflater.from(this).inflate(R.layout.contact_assist_listview_foot,
                null);
        footImage = (ImageView) footView.findViewById(R.id.assist_foot);
        listView.addFooterView(footView);
        // Called last because the override reads footImage, which is only set just above.
        updateDoneButton(selectedCount);
    }
    
    @Override
    protected void initData() {
        Intent intent = getIntent();
        selectBundle = intent.getBundleExtra("com.huawei.rcs.modules.contacts.EXTRA_CONTACTS_SELECT_BUNDLE");
        fromWhere = selectBundle.getInt("com.huawei.rcs.modules.contacts.SELECT_FROME_WHERE");
        setTitleByWhere(fromWhere);
        List conversations = MessagingApi
                .getConversations(30);
        // Returns early with conversations still null; restoreSelection checks for that.
        if (null == conversations || conversations.size() <= 0) {
            return;
        }
        
        this.conversations = new ArrayList();
        for (Iterator conversationIterator = conversations.iterator(); conversationIterator.hasNext();) {
            Conversation conversation = (Conversation) conversationIterator.next();
            // Mass conversations are never offered for selection.
            if (!(conversation instanceof MassConversation)) {
                this.conversations.add(conversation);
            }
        }
        // The adapter gets its own copy of the list. restoreSelection treats indexOf in
        // this.conversations plus the header count as the row, which depends on both lists keeping
        // the same order.
        List source = new ArrayList();
        source.addAll(this.conversations);
        conversationAdapter = new ADA_RecentlyConversation(this, source,
                listView.getHeaderViewsCount());
        listView.setAdapter(conversationAdapter);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void updateDoneButton(int checkedCount) {
        // The selected button and footer use the selectedCount field, not the checkedCount
        // argument.
        super.updateDoneButton(checkedCount);
        selectedButton.setCount(selectedCount);
        footImage.setVisibility(selectedCount > 0 ? View.VISIBLE : View.GONE);
    }
    
    @Override
    protected void initListener() {
        super.initListener();
        headView.setOnClickListener(new RecentConversationDoneListener(this));
        // 已选按钮点击事件
        selectedButton.setOnClickButtonListener(new RecentConversationShareListener(this));
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 122 and 123 are handled the same way; only RESULT_OK replies are read.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 122:
                case 123:
                    handleActivityResult(data);
                    break;
                default:
                    break;
            }
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The ListView has already toggled the row, so if it is now checked while selectedCount is
        // already 6, the check is undone before the base class sees the click.
        if (listView.isItemChecked(position) && (selectedCount >= 6)) {
            ContactHelper.showLimitTip(this, tipsBar, 6);
            listView.setItemChecked(position, false);
            return;
        }
        super.onItemClick(parent, view, position, id);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page switch each time the screen resumes, not only when it is first opened.
        AnalysisEvents.reportPageSwitchTime(this);
    }
}
