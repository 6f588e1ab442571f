/*
 * Binds a received file message into its chat row. bindItem fills the shared date header, sender
 * avatar and sender name. fillFileStatus then uses the message status to pick which of the accept,
 * reject, status, progress and failed widgets to show, and fillFileClickListeners writes the file
 * line and wires the open and long-click handlers. Whether the file has a preview image selects
 * one of two display modes for the status 2 and status 64 cases. One shared instance comes from
 * getInstance, so all row state lives in the view holder.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.rcs.modules.messaging.adapter.listener.FileLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.listener.MyImFileContentOnClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatFileRecvViewHolder;
import com.huawei.xs.widget.base.analysis.FileUtil;
import com.huawei.xs.widget.base.analysis.ViewUtils;
import com.huawei.xs.widget.base.frame.ItemRenderer;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;
import com.huawei.xs.widget.messaging.camera.FileNameParser;

import java.util.Locale;

public class FileRecvFiller implements ItemRenderer {
    /**
     * These are the only two labels ever assigned to the local mode in fillFileStatus, so each
     * branch there tests one of them with equals.
     */
    private final String breviaryMode = "breviary_mode";
    private final String notBreviaryMode = "not_breviary_mode";
    FileRecvFiller() {
    }

    public static FileRecvFiller getInstance() {
        return FileFillerHolder.instance;
    }

    /**
     * Both layout listeners are cleared first because rows are recycled. fillFileInfo always
     * writes the name and type line, but the tag, the long-click menu and the open-on-click
     * handler are attached only when it reports that external storage is mounted.
     */
    private void fillFileClickListeners(Context context, MessageItem item,
            ChatFileRecvViewHolder holder, ChatAdapter adapter) {
        Message message = item.message;
        holder.fileLayout.setOnClickListener(null);
        holder.fileLayout.setOnLongClickListener(null);
        if (fillFileInfo((FileMessage) message,
                holder.fileContent, holder.fileIcon,
                holder.processValue)) {
            holder.fileLayout.setTag(item);
            holder.fileLayout.setOnLongClickListener(
            		new FileLongClickListener(context, adapter));
            holder.fileLayout.setOnClickListener(new MyImFileContentOnClickListener(context));
        }
    }

    /**
     * Writes the bare file name, a generic file icon, and a line made of the upper-cased
     * extension, a dot and the formatted total size. The returned flag reflects only the external
     * storage state, not anything about the file.
     */
    private boolean fillFileInfo(FileMessage fileMessage, TextView fileContent,
            ImageView fileIcon, TextView statusText) {
        String filePath = FileNameParser.getFileNameFromPath(fileMessage.getFileName());
        // Takes the text after the last dot, so "report.final.pdf" gives "pdf" and the line starts
        // "PDF.". With no dot, lastIndexOf returns -1, substring(0) keeps the whole name, and that
        // name is upper-cased instead.
        String lastFileName = filePath.substring(filePath.lastIndexOf('.') + 1);
        fileContent.setText(filePath);
        fileIcon.setImageResource(R.drawable.im_file_icon);
        statusText.setText(lastFileName.toUpperCase(Locale.getDefault())
                + "." + FileUtil.formatFileSize(fileMessage.getFileTotalSize()));
        return Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState());
    }

    private void fillFileStatus(Context context, MessageItem item,
            ChatFileRecvViewHolder holder, ChatAdapter adapter) {
        Message message = item.message;
        // Every message bound here must be a FileMessage, because both fill steps cast it.
        FileMessage fileMessage = (FileMessage) message;
        // Files that come with a preview image are shown in breviary mode
        String mode = (fileMessage.getPreviewImage() == null ? notBreviaryMode :breviaryMode);
        // Every widget is hidden first so a recycled row starts clean; each case below then turns
        // on only what it needs.
        ViewUtils.setVisibility(holder.progressLayout, View.GONE);
        ViewUtils.setVisibility(holder.statusText, View.GONE);
        ViewUtils.setVisibility(holder.failedIcon, View.GONE);
        ViewUtils.setVisibility(holder.acceptButton, View.GONE);
        ViewUtils.setVisibility(holder.rejectButton, View.GONE);

        switch (message.getStatus()) {
        // Status 2: without a preview image the accept and reject buttons are shown, and with one
        // a fixed status text takes their place. Both buttons get listeners for this message
        // either way.
        case 2:
            if (mode.equals(notBreviaryMode)) {
                ViewUtils.setVisibility(holder.acceptButton, View.VISIBLE);
                ViewUtils.setVisibility(holder.rejectButton, View.VISIBLE);
            }
            if (mode.equals(breviaryMode)) {
				ViewUtils.setVisibility(holder.statusText, View.VISIBLE);
                holder.statusText.setText(R.string.im_file_statu);
            }
            ViewUtils.setVisibility(holder.progressLayout, View.GONE);
			holder.rejectButton
					.setOnClickListener(new FileRejectClickListener(this,
							fileMessage));
			holder.acceptButton
					.setOnClickListener(new FileAcceptClickListener(this,
							fileMessage));
            break;
        // Status 4 shows none of the status widgets, which repeats the reset above.
        case 4:
            ViewUtils.setVisibility(holder.acceptButton, View.GONE);
            ViewUtils.setVisibility(holder.rejectButton, View.GONE);
            ViewUtils.setVisibility(holder.failedIcon, View.GONE);
            ViewUtils.setVisibility(holder.progressLayout, View.GONE);
            ViewUtils.setVisibility(holder.statusText, View.GONE);
            break;
        // Status 32 shows the progress layout and the cancel icon; the cancel listener receives
        // the holder as well as the message.
        case 32:
            ViewUtils.setVisibility(holder.acceptButton, View.GONE);
            ViewUtils.setVisibility(holder.rejectButton, View.GONE);
			holder.cancelIcon
					.setOnClickListener(new FileRecvCancelClickListener(this,
						fileMessage, holder));
            ViewUtils.setVisibility(holder.progressLayout, View.VISIBLE);
            // Long arithmetic keeps cur times 100 from overflowing an int. For example, 512 of
            // 2048 bytes gives 51200 / 2048 = 25, and integer division rounds down, so 2047 of
            // 2048 still shows 99.
            long percent = fileMessage.getFileCurSize() * 100L
                    / fileMessage.getFileTotalSize();
            holder.progressBar.setProgress((int) percent);
			ViewUtils.setVisibility(holder.statusText, View.GONE);
            ViewUtils.setVisibility(holder.cancelIcon, View.VISIBLE);
            break;
        // Status 64 shows the failed icon. With a preview image a tap uses
        // FileAcceptRetryClickListener on the message; without one it uses
        // FileFailedTipClickListener with the context.
        case 64:
            ViewUtils.setVisibility(holder.acceptButton, View.GONE);
            ViewUtils.setVisibility(holder.rejectButton, View.GONE);
            ViewUtils.setVisibility(holder.progressLayout, View.GONE);
			ViewUtils.setVisibility(holder.statusText, View.GONE);
            ViewUtils.setVisibility(holder.failedIcon, View.VISIBLE);
            if (mode.equals(breviaryMode)){
                holder.failedIcon.setOnClickListener(new FileAcceptRetryClickListener(this, fileMessage));
            } else {
                holder.failedIcon.setOnClickListener(new FileFailedTipClickListener(this, context));
            }
            break;
        // Any other status leaves all five reset widgets hidden.
        default:
            break;
        }
    }

	@Override
	public void bindItem(Context context, int position, ListItem item,
			ItemViewHolder viewHolder, XSBaseAdapter baseAdapter) {
        // These casts require ChatFileRecvViewHolder, MessageItem and ChatAdapter; any other
        // pairing throws ClassCastException.
        final ChatFileRecvViewHolder holder
        	= (ChatFileRecvViewHolder)viewHolder;
        final MessageItem messageItem = (MessageItem)item;
        ChatAdapter adapter = (ChatAdapter) baseAdapter;

        ChatDateHeaderFiller.bindDateHeader(context, position,
        		messageItem, holder.dateView, adapter);
        ChatRecvHeadFiller.bindRecvHead(context, messageItem,
        		holder.contactIcon, adapter);
        ChatPeerNameFiller.bindPeerName(context, messageItem,
        		holder.contactName, adapter);
        fillFileStatus(context, messageItem, holder, adapter);
        fillFileClickListeners(context, messageItem, holder, adapter);
	}
}
