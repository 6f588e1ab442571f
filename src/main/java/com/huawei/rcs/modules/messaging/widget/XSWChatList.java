/*
 * Shows the conversation list under optional header views, loading conversations in growing pages
 * and switching to keyword search results in the same list and adapter. A ConversationInfoLoader
 * does the loading, and onConversationsLoaded or onSearchResultsLoaded take a finished result,
 * replace the data and keep the scroll position. setHeaderViews must run once the list has a
 * parent. It adds the blank empty view and the headers, registers the loader, click, scroll,
 * delete, database, preference and contacts listeners, then starts the first load;
 * unregisterListeners undoes the three system registrations. loadingFlag and page are shared
 * between the load-more path and the load callbacks, and clicks are reported to the owner as
 * intents through the IntentListener.
 */
package com.huawei.rcs.modules.messaging.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.modules.messaging.adapter_chatlist.XSWChatListAdapter;
import com.huawei.xs.widget.base.LayoutStateListener;
import com.huawei.xs.widget.base.XSWLeftSlidingActionListView;
import com.huawei.xs.widget.base.analysis.PreferencesCache;
import com.huawei.xs.widget.base.frame.IntentListener;
import com.huawei.xs.widget.messaging.service.ConversationDisplayInfo;
import com.huawei.xs.widget.messaging.service.ConversationInfoLoader;

import java.util.ArrayList;
import java.util.List;

public class XSWChatList extends XSWLeftSlidingActionListView {
    /**
     * Full conversation list currently shown; each load result replaces it as a whole instead of
     * being appended.
     */
    List<ConversationDisplayInfo> conversationList = new ArrayList<ConversationDisplayInfo>();

    List<ConversationDisplayInfo> searchResults = new ArrayList<ConversationDisplayInfo>();

    private View loadMoreView;

    private View blankView;

    XSWChatListAdapter adapter;

    ConversationInfoLoader infoLoader;

    /**
     * Keyword of the current search, or null while the full list is shown.
     */
    String searchKey;

    /**
     * Number of 15-conversation pages to request; it grows by one after each completed full-list
     * load that had a request pending.
     */
    int page = 1;

    private boolean firstLoad = true;

    private Context context;

    private IntentListener eventNty;

    /**
     * Receives message 0 from refreshConversations and message 1 from showLoadMore.
     */
    private Handler handler = new ChatListHandler(this);

    boolean loadingMore = false;

    private android.widget.AbsListView.OnScrollListener scrollListener = new ChatListScrollListener(this);

    private android.widget.AdapterView.OnItemClickListener itemClickListener = new ChatListItemClickListener(this);

    private LayoutStateListener quickActionListener = new ChatListDeleteListener(this);

    private BroadcastReceiver receiver = new DbChangeReceiver(this);

    private ContentObserver contentObserver = new ContactDbObserver(this, new Handler());

    private SharedPreferences.OnSharedPreferenceChangeListener prefsListener = new PreferenceChangeListener(this);

    /**
     * True while a full-list or search load is outstanding. It stops showLoadMore from adding the
     * footer twice and tells onConversationsLoaded that a page was requested.
     */
    private boolean loadingFlag = false;

    void onConversationClicked(int position) {
        // Position 0 reports the first-header tap whether or not headers exist, and the
        // conversation event below may follow it.
        if (position == 0) {
            if (eventNty != null) {
                Intent intent = new Intent("EventNty_CHAT_LIST_ONCLICK_FIRST_HEADER");
                eventNty.onIntent(intent);
            }
        }
        if (conversationList != null) {
            int headerViewCount = getHeaderViewsCount();
            LogApi.d("IM_XSWChatList", "onItemClickAllList position = " + position + " size = " + conversationList.size() + " headerView size = "
                    + headerViewCount);
            // List positions include headers. With two headers, position 3 opens conversationList
            // index 1, while positions 0 and 1 and the footer fall outside the range and open
            // nothing.
            if (position >= headerViewCount && position - headerViewCount < conversationList.size()) {
                ConversationDisplayInfo displayInfo = conversationList.get(position - headerViewCount);
                Conversation conversation = displayInfo.getConversation();

                if (eventNty != null) {
                    Intent intent = new Intent("CHAT_LIST_ONCLICK");
                    intent.putExtra("PARAM_CONVERSATION", conversation);
                    eventNty.onIntent(intent);
                }
            }
        }
    }

