package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.huawei.rcs.R;
import com.huawei.rcs.contact.Contact;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.VcardMessage;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.rcs.modules.messaging.adapter.listener.MyImVcardContentOnClickListener;
import com.huawei.rcs.modules.messaging.adapter.listener.VcardLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatVcardRecvViewHolder;
import com.huawei.xs.widget.base.analysis.BitmapUtil;
import com.huawei.xs.widget.base.analysis.FrameBitmaps;
import com.huawei.xs.widget.base.frame.ItemRenderer;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;

/**
 * Renders a received contact card row: date header, sender avatar and name, then the card's photo,
 * name and number.
 */
public class ChatVcardRecvViewFiller implements ItemRenderer {

    /**
     * Shared instance, created once on first access through the holder class.
     */
    public static ChatVcardRecvViewFiller getInstance() {
        return ChatVcardRecvFillerHolder.instance;
    }

    ChatVcardRecvViewFiller() {
    }

    private void bindVcardRecv(Context context,
            MessageItem item, ChatVcardRecvViewHolder holder, ChatAdapter adapter) {
        Message message = item.message;
        // Throws ClassCastException unless the item's message is a VcardMessage.
        VcardMessage vcard = (VcardMessage) message;

        holder.cardLayout.setOnClickListener(null);
        holder.cardLayout.setOnLongClickListener(null);
        holder.cardLayout.setTag(item);

        holder.cardLayout.setOnClickListener(new MyImVcardContentOnClickListener(context));
        holder.cardLayout.setOnLongClickListener(new VcardLongClickListener(context, adapter));

        // The card number is looked up as a contact; with no contact or no photo, the avatar falls
        // back to a default head chosen by the message key id.
        Contact contact = ContactApi.getContact(vcard.getNumber());
        long keyId = message.getKeyId();
        if (null == contact) {
            holder.cardAvatar.setImageResource(FrameBitmaps.getFrameResId(keyId));
        } else {
            Bitmap photo = contact.getPhoto(context);
            if (null == photo) {
                holder.cardAvatar.setImageResource(FrameBitmaps.getFrameResId(keyId));
            } else {
                holder.cardAvatar.setImageBitmap(BitmapUtil.cropCircleBitmap(photo));
            }
        }
        // A null or empty card name shows the unknown-name string; the number is always shown as
        // is.
        if (TextUtils.isEmpty(vcard.getName())) {
            holder.cardName.setText(R.string.str_contact_type_unknown_name_002_001);
        } else {
            holder.cardName.setText(vcard.getName());
        }
        holder.cardPhone.setText(vcard.getNumber());
    }

    @Override
    public void bindItem(Context context, int position,
            ListItem listItem, ItemViewHolder baseHolder, XSBaseAdapter baseAdapter) {
        ChatVcardRecvViewHolder holder = (ChatVcardRecvViewHolder) baseHolder;
        MessageItem item = (MessageItem) listItem;
        ChatAdapter adapter = (ChatAdapter) baseAdapter;
        ChatDateHeaderFiller.bindDateHeader(context, position, item, holder.date, adapter);

        ChatRecvHeadFiller.bindRecvHead(context, item, holder.contactIcon, adapter);
        ChatPeerNameFiller.bindPeerName(context, item, holder.contactName, adapter);
        bindVcardRecv(context, item, holder, adapter);
    }
}
