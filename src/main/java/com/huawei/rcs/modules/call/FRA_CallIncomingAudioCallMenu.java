/*
 * Bottom menu for an incoming audio call, with a terminate button and an answer button wired to
 * the shared listeners from FRA_CallBase; initData only runs the idle check, which finishes the
 * activity when there is no active call.
 */
package com.huawei.rcs.modules.call;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.huawei.rcs.R;

public class FRA_CallIncomingAudioCallMenu extends FRA_CallBase {
	private ImageButton termButton;
	private ImageButton answerButton;

	@Override
	protected void initView(View logicView, Bundle savedInstanceState) {
		termButton = (ImageButton) logicView
				.findViewById(R.id.btn_termcall);
		answerButton = (ImageButton) logicView.findViewById(R.id.btn_answer);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.call_fragment_005_bottom_frame_audio_incoming;
	}

	@Override
	protected void setupListeners() {
		termButton.setOnClickListener(termClickListener);
		answerButton.setOnClickListener(answerClickListener);
	}

	@Override
	protected void initData() {
		// Called only for the side effect of closing the screen when the call is gone.
		if (!isCallIdle()) {
		}
	}
}
