/*
 * Shows the settings hub: rows for common, contact, call, chat and plugin settings, plus a
 * cancel-account button. initView binds the views and hides rows according to UiSettings flags,
 * initData sets the title, handler and animations, and initListener wires the listeners and
 * registers a local receiver for login status changes, which onDestroy removes. setControlsEnabled
 * and showTips are package-private for same-package helpers, and logout clears the saved login
 * options and returns to the main activity.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.UiSettings;
import com.huawei.rcs.common.widget.XSPInfoItemView;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.modules.main.MainActivityLauncher;
import com.huawei.rcs.widget.base.XSPTitlebarView;

public class ACT_MoreBaseSettings
  extends ACT_Base
{
  private Button cancelAccountButton;
  private View.OnClickListener cancelAccountClickListener = new OnLogoutClickListener(this);
  private XSPInfoItemView callSettingItem;
  private View.OnClickListener callClickListener = new OnCallSettingClickListener(this);
  private XSPInfoItemView chatSettingItem;
  private View.OnClickListener chatClickListener = new OnChatSettingClickListener(this);
  Handler handler;
  Runnable hideTipsRunnable = new TimeoutRunnable(this);
  private XSPInfoItemView commonSettingItem;
  private View.OnClickListener commonClickListener = new OnCommonItemClickListener(this);
  private XSPInfoItemView contactManageItem;
  private View.OnClickListener contactClickListener = new OnContactManageClickListener(this);
  private BroadcastReceiver loginStatusReceiver = new LoginStatusReceiver(this);
  private XSPInfoItemView pluginsSettingItem;
  private View.OnClickListener pluginsClickListener = new OnPluginSettingClickListener(this);
  Animation slideInAnimation;
  private Animation slideOutAnimation;
  XSWTipsBarView tipsBar;
  private XSPTitlebarView titleBar;
  private View.OnClickListener unusedClickListener = new OnAboutItemClickListener(this);
  
  /**
   * Replaces the current user's login config with a fresh one: auto login off, remember password
   * on, verified off. Every other LoginCfg field keeps whatever new LoginCfg() gives it.
   */
  private void clearLoginConfig()
  {
    LoginCfg loginCfg = new LoginCfg();
    loginCfg.isAutoLogin = false;
    loginCfg.isRememberPassword = true;
    loginCfg.isVerified = false;
    LoginApi.setCurrentUserLoginCfg(loginCfg);
  }
  
  @Override
  protected void initData()
  {
    this.titleBar.setTitle(getString(R.string.str_more_base_settings));
    this.handler = new Handler();
    this.slideInAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.tips_bar_slide_in_ex);
    this.slideOutAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.tips_bar_slide_out_ex);
  }
  
  @Override
  protected void initListener()
  {
    this.titleBar.setOnTitleBarClickEvent(new BaseSettingsTitleBarListener(this));
    this.commonSettingItem.setOnClickListener(this.commonClickListener);
    this.contactManageItem.setOnClickListener(this.contactClickListener);
    this.cancelAccountButton.setOnClickListener(this.cancelAccountClickListener);
    this.callSettingItem.setOnClickListener(this.callClickListener);
    this.chatSettingItem.setOnClickListener(this.chatClickListener);
    this.pluginsSettingItem.setOnClickListener(this.pluginsClickListener);
    IntentFilter filter = new IntentFilter("com.huawei.rcs.login.STATUS_CHANGED");
    LocalBroadcastManager.getInstance(this.activity).registerReceiver(this.loginStatusReceiver, filter);
  }
  
  @Override
  protected void initView()
  {
    setContentView(R.layout.more_activity_005_base_settings);
    this.titleBar = ((XSPTitlebarView)findViewById(R.id.more_base_set_titleLayout));
    this.commonSettingItem = ((XSPInfoItemView)findViewById(R.id.more_common_setting));
    this.contactManageItem = ((XSPInfoItemView)findViewById(R.id.more_contact_manage));
    this.callSettingItem = ((XSPInfoItemView)findViewById(R.id.more_call_setting));
    this.chatSettingItem = ((XSPInfoItemView)findViewById(R.id.more_chat_setting));
    this.pluginsSettingItem = ((XSPInfoItemView)findViewById(R.id.more_plugins_setting));
    // The plugins row is always hidden here. The call and chat rows are hidden only when their
    // UiSettings flag is "0", so null or any other value keeps them shown.
    this.pluginsSettingItem.setVisibility(View.GONE);
    this.contactManageItem.setLefTextGone();
    this.callSettingItem.setLefTextGone();
    this.chatSettingItem.setLefTextGone();
    this.pluginsSettingItem.setLefTextGone();
    this.cancelAccountButton = ((Button)findViewById(R.id.more_cancelled_account));
    this.tipsBar = ((XSWTipsBarView)findViewById(R.id.more_tips_bar));
    String str = UiSettings.getProperty("show_call_setting");
    if ("0".equalsIgnoreCase(str)) {
      this.callSettingItem.setVisibility(View.GONE);
    }
    str = UiSettings.getProperty("show_chat_setting");
    if ("0".equalsIgnoreCase(str)) {
      this.chatSettingItem.setVisibility(View.GONE);
    }
  }
  
  /**
   * The steps run in this order: clear the login config, hide the tips bar with the slide-out
   * animation, copy the last log, launch the main activity, then finish this one.
   */
  final void logout()
  {
    clearLoginConfig();
    this.tipsBar.setVisibility(View.GONE);
    this.tipsBar.startAnimation(this.slideOutAnimation);
    LogApi.copyLastLog();
    MainActivityLauncher.startMainActivityForFinish(this.activity);
    finish();
  }
  
  @Override
  protected void onDestroy()
  {
    // Here the base teardown runs first, and the receiver registered in initListener is removed
    // after it.
    super.onDestroy();
    LocalBroadcastManager.getInstance(this).unregisterReceiver(this.loginStatusReceiver);
  }
  
  /**
   * Only the common, contact and chat items, the cancel-account button and the title bar's left
   * control change state. The call and plugin items are left as they are.
   */
  final void setControlsEnabled(boolean enabled)
  {
    if (enabled)
    {
      this.commonSettingItem.setEnabled(true);
      this.contactManageItem.setEnabled(true);
      this.chatSettingItem.setEnabled(true);
      this.cancelAccountButton.setEnabled(true);
      this.titleBar.setLeftEnable(true);
      return;
    }
    this.commonSettingItem.setEnabled(false);
    this.contactManageItem.setEnabled(false);
    this.chatSettingItem.setEnabled(false);
    this.cancelAccountButton.setEnabled(false);
    this.titleBar.setLeftEnable(false);
  }
  
  /**
   * Unlike the about screen, this shows the bar without animation and posts no hide, so the bar
   * stays up until hidden elsewhere, for example by logout.
   */
  final void showTips(int iconResId, String message, String detail)
  {
    this.tipsBar.setLeftIconResource(iconResId);
    this.tipsBar.setMessage(message, R.color.rcs_dark_gray, detail, R.color.rcs_dark_gray);
    this.tipsBar.setVisibility(View.VISIBLE);
  }
}
