/*
 * Settings screen for new-message alerts, with three switches: receive notifications, sound and
 * vibration. initSwitches loads each switch from the shared APP_RCS preferences, with true as the
 * default. The sound and vibration rows are shown only when receiving is on. Each switch gets its
 * own toggle listener built with this activity, and those listeners use setNoticeLayoutsVisible
 * and closeReport.
 */
package com.huawei.rcs.modules.more;

import android.view.View;
import android.widget.LinearLayout;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.widget.XSWSwicherInfoItem;
import com.huawei.rcs.widget.base.XSPTitlebarView;
import com.huawei.xs.widget.base.analysis.PreferencesCache;

public class ACT_MoreNewMsgReport extends ACT_Base {

    private XSPTitlebarView titleBar;

    private LinearLayout voiceNoticeLayout, shakeNoticeLayout;

    private XSWSwicherInfoItem receiveMsgSwitch, voiceNoticeSwitch, shakeNoticeSwitch;

    /**
     * Both sub-option rows are always shown or hidden together. GONE removes them from the layout
     * when notifications are off.
     */
    final void setNoticeLayoutsVisible(boolean isVisible) {
        if (isVisible) {
            voiceNoticeLayout.setVisibility(View.VISIBLE);
            shakeNoticeLayout.setVisibility(View.VISIBLE);
        } else {
            voiceNoticeLayout.setVisibility(View.GONE);
            shakeNoticeLayout.setVisibility(View.GONE);
        }
    }

    private void initSwitches() {

        // A missing key reads as true, so on a fresh install all three switches start on. The
        // receive value also decides right away whether the sound and vibration rows are shown.
        boolean isShowNotification = PreferencesCache.getPreferences(activity, "com.huawei.rcs.common.APP_RCS").getBoolean(
                "key_request_notify", true);
        receiveMsgSwitch.getSwitchButton().setSwitcherStatus(isShowNotification);
        setNoticeLayoutsVisible(isShowNotification);

        // 配置声音提示
        voiceNoticeSwitch.getSwitchButton().setSwitcherStatus(
                PreferencesCache.getPreferences(activity, "com.huawei.rcs.common.APP_RCS").getBoolean(
                        "key_request_sound_notify", true));

        // 配置震动提示
        shakeNoticeSwitch.getSwitchButton().setSwitcherStatus(
                PreferencesCache.getPreferences(activity, "com.huawei.rcs.common.APP_RCS").getBoolean(
                        "key_request_vibrate_notify", true));
    }

    final void closeReport() {
        finish();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.more_activity_005_base_001_common_002_chat_001_new_msg_report);

        titleBar = (XSPTitlebarView) findViewById(R.id.more_newmsg_report_titleLayout);
        voiceNoticeLayout = (LinearLayout) findViewById(R.id.new_msg_voice_notice_ll);
        shakeNoticeLayout = (LinearLayout) findViewById(R.id.new_msg_shake_notice_ll);
        receiveMsgSwitch = (XSWSwicherInfoItem) findViewById(R.id.receive_new_msg_notice_switch);
        voiceNoticeSwitch = (XSWSwicherInfoItem) findViewById(R.id.new_msg_voice_notice_switch);
        shakeNoticeSwitch = (XSWSwicherInfoItem) findViewById(R.id.new_msg_shake_notice_switch);
    }

    @Override
    protected void initData() {
        titleBar.setTitle(getString(R.string.str_more_base_settings_001_common_002_chat_002_newmsg_001_report));
        initSwitches();
    }

    @Override
    protected void initListener() {
        titleBar.setOnTitleBarClickEvent(new NewMsgReportTitleBarClickListener(this));
        // Each switch has its own listener instance, so one toggle cannot trigger another's
        // handler.
        receiveMsgSwitch.getSwitchButton().setStatusListener(new NewMsgNotifyToggleListener(this));
        voiceNoticeSwitch.getSwitchButton().setStatusListener(new NewMsgSoundToggleListener(this));
        shakeNoticeSwitch.getSwitchButton().setStatusListener(new NewMsgVibrateToggleListener(this));
    }

}
