/*
 * Shows the main contacts list, with a title-bar popup that switches between all contacts and RCS
 * contacts, a search mode and an index bar. Every refresh goes through getCurrentList, which picks
 * the list for the current rcsMode and also sets letterPositions as a side effect.
 * refreshContactList then feeds both to the adapter, which is created once, and rebuilds the index
 * bar. The search path, getStateFor, either replaces the adapter's summaries with results or
 * restores the current list. The tab-change receiver is registered in setupListeners and
 * unregistered in onDestroy.
 */
package com.huawei.rcs.modules.contacts;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;

import com.huawei.rcs.R;
import com.huawei.rcs.common.UiSettings;
import com.huawei.rcs.common.widget.XSWFilterPopWindow;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactSummary;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.call.CallNavigator;
import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.rcs.modules.contacts.adapter.ADA_ContactsSummary;
import com.huawei.rcs.modules.contacts.adapter.PhoneSelectListener;
import com.huawei.rcs.modules.contacts.widget.XSWEntranceItem;
import com.huawei.rcs.modules.messaging.ACT_MessagingChat;
import com.huawei.rcs.widget.base.XSPTitlebarView;
import com.huawei.xs.widget.base.XSWSlidingItemListView;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.contacts.service.ContactDataManager;

import java.util.List;

/**
 * 主界面联系人列表(通讯录)
 */
public class FRA_ContactsMain extends FRA_ContactsBase { 

	private XSWFilterPopWindow filterPopWindow;
	private XSWEntranceItem rcsTeamItem;
	private XSWEntranceItem groupChooseItem;
	private PhoneSelectListener summaryListener;
	private ADA_ContactsSummary contactsAdapter;
	String allLabel;
	String rcsLabel;
	/**
	 * When true, the list, index letters and search scope use RCS contacts and their group counts;
	 * it is changed only through switchContactFilter.
	 */
	boolean rcsMode;
	XSWSlidingItemListView contactList;
	XSPTitlebarView titleBar;
	String servicesNumber;
	/**
	 * Set from the show_secretary setting; a value of "0" in any case hides the RCS team entrance.
	 */
	private boolean secretaryHidden;
	private BroadcastReceiver tabChangedReceiver;

	/**
	 * The listeners hold this fragment; the receiver is only registered later, in setupListeners.
	 */
	public FRA_ContactsMain() {
		summaryListener = new ChoosePopListener(this);
		tabChangedReceiver = new TabChangeReceiver(this);
	}

	@Override
	protected String getSectionTitle(int firstVisibleItemSeparator, int headerViewCount) {

		// Adapter indices exclude header views, so the list position is shifted down by the header
		// count; no summary at that index yields a null title.
		ContactSummary contactSummary = contactsAdapter.getSummary(firstVisibleItemSeparator - headerViewCount);

		return contactSummary != null ? contactSummary.getSortkey() : null;
	}

	@Override
	protected void onDataReady() {
		if (!searchMode) { 
			refreshContactList(getCurrentList());
		}
	}

	@Override
	protected int getStateFor(String key) {
		// Search type 2 is passed in RCS mode and 1 otherwise.
		return searchContacts(key, rcsMode ? 2 : 1);
	}

	@Override
	protected void onVisibleRangeChanged(int first, int visibleCount) {
		// Requests a portrait for each adapter index from first up to first + visibleCount - 1.
		for (int i = first; i < first + visibleCount; i++) {
			ContactSummary summary = contactsAdapter.getSummary(i);
			portraitLoader.requestPortrait(summary);
		}
	}

