/*
 * Shows call settings: four call-forwarding numbers (always, no answer, busy, unreachable) and
 * switches for showing the caller id, call waiting and exhibition mode. All of them live in the
 * com.huawei.rcs.common.APP_RCS preferences, reached through PreferencesCache. loadForwardSettings
 * runs in initData and again on each resume; it puts each raw stored value on its row as a tag and
 * shows a display form in the row's text. onPause writes three of the displayed texts back.
 */
package com.huawei.rcs.modules.more;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.widget.XSWSwicherInfoItem;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.widget.base.XSPTitlebarView;
import com.huawei.xs.widget.base.analysis.PreferencesCache;

public class ACT_MoreCallSetting
  extends ACT_Base
{
  private TextView alwaysForwardText;
  private RelativeLayout alwaysLayout;
  String alwaysValue;
  private View.OnClickListener alwaysClickListener = new CallAlwaysForwardListener(this);
  private TextView busyForwardText;
  private RelativeLayout busyLayout;
  private String busyValue;
  private View.OnClickListener busyClickListener = new CallBusyForwardListener(this);
  private XSWSwicherInfoItem callWaitingSwitch;
  private final int delayMillis = 2000;
  private TextView noAnswerForwardText;
  private RelativeLayout noAnswerLayout;
  private String noAnswerValue;
  private View.OnClickListener noAnswerClickListener = new CallNoAnswerForwardListener(this);
  private XSWSwicherInfoItem showCallerIdSwitch;
  private XSWTipsBarView tipsBar;
  private XSPTitlebarView titleBar;
  private TextView unreachForwardText;
  private RelativeLayout unreachLayout;
  private String unreachValue;
  private View.OnClickListener unreachClickListener = new CallUnreachForwardListener(this);
  private XSWSwicherInfoItem loudspeakerSwitch;
  
  /**
   * Each value defaults to "Disabled" when nothing is stored. The tag keeps the raw value while
   * the text shows the formatNumber result, so a row holding "Disabled" in its tag shows blank.
   * The method ends by refreshing the three switches.
   */
  private void loadForwardSettings()
  {
    this.alwaysValue = PreferencesCache.getPreferences(this.activity, "com.huawei.rcs.common.APP_RCS").getString("call_forward_always_value", "Disabled");
    this.noAnswerValue = PreferencesCache.getPreferences(this.activity, "com.huawei.rcs.common.APP_RCS").getString("call_forward_noanswer_value", "Disabled");
    this.busyValue = PreferencesCache.getPreferences(this.activity, "com.huawei.rcs.common.APP_RCS").getString("call_forward_busy_value", "Disabled");
    this.unreachValue = PreferencesCache.getPreferences(this.activity, "com.huawei.rcs.common.APP_RCS").getString("call_forward_unreach_value", "Disabled");
    this.alwaysLayout.setTag(this.alwaysValue);
    this.noAnswerLayout.setTag(this.noAnswerValue);
    this.busyLayout.setTag(this.busyValue);
    this.unreachLayout.setTag(this.unreachValue);
    this.alwaysForwardText.setText(formatNumber(this.alwaysLayout.getTag().toString()));
    this.noAnswerForwardText.setText(formatNumber(this.noAnswerLayout.getTag().toString()));
    this.busyForwardText.setText(formatNumber(this.busyLayout.getTag().toString()));
    this.unreachForwardText.setText(formatNumber(this.unreachLayout.getTag().toString()));
    loadSwitchStates();
  }
  
  private void loadSwitchStates()
  {
    // All three switches default to on when their key is absent. The switch bound as
    // loudspeakerSwitch reflects the is_exhibition_mode key.
    this.showCallerIdSwitch.getSwitchButton().setSwitcherStatus(PreferencesCache.getPreferences(this.activity, "com.huawei.rcs.common.APP_RCS").getBoolean("key_show_my_caller_id", true));
    this.callWaitingSwitch.getSwitchButton().setSwitcherStatus(PreferencesCache.getPreferences(this.activity, "com.huawei.rcs.common.APP_RCS").getBoolean("key_call_waiting", true));
    this.loudspeakerSwitch.getSwitchButton().setSwitcherStatus(PreferencesCache.getPreferences(this.activity, "com.huawei.rcs.common.APP_RCS").getBoolean("is_exhibition_mode", true));
  }
  
  /**
   * The literal "Disabled" and the localized no_number string both mean no forwarding and map to
   * an empty string; any other number comes back unchanged. For example, "Disabled" gives "" and
   * "12345" gives "12345". The argument must be non-null, because it is dereferenced whenever it
   * is not "Disabled".
   */
  String formatNumber(String number)
  {
    if (("Disabled".equals(number)) || (number.equals(getString(R.string.str_more_base_settings_001_common_001_call_002_no_number)))) {
      number = "";
    }
    return number;
  }
  
  @Override
  protected void initData()
  {
    this.titleBar.setTitle(getString(R.string.str_more_setting_call));
    loadForwardSettings();
  }
  
  @Override
  protected void initListener()
  {
    this.titleBar.setOnTitleBarClickEvent(new CallSettingTitleBarListener(this));
    this.callWaitingSwitch.getSwitchButton().setStatusListener(new CallWaitingListener(this));
    this.showCallerIdSwitch.getSwitchButton().setStatusListener(new CallerIdListener(this));
    this.loudspeakerSwitch.getSwitchButton().setStatusListener(new ExhibitionModeListener(this));
    this.alwaysLayout.setOnClickListener(this.alwaysClickListener);
    this.noAnswerLayout.setOnClickListener(this.noAnswerClickListener);
    this.busyLayout.setOnClickListener(this.busyClickListener);
    this.unreachLayout.setOnClickListener(this.unreachClickListener);
  }
  
  @Override
  protected void initView()
  {
    setContentView(R.layout.more_activity_005_base_001_common_001_call_setting);
    this.titleBar = ((XSPTitlebarView)findViewById(R.id.more_call_set_titleLayout));
    this.alwaysLayout = ((RelativeLayout)findViewById(R.id.more_always_layout));
    // Each number text is looked up inside its own row layout, not the whole window.
    this.alwaysForwardText = ((TextView)this.alwaysLayout.findViewById(R.id.more_always_number));
    this.noAnswerLayout = ((RelativeLayout)findViewById(R.id.more_noanswer_layout));
    this.noAnswerForwardText = ((TextView)this.noAnswerLayout.findViewById(R.id.more_noanswer_number));
    this.busyLayout = ((RelativeLayout)findViewById(R.id.more_busy_layout));
    this.busyForwardText = ((TextView)this.busyLayout.findViewById(R.id.more_busy_number));
    this.unreachLayout = ((RelativeLayout)findViewById(R.id.more_unreach_layout));
    this.unreachForwardText = ((TextView)this.unreachLayout.findViewById(R.id.more_unreach_number));
    this.tipsBar = ((XSWTipsBarView)findViewById(R.id.call_setting_disable_tips));
    this.callWaitingSwitch = ((XSWSwicherInfoItem)findViewById(R.id.call_waiting_setting_switch));
    this.showCallerIdSwitch = ((XSWSwicherInfoItem)findViewById(R.id.show_my_call_setting_switch));
    this.loudspeakerSwitch = ((XSWSwicherInfoItem)findViewById(R.id.video_loudspeaker_switch));
  }
  
  /**
   * Tests for the same two markers as formatNumber. An empty string is neither marker, so this
   * returns false for "".
   */
  boolean isNoNumber(String number)
  {
    return (getResources().getString(R.string.str_more_base_settings_001_common_001_call_002_no_number).equals(number)) || ("Disabled".equals(number));
  }
  
  final void close()
  {
    finish();
  }
  
  final void showDisableTips()
  {
    // Relies on the tips bar's own show and hideDelayed, so no handler or runnable is kept here;
    // the tip hides after 2000 ms.
    this.tipsBar.setLeftIconResource(R.drawable.common_tips_error_icon);
    this.tipsBar.setMessage(getString(R.string.str_more_base_settings_001_common_001_call_010_show_tips), R.color.rcs_dark_gray, "", R.color.rcs_dark_gray);
    this.tipsBar.show();
    this.tipsBar.hideDelayed(2000);
  }
  
  @Override
  protected void onPause()
  {
    // Saves what the rows display, not their tags. A value stored as "Disabled" is shown blank, so
    // it is written back as an empty string.
    String noAnswerNumber = this.noAnswerForwardText.getText().toString();
    PreferencesCache.getPreferences(this.activity, "com.huawei.rcs.common.APP_RCS").putString("call_forward_noanswer_value", noAnswerNumber);
    PreferencesCache.getPreferences(this.activity, "com.huawei.rcs.common.APP_RCS").putString("call_forward_busy_value", this.busyForwardText.getText().toString());
    PreferencesCache.getPreferences(this.activity, "com.huawei.rcs.common.APP_RCS").putString("call_forward_unreach_value", this.unreachForwardText.getText().toString());
    // The values are written before super.onPause runs.
    super.onPause();
  }
  
  /**
   * Reloads on every resume, after initData has already loaded once, so values changed elsewhere
   * show on return.
   */
  @Override
  protected void onResume()
  {
    super.onResume();
    loadForwardSettings();
  }
}
