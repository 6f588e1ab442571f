/*
 * Receives the activity result for a video forward and passes the returned intent, the owner's
 * pendingMessage and its sendListener to ForwardHelper.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.ResultListener;

class VideoActivityResultListener implements ResultListener {
	final VideoLongClickListener owner;

	VideoActivityResultListener(VideoLongClickListener parent) {
		this.owner = parent;
	}

	/**
	 * pendingMessage is read when the result arrives, so it must still hold the message set by
	 * VideoClickListener.
	 */
	public void onResult(int requestCode, int resultCode, Intent data) {
		ForwardHelper.forwardToSelectedTargets(owner.context, data,
				owner.pendingMessage, owner.sendListener);
	}
}
