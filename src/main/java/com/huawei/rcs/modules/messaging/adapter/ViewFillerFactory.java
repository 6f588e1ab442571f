/*
 * Maps a row type string to the renderer that fills that row, getting each renderer from its
 * class's static getInstance. The strings are those returned by MessageItem.getItemType and
 * MassViewData.getItemType. ViewHolderFactory branches on the same set, so a new row type needs a
 * matching branch in both factories. One factory is held in FillerFactoryHolder and handed to the
 * base adapter by ChatAdapter.
 */
package com.huawei.rcs.modules.messaging.adapter;

import com.huawei.rcs.modules.messaging.adapter.viewfiller.ChatFileSendFiller;
import com.huawei.rcs.modules.messaging.adapter.viewfiller.ChatImageRecvFiller;
import com.huawei.rcs.modules.messaging.adapter.viewfiller.ChatImageSendFiller;
import com.huawei.rcs.modules.messaging.adapter.viewfiller.ChatLocationRecvFiller;
import com.huawei.rcs.modules.messaging.adapter.viewfiller.ChatLocationSendViewFiller;
import com.huawei.rcs.modules.messaging.adapter.viewfiller.ChatMassFileSendViewFiller;
import com.huawei.rcs.modules.messaging.adapter.viewfiller.ChatMassImageSendViewFiller;
import com.huawei.rcs.modules.messaging.adapter.viewfiller.ChatMassLocationSendViewFiller;
import com.huawei.rcs.modules.messaging.adapter.viewfiller.ChatMassPttSendViewFiller;
import com.huawei.rcs.modules.messaging.adapter.viewfiller.ChatTextRecvViewFiller;
import com.huawei.rcs.modules.messaging.adapter.viewfiller.ChatTextSendViewFiller;
import com.huawei.rcs.modules.messaging.adapter.viewfiller.ChatVcardRecvViewFiller;
import com.huawei.rcs.modules.messaging.adapter.viewfiller.ChatVcardSendViewFiller;
import com.huawei.rcs.modules.messaging.adapter.viewfiller.ChatVideoRecvViewFiller;
import com.huawei.rcs.modules.messaging.adapter.viewfiller.ChatVideoSendViewFiller;
import com.huawei.rcs.modules.messaging.adapter.viewfiller.ExpressionRecvFiller;
import com.huawei.rcs.modules.messaging.adapter.viewfiller.ExpressionSendFiller;
import com.huawei.rcs.modules.messaging.adapter.viewfiller.FileRecvFiller;
import com.huawei.rcs.modules.messaging.adapter.viewfiller.MassTextSendViewFiller;
import com.huawei.rcs.modules.messaging.adapter.viewfiller.MassVcardSendViewFiller;
import com.huawei.rcs.modules.messaging.adapter.viewfiller.MassVideoSendViewFiller;
import com.huawei.rcs.modules.messaging.adapter.viewfiller.NoticeViewFiller;
import com.huawei.rcs.modules.messaging.adapter.viewfiller.PttRecvViewFiller;
import com.huawei.rcs.modules.messaging.adapter.viewfiller.PttSendViewFiller;
import com.huawei.rcs.modules.messaging.adapter.viewfiller.SmsSendViewFiller;
import com.huawei.xs.widget.base.frame.ItemRenderer;
import com.huawei.xs.widget.base.frame.RendererRegistry;

/**
 * 会话详情界面的消息的视图填充器工厂类
 */
public class ViewFillerFactory implements RendererRegistry
{
    /**
     * 包内构造函数
     */
    ViewFillerFactory()
    {
    }

    /**
     * 单例实现
     * 
     * @return 视图处理器工厂
     */
    public static ViewFillerFactory getInstance()
    {
        // The instance lives in a holder class, so it is created when getInstance first triggers
        // FillerFactoryHolder's initialization. JVM class initialization runs that only once, even
        // when several threads make the first call at the same time.
        return FillerFactoryHolder.instance;
    }