	/**
	 * Returns 3 for an empty key after restoring the full list, 1 when results were shown, and 2
	 * when nothing matched, in which case the adapter keeps its previous rows.
	 */
	private int searchContacts(String key, int search) {
		int state;
		// 输入为空
		if ("".equals(key)) {
			refreshContactList(getCurrentList());
			state = 3;
		} else {
			long cureTime = System.currentTimeMillis();
			LogApi.d("FRA_MainContacts", "start search time==" + cureTime);
			@SuppressWarnings("unchecked")
			List<ContactSummary> searchSummarys = ContactApi.searchContact(key, search);
			LogApi.d("FRA_MainContacts", "end search cost time==" + (System.currentTimeMillis() - cureTime));

			if (searchSummarys != null && searchSummarys.size() > 0) {
				contactsAdapter.setSummaries(searchSummarys);
				contactsAdapter.notifyDataSetChanged();
				state = 1;
			} else { 
				state = 2;
			}
		}
		return state;
	}

	/**
	 * 切换全部/RCS联系人筛选
	 * 
	 * @param title
	 * @param rcs
	 */
	void switchContactFilter(String title, boolean rcs) {
		// The rcsMode change must come before the refresh, because getCurrentList reads it to
		// choose the list.
		String filterValue = rcs ? "RCS" : "All";
		AnalysisEvents.reportClickCountOne(getActivity(), "Contact_List_Switch", filterValue);
		titleBar.setTitle(title);
		this.filterPopWindow.dismiss();
		this.rcsMode = rcs;
		refreshContactList(getCurrentList());
	}

	@Override
	protected void initView(View v, Bundle savedInstanceState) {
		super.initView(v, savedInstanceState);
		titleBar = (XSPTitlebarView) v.findViewById(R.id.main_contacts_title);
		titleBar.setTitleIcon(R.drawable.common_title_arrow_down_selector);

		contactList = (XSWSlidingItemListView) listView;
		contactList.setVisibleScrollItemPartId(R.id.visible_scroll_item_part);
		contactList.setInvisibleScrollItemPartId(R.id.invisible_scroll_item_part);

		groupChooseItem = (XSWEntranceItem) headView.findViewById(R.id.head_group_choose);
		rcsTeamItem = (XSWEntranceItem) headView.findViewById(R.id.contact_rcs_team);
		rcsTeamItem.setVisibility(View.VISIBLE);
		allLabel = context.getResources().getString(R.string.common_all);
		rcsLabel = context.getResources().getString(R.string.common_rcs);
		titleBar.setTitle(allLabel); 
		// Runs last because it reads the setting and updates both entrance items found just above.
		// It can hide rcsTeamItem again after it was made visible.
		cancelPortraitLoads();
	}

	/**
	 * 联系人列表项点击的回调
	 * 
	 * @param parent
	 * @param view
	 * @param position
	 * @param id
	 */
	@Override
	protected void onContactItemClick(AdapterView parent, View view, int position, long id) {
		// Positions below the header count are header views such as the entrance items, so clicks
		// on them are ignored.
		if (position >= contactList.getHeaderViewsCount()) { 
			AnalysisEvents.reportClickCountOne(getActivity(), "Contact_Enter_Detail", "ContactList");
			ContactSummary summary = (ContactSummary) parent.getItemAtPosition(position);
			AnalysisEvents.reportUiEvent(getActivity(), "Enter_Detail_ContactList");
			CallNavigator.openCallLogDetailWithChat(context, summary.getContactId(), "ContactList_Detail");
		}
	}

	@Override
	protected int getLayoutId() { 
		return R.layout.main_fragment_contacts;
	}

