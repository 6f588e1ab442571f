/*
 * Shared base for contact-list fragments. It wires a ListView with a search header row, a
 * right-hand letter index bar, a floating letter divider, a search bar with a dimming cover, and a
 * portrait loader, and leaves data-specific work to subclasses. Scrolling updates the divider
 * letter from getSectionTitle and reports the visible range to onVisibleRangeChanged once after a
 * jump and again whenever scrolling stops; any scroll movement shuts the portrait loader down.
 * Letter taps look up letterPositions, which subclasses fill, and move the list there. A contact
 * observer is registered together with the listeners and removed in onDestroy.
 */
package com.huawei.rcs.modules.contacts;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.common.widget.OnLetterChangedListener;
import com.huawei.rcs.common.widget.XSWColumnIndexLetters;
import com.huawei.rcs.widget.base.SearchCallback;
import com.huawei.rcs.widget.base.XSWSearchBar;
import com.huawei.xs.widget.base.frame.XSFragment;
import com.huawei.xs.widget.base.analysis.KeyboardUtil;
import com.huawei.xs.widget.contacts.service.ContactNotifier;
import com.huawei.xs.widget.contacts.service.PortraitCallback;
import com.huawei.xs.widget.contacts.service.XSContactPortraitLoader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public abstract class FRA_ContactsBase extends XSFragment 
	implements View.OnClickListener, 
	View.OnTouchListener,
	AbsListView.OnScrollListener, 
	AdapterView.OnItemClickListener,
	OnLetterChangedListener,
	PortraitCallback {
	
	/**
	 * Built in initData from the list's header count at that moment.
	 */
	protected ContactsListProvider headerOffset;
 
 
	/** 联系人头像加载 */
	protected XSContactPortraitLoader portraitLoader;
    /** True if the visible range should be reported on the next scroll */
    protected boolean scrollPending = true;
    /** 右侧联系人快速索引索引  */
    protected XSWColumnIndexLetters letterIndexBar;
    /** 滑动时 弹出的联系人头  */
    protected LinearLayout letterDivider;
    /** 滑动时 弹出的联系人头 图标*/
    protected ImageView dividerLetterIcon;
    /** 滑动时 弹出的联系人头  字母 */
    protected TextView dividerLetter;  
    /** 列表视图 */
    protected ListView listView;
    /** listView的headerView */
    protected View headView;
    protected View headSearch;
    protected XSWSearchBar searchBar;
    /**遮罩*/
    private RelativeLayout coverLayout;
    /** 搜索无结果 */
    protected TextView noResultView;
    protected int selectedIndex;
    /**当前字母序号*/
    protected HashMap letterPositions;
    /**
     * The last scroll values, with header rows already subtracted; they are replayed when
     * scrolling stops.
     */
    private int firstVisibleIndex;
    private int visibleCount;
    protected boolean searchMode;
    /**"favourites"字符串*/
    protected String favouritesLabel;
    /** 响应搜索策略 */
    private SearchCallback searchActionListener = new ContactsBaseCallback(this);
    /** Added with the view and removed at onDestroy, so a closed list gets no more data changes. */
    private ContactsDataObserver dataObserver;
 
	/**
	 * @see com.huawei.xs.widget.base.frame.XSFragment
	 * 		#initView(android.view.View,
	 * 			android.os.Bundle)
	 */
	@Override
	protected void initView(View container, Bundle savedState) {
		listView = (ListView) container.findViewById(R.id.listview);
		
		headView = LayoutInflater.from(getActivity()).inflate(
				R.layout.contact_listview_head, null);
		// Shifts every list position by one; getHeaderViewsCount is used elsewhere to undo that
		// shift.
		listView.addHeaderView(headView);
		
		letterIndexBar = (XSWColumnIndexLetters) container.findViewById(R.id.letterWidget);

		letterDivider = (LinearLayout) container.findViewById(R.id.letter_divider);
		dividerLetter = (TextView) container.findViewById(R.id.txt_divider_letter);
		dividerLetterIcon = (ImageView) container.findViewById(R.id.divider_letter_icon);
		headSearch = headView.findViewById(R.id.head_search);
		searchBar = (XSWSearchBar) container.findViewById(R.id.search_bar);
		coverLayout = (RelativeLayout) container.findViewById(R.id.transparent_cover);
		noResultView = (TextView) container.findViewById(R.id.search_no_result);
		
		favouritesLabel = context.getResources().getString(
                R.string.str_favourites);
	}
	
	/**
	 * @see com.huawei.xs.widget.base.frame.XSFragment
	 * 		#setupListeners()
	 */
	@Override
	protected void setupListeners() {
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);
		listView.setOnTouchListener(this);
		letterIndexBar.setOnTouchedIndexLetterChangeListener(this);

		headSearch.setOnClickListener(this);
		coverLayout.setOnTouchListener(this);
		searchBar.setOnActionChangedListener(searchActionListener);

		// portraitLoader is created in initData, so initData must run before this method.
		portraitLoader.setCallback(this);
		// Registered here and removed in onDestroy, so the two calls stay paired.
		registerContactObserver();
	}
	
	/**
	 * @see com.huawei.xs.widget.base.frame.XSFragment
	 * 		#initData()
	 */
	@Override
	protected void initData() {
		headerOffset = new ContactsListProvider(listView.getHeaderViewsCount());
		portraitLoader = new XSContactPortraitLoader(context);
		
		// Called last so that subclasses find headerOffset and portraitLoader already set.
		onDataReady();
	}
	
 
    @Override
    public void onPortraitLoaded(final long contactID, final Bitmap bitmap) {
        // Finds the row image whose tag equals the contact ID (boxed as a Long); if no visible
        // view matches, the bitmap is dropped.
        ImageView iv = (ImageView) listView.findViewWithTag(contactID);
        if (iv != null && bitmap != null) {
            iv.setImageBitmap(bitmap);
        }
    }

	/* ==========================  Click Event 关联事件源分割线  ==========================  */
	
	/**
	 *  联系人条目 Click Event 事件适配方法 <br>
	 *  
	 * @param parent 联系人所属ListView
	 * @param view 联系人对应view
	 * @param position 联系人所在Adapter索引
	 * @param id 联系人所在数据中_ID
	 */
	protected abstract void onContactItemClick(AdapterView<?> parent, View view, 
			int position, long id);
	
	/**
	 * 更新滑动时显示的字母分隔头
	 */
	private void updateDividerLetter(int visibleItem) {
		// visibleItem is a raw list position that includes the header, so 0 means the search
		// header is on top and no divider is shown; the divider is also hidden while the search
		// bar is open.
		if (visibleItem == 0 || searchBar.getVisibility() == View.VISIBLE) {
			letterDivider.setVisibility(View.GONE);
		} else {
			letterDivider.setVisibility(View.VISIBLE);
			String currentLetter = "";
			int headerCount = listView.getHeaderViewsCount();
			// isHeaderRow returns false here, so every row gets a letter unless a subclass marks
			// some rows as headers.
			if (!isHeaderRow(visibleItem, headerCount)) {
				String sortKey = getSectionTitle(visibleItem, headerCount);
				if (sortKey != null && sortKey.length() > 0) {
					currentLetter = sortKey.substring(0, 1).toUpperCase(
							Locale.getDefault());
					if (!currentLetter.matches("[A-Z]")) {
						currentLetter = "#";
					}
				} else {
					currentLetter = "#";
				}
				dividerLetter.setText(currentLetter);
			}
		}
	}

	@Override
	public void onLetterChanged(String letter) {
		// Forces the next onScroll, which follows setSelection, to report the new visible range.
		scrollPending = true;
		final int pos = findPositionByKey(letter);

        if (pos >= 0) {
            listView.setSelection(pos);
        }
	}
	
	private int findPositionByKey(final String key) {
		if (letterPositions != null) {
            // The index bar's "favourites" entry is stored in letterPositions under
            // "str_favourites".
            final String targetKey = "favourites".equals(key) ? "str_favourites" : key;
            final Iterator i = letterPositions.entrySet().iterator();
            Map.Entry entry;
            while (i.hasNext()) {
                entry = (Map.Entry) i.next();
                if (targetKey.equals(entry.getKey())) {
                    return (Integer) entry.getValue();
                }
            }
            // Returns -1 when the key is missing, so no jump happens; returns 0 when no map
            // exists, which moves the list to the top.
            return -1;
        }
        return 0;
	}

	/**
	 * 枢纽方法，更新所有条件的显示状态<br>
	 * @param searchField 搜索内容
	 */
	final void updateSearchState(final String searchField) {
		
		// getStateFor returns -1 here, so nothing changes unless a subclass supplies the codes 1,
		// 2 and 3 used below.
		switch (getStateFor(searchField)) {
		case 1:
			// State 1: results are showing, so the cover, the no-result text and the index bar are
			// all hidden.
			noResultView.setVisibility(View.GONE);
			coverLayout.setVisibility(View.GONE);
			letterIndexBar.setVisibility(View.GONE);
			this.searchMode = true;
			break;
		case 2:
			// State 2: no results, so an opaque light cover with the no-result text hides the
			// list.
			coverLayout.setBackgroundColor(0xfff8f8f8);
			noResultView.setVisibility(View.VISIBLE);
			coverLayout.setVisibility(View.VISIBLE);
			this.searchMode = true;
			break;
		case 3:
			// State 3 acts only while the search bar is open: it shows the index bar and the
			// translucent black cover and leaves search mode.
			if (searchBar.getVisibility() == View.VISIBLE) {
				letterIndexBar.setVisibility(View.VISIBLE); 
				coverLayout.setBackgroundColor(0x50000000);
				noResultView.setVisibility(View.GONE);
				coverLayout.setVisibility(View.VISIBLE);
				this.searchMode = false;
			}
			break;
		default:
			break;
		}
	}
	
	protected int getStateFor(final String searchField) {
		return -1;
	}

    protected abstract void onVisibleRangeChanged(final int firstIndex, final int visibleCount);

    private void cancelPortraitLoads() {
        // Called for any scroll state other than idle, so portrait loading stops while the list
        // moves.
        portraitLoader.shutdown();
    }
    
    private void registerContactObserver() {
    	dataObserver = new ContactsDataObserver(this);
    	ContactNotifier.getInstance().addObserver(dataObserver);
    }

	@Override
	public void onDestroy() {
		// Removed before the superclass tears down, so a closed list gets no further contact
		// notifications.
		ContactNotifier.getInstance().deleteObserver(dataObserver);
		super.onDestroy();
	}
	
    /**
     * Subclasses return the sort key of the row at the given position,
     * used for the floating divider letter.
     *
     * @param firstVisibleItem The first visible index in the contacts list.
     * @param headerSize The number of list header views.
     * @return The sort key of that row.
     */
    protected abstract String getSectionTitle(final int firstVisibleItem, final int headerSize);
    protected abstract void onDataReady();
    
    protected boolean isHeaderRow(int position, int headerCount) {
    	return false;
    }
    
    protected void showSearchBar() {
		// A negative top padding equal to the header's height collapses it; hideSearchBar sets it
		// back to 0.
		headView.setPadding(0, -headView.getHeight(), 0, 0);
		headView.setVisibility(View.GONE);
		searchBar.setVisibility(View.VISIBLE);
		searchBar.showSearchBar();
		coverLayout.setBackgroundColor(0x50000000);
		coverLayout.setVisibility(View.VISIBLE);
    }
    
    protected void hideSearchBar() {
		headView.setPadding(0, 0, 0, 0);
		headView.setVisibility(View.VISIBLE);
		letterIndexBar.setVisibility(View.VISIBLE);
		searchBar.setVisibility(View.GONE);
		coverLayout.setVisibility(View.GONE);
		this.searchMode = false;
    }
    
    
    /* ==========================  Impl with Interface 接口实现分割线  ==========================  */
    

	/**
	 *  图层点击响应 <br>
	 * @see android.view.View.OnClickListener#onClick
	 */
	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.head_search:
			showSearchBar();
			break;
		}
	}

	/**
	 * 
	 *  联系人条目点击响应
	 *  
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick
	 */
	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, 
			final int position, final long id) {
		onContactItemClick(parent, view, position, id);
	}

	/**
	 *  
	 *  联系人滑动中发生响应事件    <br>
	 * @see android.widget.AbsListView.OnScrollListener#onScroll
	 */
	@Override
	public void onScroll(final AbsListView view, 
			final int firstVisibleItem, final int visibleItemCount, 
			final int totalItemCount) {
        // For example, a first visible list row of 3 with one header gives index 2.
        firstVisibleIndex = firstVisibleItem
                - listView.getHeaderViewsCount();
        visibleCount = visibleItemCount;
        
		updateDividerLetter(firstVisibleItem);
		// Only the first non-empty scroll after scrollPending is set reports the range; later
		// scrolls wait for the idle state.
		if (scrollPending && visibleItemCount > 0) {
			scrollPending = false;
			onVisibleRangeChanged(firstVisibleIndex, visibleCount);
		}
	}

	/**
	 *  联系人滑动时滑动状态响应<br>
	 * @see android.widget.AbsListView.OnScrollListener#onScrollStateChanged
	 */
	@Override
	public void onScrollStateChanged(final AbsListView view, 
			final int scrollState) {
	    // At idle the last stored range is reported, so portraits load only for rows that have
	    // stopped moving.
	    if (scrollState == SCROLL_STATE_IDLE) {
			onVisibleRangeChanged(firstVisibleIndex, visibleCount);
	    } else {
	    	cancelPortraitLoads();
	    }
	}

	/**
	 *  遮罩layout 点击进行相应操作 <br>
	 * @see android.view.View.OnTouchListener#onTouch
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean onTouched = false;
		
		switch (v.getId()) {
		case R.id.transparent_cover:
			// When the no-result text is hidden the cover is the dimming cover, so a touch clears
			// the search; otherwise the touch only closes the keyboard.
			if (noResultView.getVisibility() == View.GONE) {
				searchBar.clearSearch();
			} else {
				KeyboardUtil.hideKeyboard(getActivity());
			}
			// Returns true so the touch does not reach views under the cover.
			onTouched = true;
			break;
		case R.id.listview:
			// Returns false here, so the list still receives the touch and scrolls.
			KeyboardUtil.hideKeyboard(getActivity());
		    break;
		}
		return onTouched;
	}
	
}
