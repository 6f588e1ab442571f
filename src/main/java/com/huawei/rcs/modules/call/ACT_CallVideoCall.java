/*
 * Runs the video-call screen: initCall reads the call entity and the up-to-video flag from the
 * intent, binds or creates the shared call wrapper, then fills the top, bottom and content frames
 * with fragments and builds the panel animations. Call status and type callbacks switch the bottom
 * frame from the incoming to the in-call menu, or hand the call back to the incoming-call action
 * and close this screen. A non-cancelable wait dialog is shown when views are set up and a delayed
 * task is posted once the camera starts. The orientation sensor is enabled and disabled with
 * resume and pause.
 */
package com.huawei.rcs.modules.call;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.huawei.rcs.R;
import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.common.UiSettings;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallFactory;
import com.huawei.rcs.modules.call.widget.XSPShowVideo;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.base.frame.IntentListener;
import com.huawei.xs.widget.base.service.XSOrientationSensor;
import com.huawei.xs.widget.call.XSWCallMuteImageButton;
import com.huawei.xs.widget.call.state.CallStateHelper;

public class ACT_CallVideoCall extends ACT_CallBase {
	
	/**
	 * Read once when the class loads; Integer.parseInt throws NumberFormatException if the
	 * property is missing or not an integer, so class initialisation would fail.
	 */
	private static final int animationDuration = Integer.parseInt(UiSettings
			.getProperty("animation_duration"));
	FRA_CallVideoCall videoCallFragment;
	FRA_CallOutgoingCallMenu outgoingCallMenuFragment;
	private FRA_CallTopInfo topInfoFragment;
	private FRA_CallIncomingVideoCallMenu incomingVideoMenuFragment;
	private FrameLayout topFrameLayout;
	private FrameLayout bottomFrameLayout;
	private Dialog waitDialog;
	private ImageView termBackgroundView;
	private Animation topInAnimation;
	private Animation topOutAnimation;
	private Animation bottomInAnimation;
	private Animation bottomOutAnimation;
	private XSOrientationSensor orientationSensor;
	private boolean muteReported;
	private final String TAG = "ACT_CallVideoCall";
	/**
	 * Set only when an existing audio call is asked to add video here, and chooses the status
	 * string shown in the top info fragment.
	 */
	private boolean videoUpgradePending = false;
	/**
	 * Copied from the intent in initCall before initCallSession reads it, and passed on to the
	 * in-call menu as a fragment argument.
	 */
	private boolean upToVideoInvitation = false;

	IntentListener intentListener = new CallTouchDownListener(this);
	private View.OnClickListener keyboardShowListener = new CallVideoKeyboardShowListener(this);
	private View.OnClickListener keyboardHideListener = new CallVideoKeyboardHideListener(this);
	private View.OnClickListener muteListener = new CallVideoMuteClickListener(this);
	
	@Override
	protected void onCameraStarted(CallSession session) {
		super.onCameraStarted(session);
		Handler handler = new Handler();
		// The task runs 1.5 s after the camera starts, on the thread that called this method,
		// since Handler() binds to the current looper.
		handler.postDelayed(new CallVideoDismissWaitTask(this),
				1500 /* 1.5 seconds */);

	}

	/**
	 * degree counts quarter turns: degree 1 sets a render rotation of 90, degree 3 sets 270, and
	 * the switch picks the icon layout from the same count.
	 */
	private void rotateVideo(int degree) {
		CallApi.setVideoRenderRotate(degree * 90);
		XSPShowVideo cameraView = videoCallFragment.getVideoView();
		switch (degree) {
		case 1:
		case 3:
			// The menu icons are rotated only while the in-call menu exists; when the incoming
			// menu is showing, only the camera icon is turned.
			if (null != outgoingCallMenuFragment && null != cameraView) {
				outgoingCallMenuFragment.setMenuIconsSideways(degree);
				cameraView.rotateCameraIcon(degree);

			} else if (null == outgoingCallMenuFragment
					&& null != cameraView) {
				cameraView.rotateCameraIcon(degree);
			}
			break;
		case 0:
		case 2:
		default:
			if (null != outgoingCallMenuFragment && null != cameraView) {
				outgoingCallMenuFragment.setMenuIconsFlipped(degree);
				cameraView.resetCameraIcon(degree);
			} else if (null != cameraView) {
				cameraView.resetCameraIcon(degree);
			}
			break;
		}
	}