    void onConversationsLoaded(List<ConversationDisplayInfo> cis) {

        LogApi.d("IM_XSWChatList", "onLoadConversationDone start  conversationInfos.size(): " + cis.size());

        int firstVisiblePosition = 0;
        // Resets the blank view to the no-messages look, since a search may have switched it to
        // the nothing-found look.
        showEmptyTips();

        // A pending request has finished, so the load-more footer is removed and page advances.
        // After the first load, page goes from 1 to 2, so the next loadConversations asks for 30.
        if (loadingFlag) {
            loadingFlag = false;
            removeFooterView(loadMoreView);
            page++;
        }
        this.conversationList = cis;
        LogApi.d("IM_XSWChatList", "onLoadConversationDone before set adapter mConversationList.size(): " + conversationList.size());
        if (null == adapter) {

            // With no adapter and no data, nothing is set, so the blank view registered as the
            // empty view stays on screen.
            if (conversationList.isEmpty()) {
                LogApi.d("IM_XSWChatList", "onLoadConversationDone null == mAdapter and mConversationList is empty");
                return;
            }
            adapter = new XSWChatListAdapter(context, this.conversationList);
            setAdapter(adapter);
        } else {
            // Only a position past the headers is kept; it is restored after the data change so a
            // refresh does not jump back to the top.
            if (getFirstVisiblePosition() > getHeaderViewsCount()) {
                firstVisiblePosition = getFirstVisiblePosition();
            }
            adapter.updateConversations(this.conversationList);
            adapter.notifyDataSetChanged();
        }
        LogApi.d("IM_XSWChatList", "onLoadConversationDone after set adapter mConversationList.size(): " + conversationList.size());
        // On the first load the list scrolls so the first conversation sits at the top, with the
        // headers above the visible area.
        if (firstLoad) {
            setSelection(getHeaderViewsCount());
            firstLoad = false;
        }else {
            
            LogApi.d("IM_XSWChatList", "onLoadConversationDone firstVisiblePosition: " + firstVisiblePosition);
            if (firstVisiblePosition > 0) {
                setSelection(firstVisiblePosition);
            }
           
        }
        LogApi.d("IM_XSWChatList", "onLoadConversationDone end");
    }

    void onSearchResultClicked(int position) {
        if (searchResults != null) {
            int headerViewCount = getHeaderViewsCount();
            if (position >= headerViewCount) {
                LogApi.d("IM_XSWChatList", "onItemClickSearchResult position = " + position + " size = " + conversationList.size() + "headerView size = "
                        + headerViewCount);
                // Precondition: position minus the header count must be a valid index into
                // searchResults.
                ConversationDisplayInfo displayInfo = searchResults.get(position - headerViewCount);
                Conversation conversation = displayInfo.getConversation();
                // searchKey must be non-null here, as searchConversations sets it. A match found
                // in neither the name nor the number is taken to lie in the last message.
                boolean isMatchMessageSummary = !displayInfo.getName().contains(searchKey) && !conversation.getNumber().contains(searchKey);

                if (eventNty != null) {
                    Intent intent = new Intent("CHAT_LIST_ONCLICK");
                    intent.putExtra("PARAM_CONVERSATION", conversation);
                    if (isMatchMessageSummary) {// 按关键字搜索后，关键字出现在信息摘要中，需要定位到该条信息。
                        intent.putExtra("PARAM_SEARCH_MATCH_MESSAGE_ID", conversation.getLastMsg().getKeyId());
                    }
                    eventNty.onIntent(intent);
                }
            }
        }
    }

    void onSearchResultsLoaded(List<ConversationDisplayInfo> results) {
        int firstVisiblePosition = 0;
        // Clears the flag set by searchConversations without advancing page, which counts only
        // full-list pages.
        loadingFlag = false;

        showSearchEmptyTips();
        this.searchResults = results;
        // The same adapter serves both the full list and search results; passing the key switches
        // its data to the search set.
        if (null == adapter) {
            adapter = new XSWChatListAdapter(context, searchResults, searchKey);
            setAdapter(adapter);
        } else {
            if (getFirstVisiblePosition() > getHeaderViewsCount()) {
                firstVisiblePosition = getFirstVisiblePosition();
            }
            adapter.updateConversations(searchResults, searchKey);
            adapter.notifyDataSetChanged();
        }
        if (firstVisiblePosition > 0) {
            setSelection(firstVisiblePosition);
        }
    }

