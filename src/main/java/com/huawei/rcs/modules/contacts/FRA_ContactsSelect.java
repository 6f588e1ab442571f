/*
 * Shows a contact picker list whose behaviour is set by the source type and data type read from
 * the activity intent. Single choice reports a tapped phone through the callback; multi choice
 * keeps selected contact ids and stray numbers with a running count. loadCurrentList picks the
 * rows (group members, searched or grouped contacts, or RCS contacts) and also replaces the shared
 * letterPositions index, after which refreshAdapter feeds the adapter and refreshLetterIndex
 * updates the letter bar. originalNumbers is the hand-off: addMember, onMembersChanged and
 * onSelectionRestored rewrite it, and restoreCheckedItems turns it back into checked rows and
 * selection lists. Once a stranger number is added, listBackup with those numbers at its top
 * becomes the list and ordinary data reloads are skipped.
 */
package com.huawei.rcs.modules.contacts;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.huawei.rcs.R;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.modules.contacts.adapter.ADA_Phone;
import com.huawei.rcs.modules.contacts.util.ContactHelper;
import com.huawei.rcs.modules.contacts.widget.XSWEntranceItem;
import com.huawei.rcs.modules.contacts.widget.XSWSelectedButton;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.widget.contacts.service.ContactDataManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 *联系人选择Fragment
 */
