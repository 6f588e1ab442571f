/*
 * Hosts the main tab bar and the call area with its audio and video buttons. initView wires the
 * two call buttons, and setupListeners then hooks the tab host and every tab indicator to this
 * fragment. It also applies any tab chosen earlier through selectTab, so pendingTab carries
 * selections made before the tab host exists. onClick handles three kinds of view: the call
 * buttons, an indicator of another tab, which only switches tabs, and the indicator of the current
 * tab.
 */
package com.huawei.rcs.modules.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;

import com.huawei.rcs.R;
import com.huawei.xs.widget.base.frame.XSTabFragment;

import java.util.Iterator;

/**
 * The main tabs, as the modules added them to AppBase.tabFrame, with the call area (audio and
 * video call buttons) that the keypad tab shows over the tab bar. Tab changes, a click on the
 * current tab and the call buttons are told by local broadcasts.
 */
public class FRA_MainCustomTabFrame extends XSTabFragment implements View.OnClickListener, TabHost.OnTabChangeListener {
    /**
     * Matched against tab ids in onTabChanged and used as the key into tabViews to find the keypad
     * indicator.
     */
    private static final String KEYPAD_TAB_ID = "KEYPAD_TAB_ID";

    /**
     * Set in initView; the show and hide methods need initView to have run first.
     */
    private View callArea;

    /**
     * -1 means no selection is waiting; any value from 0 up is applied once by setupListeners and
     * then reset.
     */
    private int pendingTab = -1;

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        callArea = rootView.findViewById(R.id.ll_call_area);
        rootView.findViewById(R.id.btn_call).setOnClickListener(this);
        rootView.findViewById(R.id.btn_video).setOnClickListener(this);
    }

    @Override
    protected void setupListeners() {
        tabHost.setOnTabChangedListener(this);
        // Each indicator's clicks come to onClick, which reads the tab id from the view's tag.
        for (Iterator it = tabViews.values().iterator(); it.hasNext();) {
            ((View) it.next()).setOnClickListener(this);
        }
        if (pendingTab >= 0) {
            tabHost.setCurrentTab(pendingTab);
            pendingTab = -1;
        }
    }

    final void selectTab(int index) {
        // Before the tab host is built the last index asked for wins: selectTab(2) then
        // selectTab(3) leaves 3 to be applied.
        if (null == tabHost) {
            pendingTab = index;
        } else {
            tabHost.setCurrentTab(index);
        }
    }

    /**
     * A tab indicator switches to its tab; a click on the current tab is told as EVENT_TAB_CLICK.
     */
    @Override
    public void onClick(View v) {
        String action;
        if (v.getId() == R.id.btn_call) {
            action = "com.huawei.rcs.FrameConstants.EVENT_CONTEXT_AUDIO_BUTTON_CLICK";
        } else if (v.getId() == R.id.btn_video) {
            action = "com.huawei.rcs.FrameConstants.EVENT_CONTEXT_VIDEO_BUTTON_CLICK";
        } else if (!v.getTag().equals(tabHost.getCurrentTabTag())) {
            tabHost.setCurrentTabByTag((String) v.getTag());
            return;
        } else {
            action = "com.huawei.rcs.FrameConstants.EVENT_TAB_CLICK";
        }
        Intent intent = new Intent(action);
        // Every broadcast sent from here carries the tab that was current at the moment of the
        // click.
        intent.putExtra("tab_tag", tabHost.getCurrentTabTag());
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    @Override
    public void onTabChanged(String tabId) {
        // Entering the keypad tab does not show the call area by itself; only showCallArea and its
        // callers do.
        if (!KEYPAD_TAB_ID.equals(tabId)) {
            hideCallArea();
        }
        Intent intent = new Intent("com.huawei.rcs.modules.main.ACTION_MAIN_TAB_CHANGED");
        intent.putExtra("com.huawei.rcs.modules.main.EXTRA_TAB_ID", tabId);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    private void setKeypadIcon(int iconId) {
        // Nothing happens when no tab was added under the keypad id.
        View keypadTab = (View) tabViews.get(KEYPAD_TAB_ID);
        if (null != keypadTab) {
            ((ImageView) keypadTab.findViewById(R.id.iv_tab_icon)).setImageResource(iconId);
        }
    }

    /**
     * The keypad is open: its tab shows the arrow that closes it.
     */
    public void setKeypadIconDown() {
        setKeypadIcon(R.drawable.common_tab_keypad_down_press);
    }

    /**
     * The keypad is closed: its tab shows the arrow that opens it.
     */
    public void setKeypadIconPressed() {
        setKeypadIcon(R.drawable.common_tab_keypad_up_press);
    }

    public void showCallArea() {
        callArea.setVisibility(View.VISIBLE);
    }

    public void hideCallArea() {
        callArea.setVisibility(View.GONE);
    }

    public void openCallArea() {
        showCallArea();
    }

    public void closeCallArea() {
        hideCallArea();
    }

    /**
     * Typing a number on the keypad searches the call log and contacts; the call buttons come up.
     */
    public void onSearchStarted() {
        openCallArea();
    }
}
