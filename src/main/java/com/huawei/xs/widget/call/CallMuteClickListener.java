/*
 * Toggles mute on every current call session and mirrors the result in the button's selected
 * state. Mute state is the static flag on XSWCallMuteImageButton, so every button instance shares
 * it. After the toggle, the click is passed on to any listener set from outside.
 */
package com.huawei.xs.widget.call;

import android.view.View;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;

import java.util.List;

class CallMuteClickListener implements View.OnClickListener {
	final XSWCallMuteImageButton owner;

	CallMuteClickListener(XSWCallMuteImageButton owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		List<CallSession> sessionList = CallApi.getCallSessionList();
		for (CallSession session : sessionList) {
			// The flag is read before it flips, so each session moves to the opposite of the
			// shared state.
			if (XSWCallMuteImageButton.muted) {
				session.unMute();
			} else {
				session.mute();
			}
		}

		XSWCallMuteImageButton.muted = !XSWCallMuteImageButton.muted;
		owner.setSelected(XSWCallMuteImageButton.muted);
		if (owner.clickListener != null) {
			owner.clickListener.onClick(v);
		}
	}
}