	/**
	 * Static bridge so helper classes in this package can reach the private rotateVideo.
	 */
	static void requestRotation(ACT_CallVideoCall callActivity, int degree) {
		callActivity.rotateVideo(degree);
	}

	@Override
	protected void afterInitCall() {
	}

	@Override
	protected void initViews() {
		LogApi.d(TAG, "initViews.............");
		setContentView(R.layout.call_activity_001_video_call);
		topFrameLayout = (FrameLayout) findViewById(R.id.top_frame_view);
		bottomFrameLayout = (FrameLayout) findViewById(R.id.bottom_frame_view);
		termBackgroundView = (ImageView) findViewById(R.id.term_call_bg);
		// The dialog is shown before initCall builds any fragments.
		showWaitDialog();
	}

	@Override
	protected void onCallTypeChanged(CallSession session, int newType,
			int oldType) {
		super.onCallTypeChanged(session, newType, oldType);
		// Changing to type 0 hands the call back to the incoming-call screen and closes this one.
		if (newType == CallSession.TYPE_AUDIO) {
			returnToIncomingCall();
		}
	}
	
	@Override
	protected void onCallTypeRejected(CallSession session) {
		super.onCallTypeRejected(session);
		LogApi.d(TAG,"onCallTypeChangeRejected go to audio call page");
		returnToIncomingCall();
	}

	@Override
	protected void onCallStatusChanged(CallSession callSession, int newStatus,
			int oldStatus) {
		super.onCallStatusChanged(callSession, newStatus, oldStatus);
		// The answer event is reported only for calls this side placed.
		if(sessionManager.isOutgoing()) {
			AnalysisEvents.reportCallAnswer(activity,callSession,newStatus,oldStatus);
		}
		switch (newStatus) {
		// An idle call means the call ended; the screen shows the end state and closes after a
		// delay.
		case CallSession.STATUS_IDLE:
			showIncomingVideoTop(callSession);
			break;
		case CallSession.STATUS_CONNECTED:
			handleCallTypeStatus(callSession);
			break;
		}
	}

	private void handleCallTypeStatus(CallSession session) {
		switch(session.getType()) {
		case CallSession.TYPE_VIDEO:
			// A call answered from the incoming menu gets the in-call menu here; if that menu is
			// already shown it is not recreated, so its listeners stay in place.
			if (null == outgoingCallMenuFragment) {
				showOutgoingMenu();
			}
			// Orientation events are only hooked up once the video call is connected.
			orientationSensor.setListener(new CallVideoEventListener(this));
			break;
		// Same effect as returnToIncomingCall.
		case CallSession.TYPE_AUDIO:
			startActivity(new Intent(
					"com.huawei.rcs.modules.call.ACTION_CALL_INCOMING"));
			this.finish();
			break;

		default:
			break;
		}
	}

	private void showIncomingVideoTop(CallSession session) {
		// The end-of-call background is only shown when the call had been downgraded to audio.
		if(session.getType() == CallSession.TYPE_AUDIO) {
			termBackgroundView.setVisibility(View.VISIBLE);
		}
		finishDelayed();
	}

	private void showWaitDialog() {
		waitDialog = new Dialog(activity, R.style.VideoCallDialogTheme);
		// Not cancelable, so the back key does not close it; it goes only through
		// dismissWaitDialog.
		waitDialog.setCancelable(false);
		waitDialog.show();
	}

	final void dismissWaitDialog() {
		// Safe to call more than once: after the first dismissal the field is null and later calls
		// do nothing, as when onDestroy runs after the delayed task.
		if (null != waitDialog && waitDialog.isShowing()) {
			waitDialog.dismiss();
			waitDialog = null;
		}
	}

