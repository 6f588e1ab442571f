/*
 * Bottom menu for an incoming video call, with terminate, answer by audio and answer by video
 * buttons wired to the shared listeners from FRA_CallBase; initData only runs the idle check,
 * which finishes the activity when there is no active call.
 */
package com.huawei.rcs.modules.call;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.huawei.rcs.R;

public class FRA_CallIncomingVideoCallMenu extends FRA_CallBase {
	private ImageButton termButton;
	private ImageButton videoAnswerButton;
	private ImageButton audioAnswerButton;

	@Override
	protected void initView(View logicView, Bundle savedInstanceState) {
		termButton = (ImageButton) logicView.findViewById(R.id.btn_termcall);
		videoAnswerButton = (ImageButton) logicView
				.findViewById(R.id.btn_video_answer);
		audioAnswerButton = (ImageButton) logicView
				.findViewById(R.id.btn_audio_answer);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.call_fragment_006_bottom_frame_video_incoming;
	}

	@Override
	protected void setupListeners() {
		termButton.setOnClickListener(termClickListener);
		// The audio button uses the same answer listener as the audio-call menu, while the video
		// button has its own listener.
		audioAnswerButton.setOnClickListener(answerClickListener);
		videoAnswerButton.setOnClickListener(videoAnswerClickListener);
	}

	@Override
	protected void initData() {
		if (!isCallIdle()) {
		}
	}
}
