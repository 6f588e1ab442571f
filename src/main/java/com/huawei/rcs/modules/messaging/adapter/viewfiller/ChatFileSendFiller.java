/*
 * Fills a chat row for a file the user sent: the date header, the user's own avatar, the transfer
 * status widgets, and the file name, type and size, then attaches click handlers. One shared
 * instance is returned by getInstance from ChatFileSendFillerHolder. The filler keeps no per-row
 * state, so everything it shows goes into the view holder. bindItem casts the generic arguments to
 * their chat types and hands each part to a static filler. bindClickListeners first clears the old
 * handlers and then adds them back only when bindFileInfo reports that external storage is
 * mounted.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.content.Context;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.rcs.modules.messaging.adapter.listener.FileLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.listener.MyImFileContentOnClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatFileSendViewHolder;
import com.huawei.xs.widget.base.analysis.FileUtil;
import com.huawei.xs.widget.base.frame.ItemRenderer;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;
import com.huawei.xs.widget.messaging.camera.FileNameParser;

import java.util.Locale;

public class ChatFileSendFiller implements ItemRenderer {
	/**
	 * Package-private so that outside code reaches the shared instance through getInstance rather
	 * than creating its own.
	 */
	ChatFileSendFiller() {
	}

	public static ChatFileSendFiller getInstance() {
		return ChatFileSendFillerHolder.instance;
	}

	@Override
	public void bindItem(Context context, int position, ListItem item,
			ItemViewHolder holder, XSBaseAdapter adapter) {
		// These casts throw ClassCastException if this renderer is bound to a row whose holder,
		// item or adapter is of another type.
		ChatFileSendViewHolder chatHolder = (ChatFileSendViewHolder) holder;
		MessageItem messageItem = (MessageItem) item;
		ChatAdapter chatAdapter = (ChatAdapter) adapter;

		// date
		ChatDateHeaderFiller.bindDateHeader(context, position, messageItem,
				chatHolder.dateView, chatAdapter);

		// my icon
		AvatarFiller.setAvatar(context, chatHolder.contactIcon);

		// anim icon and status remark
		ImageStatusFiller.fillFileStatus(context, messageItem,
				chatHolder.sendState, chatHolder.progressBar,
				chatHolder.cancelIcon, chatHolder.processText, chatAdapter);

		// click events
		bindClickListeners(context, messageItem, chatHolder, chatAdapter);
	}

	private void bindClickListeners(Context context, MessageItem item,
			ChatFileSendViewHolder holder, ChatAdapter adapter) {
		FileMessage message = (FileMessage) item.message;
		// Rows are recycled, so both handlers are cleared first; otherwise a row whose file is not
		// accessible would keep the handlers from its previous binding.
		holder.fileLayout.setOnClickListener(null);
		holder.fileLayout.setOnLongClickListener(null);

		boolean accessible = bindFileInfo(message, holder.fileContent,
				holder.fileIcon, holder.processValue);

		// The item tag and both handlers are set only when storage is mounted, so an unmounted
		// card shows its file details but does not respond to clicks.
		if (accessible) {
			holder.fileLayout.setTag(item);
			holder.fileLayout
					.setOnClickListener(new MyImFileContentOnClickListener(
							context));
			holder.fileLayout.setOnLongClickListener(new FileLongClickListener(
					context, adapter));
		}
	}

	private boolean bindFileInfo(FileMessage message, TextView fileContent,
			ImageView fileIcon, TextView processValue) {
		String filefullName = message.getFileName();
		String filename = FileNameParser.getFileNameFromPath(filefullName);
		// Takes the text after the last dot: for "report.final.pdf" lastIndexOf gives 12 and the
		// type is "pdf"; with no dot lastIndexOf is -1, so substring(0) returns the whole name as
		// the type.
		String fileType = filename.substring(filename.lastIndexOf('.') + 1);

		fileContent.setText(filename);
		fileIcon.setImageResource(R.drawable.im_file_icon);
		// Shows the upper-cased type, a dot, then the formatted total size, for example "PDF."
		// followed by the output of formatFileSize.
		processValue.setText(fileType.toUpperCase(Locale.getDefault())
				+ "."
				+ FileUtil.formatFileSize(message.getFileTotalSize()));

		String storageState = Environment.getExternalStorageState();
		boolean isMounted = false;
		// Only the exact MEDIA_MOUNTED state counts as accessible; read-only, removed and every
		// other state leave the result false.
		if (Environment.MEDIA_MOUNTED.equals(storageState)) {
			isMounted = true;
		}
		return isMounted;
	}
}
