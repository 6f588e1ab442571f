package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.VideoMessage;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.rcs.modules.messaging.adapter.listener.MyImVideoContentOnClickListener;
import com.huawei.rcs.modules.messaging.adapter.listener.VideoLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatVideoSendViewHolder;
import com.huawei.xs.widget.base.analysis.ViewUtils;
import com.huawei.xs.widget.base.frame.ItemRenderer;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;

/**
 * Renders a sent video row: date header, own avatar, file transfer status, then duration, size and
 * the video view.
 */
public class ChatVideoSendViewFiller implements ItemRenderer {

    /**
     * Shared instance, created once on first access through the holder class.
     */
    public static ChatVideoSendViewFiller getInstance() {
        return ChatVideoSendFillerHolder.instance;
    }

    ChatVideoSendViewFiller() {
    }

    private void bindVideoSend(Context context,
            MessageItem item, ChatVideoSendViewHolder holder, ChatAdapter adapter) {
        Message message = item.message;

        showDurationAndSize(holder.videoTime, holder.videoSize, (VideoMessage) message);

        // Cleared first so a recycled view keeps no handlers from an earlier item when loadImage
        // returns false.
        holder.videoContent.setOnClickListener(null);
        holder.videoContent.setOnLongClickListener(null);

        if (adapter.fileMessageLoader.loadImage(holder.videoContent, (FileMessage) message)) {
            holder.videoContent.setTag(item);
            holder.videoContent.setOnClickListener(new MyImVideoContentOnClickListener(context));
            holder.videoContent.setOnLongClickListener(new VideoLongClickListener(context, adapter));
        }
    }

    /**
     * Size in KB above which showDurationAndSize switches to MB.
     */
    private static long megabyteThresholdKb = 1024;

    /**
     * Shows the duration as mm:ss and the size in KB, or in MB with two decimals; the size view is
     * always made visible.
     */
    public static void showDurationAndSize(TextView videoTimeTv, TextView videoSizeTv, VideoMessage videoMessage) {
        videoTimeTv.setText(formatDuration(videoMessage.getDuration()));
        long duration = videoMessage.getFileTotalSize();
        // Byte count truncated to KB. Example: 3,500,000 bytes gives 3417 KB, then 3 MB with 345
        // KB left, 345*100/1024 = 33, shown as "3.33MB".
        long times = duration / 1024;

        // Exactly 1024 KB still shows as "1024KB"; MB starts at 1025 KB.
        if (times > megabyteThresholdKb) {

            long prefix = times / 1024;
            // Fraction of a megabyte in hundredths, padded to two digits.
            long hundredths = times % 1024 * 100 / 1024;
            String second = (hundredths < 10) ? ("0" + hundredths) : Long.toString(hundredths);
            int len = second.length();
            second = (len > 2) ? (String) second.subSequence(0, 2) : second;
            videoSizeTv.setText(prefix + "." + second + "MB");
        } else {
            videoSizeTv.setText(times + "KB");
        }
        ViewUtils.setVisibility(videoSizeTv, View.VISIBLE);
    }

    /**
     * Formats whole seconds as mm:ss without wrapping into hours, so 3725 gives "62:05".
     */
    public static String formatDuration(int duration) {
        int minutes = duration / 60;
        int seconds = duration % 60;
        String toMinutes = (minutes < 10) ? ("0" + minutes) : ("" + minutes);
        String toSeconds = (seconds < 10) ? ("0" + seconds) : ("" + seconds);
        return toMinutes + ":" + toSeconds;
    }

    @Override
    public void bindItem(Context context, int position,
            ListItem listItem, ItemViewHolder baseHolder, XSBaseAdapter baseAdapter) {
        ChatVideoSendViewHolder holder = (ChatVideoSendViewHolder) baseHolder;
        MessageItem item = (MessageItem) listItem;
        ChatAdapter adapter = (ChatAdapter) baseAdapter;
        ChatDateHeaderFiller.bindDateHeader(context, position, item, holder.date, adapter);
        AvatarFiller.setAvatar(context, holder.contactIcon);
        ImageStatusFiller.fillFileStatus(context, item, holder.sendState, holder.progressBar,
                holder.cancelButton, holder.progressValue, adapter);
        bindVideoSend(context, item, holder, adapter);
    }
}