    private void addBlankView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Requires the list to already have a ViewGroup parent, since the blank view is added
        // beside the list there.
        blankView = inflater.inflate(R.layout.messaging_xsw_blank_list_item, null);
        // A value of -1 for both sizes is MATCH_PARENT, so the blank view fills the parent.
        blankView.setLayoutParams(new AbsListView.LayoutParams(-1, -1));
        ((ViewGroup) getParent()).addView(blankView);
        // As the empty view, it is shown whenever the list has no adapter or an empty one.
        setEmptyView(blankView);
    }

    private void showEmptyTips() {
        // Both tip methods need blankView, so they work only after setHeaderViews has run
        // addBlankView.
        ImageView imageView = (ImageView) blankView.findViewById(R.id.chat_blank_list_icon);
        TextView textView = (TextView) blankView.findViewById(R.id.chat_blank_list_tips);
        imageView.setImageResource(R.drawable.common_blank_page_no_message);
        textView.setText(R.string.chat_blank_list_tips);
    }

    private void showSearchEmptyTips() {
        ImageView imageView = (ImageView) blankView.findViewById(R.id.chat_blank_list_icon);
        TextView textView = (TextView) blankView.findViewById(R.id.chat_blank_list_tips);
        imageView.setImageResource(R.drawable.common_blank_page_nothing_found);
        textView.setText(R.string.common_blank_list_tips);
    }

    public XSWChatList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XSWChatList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        infoLoader = new ConversationInfoLoader(context);
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // Inflated once and reused as the footer for every load-more.
        loadMoreView = inflater.inflate(R.layout.messaging_view_006_load_more, null);

        // Sets the delete button as the view id used for the row quick action.
        setQuickActionItemId(R.id.chat_list_delete_btn);
    }

    private void loadConversations() {
        // 15 conversations per loaded page
        infoLoader.loadByLimit(page * 15);
        loadingFlag = true;
    }

    private void registerListeners() {
        // Set before the first load starts, so the loader has a listener for the first result.
        infoLoader.setListener(new ConversationLoadListener(this));
        setOnItemClickListener(itemClickListener);
        setOnScrollListener(scrollListener);
        setOnQuickActionClickListenor(quickActionListener);

        // These three registrations are undone in unregisterListeners, which the owner must call
        // to release them.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver,
                new IntentFilter("com.huawei.rcs.message.EVENT_DATABASE_CHANGE"));
        PreferencesCache.getPreferences(context, "key_message_notify").getPreferences().registerOnSharedPreferenceChangeListener(prefsListener);
        // The true flag also reports changes to any URI below the contacts URI.
        context.getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, contentObserver);
    }

    final void showLoadMore() {
        // Repeated scroll callbacks add the footer and post message 1 only once, until a load
        // result clears the flag.
        if (!loadingFlag) {
            loadingFlag = true;
            addFooterView(loadMoreView);
            handler.sendEmptyMessageDelayed(1, 1500L);
        }
    }

    final void refreshConversations() {
        LogApi.d("IM_XSWChatList", "refreshConversationData");
        // Coalesces refreshes: while message 0 is pending, further calls do nothing, so ten change
        // events within 200 ms post a single message.
        if (handler.hasMessages(0)) {
            LogApi.d("IM_XSWChatList", "refreshConversationData refreshConversationHandler hasMessages MESSAGE_WHAT_LOAD_CONVERSATION");
        } else {
            handler.sendEmptyMessageDelayed(0, 200L);
        }
    }

    public void showConversations() {
        searchKey = null;
        // When the cached full list exists, it is reused without reloading, and only the adapter's
        // data is switched back from search results.
        if (conversationList == null) {
            loadConversations();
        } else if (adapter == null) {
            adapter = new XSWChatListAdapter(context, conversationList);
            setAdapter(adapter);
        } else {
            adapter.updateConversations(conversationList);
            adapter.notifyDataSetChanged();
        }
    }

    public void searchConversations(String keyWord) {
        // Setting the flag keeps showLoadMore from adding the footer during the search.
        loadingFlag = true;
        searchKey = keyWord;
        infoLoader.searchByKeyword(-1, keyWord);
    }

    public void setHeaderViews(View[] headerViews) {
        // Order matters: the blank view needs the parent, the headers go in before any adapter is
        // set, and the listeners are registered before the first load starts.
        addBlankView();
        if (headerViews != null) {
            for (int i = 0; i < headerViews.length; i++) {
                addHeaderView(headerViews[i]);
            }
        }
        registerListeners();
        loadConversations();
    }

    public void unregisterListeners() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }
        if (contentObserver != null) {
            context.getContentResolver().unregisterContentObserver(contentObserver);
        }
        if (prefsListener != null) {
            PreferencesCache.getPreferences(context, "key_message_notify").getPreferences().unregisterOnSharedPreferenceChangeListener(prefsListener);
        }
    }

    public void setEventNty(IntentListener ln) {
        this.eventNty = ln;
    }

}
