/*
 * Shows the chat settings screen, with a switch for the display-notification request and a row for
 * new-message reports. initView binds the views, initData sets the title and reads the switch
 * state from preferences, and initListener attaches the title bar, switch and row listeners, each
 * built with this activity.
 */
package com.huawei.rcs.modules.more;

import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.widget.XSWSwicherInfoItem;
import com.huawei.rcs.widget.base.XSPTitlebarView;
import com.huawei.xs.widget.base.analysis.PreferencesCache;

public class ACT_MoreChatSetting
  extends ACT_Base
{
  private RelativeLayout newMsgLayout;
  private View.OnClickListener newMsgClickListener = new ChatNewMsgReportListener(this);
  private XSWSwicherInfoItem displaySwitch;
  private XSPTitlebarView titleBar;
  
  @Override
  protected void initData()
  {
    this.titleBar.setTitle(getString(R.string.str_more_base_settings_001_common_002_chat));
    // The switch is on when key_request_display_notify is absent from the APP_RCS preferences.
    this.displaySwitch.getSwitchButton().setSwitcherStatus(PreferencesCache.getPreferences(this.activity, "com.huawei.rcs.common.APP_RCS").getBoolean("key_request_display_notify", true));
  }
  
  @Override
  protected void initListener()
  {
    this.titleBar.setOnTitleBarClickEvent(new ChatSettingTitleBarListener(this));
    // Switch changes go to ChatDisplayNotifyListener; nothing in this class writes the preference.
    this.displaySwitch.getSwitchButton().setStatusListener(new ChatDisplayNotifyListener(this));
    this.newMsgLayout.setOnClickListener(this.newMsgClickListener);
  }
  
  @Override
  protected void initView()
  {
    setContentView(R.layout.more_activity_005_base_001_common_002_chat_setting);
    this.titleBar = ((XSPTitlebarView)findViewById(R.id.more_base_set_titleLayout));
    this.newMsgLayout = ((RelativeLayout)findViewById(R.id.more_new_msg_layout));
    this.displaySwitch = ((XSWSwicherInfoItem)findViewById(R.id.chat_setting_switch));
  }
  
  final void close()
  {
    finish();
  }
}