	@Override
	protected void setupListeners() {
		super.setupListeners();
		this.titleBar.setOnTitleBarClickEvent(new MainHeaderListener(this));
		rcsTeamItem.setOnClickListener(new ChatOpenClickListener(this));
		groupChooseItem.setOnClickListener(new GroupSelectClickListener(this));
		// Paired with the unregister call in onDestroy.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(tabChangedReceiver,
				new IntentFilter("com.huawei.rcs.modules.main.ACTION_MAIN_TAB_CHANGED"));
	}

	@Override
	protected boolean isHeaderRow(int position, int headerViewCount) {
		boolean ret = false;
		// With 2 header views and 3 favourites, positions 2, 3 and 4 get the favourites label and
		// icon. In RCS mode no row does.
		if (this.isPositionInRange(position, headerViewCount)) {
			dividerLetter.setText(favouritesLabel);
			dividerLetterIcon.setVisibility(View.VISIBLE);
			ret = true;
		} else {
			dividerLetterIcon.setVisibility(View.GONE);
		}
		return ret;
	}

	@Override
	protected void initData() {
		super.initData();
		scrollToFirstItem();
		servicesNumber = ContactApi.getServicesNumber();
	}

	@Override
	protected void showSearchBar() {
		// The title bar is hidden while the search bar is shown and comes back when it is hidden.
		titleBar.setVisibility(View.GONE);
		super.showSearchBar();
	}

	@Override
	protected void hideSearchBar() {
		titleBar.setVisibility(View.VISIBLE);
		super.hideSearchBar();
	}

	/**
	 * 读取是否显示小秘书的配置，并刷新群组和入口项
	 */
	protected void cancelPortraitLoads() { 
		secretaryHidden = "0".equalsIgnoreCase(UiSettings.getProperty("show_secretary"));
		updateGroupName();
		updateEntranceVisibility();
	}

	/**
	 * 刷新字母索引栏及其图标
	 */
	protected void registerContactObserver() {
		// selectedIndex holds the favourite count, which isPositionInRange also uses to size the
		// favourites block.
		this.selectedIndex = ContactDataManager.getInstance().getFavouriteCount();
		// Icon category 0 when there are no favourites or in RCS mode, otherwise 2.
		// refreshContactList may then override it with 3 for an empty list.
		if (selectedIndex <= 0 || rcsMode) { 
			letterIndexBar.setIconCatgory(0);
		} else { 
			letterIndexBar.setIconCatgory(2);
		}
		letterIndexBar.setLetters(rcsMode ? headerOffset.getSortedGroupKeys() : headerOffset.getSortedContactKeys());
		// When the position map has no "0" key, a "search" entry is mapped to position 0.
		if (letterPositions != null && !letterPositions.containsKey("0")) {
			letterPositions.put("search", 0);
		}
	}

	@Override
	public void onDestroy() {
		LocalBroadcastManager.getInstance(context).unregisterReceiver(tabChangedReceiver);
		super.onDestroy();
	}

	/**
	 * Besides returning the list, this replaces letterPositions with the matching counts. Callers
	 * must call it before refreshContactList, which passes letterPositions to the adapter.
	 */
	private List getCurrentList() {
		List result;
		if (rcsMode) {
			result = ContactDataManager.getInstance().getRcsContacts();
			letterPositions = headerOffset.getGroupCounts();
		} else {
			result = headerOffset.getAllContacts();
			letterPositions = headerOffset.getContactCounts();
		}

		return result;
	}

	private void refreshContactList(List list) {
		ADA_ContactsSummary adapter = getOrCreateAdapter();
		// letterPositions here is the map just set by getCurrentList in the same call expression.
		adapter.setSummariesWithIndex(list, letterPositions);
		adapter.notifyDataSetChanged();
		this.registerContactObserver();
		// An empty list gets no index entries, not a lone search arrow.
		if (adapter.isEmpty()) {
			letterIndexBar.setIconCatgory(3);
		}
	}

	/**
	 * 滑动item,选择拨打号码操作
	 * 
	 * @param targetNumber
	 * @param callType
	 */
	void onSlideAction(String targetNumber, int callType) {
		// Type 0 starts an audio call (entity type 101), 1 a video call (102), and 2 opens a chat.
		// Any other value does nothing.
		switch (callType) {
		case 0:
			AnalysisEvents.reportClickCountTwo(this.getActivity(), "Call_CreateAudio", "ContactList_SlideLeft");
			CallLauncher.startCallActivity(context, new CallEntity(targetNumber, 101));
			break;
		case 1:
			AnalysisEvents.reportClickCountTwo(this.getActivity(), "Call_CreateVideo", "ContactList_SlideLeft");
			CallLauncher.startCallActivity(context, new CallEntity(targetNumber, 102));
			break;
		case 2:
			AnalysisEvents.reportUiEvent(getActivity(), "Enter_IM_ContactList");
			AnalysisEvents.reportClickCountTwo(this.getActivity(), "IM_Enter_SingleChat", "ContactList_SlideLeft");
			ACT_MessagingChat.launchFromNumber(context, targetNumber);
			break;
		default:
			break;
		}
	}

	private boolean isPositionInRange(int position, int headerViewCount) { 
		// True only outside RCS mode and for headerViewCount <= position < headerViewCount +
		// selectedIndex.
		return (position < headerViewCount || position >= headerViewCount + selectedIndex ? false : true) && !rcsMode;
	}

	private void updateGroupName() {
		Resources res = context.getResources();
		groupChooseItem.setName(res.getString(R.string.str_group));
	}

	final void updateEntranceVisibility() {
		boolean hasGroup = ContactDataManager.getInstance().hasGroupContacts();
		// The divider under the RCS team item shows only when that item is visible and a group
		// item follows it. The group item itself depends only on whether group contacts exist.
		int updateGone = secretaryHidden ? View.GONE : View.VISIBLE;
		int dividerVisible = !secretaryHidden && hasGroup ? View.VISIBLE : View.GONE;
		int groupVisible = hasGroup ? View.VISIBLE : View.GONE;
		rcsTeamItem.setVisibility(updateGone);
		rcsTeamItem.setDividerVisibilty(dividerVisible);
		groupChooseItem.setVisibility(groupVisible);
	}

	private void scrollToFirstItem() {
		int headerHeight = context.getResources().getDimensionPixelSize(R.dimen.height_contat_list_item);
		boolean hasGroup = ContactDataManager.getInstance().hasGroupContacts();
		// One header row is skipped, or two when the group entrance is present. For example, a
		// 60px row gives an offset of 120px with groups.
		int innerHeaderViewHeight = hasGroup ? headerHeight * 2 : headerHeight;
		contactList.setSelectionFromTop(1, innerHeaderViewHeight);
	}

	private ADA_ContactsSummary getOrCreateAdapter() {
		if (contactsAdapter != null) {
			return contactsAdapter;
		}

		// The header count is captured once here, so the adapter keeps the count the list had on
		// the first refresh.
		int headerViewCount = contactList.getHeaderViewsCount();
		contactsAdapter = new ADA_ContactsSummary(context, portraitLoader, headerViewCount);
		contactsAdapter.setSelectionListener(summaryListener);
		contactList.setAdapter(contactsAdapter);
		return contactsAdapter;
	}

	final void showFilterPopup() {
		XSWFilterPopWindow popWindow = getFilterPopWindow();     
		// The arrow switches to the up icon only when the popup actually opens, not when it is
		// already showing.
		if (!popWindow.isShowing()) {
			popWindow.showAsDropDown(titleBar);
			titleBar.setTitleIcon(R.drawable.common_title_arrow_up_selector);
		}
	}

	/**
	 * 获取筛选框
	 */
	private XSWFilterPopWindow getFilterPopWindow() {
		if (filterPopWindow != null) {
			return filterPopWindow;
		}

		View.OnClickListener collapseListener = new CollapseClickListener(this);
		View.OnClickListener expandListener = new ExpandClickListener(this);
		// Items and listeners pair by index: All goes with collapseListener and RCS with
		// expandListener. Reordering one array without the other swaps the actions.
		String[] items = new String[] { allLabel, rcsLabel };
		View.OnClickListener[] listeners = new View.OnClickListener[] { collapseListener, expandListener };
		filterPopWindow = new XSWFilterPopWindow(context, items, listeners);
		filterPopWindow.setOnDismissListener(new TitleArrowDismissListener(this));
		return filterPopWindow;
	}
}
