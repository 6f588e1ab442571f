/*
 * Shows the about screen: the installed version and build time, a badge tied to a stored version,
 * and rows for welcome, feedback, update check and terms of service. initView binds the views,
 * initData fills them and creates the handler, animations and dialog, and initListener attaches
 * the click listeners and registers two local broadcast receivers, which onDestroy removes.
 * Results from the update check and feedback upload come back as tips: showTips and showErrorTips
 * slide the tips bar in and post hideTipsRunnable to hide it later. onResume reruns the badge
 * check each time the screen returns to the front.
 */
package com.huawei.rcs.modules.more;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.UiSettings;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.upgrade.UpgradeApi;
import com.huawei.rcs.widget.base.XSPAlertDialog;
import com.huawei.rcs.widget.base.XSPTitlebarView;
import com.huawei.xs.widget.base.analysis.AppVersionUtil;

public class ACT_MoreAboutRcs
  extends ACT_Base
{
  XSPAlertDialog alertDialog;
  private RelativeLayout checkUpdateLayout;
  /**
   * Field initializers run before any lifecycle method, so these listener and receiver objects,
   * each given this activity, already exist when initListener attaches them.
   */
  private BroadcastReceiver checkResultReceiver = new AboutUpgradeResultReceiver(this);
  private View.OnClickListener checkUpdateClickListener = new OnCheckUpdateClickListener(this);
  private View.OnClickListener feedbackClickListener = new OnFeedbackClickListener(this);
  private RelativeLayout feedbackLayout;
  private BroadcastReceiver feedbackReceiver = new AboutUploadResultReceiver(this);
  private Handler handler;
  private Runnable hideTipsRunnable = new HideAnimationRunnable(this);
  private DialogInterface.OnKeyListener keyListener = new BackKeyListener(this);
  ImageView newVersionBadge;
  private NotificationManager notificationManager;
  private TextView releaseDateText;
  XSWTipsBarView tipsBar;
  private XSPTitlebarView titleBar;
  private View.OnClickListener unusedClickListener = new DialogCloseClickListener(this);
  private View.OnClickListener unusedClickListener2 = new DialogDismissClickListener(this);
  private String versionString;
  private TextView versionText;
  Animation slideOutAnimation;
  TextView termServiceText;
  private View.OnClickListener termServiceClickListener = new TermServiceClickListener(this);
  private RelativeLayout welcomeLayout;
  private View.OnClickListener welcomeClickListener = new OnWelcomeClickListener(this);
  private Animation slideInAnimation;
  
  /**
   * The badge shows only when the installed versionName and the stored version are both non-empty
   * and AppVersionUtil.compareVersion returns true for the pair; otherwise it is hidden. A missing
   * stored value defaults to "", and a failed package lookup leaves currentVersion null, so either
   * case hides the badge.
   */
  private void refreshNewVersionBadge()
  {
    // The key is per user: "key_version" followed by the name RCV_UpgradeReceiver returns, so each
    // account has its own stored version in the upgrade_name preferences.
    String newVersion = getSharedPreferences("upgrade_name", MODE_PRIVATE).getString(new StringBuilder().append("key_version").append(RCV_UpgradeReceiver.getCurUserNameOrDefault()).toString(), "");
    String currentVersion = null;
    try
    {
      currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
    }
    catch (PackageManager.NameNotFoundException e)
    {
      LogApi.e("ACT_MoreAboutRcs", "NameNotFoundException");
    }
    LogApi.i("ACT_MoreAboutRcs", new StringBuilder().append("currVer = ").append(currentVersion).append(",newVer = ").append(newVersion).toString());
    if ((!TextUtils.isEmpty(currentVersion)) && (!TextUtils.isEmpty(newVersion)) && (AppVersionUtil.compareVersion(currentVersion, newVersion)))
    {
      this.newVersionBadge.setVisibility(View.VISIBLE);
      return;
    }
    this.newVersionBadge.setVisibility(View.GONE);
  }
  
  @Override
  protected void initData()
  {
    this.titleBar.setTitle(getString(R.string.str_more_base_settings_003_about));
    // Wraps the layout's terms text in <u> with a leading &nbsp, so the label renders underlined
    // and offset by one space.
    this.termServiceText.setText(Html.fromHtml(new StringBuilder().append("&nbsp<u>").append(this.termServiceText.getText()).append("</u>").toString()));
    this.notificationManager = ((NotificationManager)getSystemService("notification"));
    // Reset first so that a failed package lookup leaves the version label set to null, which a
    // TextView shows as empty text.
    this.versionString = null;
    String versionPrefix = getString(R.string.str_more_base_settings_003_about_version);
    try
    {
      String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
      // The first character of the version name is skipped
      this.versionString = new StringBuilder().append(versionPrefix).append(versionName.substring(1, versionName.length())).toString();
    }
    catch (PackageManager.NameNotFoundException e)
    {
      LogApi.e("ACT_MoreAboutRcs", new StringBuilder().append("initDatas() caught  exception.... ").append(e).toString());
    }
    this.versionText.setText(this.versionString);
    // The date label is the release_date string followed by whatever AppVersionUtil.getBuildTime
    // returns for this context.
    this.releaseDateText.setText(new StringBuilder().append(getString(R.string.str_more_base_settings_003_about_release_date)).append(AppVersionUtil.getBuildTime(this)).toString());
    // Handler bound to the thread running initData. showTips and showErrorTips post to it, so it
    // must exist before any tip is shown.
    this.handler = new Handler();
    this.slideInAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.tips_bar_slide_in_ex);
    this.slideOutAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.tips_bar_slide_out_ex);
    this.alertDialog = new XSPAlertDialog(this.activity);
  }
  
  @Override
  protected void initListener()
  {
    this.titleBar.setOnTitleBarClickEvent(new AboutTitleBarListener(this));
    this.welcomeLayout.setOnClickListener(this.welcomeClickListener);
    this.feedbackLayout.setOnClickListener(this.feedbackClickListener);
    IntentFilter filter = new IntentFilter("com.huawei.rcs.upgrade.CHECK_RESULT");
    LocalBroadcastManager.getInstance(this).registerReceiver(this.checkResultReceiver, filter);
    this.checkUpdateLayout.setOnClickListener(this.checkUpdateClickListener);
    filter = new IntentFilter("com.huawei.rcs.modules.more.feedback.FEEDBACK_FILTER");
    LocalBroadcastManager.getInstance(this).registerReceiver(this.feedbackReceiver, filter);
    this.termServiceText.setOnClickListener(this.termServiceClickListener);
    // termServiceTouchListener is declared last, but as a field initializer it is already set when
    // this runs.
    this.termServiceText.setOnTouchListener(this.termServiceTouchListener);
  }
  
  @Override
  protected void initView()
  {
    setContentView(R.layout.more_activity_005_base_003_aboutrcs);
    this.titleBar = ((XSPTitlebarView)findViewById(R.id.more_aboutrcs_titleLayout));
    this.tipsBar = ((XSWTipsBarView)findViewById(R.id.more_tips_bar));
    this.versionText = ((TextView)findViewById(R.id.more_version_id));
    this.releaseDateText = ((TextView)findViewById(R.id.more_release_date));
    this.welcomeLayout = ((RelativeLayout)findViewById(R.id.more_welcome_layout));
    this.feedbackLayout = ((RelativeLayout)findViewById(R.id.more_feedback_layout));
    this.checkUpdateLayout = ((RelativeLayout)findViewById(R.id.more_check_update_layout));
    this.newVersionBadge = ((ImageView)findViewById(R.id.more_new_version));
    // A value of "0" hides the update-check row and the divider under the feedback row. Because
    // the literal is the receiver of equalsIgnoreCase, a null property keeps both rows shown.
    String str = UiSettings.getProperty("is_using_dm_upgrade");
    if ("0".equalsIgnoreCase(str))
    {
      this.checkUpdateLayout.setVisibility(View.GONE);
      findViewById(R.id.more_feedback_layout_bottom_line).setVisibility(View.GONE);
    }
    this.termServiceText = ((TextView)findViewById(R.id.more_term_service));
  }
  
  final void close()
  {
    finish();
  }
  
  /**
   * Both upload callbacks reuse the shared tips bar: a failure shows red text for 2 seconds and a
   * success shows gray text for 1 second.
   */
  final void onFeedbackUploadFailed()
  {
    showErrorTips(R.drawable.common_tips_error_icon, this.activity.getString(R.string.str_more_base_settings_003_about_002_feedback_009_upload_failed), "");
  }
  
  final void onFeedbackUploadSuccess()
  {
    showTips(R.drawable.common_tips_complete, this.activity.getString(R.string.str_more_base_settings_003_about_002_feedback_008_upload_success), "");
  }
  
  /**
   * manualUpgrade=true is committed to the upgrade_name preferences before the check starts. The
   * result of UpgradeApi.checkNewVersion then picks the feedback: RESULT_OK posts a notification,
   * RESULT_CHECKING shows an in-progress tip, and RESULT_FAILED, RESULT_SERVER_DISCONNECT and
   * RESULT_UNKNOWN show gray tips with the error icon. Any other value shows nothing.
   */
  public void onClick_CheckUpgrade(View view)
  {
    getSharedPreferences("upgrade_name", MODE_PRIVATE).edit().putBoolean("manualUpgrade", true).commit();
    int result = UpgradeApi.checkNewVersion();
    if (result == UpgradeApi.RESULT_OK)
    {
      showUpgradeNotification(this);
      return;
    }
    if (result == UpgradeApi.RESULT_CHECKING)
    {
      showTips(R.drawable.common_tips_login_ongoing, this.activity.getString(R.string.upgrade_checking), "");
      return;
    }
    if (result == UpgradeApi.RESULT_FAILED)
    {
      showTips(R.drawable.common_tips_error_icon, this.activity.getString(R.string.str_more_base_settings_003_about_003_upgrade_008_check_failed), "");
      return;
    }
    if (result == UpgradeApi.RESULT_SERVER_DISCONNECT)
    {
      showTips(R.drawable.common_tips_error_icon, this.activity.getString(R.string.str_more_base_settings_003_about_003_upgrade_009_check_disconnect), "");
      return;
    }
    if (result == UpgradeApi.RESULT_UNKNOWN)
    {
      showTips(R.drawable.common_tips_error_icon, this.activity.getString(R.string.str_more_base_settings_003_about_003_upgrade_017_unkow_mistake), "");
    }
  }
  
  @Override
  protected void onDestroy()
  {
    LocalBroadcastManager.getInstance(this).unregisterReceiver(this.checkResultReceiver);
    LocalBroadcastManager.getInstance(this).unregisterReceiver(this.feedbackReceiver);
    super.onDestroy();
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    refreshNewVersionBadge();
  }
  
  /**
   * Red text and a 2000 ms delay set this apart from showTips. The bar stays visible until
   * hideTipsRunnable runs on the handler.
   */
  final void showErrorTips(int iconResId, String message, String detail)
  {
    this.tipsBar.setLeftIconResource(iconResId);
    this.tipsBar.setMessage(message, R.color.rcs_red, detail, R.color.rcs_red);
    this.tipsBar.setVisibility(View.VISIBLE);
    this.tipsBar.startAnimation(this.slideInAnimation);
    this.handler.postDelayed(this.hideTipsRunnable, 2000L);
  }
  
  /**
   * Same steps as showErrorTips, but with gray text and a 1000 ms delay. The handler must already
   * exist, so this can only run after initData.
   */
  final void showTips(int iconResId, String message, String detail)
  {
    this.tipsBar.setLeftIconResource(iconResId);
    this.tipsBar.setMessage(message, R.color.rcs_dark_gray, detail, R.color.rcs_dark_gray);
    this.tipsBar.setVisibility(View.VISIBLE);
    this.tipsBar.startAnimation(this.slideInAnimation);
    this.handler.postDelayed(this.hideTipsRunnable, 1000L);
  }
  
  /**
   * Title and body are both the upgrade_check_begin string. Tapping the notification reopens this
   * activity through a PendingIntent with request code 0 and FLAG_UPDATE_CURRENT.
   */
  private void showUpgradeNotification(Context context)
  {
    String title = context.getString(R.string.upgrade_check_begin);
    Intent intent = new Intent(context, ACT_MoreAboutRcs.class);
    Notification notification = new Notification(R.drawable.common_logo_notify, title, System.currentTimeMillis());
    notification.setLatestEventInfo(context, title, title, PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
    // 0x10 is Notification.FLAG_AUTO_CANCEL, so tapping the notification also removes it.
    notification.flags |= 0x10;
    // The id is the upgrade_title resource id, so a later notify with the same id replaces this
    // notification instead of adding a second one.
    this.notificationManager.notify(R.string.upgrade_title, notification);
  }
  
  private View.OnTouchListener termServiceTouchListener = new TextColorTouchListener(this);
}
