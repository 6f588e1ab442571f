/*
 * Lets the user pick groups from the group contacts list, either one at a time or several at once,
 * and reports the choice to the calling activity. initData reads the entry point and the preset
 * selections from a bundle. It then sets the title, the choice mode and the adapter before
 * loadGroups fills the list, so presetGroups still exists when the title counts it and is cleared
 * once it has been applied. Entry points 0 and 3 use single choice and finish on the first tap.
 * Entry points 4 and 13 allow several picks, with contacts and groups counted together against a
 * limit of 6. A sub-page started with request code 122 can send back edited selections or a final
 * result, while portraits for visible rows load on a background thread whenever the list is idle.
 */
package com.huawei.rcs.modules.contacts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.modules.contacts.util.ContactHelper;
import com.huawei.rcs.modules.contacts.adapter.ADA_Group;
import com.huawei.rcs.modules.contacts.widget.XSWSelectedButton;
import com.huawei.rcs.modules.messaging.ACT_MessagingGroupChat;
import com.huawei.rcs.widget.base.XSPTitlebarView;
import com.huawei.xs.widget.contacts.service.ContactDataManager;
import com.huawei.xs.widget.contacts.service.PortraitCallback;
import com.huawei.xs.widget.contacts.service.XSContactPortraitLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 选择群组页面
 */
public class ACT_SelectGroup extends ACT_Base implements AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener, PortraitCallback {
    
    /**
     * Shows the running selection count; updateTitleCount checks it for null before using it.
     */
    private XSWSelectedButton selectedButton;
    
    private XSPTitlebarView titlebar;
    
    private XSWTipsBarView tipsBar;
    
    private ListView listView;
    
    /**
     * Created with no groups in initData; loadGroups later gives it the list.
     */
    ADA_Group adapter;
    
    /**
     * Group list from ContactDataManager; a group's index here is used as its ListView row
     * position when checks are set.
     */
    private List groups;
    
    // 选择结果
    private ArrayList selectedGroups;
    
    // 预设选择群组列表，在保存到联系人的群组数据加载好后被使用
    private ArrayList presetGroups;
    
    // 未保存到联系人的群组回话列表
    private ArrayList unsavedGroups;
    
    // 预设的联系人列表
    ArrayList selectedContacts;
    
    // 进入页面的标识
    private int fromWhere;
    
    // 选中数量
    private int selectedAmount;
    
    // 联系人头像加载器
    XSContactPortraitLoader portraitLoader;
    
    /**
     * First visible row from the latest onScroll call, kept so an idle scroll state can load
     * portraits for that range.
     */
    private int firstVisibleItem;
    
    /**
     * Number of visible rows from the latest onScroll call, paired with firstVisibleItem.
     */
    private int visibleItemCount;
    
    // 是否多选
    boolean multiSelect;
    
    /**
     * Set by initChoiceMode; for entry points other than 0, 3, 4 and 13 it stays 0
     * (CHOICE_MODE_NONE), so onItemClick ignores taps.
     */
    private int choiceMode;
    
    // 是否正在加载头像
    boolean loadingPortraits;
    
    /**
     * Created in initListener and used only by onPortraitLoaded to post a delayed refresh message.
     */
    private Handler handler;
    
    // 用于标记列表是否被滚动过, 用于滚动监听器
    private boolean firstScroll = true;
    