	@Override
	protected void initCall() {
		Intent intent = getIntent();
		CallEntity entity = (CallEntity) intent
				.getSerializableExtra("INTENT_PARAM_CALL_ENTITY");
		upToVideoInvitation = intent.getBooleanExtra(
				"com.huawei.rcs.modules.call.biz.BIZ_Call.EXTRAS_IS_UP_TO_VIDEO_INVITATION", false);
		// Created before anything returns early, so onResume and onPause always find a sensor.
		orientationSensor = new XSOrientationSensor(activity);
		initCallSession(entity);
		// When checkSessionValid reports true, the UI and animations are never built, so the
		// fragment and animation fields stay null.
		if (checkSessionValid()) {
			LogApi.d(TAG, "initDatas isCallIdle()");
			return;
		}
		setupCallUi();
		initAnimations();
	}

	/**
	 * Reuses the primary call wrapper if one exists, otherwise builds a new call from the intent
	 * entity; an existing audio call that did not come from an invitation is asked to add video,
	 * any other existing call only prepares video.
	 */
	private void initCallSession(CallEntity entity) {
		sessionManager = CallStateHelper.getPrimaryCallWrapper();
		if(null == sessionManager) {
			sessionManager = CallFactory.createCall(activity, entity);
		} else {
			CallSession session = sessionManager.getCallSession();
			if(null != session){
				if(CallSession.TYPE_AUDIO==session.getType() &&
						!upToVideoInvitation) {
					videoUpgradePending = true;
					session.addVideo();
				} else {
					session.prepareVideo();
				}
			}
		}
	}

	private void setupCallUi() {
		addTopInfoFragment();
		// An incoming call that is not yet connected gets the answer menu; outgoing or already
		// connected calls get the in-call menu.
		if (!sessionManager.isOutgoing() && 
				CallSession.STATUS_CONNECTED != sessionManager.getCallSession().getStatus()) {
			showIncomingMenu();
		} else {
			showOutgoingMenu();
		}
		showVideoContent();
	}

