/*
 * Builds the view holder for a chat or mass-message row from its type string, creating a new
 * holder with the given Context on each call. It branches on the same strings as
 * ViewFillerFactory, and ChatAdapter passes both factories to the base adapter. One instance is
 * kept in ViewHolderFactoryHolder and returned by getInstance.
 */
package com.huawei.rcs.modules.messaging.adapter;

import android.content.Context;

import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatExpressionRecvViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatExpressionSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatFileRecvViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatFileSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatImageRecvViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatImageSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatLocationRecvViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatLocationSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatMassFileSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatMassImageSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatMassLocationSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatMassPttSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatMassTextSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatMassVCardSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatMassVideoSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatNoticeViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatPttRecvViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatPttSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatSmsSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatTextRecvViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatTextSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatVcardRecvViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatVcardSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatVideoRecvViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatVideoSendViewHolder;
import com.huawei.xs.widget.base.frame.ItemViewFactory;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

/**
 * 会话详情界面的消息的视图处理器工厂类
 */
public class ViewHolderFactory implements ItemViewFactory
{
    /**
     * 包内构造函数
     */
    ViewHolderFactory()
    {
    }

    /**
     * 单例实现
     * @return 视图处理器工厂
     */
    public static ViewHolderFactory getInstance()
    {
        // This uses the holder-class idiom: the factory is created when ViewHolderFactoryHolder is
        // first initialized, which the JVM does only once, even when threads race on the first
        // call.
        return ViewHolderFactoryHolder.instance;
    }

    @Override
    public ItemViewHolder createItemView(Context context, String type)
    {
        // Remains null for a null type or any string not listed, so the caller gets no holder for
        // such rows, for example the "null" type of an item without a message.
        ItemViewHolder holder = null;

        // Putting the constant first lets a null type fall through every branch instead of
        // throwing.
        if ("TYPE_IM_SEND".equals(type))
        {
            holder = new ChatTextSendViewHolder(context);
        }
        else if ("TYPE_IM_RECV".equals(type) || "TYPE_INBOX".equals(type))
        {
            holder = new ChatTextRecvViewHolder(context);
        }
        else if ("TYPE_OUTBOX".equals(type))
        {
            // TYPE_OUTBOX, produced for sent messages with code 0, gets its own send holder,
            // separate from chat text.
            holder = new ChatSmsSendViewHolder(context);
        }
        else if ("TYPE_IMAGE_SEND".equals(type))
        {
            holder = new ChatImageSendViewHolder(context);
        }
        else if ("TYPE_IMAGE_RECV".equals(type))
        {
            holder = new ChatImageRecvViewHolder(context);
        }
        else if ("TYPE_FILE_SEND".equals(type))
        {
            // File holders serve message code 4; the video holders below serve code 7.
            holder = new ChatFileSendViewHolder(context);
        }
        else if ("TYPE_FILE_RECV".equals(type))
        {
            holder = new ChatFileRecvViewHolder(context);
        }
        else if ("TYPE_VIDEO_SEND".equals(type))
        {
            holder = new ChatVideoSendViewHolder(context);
        }
        else if ("TYPE_VIDEO_RECV".equals(type))
        {
            holder = new ChatVideoRecvViewHolder(context);
        }
        else if ("TYPE_LOCATION_SEND".equals(type))
        {
            // Location holders are used for code 3, and for codes 1 and 2 that MessageUtil reports
            // as locations.
            holder = new ChatLocationSendViewHolder(context);
        }
        else if ("TYPE_LOCATION_RECV".equals(type))
        {
            holder = new ChatLocationRecvViewHolder(context);
        }
        else if ("TYPE_VCARD_SEND".equals(type))
        {
            holder = new ChatVcardSendViewHolder(context);
        }
        else if ("TYPE_VCARD_RECV".equals(type))
        {
            holder = new ChatVcardRecvViewHolder(context);
        }
        else if ("TYPE_PTT_SEND".equals(type))
        {
            // PTT holders come from code 6 messages.
            holder = new ChatPttSendViewHolder(context);
        }
        else if ("TYPE_PTT_RECV".equals(type))
        {
            holder = new ChatPttRecvViewHolder(context);
        }
        else if("TYPE_NOTICE".equals(type))
        {
            holder = new ChatNoticeViewHolder(context);
        }
        else if("TYPE_EXPRESSION_SEND".equals(type))
        {
            // Expression holders cover code 5 images that MessageUtil reports as GIFs; other code
            // 5 images use the image holders.
            holder = new ChatExpressionSendViewHolder(context);
        }
        else if("TYPE_EXPRESSION_RECV".equals(type))
        {
            holder = new ChatExpressionRecvViewHolder(context);
        }
        else if ("TYPE_MASS_FILE_SEND".equals(type))
        {
            holder = new ChatMassFileSendViewHolder(context);
        }
        else if ("TYPE_MASS_IM_SEND".equals(type))
        {
            holder = new ChatMassTextSendViewHolder(context);
        }
        else if ("TYPE_MASS_LOCATION_SEND".equals(type))
        {
            holder = new ChatMassLocationSendViewHolder(context);
        }
        else if ("TYPE_MASS_IMAGE_SEND".equals(type))
        {
            holder = new ChatMassImageSendViewHolder(context);
        }
        else if ("TYPE_MASS_VIDEO_SEND".equals(type))
        {
            holder = new ChatMassVideoSendViewHolder(context);
        }
        else if ("TYPE_MASS_VCARD_SEND".equals(type))
        {
            holder = new ChatMassVCardSendViewHolder(context);
        }
        else if("TYPE_MASS_PTT_SEND".equals(type))
        {
            holder = new ChatMassPttSendViewHolder(context);
        }
        
        // Each call returns a freshly constructed holder bound to the given context; nothing is
        // cached in this factory.
        return holder;
    }
}
