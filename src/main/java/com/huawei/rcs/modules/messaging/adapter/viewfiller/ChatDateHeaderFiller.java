package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.rcs.modules.messaging.chat.MessageUtil;
import com.huawei.xs.widget.base.analysis.TimeFormatUtil;
import com.huawei.xs.widget.base.analysis.ViewUtils;

import java.util.Date;

public class ChatDateHeaderFiller {

    /**
     * Shows the date header for the first item or when the gap to the previous message is significant.
     */
    public static void bindDateHeader(Context context, int position, MessageItem item, TextView view, ChatAdapter adapter) {
        Message message = item.message;
        // A gap counts when the day of month changes or more than five minutes pass.
        boolean showHeader = position == 0
                || isTimeGapSignificant(((MessageItem) adapter.getItem(position - 1)).message, item.message);
        if (showHeader) {
            view.setText(MessageUtil.formatDateWithYesterday(context, new Date(message.getDateTime())));
            ViewUtils.setVisibility(view, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(view, View.GONE);
        }
    }

    private static boolean isTimeGapSignificant(Message previous, Message current) {
        Date currentDate = new Date(current.getDateTime());
        Date previousDate = new Date(previous.getDateTime());
        long minutes = TimeFormatUtil.minutesBetween(previousDate, currentDate);
        // Day of month is compared in local time, so a gap across midnight shows a header even if
        // it is under five minutes.
        return previousDate.getDate() != currentDate.getDate() || minutes > 5L;
    }
}
