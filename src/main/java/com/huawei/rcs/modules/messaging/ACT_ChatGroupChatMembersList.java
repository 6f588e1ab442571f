/*
 * Lists a group's members by name and hands the tapped one back to the caller. initData resolves
 * each member number through ContactApi into names, which backs the list adapter. onItemClick
 * returns the entry at the tapped position and finishes.
 */
package com.huawei.rcs.modules.messaging;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.widget.base.XSPTitlebarView;

import java.util.ArrayList;
import java.util.List;

/**
 * The "@" member list of a group chat. The group comes in as PARAM_CONVERSATION; a tapped member's
 * name goes back under REQUEST_GROUPCHAT_MEMEBERS_RESULT with RESULT_OK.
 */
public class ACT_ChatGroupChatMembersList extends ACT_Base implements AdapterView.OnItemClickListener {
    private XSPTitlebarView titleBar;

    private ListView memberList;

    /**
     * Filled once in initData; its positions match the list rows, so onItemClick indexes it
     * directly.
     */
    private List<String> names = new ArrayList<String>();

    @Override
    protected void initView() {
        setContentView(R.layout.im_group_chat_member_list);
        titleBar = (XSPTitlebarView) findViewById(R.id.titleLayout);
        titleBar.setTitle(getString(R.string.str_messaging_group_chat_members));
        titleBar.setRightInvisible();
        memberList = (ListView) findViewById(R.id.chatGroupMembers);
    }

    @Override
    protected void initData() {
        GroupConversation conversation = (GroupConversation) getIntent().getSerializableExtra("PARAM_CONVERSATION");
        // A missing conversation or member list leaves the list empty rather than closing the
        // screen.
        List members = (conversation == null) ? null : conversation.getMembers();
        if (members != null) {
            // A member known in the address book is shown and inserted by name, others by number.
            for (Object member : members) {
                Phone phone = ContactApi.getPhone((String) member);
                // Two members with the same display name give two identical rows, and tapping
                // either returns that same name.
                names.add((phone == null || TextUtils.isEmpty(phone.getDisplayname())) ? (String) member : phone.getDisplayname());
            }
        }
        memberList.setAdapter(new ArrayAdapter<String>(this, R.layout.im_group_chat_members_item, R.id.tv_contact_name, names));
    }

    @Override
    protected void initListener() {
        titleBar.setOnTitleBarClickEvent(new TitleBarClickListener(this));
        memberList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The returned value is the shown text, a name or a number, and not always the member's
        // number.
        intent.putExtra("REQUEST_GROUPCHAT_MEMEBERS_RESULT", names.get(position));
        setResult(RESULT_OK, intent);
        finish();
    }
}
