/*
 * Runs the contact sync screen, with one row that starts an upload (dialog titled "uploading") and
 * one that starts a restore (dialog titled "loading"), plus a progress dialog and a tips bar that
 * slides in. initView binds the views, initData builds the handler, dialog and animations on top
 * of them, and initListener attaches the listener objects and registers four local broadcast
 * receivers for the "EVENT_CONTACTSYNC_*" actions. The listener and receiver classes are each
 * built with this activity and can reach its package-visible fields and methods. onDestroy
 * unregisters the receivers.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.widget.base.XSPAlertDialog;
import com.huawei.rcs.widget.base.XSPTitlebarView;

public class ACT_MoreContactManage extends ACT_Base {
	XSWTipsBarView tipsBar;
	private XSPTitlebarView titleBar;
	private LinearLayout uploadLayout;
	private LinearLayout restoreLayout;
	XSPAlertDialog progressDialog;
	private Handler handler;
	TextView termServiceText;

	/**
	 * Boxed flag that initData sets to false and showProgress reads. Unboxing it before initData
	 * runs would throw NullPointerException.
	 */
	Boolean uploading;
	private Animation slideInAnimation;
	Animation slideOutAnimation;

	final void close() {
		finish();
	}

	/**
	 * Listener and receiver fields are built when the activity is constructed, before initView, so
	 * at that point they hold only this reference and no bound views.
	 */
	private View.OnClickListener uploadClickListener = new ContactUploadClickListener(
			this);
	private View.OnClickListener restoreClickListener = new ContactRestoreClickListener(
			this);
	private View.OnClickListener stopClickListener = new ContactCancelSyncClickListener(this);
	View.OnClickListener dialogClickListener = new ContactDismissClickListener(this);
	
	DialogInterface.OnKeyListener dialogKeyListener =new ContactKeyDismissListener(this);

	private Runnable hideTipsRunnable = new ContactManageHideAnimRunnable(this);

	private DialogInterface.OnKeyListener cancelKeyListener = new ContactManageDialogKeyListener(this);

	@Override
	protected void initView() {
		setContentView(R.layout.more_activity_005_base_002_contack_manage);
		titleBar = (XSPTitlebarView) findViewById(R.id.more_contack_manage_titleLayout);
		tipsBar = (XSWTipsBarView) findViewById(R.id.more_tips_bar);
		uploadLayout = (LinearLayout) findViewById(R.id.more_upload_layout);
		restoreLayout = (LinearLayout) findViewById(R.id.more_restore_layout);
		termServiceText = (TextView) findViewById(R.id.more_term_service);
	}

	@Override
	protected void initData() {
		titleBar.setTitle(getString(R.string.str_more_base_settings_002_contact));
		uploading = false;
		// Underlines the layout text and puts a non-breaking space in front of it. For example
		// "Terms" becomes the HTML "&nbsp<u>Terms</u>". The existing text is read as plain
		// characters, so any styling it had is lost.
		termServiceText.setText(Html.fromHtml("&nbsp<u>"
				+ termServiceText.getText() + "</u>"));
		// The Handler is created on the thread running initData, so runnables posted from showTips
		// and showErrorTips run on that thread.
		handler = new Handler();
		progressDialog = new XSPAlertDialog(this);
		slideInAnimation = AnimationUtils.loadAnimation(activity,
				R.anim.tips_bar_slide_in_ex);
		slideOutAnimation = AnimationUtils.loadAnimation(activity,
				R.anim.tips_bar_slide_out_ex);

	}

	@Override
	protected void initListener() {
		titleBar.setOnTitleBarClickEvent(new ContactManageTitleClickListener(this));
		uploadLayout.setOnClickListener(uploadClickListener);
		restoreLayout.setOnClickListener(restoreClickListener);
		termServiceText.setOnClickListener(termClickListener);
		termServiceText.setOnTouchListener(termTouchListener);
		// Each of these four registrations is paired with an unregisterReceiver call in onDestroy.
		// Adding a receiver here without adding it there would leave it registered after the
		// screen is gone.
		LocalBroadcastManager.getInstance(this).registerReceiver(syncOkReceiver,
				new IntentFilter("EVENT_CONTACTSYNC_OK"));
		LocalBroadcastManager.getInstance(this).registerReceiver(syncFailedReceiver,
				new IntentFilter("EVENT_CONTACTSYNC_FAILED"));
		LocalBroadcastManager.getInstance(this).registerReceiver(syncProgressReceiver,
				new IntentFilter("EVENT_CONTACTSYNC_PROGRESS"));
		LocalBroadcastManager.getInstance(this).registerReceiver(syncTerminateReceiver,
				new IntentFilter("EVENT_CONTACTSYNC_TERMINATE_OK"));
	}

	View.OnClickListener tipsClickListener = new ContactBackupClickListener(this);
	private View.OnClickListener termClickListener = new ContactTermServiceClickListener(
			this);

	/**
	 * Rewrites the dialog message as the localized "process" text followed by the percent. For
	 * example 42 gives "<process text>42%". The update happens only while the dialog is showing,
	 * so progress that arrives before showUploadDialog, or after the dialog is dismissed, is
	 * dropped. Both branches of the uploading test format the text the same way.
	 */
	void showProgress(int percent) {
		if (uploading) {
			if (progressDialog.isShowing()) {
				String progressInfo = activity
						.getString(R.string.str_more_base_settings_002_contact_019_process)
						+ String.valueOf(percent) + "%";
				progressDialog.setMessage(progressInfo);
			}
		} else {
			if (progressDialog.isShowing()) {
				String progressInfo = activity
						.getString(R.string.str_more_base_settings_002_contact_019_process)
						+ String.valueOf(percent) + "%";
				progressDialog.setMessage(progressInfo);
			}
		}
	}

	private View.OnTouchListener termTouchListener = new ContactManageTouchListener(this);

	private BroadcastReceiver syncOkReceiver = new ContactSyncOkReceiver(this);

	private BroadcastReceiver syncFailedReceiver = new ContactSyncFailedReceiver(this);

	private BroadcastReceiver syncProgressReceiver = new ContactSyncProgressReceiver(this);

	/**
	 * Shows a gray tip and starts the slide-in animation. It then schedules hideTipsRunnable for
	 * 1000 ms later.
	 */
	final void showTips(int resId, String message, String messageDes) {
		tipsBar.setLeftIconResource(resId);
		tipsBar.setMessage(message, R.color.rcs_dark_gray, messageDes,
				R.color.rcs_dark_gray);
		tipsBar.setVisibility(View.VISIBLE);
		tipsBar.startAnimation(slideInAnimation);
		// The handler is created in initData, so this must not run before that.
		handler.postDelayed(hideTipsRunnable,1000);
	}

	private BroadcastReceiver syncTerminateReceiver = new ContactSyncStopOkReceiver(this);


	/**
	 * Opens the progress dialog at "0%" with a stop button. Only the title differs between upload
	 * and restore. The stop button uses stopClickListener, and key presses go to
	 * cancelKeyListener.
	 */
	void showUploadDialog(Boolean isUpload) {
		if (isUpload) {
			progressDialog.showProgressDialog(activity
					.getString(R.string.str_more_base_settings_002_contact_017_uploading), activity
					.getString(R.string.str_more_base_settings_002_contact_019_process)
					+ "0%",
					activity.getString(R.string.str_more_base_settings_002_contact_020_stop),
					stopClickListener, cancelKeyListener);
		} else {
			progressDialog.showProgressDialog(activity
					.getString(R.string.str_more_base_settings_002_contact_018_loading), activity
					.getString(R.string.str_more_base_settings_002_contact_019_process)
					+ "0%",
					activity.getString(R.string.str_more_base_settings_002_contact_020_stop),
					stopClickListener, cancelKeyListener);
		}
	}

	/**
	 * Works like showTips, but the text is red and the hide runnable is posted after 2000 ms
	 * instead of 1000 ms.
	 */
	final void showErrorTips(int resId, String message, String messageDes) {
		tipsBar.setLeftIconResource(resId);
		tipsBar.setMessage(message, R.color.rcs_red, messageDes,
				R.color.rcs_red);
		tipsBar.setVisibility(View.VISIBLE);
		tipsBar.startAnimation(slideInAnimation);
		handler.postDelayed(hideTipsRunnable,2000);
	}

	@Override
	protected void onDestroy() {
		// Receivers are unregistered before super.onDestroy so that no sync broadcast reaches a
		// destroyed activity.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(syncOkReceiver);
		LocalBroadcastManager.getInstance(this).unregisterReceiver(syncFailedReceiver);
		LocalBroadcastManager.getInstance(this)
				.unregisterReceiver(syncProgressReceiver);
		LocalBroadcastManager.getInstance(this).unregisterReceiver(syncTerminateReceiver);
		super.onDestroy();
	}
}
