/*
 * Click handler for an incoming file's reject button: each tap calls reject on the FileMessage
 * captured when the row was bound.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.view.View;

import com.huawei.rcs.message.FileMessage;

class FileRejectClickListener implements View.OnClickListener {
	final FileMessage message;
	final FileRecvFiller outer;

	FileRejectClickListener(FileRecvFiller outer, FileMessage message) {
		this.outer = outer;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		message.reject();
	}
}