	private void initAnimations() {
		// Offsets are fractions of the view's own height: top panels slide between -1 (fully
		// above) and 0, bottom panels between +1 (fully below) and 0.
		topInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF,
				0.0f);
		topInAnimation.setDuration(animationDuration);
		topOutAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
				-1f);
		topOutAnimation.setDuration(animationDuration);
		bottomInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF,
				0.0f);
		bottomInAnimation.setDuration(animationDuration);
		bottomOutAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
				1f);
		bottomOutAnimation.setDuration(animationDuration);
	}

	private void addTopInfoFragment() {
		this.topInfoFragment = new FRA_CallTopInfo();
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.top_frame_view, topInfoFragment,
						"FRA_CallTopFrame")
				.commitAllowingStateLoss();
		// For a connected call the status text reflects whether this screen started the video
		// upgrade.
		if(CallSession.STATUS_CONNECTED == sessionManager.getCallSession().getStatus()) {
			String statusInfo = getString(videoUpgradePending ? 
					R.string.str_call_callinfo_status_001 : 
					R.string.str_call_callinfo_status_003);
			topInfoFragment.setCallStatus(statusInfo);
		}
	}

	private void showOutgoingMenu() {
		// Only one menu reference is kept at a time; rotateVideo and the keyboard methods check
		// this field for null.
		incomingVideoMenuFragment = null;
		outgoingCallMenuFragment = new FRA_CallOutgoingCallMenu();
		FragmentManager fragmentManager = getSupportFragmentManager();
		Bundle bundle = new Bundle();
		bundle.putBoolean(
				"com.huawei.rcs.modules.call.biz.BIZ_Call.EXTRAS_IS_UP_TO_VIDEO_INVITATION",
				upToVideoInvitation);
		outgoingCallMenuFragment.setArguments(bundle);
		fragmentManager
				.beginTransaction()
				.replace(R.id.bottom_frame_view, outgoingCallMenuFragment,
						"FRA_OutgoingCallBottomFrame")
				.commitAllowingStateLoss();
		// Listeners are set on the fragment object after the commit, which works because the
		// instance is held here regardless of when the transaction runs.
		outgoingCallMenuFragment.setKeyboardSwitchListener(keyboardShowListener);
		outgoingCallMenuFragment.setKeyboardHiddenListener(keyboardHideListener);
		outgoingCallMenuFragment.setMuteListener(muteListener);
	}

	final void showDialKeyboard() {
		if (null != outgoingCallMenuFragment && null != videoCallFragment) {
			// The keyboard panel gets the contact name view from the top fragment, and video
			// rendering is paused while the keyboard is up.
			outgoingCallMenuFragment.showKeyboardPanel(topInfoFragment
					.getContactNameView());
			videoCallFragment.pauseVideoViews();
		}
	}

	final void hideDialKeyboard() {
		if (null != outgoingCallMenuFragment && null != videoCallFragment) {
			outgoingCallMenuFragment.hideKeyboardPanel();
			// Rewrites the name view with the call's display name because that view was handed to
			// the keyboard panel.
			topInfoFragment.setContactName(sessionManager.getDisplayName());
			videoCallFragment.resumeVideoViews();
		}
	}

	final void toggleBottomPanels() {
		// Each animation is chosen from the visibility before it is flipped, so a GONE panel
		// slides in and becomes VISIBLE, and a visible one slides out and becomes GONE.
		topFrameLayout.startAnimation(topFrameLayout.getVisibility() == View.GONE ? topInAnimation
				: topOutAnimation);
		topFrameLayout
				.setVisibility(topFrameLayout.getVisibility() == View.GONE ? View.VISIBLE
						: View.GONE);
		bottomFrameLayout
				.startAnimation(bottomFrameLayout.getVisibility() == View.GONE ? bottomInAnimation
						: bottomOutAnimation);
		bottomFrameLayout
				.setVisibility(bottomFrameLayout.getVisibility() != View.GONE ? View.GONE
						: View.VISIBLE);
	}

	final void onMuteClick() {
		// The mute click is counted for analytics at most once per activity instance.
		if (!muteReported) {
			muteReported = true;
			AnalysisEvents.reportClickCountOne(this, "Call_VideoCalling_Operation",
					"Mute");
		}
		// Decided from the mute button's global state: when muted the local video view is toggled,
		// otherwise the local mute indicator is hidden.
		if (XSWCallMuteImageButton.isMuted()) {
			toggleVideoMute();
		} else {
			resetVideoMute();
		}
	}

	private void toggleVideoMute() {
		if (null != videoCallFragment) {
			// Local video mode 1 leads to showing the local video; any other mode hides it.
			if (videoCallFragment.getLocalVideoMode() == 1) {
				videoCallFragment.showLocalVideo();
			} else {
				videoCallFragment.hideLocalVideo();
			}
		}
	}

	private void resetVideoMute() {
		if (null != videoCallFragment) {
			videoCallFragment.hideLocalMute();
		}
	}

	private void showIncomingMenu() {
		outgoingCallMenuFragment = null;
		incomingVideoMenuFragment = new FRA_CallIncomingVideoCallMenu();
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.bottom_frame_view, incomingVideoMenuFragment,
						"FRA_VideoIncomingCallBottomFrame")
				.commitAllowingStateLoss();
	}

	private void showVideoContent() {
		videoCallFragment = new FRA_CallVideoCall();
		// The content fragment gets the touch listener, which the activity owns.
		videoCallFragment.setIntentListener(intentListener);
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.content_frame_view, videoCallFragment,
						"FRA_VideoCallContentFrame")
				.commitAllowingStateLoss();
	}

	private void returnToIncomingCall() {
		Intent intent = new Intent("com.huawei.rcs.modules.call.ACTION_CALL_INCOMING");
		startActivity(intent);
		this.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogApi.d(TAG, "onDestroy.............");
		dismissWaitDialog();
	}

	@Override
	public void onPause() {
		super.onPause();
		LogApi.d(TAG, "onPause.............");
		// Paired with enable in onResume so the sensor is not reporting while the screen is in the
		// background.
		orientationSensor.disable();
	}

	@Override
	public void onResume() {
		super.onResume();
		LogApi.d(TAG, "onResume.............");
		orientationSensor.enable();
	}
}