    /**
     * 获取视图处理器
     * 
     * @param type 视图类型
     * @return 视图处理器
     */
    @Override
    public ItemRenderer getRenderer(String type)
    {
        // Stays null when type is null or matches no branch, such as the "null" string given for
        // an item without a message; the caller then gets null back.
        ItemRenderer viewFiller = null;

        // Putting the constant first keeps a null type from throwing; it just falls through every
        // branch.
        if ("TYPE_IM_SEND".equals(type))
        {
            viewFiller = ChatTextSendViewFiller.getInstance();
        }
        else if ("TYPE_IM_RECV".equals(type) || "TYPE_INBOX".equals(type))
        {
            viewFiller = ChatTextRecvViewFiller.getInstance();
        }
        else if ("TYPE_OUTBOX".equals(type))
        {
            // TYPE_OUTBOX, produced for sent code 0, has its own renderer, separate from sent chat
            // text.
            viewFiller = SmsSendViewFiller.getInstance();
        }
        else if ("TYPE_IMAGE_SEND".equals(type))
        {
            viewFiller = ChatImageSendFiller.getInstance();
        }
        else if ("TYPE_IMAGE_RECV".equals(type))
        {
            viewFiller = ChatImageRecvFiller.getInstance();
        }
        else if ("TYPE_FILE_SEND".equals(type))
        {
            viewFiller = ChatFileSendFiller.getInstance();
        }
        else if ("TYPE_FILE_RECV".equals(type))
        {
            viewFiller = FileRecvFiller.getInstance();
        }
        else if ("TYPE_VIDEO_SEND".equals(type))
        {
            viewFiller = ChatVideoSendViewFiller.getInstance();
        }
        else if ("TYPE_VIDEO_RECV".equals(type))
        {
            viewFiller = ChatVideoRecvViewFiller.getInstance();
        }
        else if ("TYPE_LOCATION_SEND".equals(type))
        {
            // Location rows cover code 3 and also codes 1 and 2 when MessageUtil flags the message
            // as a location.
            viewFiller = ChatLocationSendViewFiller.getInstance();
        }
        else if ("TYPE_LOCATION_RECV".equals(type))
        {
            viewFiller = ChatLocationRecvFiller.getInstance();
        }
        else if ("TYPE_VCARD_SEND".equals(type))
        {
            viewFiller = ChatVcardSendViewFiller.getInstance();
        }
        else if ("TYPE_VCARD_RECV".equals(type))
        {
            viewFiller = ChatVcardRecvViewFiller.getInstance();
        }
        else if ("TYPE_PTT_SEND".equals(type))
        {
            // PTT rows come from message code 6.
            viewFiller = PttSendViewFiller.getInstance();
        }
        else if ("TYPE_PTT_RECV".equals(type))
        {
            viewFiller = PttRecvViewFiller.getInstance();
        }
        else if ("TYPE_NOTICE".equals(type))
        {
            viewFiller = NoticeViewFiller.getInstance();
        }
        else if ("TYPE_EXPRESSION_SEND".equals(type))
        {
            viewFiller = ExpressionSendFiller.getInstance();
        }
        else if ("TYPE_EXPRESSION_RECV".equals(type))
        {
            viewFiller = ExpressionRecvFiller.getInstance();
        }
        else if ("TYPE_MASS_FILE_SEND".equals(type))
        {
            viewFiller = ChatMassFileSendViewFiller.getInstance();
        }
        else if ("TYPE_MASS_IM_SEND".equals(type))
        {
            viewFiller = MassTextSendViewFiller.getInstance();
        }
        else if ("TYPE_MASS_LOCATION_SEND".equals(type))
        {
            viewFiller = ChatMassLocationSendViewFiller.getInstance();
        }
        else if ("TYPE_MASS_IMAGE_SEND".equals(type))
        {
            viewFiller = ChatMassImageSendViewFiller.getInstance();
        }
        else if ("TYPE_MASS_VIDEO_SEND".equals(type))
        {
            viewFiller = MassVideoSendViewFiller.getInstance();
        }
        else if ("TYPE_MASS_VCARD_SEND".equals(type))
        {
            viewFiller = MassVcardSendViewFiller.getInstance();
        }
        else if("TYPE_MASS_PTT_SEND".equals(type))
        {
            viewFiller = ChatMassPttSendViewFiller.getInstance();
        }

        // Each renderer comes from its class's static getInstance rather than a constructor call,
        // unlike ViewHolderFactory, which uses new for every holder.
        return viewFiller;
    }
}
