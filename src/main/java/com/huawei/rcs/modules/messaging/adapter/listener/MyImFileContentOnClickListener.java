/*
 * Reacts to a tap on a file message in a chat by checking the message's status and direction.
 * Depending on the result it shows a toast, accepts the incoming file, marks it read, or opens the
 * local file in an external viewer. The message comes from the MessageItem stored as the view's
 * tag, and the status is read once up front.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.huawei.rcs.R;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.xs.widget.base.analysis.FileUtil;
import com.huawei.xs.widget.base.analysis.ToastUtil;

import java.io.File;

public class MyImFileContentOnClickListener implements View.OnClickListener {
	
	private Context context;
	public MyImFileContentOnClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		MessageItem item = (MessageItem) v.getTag();
		FileMessage fileMessage = (FileMessage) item.message;
		if (fileMessage != null) {
			boolean isSender = fileMessage.isSender();
			int status = fileMessage.getStatus();
			String fileName = fileMessage.getFileName();
			// Status 64 with no preview image only shows the receive-failed toast. With a preview
			// image, status 64 falls through to the checks below.
			if(64 == status && fileMessage.getPreviewImage() == null) {
				ToastUtil.showToast(context, context.getString(R.string.im_file_received_failed_tip));
			} else {
				// For status 4 or 0, or for any sent file, FileUtil must report the file as
				// openable; otherwise a cannot-open toast is shown.
				if((4 == status || 0 == status || isSender) && !FileUtil.canOpenFile(context, fileName)) {
					ToastUtil.showToast(context, context.getString(R.string.files_cannot_open));
				} else {
					if (isSender) {
						openFile(fileMessage);
					} else {
						// An incoming file with a preview image and status 2 is accepted. The
						// local status is not reread, so the status-4 test below still sees the
						// value from before the accept.
						if(fileMessage.getPreviewImage()!= null && 2 == status) {
							fileMessage.accept();
						}
						if (4 == status) {
							// Only chat type 1 marks the message read before the file is opened.
							if (fileMessage.getChatType() == 1)
								fileMessage.read();
							openFile(fileMessage);
						}
					}
				}
			}
		}
	}

	/**
	 * Builds an ACTION_VIEW intent from the file path's URI and the MIME type from FileUtil. If no
	 * activity can handle it, ActivityNotFoundException is caught and the tap has no effect.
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