    /**
     * Always sets RESULT_OK; the result argument goes into GROUP_SELECTED_RESULT, and the count,
     * merged groups and contacts are added alongside it.
     */
    void setResultAndFinish(int result) {
        Intent data = new Intent();
        data.putExtra("com.huawei.rcs.modules.contacts.GROUP_SELECTED_RESULT", result);
        data.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_AMOUNT", selectedAmount);
        data.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_GROUPS", mergeSelectedGroups());
        data.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS", selectedContacts);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
    
    /**
     * 加载头像
     * 
     * @param start
     *            - 开始位置
     * @param count
     *            - 加载数量
     */
    private void loadPortraits(int start, int count) {
        // A request made while a load is running is dropped, not queued; the next idle scroll
        // state asks again for whatever range is visible then.
        if (!loadingPortraits) {
            loadingPortraits = true;
            new GroupMembersLoaderThread(this, start, count).start();
        }
    }
    
    /**
     * 根据回传结果去处理对应的内容
     * 
     * @param data
     *            结果数据
     */
    private void handleActivityResult(Intent data) {
        ArrayList contacts;
        // The default of -1 matches neither case, so a result without this extra changes nothing.
        int result = data.getIntExtra("com.huawei.rcs.modules.contacts.CONTACTS_GROUPS_MANAGER", -1);
        switch (result) {
            case 0:
                // The groups extra is read into the local named contacts and used only to restore
                // row checks.
                contacts = (ArrayList) data
                        .getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_GROUPS");
                selectedContacts = (ArrayList) data
                        .getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");
                // 编辑页面返回结果，设置选中数量，恢复列表
                selectedAmount = data.getIntExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_AMOUNT", 0);
                // The count comes from the sub-page as given and is not worked out again from the
                // restored rows.
                updateTitleCount(selectedAmount);
                restoreChecked(contacts);
                break;
            case 1:
                // 选择结束， 通知上一级页面
                selectedGroups = (ArrayList) data
                        .getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_GROUPS");
                selectedContacts = (ArrayList) data
                        .getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");
                // Passes the sub-page's final lists straight on to this activity's caller, with
                // result code 1.
                setResultAndFinish(1);
            default:
                break;
        }
    }
    
    /**
     * 处理单选点击事件，打开群聊或返回选中的群组
     * 
     * @param parent
     *            parent
     * @param view
     *            点击View
     * @param position
     *            点击的位置
     * @param id
     *            item id
     */
    private void onSingleItemClick(AdapterView parent, View view, int position, long id) {
        // Group for the tapped row, taken from the adapter so it matches what the row shows.
        GroupConversation group = adapter.getGroup(position);
        // 进入对应的群聊聊天室
        if (3 == fromWhere) {
            ACT_MessagingGroupChat.start(activity, group);
        } else {
            // 返回给上一级列表
            Intent intent = new Intent();
            // Code 2 tells the caller that a single group was chosen, in contrast to 1 from
            // setResultAndFinish.
            intent.putExtra("com.huawei.rcs.modules.contacts.GROUP_SELECTED_RESULT", 2);
            intent.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_SINGLE_GROUP", group);
            setResult(Activity.RESULT_OK, intent);
        }
        // 结束自己
        this.finish();
    }
    
    /**
     * 设置选中状态
     * 
     * @param selectedGroup
     *            要选中的群组
     */
    private void restoreChecked(ArrayList selectedGroup) {
        // Does nothing until loadGroups has filled groups, because positions come from indexOf on
        // that list.
        if (null != groups) {
            // 首先取消选中之前已经选择的群组
            for (Iterator gIterator = selectedGroups.iterator(); gIterator.hasNext();) {
                Conversation conversation = (Conversation) gIterator.next();
                listView.setItemChecked(groups.indexOf(conversation), false);
            }
            // 设置新的选中状态
            if (null != selectedGroup) {
                // 清空之前选择的群组, 然后获取新的选择结果
                selectedGroups.clear();
                for (Iterator iterator = selectedGroup.iterator(); iterator.hasNext();) {
                    Conversation conversation = (Conversation) iterator.next();
                    for (Iterator groupIterator = groups.iterator(); groupIterator.hasNext();) {
                        Conversation group = (Conversation) groupIterator.next();
                        // Groups are matched by group ID, not by equals, because the passed
                        // conversations can be separate instances read from intent extras; each
                        // entry checks at most the first row with that ID.
                        if (((GroupConversation) group).getGroupID().equals(
                                ((GroupConversation) conversation).getGroupID())) {
                            int position = groups.indexOf(group);
                            listView.setItemChecked(position, true);
                            // The list's own instance is stored, so contains and remove in
                            // onMultiItemClick, which use adapter objects, find it.
                            selectedGroups.add(group);
                            break;
                        }
                    }
                }
                // 刷新列表
                adapter.notifyDataSetChanged();
            }
        }
    }
    
    /**
     * 更新title和选中view的显示效果
     * 
     * @param checkedCount
     *            选中总数
     */
    private void updateTitleCount(int checkedCount) {
        // The done button is enabled only when at least one item is selected.
        if (checkedCount > 0) {
            titlebar.setRightEnable(true);
            titlebar.setRightIcon(R.drawable.common_title_done_selector);
        } else {
            titlebar.setRightEnable(false);
            titlebar.setRightIcon(R.drawable.common_title_done_disable);
        }
        if (null != selectedButton) {
            selectedButton.setCount(checkedCount);
        }
    }
    
    /**
     * 多选item方法
     * 
     * @param parent
     *            parent
     * @param view
     *            点击的View
     * @param position
     *            点击的位置
     * @param id
     *            item id
     */
    private void onMultiItemClick(AdapterView parent, View view, int position, long id) {
        GroupConversation group = adapter.getGroup(position);
        // In multiple-choice mode the ListView toggles the row before this callback runs, so
        // isItemChecked already reports the new state.
        if (listView.isItemChecked(position)) {
            // 是否到达选择上限
            if (selectedAmount >= 6) {
                ContactHelper.showLimitTip(this, tipsBar, 6);
                listView.setItemChecked(position, false);
                return;
            }
            
            listView.setItemChecked(position, true);
            // The contains checks keep selectedAmount from counting the same group twice or
            // dropping below the real number.
            if (!selectedGroups.contains(group)) {
                selectedGroups.add(group);
                selectedAmount++;
            }
        } else {
            listView.setItemChecked(position, false);
            if (selectedGroups.contains(group)) {
                selectedGroups.remove(group);
                selectedAmount--;
            }
        }
        updateTitleCount(selectedAmount);
    }
    
    /**
     * 设置标题
     */
    private void initTitle() {
        // Multiple-choice entry points also count the preset items, so the done button and count
        // start correct.
        switch (fromWhere) {
            // 用于群组聊天
            case 0:
            case 3:
                titlebar.setTitle(getResources().getString(R.string.str_group));
                break;
            case 4:
            case 13:
                titlebar.setTitle(getResources().getString(R.string.str_choose_group));
                countSelected();
                break;
            default:
                break;
        }
    }
    
    /**
     * Adds unsavedGroups into the selectedGroups field itself, not into a copy. When nothing is
     * checked it returns unsavedGroups as it is, which is null if no preset groups were given.
     */
    final ArrayList mergeSelectedGroups() {
        ArrayList result;
        if (null == selectedGroups || selectedGroups.size() <= 0) {
            result = unsavedGroups;
        } else {
            // 未保存群组和已保存群组
            if (null != unsavedGroups && unsavedGroups.size() > 0) {
                selectedGroups.addAll(unsavedGroups);
            }
            result = selectedGroups;
        }
        return result;
    }
    
    /**
     * 初始化ListView的选择模式
     */
    private void initChoiceMode() {
        // Entry points 0 and 3 give single choice; 4 and 13 give multiple choice and are the only
        // ones that create selectedGroups.
        switch (fromWhere) {
            case 0:
            case 3:
                choiceMode = AbsListView.CHOICE_MODE_SINGLE;
                listView.setChoiceMode(choiceMode);
                listView.setItemsCanFocus(false);
                multiSelect = false;
                break;
            case 4:
            case 13:
                choiceMode = AbsListView.CHOICE_MODE_MULTIPLE;
                if (null == selectedGroups) {
                    selectedGroups = new ArrayList();
                }
                listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
                listView.setItemsCanFocus(false);
                multiSelect = true;
                break;
            default:
                break;
        }
    }
    
    /**
     * The order matters: filterUnsavedGroups has to read presetGroups before applyPresetGroups
     * sets it to null.
     */
    private void loadGroups() {
        // 获取群组列表
        groups = ContactDataManager.getInstance().getGroupContacts();
        // 过滤出未保存的群组
        filterUnsavedGroups();
        // 设置预设群组
        applyPresetGroups();
        
        adapter.setGroups(groups);
        adapter.notifyDataSetChanged();
    }
    
    /**
     * 获得未保存到通讯录的群组
     */
    private void filterUnsavedGroups() {
        // Keeps preset groups that are not saved to contacts, so that mergeSelectedGroups can
        // return them alongside the checked rows.
        if (null != presetGroups && presetGroups.size() > 0) {
            if (null != unsavedGroups) {
                unsavedGroups.clear();
            } else {
                unsavedGroups = new ArrayList();
            }
            for (Iterator iterator = presetGroups.iterator(); iterator.hasNext();) {
                GroupConversation conversation = (GroupConversation) iterator.next();
                if (!conversation.isSavedToContact()) {
                    unsavedGroups.add(conversation);
                }
            }
        }
    }
    
    /**
     * 应用预设群组到列表
     */
    private void applyPresetGroups() {
        // Applied only once: presetGroups is set to null afterwards, so later loads do not
        // re-check these groups.
        if (null != presetGroups) {
            restoreChecked(presetGroups);
            presetGroups = null;
        }
    }
    
    /**
     * 统计当前选中联系人数量
     */
    private void countSelected() {
        // Adds to selectedAmount rather than resetting it; for example, 2 preset groups and 3
        // preset contacts make 5. initTitle calls it before loadGroups clears presetGroups.
        int contactSize = 0;
        int groupSize = 0;
        if (null != presetGroups) {
            groupSize = presetGroups.size();
        }
        selectedAmount += groupSize;
        
        if (null != selectedContacts) {
            contactSize = selectedContacts.size();
        }
        selectedAmount += contactSize;
        
        updateTitleCount(selectedAmount);
    }
    
    @Override
    public void onPortraitLoaded(long requestId, Bitmap portrait) {
        // 避免重复发送刷新消息
        if (!handler.hasMessages(1)) {
            // Several portraits that finish within 300 ms leave only one pending message with what
            // 1.
            handler.sendEmptyMessageDelayed(1, 300L);
        }
    }
    
    @Override
    protected void initView() {
        setContentView(R.layout.contact_select_universal_activity);
        
        titlebar = (XSPTitlebarView) findViewById(R.id.universal_title_layout);
        tipsBar = (XSWTipsBarView) findViewById(R.id.universal_limited_tips);
        selectedButton = (XSWSelectedButton) findViewById(R.id.universal_selected_button);
        listView = (ListView) findViewById(R.id.universal_listview);
    }
    
    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The bundle must be present; the entry point and both preset lists are read from it.
        Bundle selectBundle = intent.getBundleExtra("com.huawei.rcs.modules.contacts.EXTRA_SELECT_GROUP_BUNDLE");
        fromWhere = selectBundle.getInt("com.huawei.rcs.modules.contacts.SELECT_FROME_WHERE");
        // presetGroups and selectedContacts have to be set before initTitle runs, because
        // countSelected reads them.
        presetGroups = (ArrayList) selectBundle
                .getSerializable("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_GROUPS");
        selectedContacts = (ArrayList) selectBundle
                .getSerializable("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");
        // 初始化Title
        initTitle();
        // 设置ListView的选择模式
        initChoiceMode();
        // 初始化头像加载器
        portraitLoader = new XSContactPortraitLoader(this);
        // 初始化适配器
        adapter = new ADA_Group(this, null, portraitLoader, choiceMode);
        // The adapter starts empty; loadGroups gives it the groups and refreshes the list.
        listView.setAdapter(adapter);
        // 加载群组列表
        loadGroups();
    }
    
