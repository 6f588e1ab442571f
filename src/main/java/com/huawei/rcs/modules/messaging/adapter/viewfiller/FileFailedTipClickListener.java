/*
 * Click handler that shows a toast with the im_file_received_failed_tip string. It looks up the
 * text through the stored context each time it is clicked, not when the handler is built.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.R;
import com.huawei.xs.widget.base.analysis.ToastUtil;

class FileFailedTipClickListener implements View.OnClickListener {
	final FileRecvFiller parent;
	final Context context;

	FileFailedTipClickListener(FileRecvFiller parent, Context applicationContext) {
		this.parent = parent;
		this.context = applicationContext;
	}

	@Override
	public void onClick(View v) {
		ToastUtil.showToast(this.context,
				this.context.getString(R.string.im_file_received_failed_tip));
	}
}
