/*
 * Shared base for call fragments: it holds the current call wrapper and ready-made click listeners
 * for terminating, answering, accepting or rejecting video and switching call type. The static
 * request* methods let those listener classes reach the private actions, which accept the call,
 * start the video-call screen, reject an added video and return to the incoming screen, or remove
 * video. isCallIdle lazily fetches the primary call wrapper and finishes the hosting activity when
 * there is no active call, and the enable and disable helpers grey buttons out.
 */
package com.huawei.rcs.modules.call;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.call.frame.XSCallFragment;
import com.huawei.xs.widget.call.service.CallSessionInfo;
import com.huawei.xs.widget.call.state.CallStateHelper;

public abstract class FRA_CallBase extends XSCallFragment {
	/**
	 * Filled lazily by isCallIdle from the primary call wrapper when still null.
	 */
	protected CallSessionInfo callSessionHolder;

	protected View.OnClickListener termClickListener = new CallTerminateClickListener(this);
	protected View.OnClickListener answerClickListener = new CallBaseAnswerAudioListener(this);
	protected View.OnClickListener videoAnswerClickListener = new CallBaseAnswerVideoListener(this);
	protected View.OnClickListener rejectVideoClickListener = new CallBaseRejectVideoListener(this);
	protected View.OnClickListener acceptVideoClickListener = new CallBaseAcceptVideoListener(this);
	protected View.OnClickListener switchToVideoClickListener = new CallBaseSwitchToVideoListener(this);
	protected View.OnClickListener switchToAudioClickListener = new CallBaseSwitchToAudioListener(this);

	private void switchToVideoCall() {
		AnalysisEvents.reportClickCountOne(context,
				"Call_AudioCalling_Operation", "SwitchTo_VideoCall");
		Intent intent = new Intent(context, ACT_CallVideoCall.class);
		// The wrapper is passed to the video-call screen under the call_session key, and this
		// activity is closed so only the video screen remains.
		intent.putExtra("call_session", callSessionHolder);
		startActivity(intent);
		getActivity().finish();
	}

	private void acceptCall(int callType) {
		// When the call is idle, isCallIdle has already finished the activity and nothing is
		// accepted.
		if (!isCallIdle()) {
			callSessionHolder.getCallSession().accept(callType);
		}
	}

	static void requestVideoCall(FRA_CallBase base) {
		base.switchToVideoCall();
	}

	static void requestAccept(FRA_CallBase base, int callType) {
		base.acceptCall(callType);
	}

	static void requestRejectVideo(FRA_CallBase base, CallSession session) {
		base.rejectToIncoming(session);
	}

	static void requestAudioCall(FRA_CallBase base, CallSession session) {
		base.switchToAudioCall(session);
	}

	private void rejectToIncoming(CallSession session) {
		// The added video is rejected before the screen switches back to the incoming-call action.
		session.rejectAddVideo();
		Intent intent = new Intent();
		intent.setAction("com.huawei.rcs.modules.call.ACTION_CALL_INCOMING");
		intent.putExtra("call_session", callSessionHolder);
		startActivity(intent);
		getActivity().finish();
	}

	private void switchToAudioCall(CallSession session) {
		AnalysisEvents.reportClickCountOne(context, "Call_VideoCalling_Operation",
				"SwitchTo_Audio");
		// Only video is removed here; the screen change follows from the call type callback, where
		// ACT_CallVideoCall returns to the incoming screen on a switch to audio.
		session.removeVideo();
	}

	protected void disableButton(ImageButton btn, TextView textView) {
		if (null != btn) {
			btn.setEnabled(false);
			// From API level 11 the whole view is faded to 40 percent; older levels instead set
			// the background drawable alpha to 35 out of 255.
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				btn.setAlpha((float) 0.4);
				if (null != textView)
					textView.setAlpha((float) 0.4);
			} else {
				Drawable background = btn.getBackground();
				if (null != background) {
					background.setAlpha(35);
				}
				if (null != textView) {
					if (null != (background = textView.getBackground())) {
						background.setAlpha(35);
					}
				}
			}
		}
	}

	protected void enableButton(ImageButton btn, TextView textView) {
		if (null != btn) {
			btn.setEnabled(true);
			// Reverses disableButton: full view alpha on API 11 and later, background alpha 255
			// below that.
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				btn.setAlpha((float) 1);
				if (null != textView)
					textView.setAlpha((float) 1);
			} else {
				Drawable background = btn.getBackground();
				if (null != background) {
					background.setAlpha(255);
				}
				if (null != textView) {
					if (null != (background = textView.getBackground())) {
						background.setAlpha(255);
					}
				}
			}
		}
	}

	protected boolean isCallIdle() {
		// Returns true and finishes the host activity when there is no call wrapper, no session or
		// an idle session; callers use false as the signal that the session can be read.
		if (null == callSessionHolder) {
			callSessionHolder = CallStateHelper.getPrimaryCallWrapper();
		}
		if (null == callSessionHolder) {
			LogApi.d(this.getClass().getSimpleName(),
					"isCallIdle null == xsbCallSession finish");
			getActivity().finish();
			return true;
		} else {
			CallSession session = callSessionHolder.getCallSession();
			if (null == session
					|| CallSession.STATUS_IDLE == session.getStatus()) {
				LogApi.d(this.getClass().getSimpleName(),
						"isCallIdle null == session || CallSession.STATUS_IDLE == session.getStatus() finish");
				getActivity().finish();
				return true;
			}
		}
		return false;
	}
}
