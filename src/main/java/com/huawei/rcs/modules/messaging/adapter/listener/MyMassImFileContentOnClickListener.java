/*
 * Opens the file of a mass conversation's last message in an external viewer when that message's
 * file content is tapped. The view tag is a MassViewData, whose conversation must be non-null and
 * whose last message must be a FileMessage.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.modules.messaging.adapter.MassViewData;
import com.huawei.xs.widget.base.analysis.FileUtil;

import java.io.File;

public class MyMassImFileContentOnClickListener implements View.OnClickListener {
	
	private Context context;
	public MyMassImFileContentOnClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		FileMessage msg = (FileMessage) ((MassViewData) v.getTag()).conversation.getLastMsg();
		// A conversation with no last message leaves the tap without effect.
		if (msg != null) {
			openFile(msg);
		}
	}

	/**
	 * Builds an ACTION_VIEW intent from the file path's URI and the MIME type from FileUtil. A
	 * missing handler activity is caught, so nothing is opened and no error surfaces.
	 */
	private void openFile(FileMessage msg) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(new File(msg.getFileName())), FileUtil.getMimeType(msg.getFileName()));
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
		}
	}

}
