/*
 * Shows the contact avatar and a ripple animation in the middle of the audio-call screen. initData
 * fills both only when the shared call is not idle, otherwise the base check has already finished
 * the activity. Call status and conference status callbacks hide the ripple and switch between the
 * single-contact avatar and the many-people image, and slideContactIcon slides the avatar block in
 * or out horizontally.
 */
package com.huawei.rcs.modules.call;

import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.huawei.rcs.R;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.modules.call.widget.XSPCallAnimationRippleView;
import com.huawei.xs.widget.base.analysis.DensityUtil;

/**
 * The display avatar and ripple of audio outgoing call
 * 
 */
public class FRA_CallAudioMiddleInfo extends FRA_CallBase {
	private XSPCallAnimationRippleView rippleView;
	private ImageView contactHeaderImage;
	private LinearLayout contactIconLayout;

	@Override
	protected int getLayoutId() {
		return R.layout.call_fragment_002_content_frame_audio_outgoing;
	}

	@Override
	protected void initView(View logicView, Bundle savedInstanceState) {
		rippleView = (XSPCallAnimationRippleView) logicView
				.findViewById(R.id.call_animation_ripple_view);
		contactHeaderImage = (ImageView) logicView
				.findViewById(R.id.iv_contact_header);
		contactIconLayout = (LinearLayout) logicView.findViewById(R.id.call_contact_icon_layout);
	}

	@Override
	protected void setupListeners() {
	}

	@Override
	protected void initData() {
		if (!isCallIdle()) {
			updateContactAvatar();
			updateRippleVisibility();
		}
	}

	private void updateRippleVisibility() {
		CallSession session = callSessionHolder.getCallSession();
		// The ripple stays visible while the call is not yet connected and is hidden once it is.
		rippleView.setVisibility(session.getStatus() == CallSession.STATUS_CONNECTED ? View.GONE
				: View.VISIBLE);
	}

	private void updateContactAvatar() {
		// Conference calls show a fixed group image instead of loading a contact bitmap.
		if (callSessionHolder.getCallSession().isConf()) {
			contactHeaderImage
					.setImageResource(R.drawable.call_many_people_avatar);
		} else {
			contactHeaderImage.setImageBitmap(callSessionHolder
					.loadAvatar(context));
		}
	}

	public void showRipple() {
		if (rippleView != null) {
			rippleView.setVisibility(View.VISIBLE);
		}
	}

	public void setContactHeaderImage(int resImg) {
		this.contactHeaderImage.setImageResource(resImg);
	}

	@Override
	protected void onConferenceStatusChanged(CallSession session, int status) {
		super.onConferenceStatusChanged(session, status);
		// The holder is refreshed with the new session first, so loadAvatar below uses the updated
		// call.
		callSessionHolder.updateSession(session);
		switch (status) {
		// Status 0 hides the ripple and switches to the group image, status 1 only hides the
		// ripple, and status 2 restores the single contact avatar only when the session is no
		// longer a conference.
		case 0:
			rippleView.setVisibility(View.GONE);
			contactHeaderImage
					.setImageResource(R.drawable.call_many_people_avatar);
			break;
		case 1:
			rippleView.setVisibility(View.GONE);
			break;
		case 2:
			if (!session.isConf()) {
				rippleView.setVisibility(View.GONE);
				contactHeaderImage.setImageBitmap(callSessionHolder
						.loadAvatar(context));
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCallStatusChanged(CallSession callSession, int newStatus,
			int oldStatus) {
		super.onCallStatusChanged(callSession, newStatus, oldStatus);
		switch (newStatus) {
		case CallSession.STATUS_CONNECTED:
			rippleView.setVisibility(View.GONE);
			break;
		case CallSession.STATUS_IDLE:
			rippleView.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	public void slideContactIcon(int visibility) {
		// Slides over one screen width: on a 1080 px screen, VISIBLE moves from -1080 to 0 and any
		// other visibility moves from 0 to -1080, over 400 ms.
		int sW = DensityUtil.getScreenWidth(context);
		float from = 0f, to = 0f;
		if(visibility == View.VISIBLE) {
			from = -sW;
		} else {
			to = -sW;
		}
		TranslateAnimation tA = new TranslateAnimation(from, to, 0f, 0f);
		tA.setDuration(400);
		contactIconLayout.startAnimation(tA);
		// Visibility is set right after the animation starts, so a hidden block still plays its
		// slide-out animation.
		contactIconLayout.setVisibility(visibility);
	}

}
