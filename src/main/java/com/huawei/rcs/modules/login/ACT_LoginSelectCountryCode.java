/*
 * Shows a searchable list of countries or regions and marks the one passed in by the caller as
 * already selected. Views are looked up in initView, entries are loaded and the preselection
 * applied in initData, and listeners are attached in initListener. Every listener object is
 * constructed with this activity, and the view fields are package-visible rather than private.
 * Back finishes the screen at once, and touches that reach the activity itself go to a gesture
 * detector driven by CountrySwipeBackListener.
 */
package com.huawei.rcs.modules.login;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.widget.base.SearchCallback;
import com.huawei.rcs.widget.base.TitlebarClickListener;
import com.huawei.rcs.widget.base.XSPTitlebarView;
import com.huawei.rcs.widget.base.XSWSearchBar;
import com.huawei.xs.widget.countrycode.CountryCodeItem;
import com.huawei.xs.widget.countrycode.CountryCodeUtil;
import com.huawei.xs.widget.countrycode.OnCountryCodeSelectedListener;
import com.huawei.xs.widget.countrycode.OnCountryEntrySelectedListener;
import com.huawei.xs.widget.countrycode.OnItemPositionClickListener;
import com.huawei.xs.widget.countrycode.XSWCountryCodeList;
import com.huawei.xs.widget.countrycode.XSWLetterWidgetWithPicture;

import java.util.List;

/**
 * 选择国家或地区的界面
 */
public class ACT_LoginSelectCountryCode extends ACT_Base
{
    // 触发一次事件的最小距离
    static int touchSlop;

    // 包含搜索输入框的列表头部
    View searchHeaderView;

    // 标题栏
    XSPTitlebarView titleBar;

    // 搜索输入框
    XSWSearchBar searchBar;

    // 国家区号列表view
    XSWCountryCodeList countryCodeList;

    // 透明遮罩层
    ImageView transparentCover;

    // 字母索引
    XSWLetterWidgetWithPicture letterIndex;
    
    /**
     * Created in initData; onTouchEvent calls it without a null check, so it must exist before any
     * touch arrives.
     */
    GestureDetector gestureDetector;
    
    /**
     * Filled in initData by CountryCodeUtil.loadCountryEntries. The raw List type leaves its
     * elements untyped here.
     */
    List countryCodes;

    @Override
    protected void initView()
    {
        setContentView(R.layout.login_select_country_code_activity);
        
        titleBar = (XSPTitlebarView) findViewById(R.id.login_select_county_title_bar);
        
        searchBar = (XSWSearchBar) findViewById(R.id.login_country_code_search_bar);
        
        countryCodeList = (XSWCountryCodeList) findViewById(R.id.login_country_code_list);
        
        letterIndex = (XSWLetterWidgetWithPicture) findViewById(R.id.login_country_code_letter_index);
        
        // With a null root the inflated header's own layout_* attributes are not applied; the list
        // decides its size.
        searchHeaderView = LayoutInflater.from(this).inflate(R.layout.common_search_listview_head, null);
        
        // 列表头部之外再附加一个空白Item
        View blankItem = LayoutInflater.from(this).inflate(R.layout.base_xsw_blank_list_item, null);
        transparentCover = (ImageView) findViewById(R.id.login_country_code_transparent_cover);
        // The search header goes in as a header view, and the blank item is passed alongside it.
        countryCodeList.addHeaderViews(new View[] {searchHeaderView}, blankItem);
        
        // Static, so every instance shares the last value written. It is the device's scaled touch
        // slop in pixels, and it is refreshed on each initView.
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    @Override
    protected void initData()
    {
        titleBar.setTitle(getResources().getString(R.string.select_country));
        // 初始化国家区号列表
        countryCodes = CountryCodeUtil.loadCountryEntries(getApplicationContext());
        
        // 标记之前已选择的国家
        CountryCodeItem code = (CountryCodeItem) getIntent().getSerializableExtra(
                "com.huawei.rcs.modules.login.EXTRA_SELECTED_COUNTRY");
        if (code != null)
        {
            // Skipped when the intent carries no selected-country extra, leaving the list with no
            // preselected entry.
            countryCodeList.setAlreadySelectedCountry(code);
        }
        
        // gestureListener is usable here because field initializers run at construction, before
        // any of these init methods.
        gestureDetector = new GestureDetector(activity, gestureListener);
    }

    @Override
    protected void initListener()
    {
        // 国家区号列表选中监听
        countryCodeList.setCountryCodeSelectedListener(countryCodeSelectedListener);
        countryCodeList.setOnScrollListener(scrollListener);
        countryCodeList.setOnHeaderClickListener(headerClickListener);
        // The list gets its own touch listener, separate from the gesture detector used for
        // touches that reach the activity.
        countryCodeList.setOnTouchListener(touchListener);
        
        // 字母滑动列表监听
        letterIndex.setOnTouchingLetterChangedListener(letterChangedListener);
        
        // 搜索框监听
        searchBar.setOnActionChangedListener(searchActionListener);
        
        // 标题栏点击监听
        titleBar.setOnTitleBarClickEvent(titleBarClickListener);
        
        // 遮罩层的触摸监听
        transparentCover.setOnTouchListener(new SearchCloseTouchListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    /**
     * Each listener field is built at construction and holds a reference to this activity.
     */
    private OnCountryEntrySelectedListener countryCodeSelectedListener = new CountrySelectedListener(this);
    
    private OnItemPositionClickListener headerClickListener = new CountryPanelStateListener(this);
    
    private AbsListView.OnScrollListener scrollListener = new CountryLetterScrollListener(this);
    
    private View.OnTouchListener touchListener = new CountryListTouchListener(this);

    private OnCountryCodeSelectedListener letterChangedListener = new IndexLetterClickListener(this);
    
    private SearchCallback searchActionListener = new CountrySearchListener(this);
    
    private TitlebarClickListener titleBarClickListener = new CountryTitleBarClickListener(this);
    
    private GestureDetector.OnGestureListener gestureListener = new CountrySwipeBackListener(this);

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back is consumed and simply closes the screen. Every other key keeps the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Activity.onTouchEvent only receives events that no child view consumed. The result
        // reports whether the detector recognised a gesture.
        return gestureDetector.onTouchEvent(event);
    }

}
