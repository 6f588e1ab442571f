/*
 * Uploads the app's logs as feedback, behind an agreement check box and a terms link. The upload
 * button starts disabled. showSubmitDialog asks for confirmation, and uploadLogs marks
 * "is_uploading_logs" in the "setting_config" preferences, starts LogApi.uploadLog and shows an
 * ongoing tip. Results arrive as the local broadcast
 * "com.huawei.rcs.modules.more.feedback.UPLOAD_RESULT". onUploadSuccess and onUploadFailed reset
 * the controls and show a tip. The tips bar is shared by all of these, so showTips and
 * showErrorTips skip work when the same message is already visible.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.UiSettings;
import com.huawei.rcs.common.widget.OnSwitchChangeListener;
import com.huawei.rcs.common.widget.XSPCheckBox;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.widget.base.XSPAlertDialog;
import com.huawei.rcs.widget.base.XSPTitlebarView;

public class ACT_MoreFeedback extends ACT_Base {
	private XSPTitlebarView titleBar;
	XSPCheckBox agreeCheckBox;
	XSWTipsBarView tipsBar;
	TextView termServiceText;
	Button uploadButton;
	private Animation slideInAnimation;
	Animation slideOutAnimation;
	private Handler handler;
	XSPAlertDialog submitDialog;

	/**
	 * Updates the bar only when its title differs from message or the bar is not visible. It
	 * neither animates nor schedules hiding, so callers do that: uploadLogs animates and
	 * onUploadSuccess posts the hide.
	 */
	private void showTips(int resId, String message, String messageDes) {
		if (!tipsBar.getMessageTitleTextView().getText().toString()
				.equals(message)
				|| tipsBar.getVisibility() != View.VISIBLE) {
			tipsBar.setLeftIconResource(resId);
			tipsBar.setMessage(message, R.color.rcs_dark_gray, messageDes,
					R.color.rcs_dark_gray);
			tipsBar.setVisibility(View.VISIBLE);
		}
	}

	private View.OnLongClickListener longClickListener = new FeedbackLongClickListener(this);

	private View.OnClickListener termServiceClickListener = new FeedbackTermServiceClickListener(this);

	private View.OnTouchListener textTouchListener = new FeedbackTextTouchListener(this);

	private OnSwitchChangeListener switchChangeListener = new FeedbackCheckChangeListener(this);

	private View.OnClickListener uploadClickListener = new FeedbackUploadClickListener(this);

	/**
	 * Has the same repeat guard as showTips. When the guard skips, no new animation starts and no
	 * extra hide task is posted.
	 */
	final void showErrorTips(int resId, String message, String messageDes) {
		if (!tipsBar.getMessageTitleTextView().getText().toString()
				.equals(message)
				|| tipsBar.getVisibility() != View.VISIBLE) {
			tipsBar.setLeftIconResource(resId);
			tipsBar.setMessage(message, R.color.rcs_red, messageDes,
					R.color.rcs_red);
			tipsBar.setVisibility(View.VISIBLE);
			tipsBar.startAnimation(slideInAnimation);
			handler.postDelayed(hideAnimationTask, 2000);
		}

	}

	private Runnable hideAnimationTask = new FeedbackHideAnimationTask(this);
	private BroadcastReceiver uploadResultReceiver = new FeedbackUploadResultReceiver(this);


	private DialogInterface.OnKeyListener dialogKeyListener = new FeedbackDialogKeyListener(this);

	private View.OnClickListener submitClickListener = new FeedbackSubmitClickListener(this);

	private View.OnClickListener retryClickListener = new FeedbackRetryClickListener(this);
	

	/**
	 * Message dialog with two buttons. The cancel text is wired to retryClickListener and the
	 * submit text to submitClickListener; key presses go to dialogKeyListener.
	 */
	final void showSubmitDialog() {
		String title = activity
				.getString(R.string.str_more_base_settings_003_about_002_feedback_006_upload_tipsinfo);
		submitDialog.showTwoButtonDialog(
				activity.getString(R.string.str_more_base_settings_003_about_002_feedback),
				title,
				activity.getString(R.string.str_more_base_settings_003_about_002_feedback_005_cancel),
				retryClickListener,
				activity.getString(R.string.str_more_base_settings_003_about_002_feedback_004_submit),
				submitClickListener, dialogKeyListener);
	}

	/**
	 * The check box is cleared but stays enabled, and the upload button is disabled, so the user
	 * has to agree again before another upload. The success tip hides after 2000 ms.
	 */
	final void onUploadSuccess() {
		termServiceText.setEnabled(true);
		uploadButton.setEnabled(false);
		agreeCheckBox.setSwitchState(false);
		agreeCheckBox.setEnabled(true);
		showTips(
				R.drawable.common_tips_complete,
				activity.getString(R.string.str_more_base_settings_003_about_002_feedback_008_upload_success),
				"");
		handler.postDelayed(hideAnimationTask, 2000);
	}

	/**
	 * Unlike success, the upload button stays enabled here while the agreement box is cleared.
	 */
	final void onUploadFailed() {

		termServiceText.setEnabled(true);
		uploadButton.setEnabled(true);
		agreeCheckBox.setSwitchState(false);
		agreeCheckBox.setEnabled(true);
		showErrorTips(
				R.drawable.common_tips_error_icon,
				activity.getString(R.string.str_more_base_settings_003_about_002_feedback_009_upload_failed),
				"");
	}

	final void close() {
		finish();
	}

	final boolean isUploadingLogs() {
		SharedPreferences settingPre = getSharedPreferences("setting_config", MODE_PRIVATE);
		// Returns false when the flag has never been written.
		return settingPre.getBoolean("is_uploading_logs", false);
	}

	final void uploadLogs() {
		submitDialog.dismissDialog();
		SharedPreferences settingPre = getSharedPreferences("setting_config", MODE_PRIVATE);
		// commit() writes synchronously, so isUploadingLogs reads true as soon as the upload
		// starts.
		settingPre.edit().putBoolean("is_uploading_logs", true).commit();
		LogApi.uploadLog(0x80000);
		showTips(
				R.drawable.common_tips_login_ongoing,
				activity.getString(R.string.str_more_base_settings_003_about_002_feedback_007_uploading),
				"");
		// Animated here because showTips never starts the slide-in itself.
		tipsBar.startAnimation(slideInAnimation);
	}

	@Override
	protected void initView() {
		setContentView(R.layout.more_activity_005_base_003_aboutrcs_002_feedback);
		titleBar = (XSPTitlebarView) findViewById(R.id.more_feedback_titleLayout);
		tipsBar = (XSWTipsBarView) findViewById(R.id.more_tips_bar);
		termServiceText = (TextView) findViewById(R.id.more_term_service);
		uploadButton = (Button) findViewById(R.id.more_upload_log);
		agreeCheckBox = (XSPCheckBox) findViewById(R.id.more_read_agree_check);
	}

	@Override
	protected void initData() {
		titleBar.setTitle(getString(R.string.str_more_base_settings_003_about_002_feedback));
		termServiceText.setText(Html.fromHtml("&nbsp<u>"
				+ termServiceText.getText() + "</u>"));
		uploadButton.setEnabled(false);
		handler = new Handler();
		submitDialog = new XSPAlertDialog(this);
		slideInAnimation = AnimationUtils.loadAnimation(activity,
				R.anim.tips_bar_slide_in_ex);
		slideOutAnimation = AnimationUtils.loadAnimation(activity,
				R.anim.tips_bar_slide_out_ex);

	}

	@Override
	protected void initListener() {
		titleBar.setOnTitleBarClickEvent(new FeedbackTitleClickListener(this));
		// equalsIgnoreCase returns false for a null property, so the long-click listener is
		// attached only when the property is exactly "0", in any letter case.
		if ("0".equalsIgnoreCase(UiSettings.getProperty("is_commercial_version"))) {
			titleBar.setOnLongClickListener(longClickListener);
		}
		termServiceText.setOnClickListener(termServiceClickListener);
		termServiceText.setOnTouchListener(textTouchListener);
		uploadButton.setOnClickListener(uploadClickListener);
		agreeCheckBox.setXSPSwitchStateChangedListenr(switchChangeListener);
		LocalBroadcastManager.getInstance(this).registerReceiver(uploadResultReceiver,
				new IntentFilter("com.huawei.rcs.modules.more.feedback.UPLOAD_RESULT"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The receiver is unregistered after super.onDestroy, so it can still receive a result
		// while the base class tears down.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(uploadResultReceiver);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

}
