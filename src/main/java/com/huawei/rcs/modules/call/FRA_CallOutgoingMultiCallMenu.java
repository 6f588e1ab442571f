/*
 * A variant of the outgoing call menu for multi-party calls, with two menu pages: mute and
 * keyboard on the first, and contact add plus a permanently disabled hidden switch on the second.
 * It replaces the parent's page building, and it enables controls from conference status and from
 * whether participants exist, instead of only from the connected state.
 */
package com.huawei.rcs.modules.call;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.call.CallSession;

import java.util.ArrayList;

public class FRA_CallOutgoingMultiCallMenu extends FRA_CallOutgoingCallMenu {

    /**
     * Disables the hidden switch and swaps in a dedicated disabled image; no code here enables it
     * again.
     */
    private void disableHiddenSwitch() {
        disableButton(this.hiddenSwitchButton, (TextView) null);
        this.hiddenSwitchButton.setImageResource(R.drawable.call_contrl_hidden_disable_coming_soon);
    }

    private void disableContactAddButton() {
        disableButton(this.contactAddButton, this.contactAddText);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Only two pages exist, so the third tab indicator is hidden whatever the multi-call
        // setting.
        this.callTabIndicator3.setVisibility(View.GONE);
    }

    @Override
    protected void onConferenceStatusChanged(CallSession callSession, int status) {
        // The held session is refreshed before the buttons change. Status 0 enables mute but
        // disables contact add, 1 enables both, and any other status enables only the keyboard
        // switch.
        super.onConferenceStatusChanged(callSession, status);
        this.callSessionHolder.updateSession(callSession);
        showKeyboardSwitch();
        switch(status) {
        case 0:
            showMuteButton();
            disableContactAddButton();
            break;
        case 1:
            showMuteButton();
            showContactAddButton();
            break;
        default:
            break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // With no participants yet, keyboard and mute are enabled and contact add stays off, the
        // same result as status 0.
        if (!this.callSessionHolder.hasParticipants()) {
            this.showKeyboardSwitch();
            this.showMuteButton();
            this.disableContactAddButton();
        }
    }

    @Override
    protected void initMenuViews() {
        this.menuViews = new ArrayList<View>();
        View mainView = LayoutInflater.from(this.context).inflate(R.layout.call_fragment_007_bottom_frame_multi_call_menu_layout_contain1, null);
        View otherView = LayoutInflater.from(this.context).inflate(R.layout.call_fragment_007_bottom_frame_multi_call_menu_layout_contain2, null);
        this.menuViews.add(mainView);
        this.menuViews.add(otherView);

        this.callMenuPager.setAdapter(new OutgoingMultiCallMenuPagerAdapter(this));
        this.muteSwitchButton = (ImageButton) mainView.findViewById(R.id.ibtn_mute_switch);
        this.muteText = (TextView) mainView.findViewById(R.id.ibtn_mute_switch_tv);
        this.muteSwitchButton.setEnabled(false);
        this.keyboardSwitchButton = (ImageButton) mainView.findViewById(R.id.ibtn_keyboard_switch);
        this.keyboardSwitchText = (TextView) mainView.findViewById(R.id.ibtn_keyboard_switch_tv);

        this.contactAddButton = (ImageButton) otherView.findViewById(R.id.ibtn_contact_add);
        this.contactAddText = (TextView) otherView.findViewById(R.id.ibtn_contact_add_tv);
        this.hiddenSwitchButton = (ImageButton) otherView.findViewById(R.id.ibtn_hidden_switch);

        this.disableHiddenSwitch();
    }
}
