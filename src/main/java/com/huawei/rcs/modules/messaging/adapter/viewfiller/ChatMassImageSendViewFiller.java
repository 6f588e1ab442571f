/*
 * Fills a mass-message image row. bindItem fills the date, then bindMassImageSend takes the
 * conversation's last message as a FileMessage and scales its preview with BitmapUtil before
 * showing it. It then tags the row and image views with the item and wires the long-press, touch
 * and receiver text. A null last message returns before any view is touched.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.MassViewData;
import com.huawei.rcs.modules.messaging.adapter.listener.MassChatLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.listener.MessageTouchListener;
import com.huawei.rcs.modules.messaging.adapter.listener.MyMassImImageContentOnClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatMassImageSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter_massmessage.XSWMassChatListAdpter;
import com.huawei.xs.widget.base.analysis.BitmapUtil;
import com.huawei.xs.widget.base.frame.ItemRenderer;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;

public class ChatMassImageSendViewFiller implements ItemRenderer {
    ChatMassImageSendViewFiller() {
    }

    public static ChatMassImageSendViewFiller getInstance() {
        return ChatMassImageSendFillerHolder.instance;
    }

    /**
     * Sets the receiver title and the resource string formatted with recipientCount, only when the
     * title is non-null.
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

    /**
     * Tags, listeners and receiver text are always bound; the image click only with a scaled preview.
     */
    private void bindMassImageSend(Context context, MassViewData item, ChatMassImageSendViewHolder holder, XSWMassChatListAdpter adapter) {
        Message msg = item.conversation.getLastMsg();
        if (null == msg) {
            LogApi.d("ChatMassFileSendViewFiller", "message is null!");
            return;
        }

        // Cleared first, so a row without a preview takes no stale image clicks.
        holder.imageContent.setOnClickListener(null);
        holder.imageContent.setOnLongClickListener(null);

        FileMessage fileMessage = (FileMessage) msg;
        // getPreviewImage may return null, in which case the scale step below is skipped.
        Bitmap originalImage = fileMessage.getPreviewImage();

        // Stays null when there is no preview, which also keeps the image click from being
        // attached.
        Bitmap getScaleBitmapIMG = null;
        if (null != originalImage) {
            getScaleBitmapIMG = BitmapUtil.scaleBitmap(originalImage, 2.2f, 2.0f);
        }

        // A missing preview or a failed scale clears the image, so a recycled row shows none.
        holder.imageContent.setImageBitmap(getScaleBitmapIMG);

        // The long-press listener on massLogLayout and the click listener on imageContent are
        // attached to these tagged views.
        holder.massLogLayout.setTag(item);
        holder.imageContent.setTag(item);
        if (null != getScaleBitmapIMG) {
            holder.imageContent
                    .setOnClickListener(new MyMassImImageContentOnClickListener(context));
        }

        // Built anew on each bind and attached whether or not a preview exists.
        holder.massLogLayout.setOnLongClickListener(new MassChatLongClickListener(context, adapter));

        holder.massLogLayout.setOnTouchListener(new MessageTouchListener());

        // Receiver text is filled last.
        bindMassReceiver(context, item, holder.receiverText, holder.countText);
    }

    @Override
    public void bindItem(Context context, int position, ListItem data, ItemViewHolder itemHolder, XSBaseAdapter adapter) {
        // The casts assume the adapter pairs this filler with its own holder type and MassViewData
        // items.
        ChatMassImageSendViewHolder holder = (ChatMassImageSendViewHolder) itemHolder;
        MassViewData item = (MassViewData) data;
        XSWMassChatListAdpter massAdapter = (XSWMassChatListAdpter) adapter;

        // The date is filled before the message, so it appears even when the last message is null.
        MassDateFiller.fillDate(context, position, item, holder.timeFlag, massAdapter);

        bindMassImageSend(context, item, holder, massAdapter);
    }

}