    @Override
    protected void initListener() {
        // listView点击事件
        listView.setOnItemClickListener(this);
        // 向下滑动，加载头像
        listView.setOnScrollListener(this);
        // 头像加载回调
        portraitLoader.setCallback(this);
        titlebar.setOnTitleBarClickEvent(new SelectGroupActionListener(this));
        // 已选按钮点击事件
        selectedButton.setOnClickButtonListener(new SelectGroupShareListener(this));
        // The handler is created last, and onPortraitLoaded depends on it.
        handler = new SelectGroupHandler(this);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies to request 122, the group sub-page, are handled; anything else is
        // ignored.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 122:
                    handleActivityResult(data);
                    break;
                default:
                    break;
            }
        }
    }
    
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Routes by the mode chosen in initChoiceMode; with CHOICE_MODE_NONE neither branch runs.
        if (AbsListView.CHOICE_MODE_SINGLE == choiceMode) {
            onSingleItemClick(parent, view, position, id);
        } else if (AbsListView.CHOICE_MODE_MULTIPLE == choiceMode) {
            onMultiItemClick(parent, view, position, id);
        }
    }
    
    @Override
    protected void onPause() {
        super.onPause();
    }
    
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
        this.visibleItemCount = visibleItemCount;
        // The first callback with visible rows starts a load, because no idle scroll state arrives
        // until the user scrolls.
        if (firstScroll && visibleItemCount > 0) {
            firstScroll = false;
            loadPortraits(this.firstVisibleItem, this.visibleItemCount);
        }
    }
    
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Idle loads portraits for the last visible range, and any other state calls shutdown on
        // the loader until scrolling stops again.
        if (SCROLL_STATE_IDLE == scrollState) {
            loadPortraits(firstVisibleItem, visibleItemCount);
        } else {
            portraitLoader.shutdown();
        }
    }
}
