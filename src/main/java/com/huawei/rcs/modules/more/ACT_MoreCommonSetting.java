/*
 * Shows the common settings menu, with rows for call, chat and plugin settings. initView binds the
 * title bar and the three row layouts, and initData sets the title. initListener then gives each
 * row its own click listener and the title bar a listener built with this activity, and close
 * finishes the screen.
 */
package com.huawei.rcs.modules.more;

import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.widget.base.XSPTitlebarView;

public class ACT_MoreCommonSetting
  extends ACT_Base
{
  private RelativeLayout callLayout;
  private View.OnClickListener callClickListener = new CommonCallItemListener(this);
  private RelativeLayout chatLayout;
  private View.OnClickListener chatClickListener = new CommonChatItemListener(this);
  private RelativeLayout pluginLayout;
  private View.OnClickListener pluginClickListener = new CommonPluginItemListener(this);
  private XSPTitlebarView titleBar;
  
  @Override
  protected void initData()
  {
    this.titleBar.setTitle(getString(R.string.str_more_base_settings_001_common));
  }
  
  @Override
  protected void initListener()
  {
    this.titleBar.setOnTitleBarClickEvent(new CommonSettingTitleBarListener(this));
    this.callLayout.setOnClickListener(this.callClickListener);
    this.chatLayout.setOnClickListener(this.chatClickListener);
    // The plugin row is wired like the other two, and no code here changes its visibility, so the
    // layout alone decides whether it shows.
    this.pluginLayout.setOnClickListener(this.pluginClickListener);
  }
  
  @Override
  protected void initView()
  {
    setContentView(R.layout.more_activity_005_base_001_common_setting);
    this.titleBar = ((XSPTitlebarView)findViewById(R.id.more_common_set_titleLayout));
    this.callLayout = ((RelativeLayout)findViewById(R.id.more_call_layout));
    this.chatLayout = ((RelativeLayout)findViewById(R.id.more_chat_layout));
    this.pluginLayout = ((RelativeLayout)findViewById(R.id.more_plugin_layout));
  }
  
  final void close()
  {
    finish();
  }
}
