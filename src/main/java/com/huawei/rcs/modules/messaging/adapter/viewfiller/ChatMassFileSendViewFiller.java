/*
 * Fills a mass-message file row from the conversation's last message. bindItem fills the date,
 * then bindMassFileSend clears old handlers and shows the file name, icon, and extension with
 * size. Only if external storage is mounted does it add the touch, click and long-press handlers
 * and the receiver text. A null last message stops before any view is changed.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.content.Context;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.MassViewData;
import com.huawei.rcs.modules.messaging.adapter.listener.MassChatLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.listener.MessageTouchListener;
import com.huawei.rcs.modules.messaging.adapter.listener.MyMassImFileContentOnClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatMassFileSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter_massmessage.XSWMassChatListAdpter;
import com.huawei.xs.widget.base.analysis.FileUtil;
import com.huawei.xs.widget.base.frame.ItemRenderer;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;
import com.huawei.xs.widget.messaging.camera.FileNameParser;

import java.util.Locale;

public class ChatMassFileSendViewFiller implements ItemRenderer {
    ChatMassFileSendViewFiller() {
    }

    public static ChatMassFileSendViewFiller getInstance() {
        return ChatMassFileSendFillerHolder.instance;
    }

    /**
     * Shows the receiver title and the resource string formatted with recipientCount; with a null
     * title both views keep their previous text.
     */
    private void bindMassReceiver(Context context, MassViewData item, TextView receiver,
                                  TextView receiverCount) {
        if (item.title != null) {
            String receiverTitle = context.getResources().getString(
                    R.string.str_messaging_mass_message_receiver_title);
            receiverTitle = String.format(receiverTitle, item.recipientCount);
            receiver.setText(item.title);
            receiverCount.setText("" + receiverTitle);
        }
    }

    private void bindMassFileSend(Context context, MassViewData item, ChatMassFileSendViewHolder holder, XSWMassChatListAdpter adapter) {
        // Rows show only the conversation's last message, which is cast to FileMessage below.
        Message msg = item.conversation.getLastMsg();
        if (null == msg) {
            LogApi.d("ChatMassFileSendViewFiller", "message is null!");
            return;
        }

        FileMessage fileMessage = (FileMessage) msg;

        // Cleared before the mount check so a row with unmounted storage takes no clicks left from
        // a recycled view.
        holder.fileLayout.setOnClickListener(null);
        holder.massLogLayout.setOnLongClickListener(null);

        boolean isMounted = bindFileInfo(fileMessage, holder.fileContent, holder.fileIcon,
                holder.processText);

        // With storage unmounted the row keeps its file text but gets no handlers or receiver
        // text.
        if (!isMounted) {
            return;
        }

        holder.massLogLayout.setOnTouchListener(new MessageTouchListener());
        bindMassReceiver(context, item, holder.receiverText, holder.countText);

        // Both views carry the item so the click and long-press listeners can find it.
        holder.massLogLayout.setTag(item);
        holder.fileLayout.setTag(item);
        holder.fileLayout
                .setOnClickListener(new MyMassImFileContentOnClickListener(context));

        holder.massLogLayout.setOnLongClickListener(new MassChatLongClickListener(context, adapter));
    }

    /**
     * Returns only the external storage mount state; the text and icon are set whatever that state
     * is.
     */
    private boolean bindFileInfo(FileMessage record, TextView fileNameTv, ImageView fileIcon,
                                 TextView processTv) {
        String displayName = FileNameParser.getFileNameFromPath(record.getFileName());
        // The extension is everything after the last dot. report.pdf gives index 6 and pdf, shown
        // as PDF. plus the formatted size. A name with no dot gives -1, so the whole name is used.
        int dotIndex = displayName.lastIndexOf('.');
        String extension = displayName.substring(dotIndex + 1);
        fileNameTv.setText(displayName);
        fileIcon.setImageResource(R.drawable.im_file_icon);
        processTv.setText(extension.toUpperCase(Locale.getDefault()) + "."
                + FileUtil.formatFileSize(record.getFileTotalSize()));
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    @Override
    public void bindItem(Context context, int position, ListItem data, ItemViewHolder itemHolder, XSBaseAdapter adapter) {
        ChatMassFileSendViewHolder holder = (ChatMassFileSendViewHolder) itemHolder;
        MassViewData item = (MassViewData) data;
        XSWMassChatListAdpter massAdapter = (XSWMassChatListAdpter) adapter;

        MassDateFiller.fillDate(context, position, item, holder.timeFlag, massAdapter);

        bindMassFileSend(context, item, holder, massAdapter);
    }

}
