/*
 * Cancel button on a received file row: the transfer is cancelled and the row's progress layout
 * hidden at once. Message and holder are fixed at construction, so a listener left on a recycled
 * holder still cancels its original message.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.view.View;

import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatFileRecvViewHolder;
import com.huawei.xs.widget.base.analysis.ViewUtils;

class FileRecvCancelClickListener implements View.OnClickListener {
	final FileRecvFiller parent;
	final FileMessage message;
	final ChatFileRecvViewHolder holder;

	FileRecvCancelClickListener(FileRecvFiller parent, FileMessage aMessage,
			ChatFileRecvViewHolder holder) {
		this.parent = parent;
		this.message = aMessage;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		message.cancel();
		ViewUtils.setVisibility(this.holder.progressLayout, View.GONE);
	}
}
