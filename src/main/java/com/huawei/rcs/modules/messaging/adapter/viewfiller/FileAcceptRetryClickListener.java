/*
 * Click handler for retrying a receive; onClick makes the same accept call on its file message as
 * FileAcceptClickListener does.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.view.View;

import com.huawei.rcs.message.FileMessage;

class FileAcceptRetryClickListener implements View.OnClickListener {

	final FileRecvFiller parent;
	final FileMessage message;

	FileAcceptRetryClickListener(FileRecvFiller parent, FileMessage aMessage) {
		this.parent = parent;
		this.message = aMessage;
	}

	@Override
	public void onClick(View v) {
		message.accept();
	}
}
