/*
 * Click handler that calls accept on the file message it was given, keeping the FileRecvFiller
 * that created it as a field.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.view.View;

import com.huawei.rcs.message.FileMessage;

class FileAcceptClickListener implements View.OnClickListener {
	final FileRecvFiller parent;
	final FileMessage message;

	FileAcceptClickListener(FileRecvFiller parent, FileMessage aMessage) {
		this.parent = parent;
		this.message = aMessage;
	}

	@Override
	public void onClick(View v) {
		message.accept();
	}
}