public class FRA_ContactsSelect extends FRA_ContactsBase
    {
        // 数据类型：RCS联系人
        public static final int CONTACTS_TYPE_RCS = 2;

        // 数据类型：所有联系人
        public static final int CONTACTS_TYPE_ALL = 1;

        // 选择组入口回调索引
        public static final int POP_INDEX_GROUP = 0;

        // Mass Message回调索引
        public static final int POP_INDEX_MASS_MESSAGE = 1;

        // IP Message回调索引
        public static final int POP_INDEX_IP_MESSAGE = 2;

        // 点击已选择按钮回调索引
        public static final int POP_INDEX_BUTTON_SELECTED = 3;

        // 选择模式：多选（带复选框）
        private static final int CHOICE_MODE_MULTI = 1;

        // 选择模式：单选（不带复选框）
        private static final int CHOICE_MODE_SINGLE = 2;

        //选择回调
        ContactsSelectCallback callback;

        /**
         * Header entrance rows, found in headView by initView and given click listeners in
         * setupListeners.
         */
        private XSWEntranceItem groupEntrance;

        /**
         * Used as the mass-message entrance in source 0 and relabelled as a manual-input entry in
         * source 11; its click still reports POP_INDEX_MASS_MESSAGE.
         */
        private XSWEntranceItem broadcastEntrance;

        private XSWEntranceItem ipEntrance;

        /**
         * Shows selectedCount; a tap on it reports POP_INDEX_BUTTON_SELECTED to the callback.
         */
        private XSWSelectedButton selectedButton;

        /**
         * CONTACTS_TYPE_ALL or CONTACTS_TYPE_RCS, read in initData; any other value makes
         * loadCurrentList return null for sources other than 12.
         */
        private int dataType;

        /**
         * Caller-supplied source code that picks the choice mode, the header and footer setup,
         * which list is loaded and how the letter bar and section dividers behave; -1 when the
         * bundle lacks it.
         */
        private int sourceType;

        /**
         * CHOICE_MODE_MULTI, CHOICE_MODE_SINGLE, or 0 when setupFooterForSource matched no source,
         * in which case list taps are ignored.
         */
        private int choiceMode;

        private ADA_Phone adapter;

        // 已选择联系人ID
        private ArrayList<Long> selectedIds;

        // 已选择的号码（非联系人）
        private ArrayList<String> selectedStrings;

        // 不在通讯录中的陌生联系人号码
        private ArrayList<String> strangerNumbers;

        // 原始成员号码
        private ArrayList<String> originalNumbers;

        // 标识是否添加过陌生号码
        private boolean hasStrangers;

        // 群聊会话
        private GroupConversation groupConversation;

        // 是否支持群发
        private boolean supportsMass;

        // 是否支持群发IP短信
        private boolean supportsIpMessage;

        // 标志是否已达到选择上限
        private boolean limitReached;

        /**
         * Index in the current list of the row whose number equals lastNumber, found by
         * restoreCheckedItems; addMember scrolls to it when it is 0 or more.
         */
        private int lastPosition = -1;

        /**
         * Number of the contact most recently passed to addMember; reset after the scroll so later
         * restores leave lastPosition alone.
         */
        private String lastNumber;

        /**
         * Inflated in initView and added below the list only for multi-choice sources.
         */
        private View footerView;

        // 单选模式下被点击的联系人
        private Phone clickedPhone;

        // 多选模式下选中联系人的数量
        private int selectedCount;

        /**
         * Footer icon, shown only while selectedCount is above zero.
         */
        private ImageView footerIcon;

        /**
         * Snapshot of the current list taken by the first addMember call; stranger numbers are
         * inserted at its front and it then serves as the list data.
         */
        private List listBackup;

        /**
         * letterPositions as it was at that snapshot, used as the base when shifting section
         * positions past stranger numbers.
         */
        private HashMap<String, Integer> indexBackup;

        /**
         * Contact id to Phone map; built from group members for source 12, otherwise replaced by
         * the data manager's map before each lookup.
         */
        private HashMap<Long, Phone> phoneById;

        /**
         * Section letters of group members in sorted order, fed to the letter bar for source 12.
         */
        private ArrayList sectionLetters;

        /**
         * 加载群成员
         *
         * @param conversation 群聊会话
         * @return 按排序键排序后的群成员
         */
        private List loadGroupMembers(GroupConversation conversation)
        {
            List<String> members = conversation.getMembers();
            List<Phone> phones = new ArrayList<Phone>();

            // The three index structures are reset on every call so positions from an earlier load
            // never mix with the new ones.
            if (phoneById == null)
            {
                phoneById = new HashMap<Long, Phone>();
            }
            else
            {
                phoneById.clear();
            }

            if (letterPositions == null)
            {
                letterPositions = new HashMap<String, Integer>();
            }
            else
            {
                letterPositions.clear();
            }

            if (sectionLetters == null)
            {
                sectionLetters = new ArrayList<String>();
            }
            else
            {
                sectionLetters.clear();
            }

            Phone phone;
            // Each member number becomes a Phone through ContactApi in member order; sorting by
            // sort key happens only afterwards.
            for (String number : members)
            {
                phone = ContactApi.getPhone(number);
                phones.add(phone);
            }

            ContactHelper.sortBySortkey((ArrayList)phones);

            int position = 0;
            String firstLetter;
            String sortKey;
            for (Phone phone1 : phones)
            {
                // Only the first Phone seen for an id is kept in the map.
                long phoneId = phone1.getId();
                if (!phoneById.containsKey(phoneId))
                {
                    phoneById.put(phoneId, phone1);
                }

                // The section key is the upper-cased first sort-key character, or # when that is
                // not A to Z or the key is empty, e.g. sort keys bob, Bill, 7 give B, B, #.
                sortKey = phone1.getSortkey();
                if (sortKey != null && sortKey.length() > 0)
                {
                    firstLetter = sortKey.substring(0, 1).toUpperCase(Locale.getDefault());
                    if (!firstLetter.matches("[A-Z]"))
                    {
                        firstLetter = "#";
                    }
                }
                else
                {
                    firstLetter = "#";
                }

                // Only the first position of each letter is recorded, so on sorted input
                // letterPositions points at each section start: keys adam, bob, bill map A to 0
                // and B to 1, and sectionLetters becomes A, B.
                if (!letterPositions.containsKey(firstLetter))
                {
                    letterPositions.put(firstLetter, position);
                    sectionLetters.add(firstLetter);
                }

                position++;
            }
            return phones;
        }

        /**
         * <修改已选择联系人信息>
         *
         * @param phone 联系人
         * @param checked 选中状态
         */
        private void updatePhoneSelection(Phone phone, boolean checked)
        {
            Long id = phone.getId();
            if (checked)
            {
                // selectedCount moves only when the list really changes, so a repeated check or
                // uncheck of the same id leaves the count alone.
                if (!selectedIds.contains(id))
                {
                    selectedIds.add(id);
                    selectedCount++;
                }
            }
            else
            {
                if (selectedIds.contains(id))
                {
                    // id is a boxed Long, so this calls remove(Object) and drops the value rather
                    // than the element at an index.
                    selectedIds.remove(id);
                    selectedCount--;
                }
            }
        }

        /**
         * <修改已选择的数字信息>
         *
         * @param number 号码
         * @param checked 选中状态
         */
        private void updateStringSelection(String number, boolean checked)
        {
            if (checked)
            {
                // Same duplicate guard as for ids; stray numbers and contacts share one
                // selectedCount.
                if (!selectedStrings.contains(number))
                {
                    selectedStrings.add(number);
                    selectedCount++;
                }
            }
            else
            {
                if (selectedStrings.contains(number))
                {
                    selectedStrings.remove(number);
                    selectedCount--;
                }
            }
        }

        /**
         * <刷新List数据>
         * 只负责ListView本体数据更新，刷新完成之后调用 {@link #refreshLetterIndex()}方法以刷新字母索引
         *
         * @param source 数据源
         */
        private void refreshAdapter(List source)
        {
            // The adapter is built once, capturing the current choiceMode, originalNumbers and
            // header count; later calls only swap its rows and section index.
            if (null == adapter)
            {
                adapter = new ADA_Phone(getActivity(),
                                        portraitLoader,
                                        source,
                                        letterPositions,
                                        originalNumbers,
                                        listView.getHeaderViewsCount(),
                                        choiceMode);
                listView.setAdapter(adapter);
            }
            else
            {
                adapter.setPhonesWithIndex(source, letterPositions);
                adapter.notifyDataSetChanged();
            }

            // The letter bar is updated after the rows, and for an empty list its icon setting is
            // then overridden below.
            refreshLetterIndex();
            // An empty list gets no index entries, not a lone search arrow.
            if (adapter.isEmpty())
            {
                letterIndexBar.setIconCatgory(3);
            }
        }

        /**
         * <根据选择数据来源sourceType切换选择模式choiceMode>
         *
         * @param sourceType 数据来源
         */
        private void setupFooterForSource(int sourceType)
        {
            // Sources 1, 7 and 14 are single choice without a footer; every other listed source is
            // multi choice with the footer, and an unlisted source leaves choiceMode unset.
            switch (sourceType)
            {
                case 0:
                    choiceMode = CHOICE_MODE_MULTI;
                    listView.addFooterView(footerView);
                    // The mass entrance shows only when mass messaging is supported, and its
                    // divider only when the IP entrance is shown as well.
                    if (supportsMass)
                    {
                        broadcastEntrance.setName(context.getString(R.string.str_messaging_mass_message_chat_title));
                        broadcastEntrance.setLeftSignIcon(R.drawable.contact_group_message);
                        broadcastEntrance.setVisibility(View.VISIBLE);
                        broadcastEntrance.setDividerVisibilty(supportsIpMessage ? View.VISIBLE : View.GONE);
                    }
                    if (supportsIpMessage)
                    {
                        ipEntrance.setVisibility(View.VISIBLE);
                    }
                    updateGroupEntranceName();
                    break;
                case 1:
                case 7:
                case 14:
                    choiceMode = CHOICE_MODE_SINGLE;
                    break;
                case 4:
                case 13:
                    choiceMode = CHOICE_MODE_MULTI;
                    listView.addFooterView(footerView);
                    updateGroupEntranceName();
                    break;
                case 5:
                case 6:
                case 9:
                case 10:
                    choiceMode = CHOICE_MODE_MULTI;
                    listView.addFooterView(footerView);
                    break;
                case 11:
                    // Source 11 reuses the broadcast entrance as a manual-input entry with its own
                    // label and icon.
                    broadcastEntrance.setName(context.getString(R.string.str_manual_input));
                    broadcastEntrance.setLeftSignIcon(R.drawable.contact_group_manual);
                    broadcastEntrance.setVisibility(View.VISIBLE);

                    choiceMode = CHOICE_MODE_MULTI;
                    listView.addFooterView(footerView);
                    break;
                case 12:
                    // Source 12 drops the whole list header, so none of the entrance rows appear.
                    listView.removeHeaderView(headView);
                    choiceMode = CHOICE_MODE_MULTI;
                    listView.addFooterView(footerView);
                    break;
                default:
                    break;
            }
        }

        /**
         * <单选（不带复选框）模式下的列表点击事件>
         */
        private void onSingleItemClick(AdapterView parent, View convertView, int rawPosition, long id)
        {
            // ListView positions count header rows first, so the adapter index is rawPosition
            // minus the header count, e.g. with one header a tap on position 3 reads adapter item
            // 2; taps on header rows are ignored.
            int header = listView.getHeaderViewsCount();
            if (rawPosition >= header)
            {
                // Kept so getClickedPhone can return it after the callback.
                clickedPhone = (Phone)adapter.getItem(rawPosition - header);
                if (null != callback)
                {
                    callback.onPhoneSelected(clickedPhone);
                }
            }
        }

        /**
         * 根据原始号码列表originalNumbers恢复ListView的选中状态及已选择信息
         *
         * @param source 操作联系人总列表
         */
        private void restoreCheckedItems(List source)
        {
            if (originalNumbers == null || source == null)
            {
                return;
            }

            // Every row of the source is unchecked and both selection lists emptied first, so the
            // result reflects only originalNumbers.
            int header = listView.getHeaderViewsCount();
            for (int index = 0; index < source.size(); index++)
            {
                listView.setItemChecked(index + header, false);
            }

            selectedIds.clear();
            if (selectedStrings != null)
            {
                selectedStrings.clear();
            }

            Object temp;
            // Each original number checks only its first matching row, a Phone by its number or a
            // String by equality; numbers found in no row are dropped.
            for (String number : originalNumbers)
            {
                int index = 0;
                for (Object item : source)
                {
                    temp = item;
                    if (temp instanceof Phone)
                    {
                        if (number.equals(((Phone)temp).getNumber()))
                        {
                            listView.setItemChecked(index + header, true);
                            selectedIds.add(((Phone)temp).getId());
                            // Records where the number just added by addMember now sits, so
                            // addMember can scroll to it.
                            if (number.equals(lastNumber))
                            {
                                lastPosition = index;
                            }
                            break;
                        }
                    }
                    else if (temp instanceof String)
                    {
                        if (number.equals(((String)temp)))
                        {
                            listView.setItemChecked(index + header, true);
                            selectedStrings.add(((String)temp));
                            break;
                        }
                    }
                    index++;
                }
            }
        }

        /**
         * <根据选择ID列表检查ListView选择的联系人>
         *
         * @param source 数据源
         * @return 选中联系人的最小position
         */
        private int checkSelectedItems(List source)
        {
            if (selectedIds == null || source == null)
            {
                return -1;
            }

            int result = -1;
            int header = listView.getHeaderViewsCount();
            for (int i = 0; i < source.size(); i++)
            {
                listView.setItemChecked(i + header, false);
            }

            // Keeps the smallest matched index, e.g. ids found at 5 and 2 give 2; -1 remains when
            // nothing matches.
            for (Long id : selectedIds)
            {
                int position = 0;
                for (Object item : source)
                {
                    // Every item is cast to Phone, so the source must hold only Phone rows.
                    if (id.equals(((Phone)item).getId()))
                    {
                        listView.setItemChecked(position + header, true);
                        if (result < 0 || result > position)
                        {
                            result = position;
                        }
                        break;
                    }
                    position++;
                }
            }

            return result;
        }

        /**
         * <复选（带复选框）式的列表点击事件>
         */
        private void onMultiItemClick(AdapterView parent, View convertView, int rawPosition, long id)
        {
            int header = listView.getHeaderViewsCount();
            if (rawPosition >= header)
            {
                Object item = adapter.getItem(rawPosition - header);
                // selected is read before handleLimitReached can uncheck the row; that path
                // returns early, leaving selection lists and count as they were.
                boolean selected = listView.isItemChecked(rawPosition);
                //点击项在本次点击后的选中状态
                if (listView.isItemChecked(rawPosition))
                {
                    if (handleLimitReached(rawPosition))
                    {
                        return;
                    }
                    // Re-applies the state the ListView already set; only the limit path above
                    // changes it.
                    listView.setItemChecked(rawPosition, true);
                }
                else
                {
                    listView.setItemChecked(rawPosition, false);
                }

                //更新选择信息
                if (item instanceof Phone)
                {
                    updatePhoneSelection((Phone)item, selected);
                }
                else if (item instanceof String)
                {
                    updateStringSelection((String)item, selected);
                }

                //更新底部
                selectedButton.setCount(selectedCount);
                // The icon follows whether anything is selected, e.g. it hides again when the
                // count drops from 1 to 0.
                footerIcon.setVisibility(selectedCount > 0 ? View.VISIBLE : View.GONE);

                //回调
                if (callback != null)
                {
                    callback.onCountChanged(selectedCount);
                }
            }
        }

        /**
         * <原始成员联系人列表转为原始成员号码列表>
         *
         * @param members 原始成员
         */
        private void updateOriginalNumbers(ArrayList<Phone> members)
        {
            if (originalNumbers == null)
            {
                originalNumbers = new ArrayList<String>();
            }
            else
            {
                originalNumbers.clear();
            }

            // A null list still leaves originalNumbers empty and non-null, which
            // restoreCheckedItems needs in order to run.
            if (members == null)
            {
                return;
            }

            for (Phone phone : members)
            {
                originalNumbers.add(phone.getNumber());
            }
        }

        /**
         * 选择数量上限判断
         * 如果已达到上限，修正当前选中状态并返回true，否则返回false
         *
         * @param position 点击项位置
         * @return 是否达到上限
         */
        private boolean handleLimitReached(int position)
        {
            boolean result = false;
            if (limitReached)
            {
                listView.setItemChecked(position, false);
                if (null != callback)
                {
                    // Reports selectedCount + 1, the count the tap would have made, e.g. 10 at the
                    // limit reports 11, while the row stays unchecked and selectedCount is
                    // unchanged.
                    callback.onCountChanged(selectedCount + 1);
                }
                result = true;
            }
            return result;
        }

        /**
         * 根据当前选择列表重建originalNumbers
         */
        private void rebuildSelectedNumbers()
        {
            if (originalNumbers == null)
            {
                originalNumbers = new ArrayList<String>();
            }
            else
            {
                originalNumbers.clear();
            }

            // Stranger numbers come first, then numbers of selected contacts; ids missing from
            // phoneById are skipped.
            if (selectedStrings != null)
            {
                originalNumbers.addAll(selectedStrings);
            }

            // For source 12 the group map built by loadGroupMembers is kept; other sources read
            // the data manager's current map.
            if (12 != sourceType)
            {
                phoneById = ContactDataManager.getInstance().getPhoneMap();
            }

            for (Long selectedId : selectedIds)
            {
                if (phoneById.containsKey(selectedId))
                {
                    originalNumbers.add(phoneById.get(selectedId).getNumber());
                }
            }
        }

        private void updateGroupEntranceVisibility()
        {
            // Only sources 0, 4 and 13 have a group entrance, and it shows only when group
            // contacts exist.
            if (0 == sourceType
                || 4 == sourceType
                || 13 == sourceType)
            {
                boolean hasGroupContact = ContactDataManager.getInstance().hasGroupContacts();
                int visibility = hasGroupContact ? View.VISIBLE : View.GONE;
                groupEntrance.setVisibility(visibility);

                // In source 0 the divider is shown when the mass or IP entrance may also be
                // visible.
                if (0 == sourceType
                    && (supportsMass || supportsIpMessage))
                {
                    groupEntrance.setDividerVisibilty(View.VISIBLE);
                }
            }
        }

        private void refreshSelection()
        {
            List source = loadCurrentList();
            // Both steps work on a fresh copy, and checks are restored before the adapter is
            // refreshed with it.
            List copy = new ArrayList();
            copy.addAll(source);

            restoreCheckedItems(copy);
            refreshAdapter(copy);
        }

        private List loadCurrentList()
        {
            // Besides returning rows, each branch replaces letterPositions, so the index must be
            // read after this call; null is returned for source 12 without a conversation or an
            // unknown dataType.
            List current = null;
            if (12 == sourceType)
            {
                if (groupConversation != null)
                {
                    current = loadGroupMembers(groupConversation);
                }
            }
            else if (CONTACTS_TYPE_ALL == dataType)
            {
                // Sources 9, 10, 11 and 14 use the grouped list with the recent-count index, the
                // others the searched phones with the favourite-count index.
                if (10 != sourceType
                    && 9 != sourceType
                    && 11 != sourceType
                    && 14 != sourceType)
                {
                    current = ContactDataManager.getInstance().getSearchedPhones();
                    letterPositions = headerOffset.getFavouriteCounts();
                }
                else
                {
                    current = headerOffset.getAllGroups();
                    letterPositions = headerOffset.getRecentCounts();
                }
            }
            else if (CONTACTS_TYPE_RCS == dataType)
            {
                current = ContactDataManager.getInstance().getRcsPhones();
                letterPositions = headerOffset.getTagCounts();
            }
            return current;
        }

        /**
         * <修改组入口名称>
         */
        private void updateGroupEntranceName()
        {
            Resources resource = context.getResources();
            groupEntrance.setName(resource.getString(R.string.str_choose_group));
        }

        /**
         * 群发消息能力判断
         *
         * @return 是否支持群发
         */
        private boolean checkBroadcastAbility()
        {
            String ability = SysApi.getDMConfig("./HuaweiExt/IM/Supportmass");
            LogApi.d("FRA_ContactsSelect", "hasBraodcastMessageAbility()-->ability==" + ability);
            // Only the exact value 1 enables it; null or any other value means unsupported.
            return "1".equals(ability);
        }

        /**
         * Ip短信能力判断
         *
         * @return 是否支持IP短信
         */
        private boolean checkIpMessageAbility()
        {
            // Needs the SMS-over-IP setting at 1 and the mode-type setting at any value other than
            // 9.
            boolean result =
                "1".equals(SysApi.getDMConfig("./3GPP_IMS/RCS/SMS_Over_IP_Networks_Indication"))
                    && !"9".equals(SysApi.getDMConfig("./HuaweiExt/SMS/ModeType"));
            return result;
        }

        private void applyChoiceModeToListView()
        {
            // A choiceMode of 0 from an unlisted source leaves the ListView's mode untouched.
            if (CHOICE_MODE_SINGLE == choiceMode)
            {
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            }
            else if (CHOICE_MODE_MULTI == choiceMode)
            {
                listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            }
        }

        @Override
        protected String getSectionTitle(int position, int headerCount)
        {
            // position is a ListView position, so header rows are subtracted; String rows such as
            // stranger numbers give null.
            Object item = adapter.getItem(position - headerCount);

            String result = null;
            if (item != null)
            {
                if (item instanceof Phone)
                {
                    Phone phone = (Phone)item;
                    if (phone != null)
                    {
                        result = phone.getSortkey();
                    }
                }
            }

            return result;
        }

        @Override
        protected void onDataReady()
        {
            // Once a stranger number has been added the list lives in listBackup, so a data reload
            // must not replace it.
            if (!hasStrangers)
            {
                List list = new ArrayList();
                List current = loadCurrentList();
                // null before the first load and for source 12 without a conversation
                if (current != null)
                {
                    list.addAll(current);
                }
                refreshAdapter(list);
            }
        }

        /**
         * 设置已选择数量并刷新“已选择”按钮
         *
         * @param count 已选择数量
         */
        public void updateDividerLetter(int count)
        {
            // Only the stored count and the button change; the footer icon and callback are left
            // as they are.
            selectedCount = count;
            selectedButton.setCount(count);
        }

        @Override
        protected void initView(View parent, Bundle savedInstanceState)
        {
            super.initView(parent, savedInstanceState);
            // Entrance rows live in the inherited list header, while the selected button sits in
            // the fragment layout.
            groupEntrance = (XSWEntranceItem)headView.findViewById(R.id.head_group_choose);
            broadcastEntrance = (XSWEntranceItem)headView.findViewById(R.id.head_broadcast_message);
            ipEntrance = (XSWEntranceItem)headView.findViewById(R.id.head_ip_message);
            selectedButton = (XSWSelectedButton)parent.findViewById(R.id.btn_selected);

            // Inflated without a parent; setupFooterForSource adds it to the list for multi-choice
            // sources.
            footerView = LayoutInflater.from(getActivity()).inflate(R.layout.contact_assist_listview_foot, null);
            footerIcon = (ImageView)footerView.findViewById(R.id.assist_foot);
        }

        /**
         * 按选择模式分发列表点击事件
         */
        @Override
        protected void onContactItemClick(AdapterView parent, View view, int position, long id)
        {
            // With choiceMode 0 neither branch runs and taps do nothing.
            if (CHOICE_MODE_SINGLE == choiceMode)
            {
                onSingleItemClick(parent, view, position, id);
            }
            else if (CHOICE_MODE_MULTI == choiceMode)
            {
                onMultiItemClick(parent, view, position, id);
            }
        }

        public void setCallback(ContactsSelectCallback callback)
        {
            this.callback = callback;
        }

        /**
         * <给选人界面的号码列表里添加号码>
         *
         * @param member 联系人或号码
         */
        public void addMember(Object member)
        {
            // The first call snapshots the current list and its index; later calls keep extending
            // that snapshot instead of reloading.
            if (listBackup == null)
            {
                listBackup = new ArrayList();
                listBackup.addAll(loadCurrentList());
                indexBackup = letterPositions;
            }

            // originalNumbers is rebuilt from the present selection and the new member appended,
            // so the restore below checks old and new together.
            rebuildSelectedNumbers();
            if (member instanceof Phone)
            {
                // lastNumber lets restoreCheckedItems find the new contact's row for scrolling.
                lastNumber = ((Phone)member).getNumber();
                originalNumbers.add(lastNumber);
            }
            else if (member instanceof String)
            {
                hasStrangers = true;
                originalNumbers.add(((String)member));
                // selectedStrings is created together with strangerNumbers on the first stranger
                // number.
                if (strangerNumbers == null)
                {
                    strangerNumbers = new ArrayList<String>();
                    selectedStrings = new ArrayList<String>();
                }

                strangerNumbers.add((String)member);
                // Stranger numbers go to the top, so each snapshot section position shifts by the
                // total stranger count, e.g. indexBackup A at 0 and B at 4 with two strangers
                // gives A at 2 and B at 6.
                listBackup.add(0, (String)member);
                HashMap<String, Integer> indexNew = new HashMap<String, Integer>();
                for (Map.Entry<String, Integer> entry : indexBackup.entrySet())
                {
                    indexNew.put(entry.getKey(), entry.getValue() + strangerNumbers.size());
                }
                letterPositions = indexNew;
            }

            restoreCheckedItems(listBackup);
            refreshAdapter(listBackup);

            // Scrolls one past the recorded index, e.g. lastPosition 4 selects list position 5;
            // resetting lastNumber stops later restores from overwriting lastPosition.
            if (lastPosition >= 0)
            {
                lastNumber = "";
                listView.setSelection(lastPosition + 1);
            }

        }

        /**
         * 成员发生变化时刷新成员选择列表(非完全刷新)
         *
         * @param members 当前成员
         */
        public void onMembersChanged(ArrayList<Phone> members)
        {
            // A list the same size as selectedIds is treated as unchanged; null or a different
            // size rebuilds originalNumbers and re-checks the rows.
            if (members == null || members.size() != selectedIds.size())
            {
                updateOriginalNumbers(members);
                refreshSelection();
            }
        }

        /**
         * <恢复选择状态>
         *
         * @param selected 已选中的联系人
         * @param selectedStrings 已选中的陌生联系人
         */
        public void onSelectionRestored(ArrayList<Phone> selected, ArrayList<String> selectedStrings)
        {
            if (hasStrangers)
            {
                // With strangers the backup list is kept: originalNumbers becomes the contact
                // numbers plus the stray numbers passed in (the parameter, not the field), checks
                // are restored on listBackup and the adapter is only notified.
                updateOriginalNumbers(selected);
                if (selectedStrings != null)
                {
                    originalNumbers.addAll(selectedStrings);
                }

                restoreCheckedItems(listBackup);
                adapter.notifyDataSetChanged();
            }
            else
            {
                onMembersChanged(selected);
            }
        }

        /**
         * <设置是否已达到选择上限>
         *
         * @param limited 是否已达到上限
         */
        public void setSingleChoice(boolean limited)
        {
            // When true, handleLimitReached rejects every new check in multi mode.
            limitReached = limited;
        }

        @Override
        protected int getLayoutId()
        {
            return R.layout.contact_select_multi_rcs_fragment;
        }

        @Override
        protected int getStateFor(String key)
        {
            // Returns 3 for an empty key after reloading the full list, 1 when a search found
            // rows, and 2 when it found none, leaving the adapter showing its previous rows.
            int state = 2;
            List result = new ArrayList();
            if ("".equals(key))
            {
                List searchedPhones = loadCurrentList();
                // Selected rows are marked on the full list before it is copied into the adapter.
                checkSelectedItems(searchedPhones);
                if (searchedPhones != null)
                {
                    result.addAll(searchedPhones);
                }
                refreshAdapter(result);
                state = 3;
            }
            else
            {
                long start = System.currentTimeMillis();
                LogApi.d("FRA_ContactsSelect", "start search time==" + start);
                List searchedPhones = ContactApi.searchPhone(key, dataType, false);
                LogApi.d("FRA_ContactsSelect", "end search cost time==" + (System.currentTimeMillis() - start));
                if (null != searchedPhones && searchedPhones.size() > 0)
                {
                    checkSelectedItems(searchedPhones);
                    result.addAll(searchedPhones);
                    // Search results bypass refreshAdapter, so the letter bar and letterPositions
                    // stay as they were.
                    adapter.setPhones(result);
                    adapter.notifyDataSetChanged();
                    state = 1;
                }
            }
            return state;
        }

        @Override
        protected void onVisibleRangeChanged(int offset, int count)
        {
            Object temp;
            // offset and count are adapter indices; portraits are requested only for Phone rows,
            // never for stranger number strings.
            for (int index = offset; index < offset + count; index++)
            {
                temp = adapter.getItem(index);
                if (!(temp instanceof String))
                {
                    if (temp instanceof Phone)
                    {
                        Phone contact = ((Phone)temp);
                        portraitLoader.requestPortrait(contact);
                    }
                }
            }
        }

        /**
         * <恢复选择列表>
         *
         * @param members 已选择的联系人
         */
        public void restoreSelection(ArrayList<Phone> members)
        {
            if (members == null)
            {
                return;
            }

            // selectedIds is replaced by the ids of the given members.
            selectedIds.clear();
            for (Phone member : members)
            {
                selectedIds.add(Long.valueOf(member.getId()));
            }

            List list = loadCurrentList();
            List copy = new ArrayList();
            copy.addAll(list);

            // Checks are applied to the loaded list while the adapter receives a copy.
            int firstSelect = checkSelectedItems(list);
            refreshAdapter(copy);
            // Scrolls one past the first selected index; with nothing selected, -1 + 1 gives 0,
            // the top of the list.
            listView.setSelection(firstSelect + 1);
        }

        @Override
        protected void setupListeners()
        {
            super.setupListeners();
            // Each entrance listener reports its POP_INDEX value to callback, so callback must be
            // set for taps to have an effect.
            groupEntrance.setOnClickListener(new GroupChooseClickListener(this));
            broadcastEntrance.setOnClickListener(new BroadcastMessageClickListener(this));
            ipEntrance.setOnClickListener(new IpMessageClickListener(this));
            selectedButton.setOnClickButtonListener(new SelectedButtonListener(this));
        }

        @Override
        protected boolean isHeaderRow(int position, int headerCount)
        {
            // Only sources 9, 10, 11 and 14 draw these dividers: rows right after the headers
            // holding stranger numbers get the stranger label, and the next selectedIndex rows get
            // the favourites label.
            if (9 == sourceType
                || 10 == sourceType
                || 11 == sourceType
                || 14 == sourceType)
            {
                // strangerCount is where stranger rows end, e.g. 1 header and 2 strangers give 3,
                // so positions 1 and 2 are strangers and, with selectedIndex 3, positions 3 to 5
                // are favourites.
                int strangerCount = hasStrangers ? strangerNumbers.size() + headerCount : headerCount;
                if (strangerCount > headerCount && position >= headerCount && position < strangerCount)
                {
                    dividerLetter.setText(context.getString(R.string.str_stranger_number));
                    return true;
                }
                else if (position >= strangerCount && position < (strangerCount + selectedIndex))
                {
                    dividerLetter.setText(favouritesLabel);
                    dividerLetterIcon.setVisibility(View.VISIBLE);
                    return true;
                }
                else
                {
                    dividerLetterIcon.setVisibility(View.GONE);
                }
            }
            return false;
        }

        @Override
        protected void initData()
        {
            // Order matters: the ability flags must be set before setupFooterForSource and
            // initHeaderViews read them, and choiceMode before applyChoiceModeToListView and
            // before the adapter is created.
            Intent intent = getActivity().getIntent();
            Bundle datas = intent.getBundleExtra("com.huawei.rcs.modules.contacts.EXTRA_CONTACTS_SELECT_BUNDLE");
            // Missing keys give -1, which matches no source or data type.
            sourceType = datas.getInt("com.huawei.rcs.modules.contacts.SELECT_FROME_WHERE", -1);
            dataType = datas.getInt("com.huawei.rcs.modules.contacts.SELECT_DATAS_TYPE", -1);
            originalNumbers = datas.getStringArrayList("com.huawei.rcs.modules.contacts.ORIGINAL_MEMBERS");
            groupConversation =
                (GroupConversation)datas.getSerializable("com.huawei.rcs.modules.contacts.GROUP_CONVERSATION");
            supportsMass = checkBroadcastAbility();
            supportsIpMessage = checkIpMessageAbility();
            selectedIds = new ArrayList<Long>();
            setupFooterForSource(sourceType);
            initHeaderViews();

            applyChoiceModeToListView();
            super.initData();
        }

        public Phone getClickedPhone()
        {
            return clickedPhone;
        }

        /**
         * <获取选择的联系人>
         *
         * @return 选择的联系人
         */
        public ArrayList<Phone> getSelectedContacts()
        {
            // Source 12 keeps the group map from loadGroupMembers; other sources fetch the
            // manager's map.
            if (12 != sourceType)
            {
                phoneById = ContactDataManager.getInstance().getPhoneMap();
            }
            ArrayList<Phone> results = null;
            // Returns null when either is null; ids absent from the map are skipped, so the result
            // can be shorter than selectedIds.
            if (selectedIds != null && phoneById != null)
            {
                results = new ArrayList<Phone>();
                for (Long id : selectedIds)
                {
                    if (phoneById.containsKey(id))
                    {
                        results.add(phoneById.get(id));
                    }
                }
            }
            return results;
        }

        public ArrayList<String> getSelectedStrings()
        {
            // Null until the first stranger number is added or collectSelectedNumbers runs.
            return selectedStrings;
        }

        /**
         * <获取选择的号码>
         *
         * @return 选择的号码
         */
        public ArrayList collectSelectedNumbers()
        {
            if (selectedStrings == null)
            {
                selectedStrings = new ArrayList();
            }
            if (12 != sourceType)
            {
                phoneById = ContactDataManager.getInstance().getPhoneMap();
            }
            // Numbers of selected contacts are appended to selectedStrings itself, and that same
            // list is returned.
            for (Long id : selectedIds)
            {
                if (phoneById.containsKey(id))
                {
                    selectedStrings.add(phoneById.get(id).getNumber());
                }
            }
            return selectedStrings;
        }

        protected void initHeaderViews()
        {
            updateGroupEntranceVisibility();
        }

        protected void refreshLetterIndex()
        {
            // Source 12 uses the letters gathered by loadGroupMembers.
            if (12 == sourceType)
            {
                letterIndexBar.setIconCatgory(3);
                letterIndexBar.setLetters(sectionLetters);
            }
            else
            {
                if (10 != sourceType
                    && 9 != sourceType
                    && 11 != sourceType
                    && 14 != sourceType)
                {
                    letterIndexBar.setIconCatgory(0);
                }
                else
                {
                    // selectedIndex is the favourite count, which isHeaderRow also uses to size
                    // the favourites section.
                    selectedIndex = ContactDataManager.getInstance().getFavouritePhoneCount();
                    if (selectedIndex > 0)
                    {
                        letterIndexBar.setIconCatgory(2);
                    }
                    else
                    {
                        letterIndexBar.setIconCatgory(0);
                    }
                }

                if (CONTACTS_TYPE_ALL == dataType)
                {
                    letterIndexBar.setLetters(headerOffset.getSortedRecentKeys());
                }
                else if (CONTACTS_TYPE_RCS == dataType)
                {
                    letterIndexBar.setLetters(headerOffset.getSortedTagKeys());
                }

                if (letterPositions != null)
                {
                    if (!letterPositions.containsKey("0"))
                    {
                        letterPositions.put("search", 0);
                    }
                }
            }
        }
    }
