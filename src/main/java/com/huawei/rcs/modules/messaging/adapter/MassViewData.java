/*
 * Models one row in the mass-message list: a conversation plus its subject, recipient count and
 * selection flags. Its row type comes only from the conversation's latest message, which is mapped
 * to a TYPE_MASS_* string that the view factories use to pick the row's holder and renderer.
 */
package com.huawei.rcs.modules.messaging.adapter;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.chat.MessageUtil;
import com.huawei.xs.widget.base.frame.ListItem;

/**
 * 群发消息列表数据模型
 */
public class MassViewData extends ListItem
{
    public boolean selected = false;
    
    public boolean checked = false;
    
    public String title = null;
    
    public int recipientCount = 0;
    
    public Conversation conversation;
    
    /**
     * The subject is stored as title; conversation must be non-null because getItemType reads it
     * without a check.
     */
    public MassViewData(Conversation conversation, String subject, int recipientCount)
    {
        this.conversation = conversation;
        this.title = subject;
        this.recipientCount = recipientCount;
    }
    /**
     * 私有方法，获取消息项的类型
     * @param message 消息实体
     * @return 消息项类型，消息为空时返回null
     */
    private String getMassViewType(Message message)
    {
        String type = null;
        if (null == message)
        {
            type = null;
        }
        else
        {
            // Direction is not checked, so every mapped type is a send type; code 0 and any
            // unlisted code fall to TYPE_NOTICE.
            switch (message.getType())
            {
                case 1:
                case 2:
                    // For codes 1 and 2, a message that MessageUtil reports as a location gets the
                    // location layout, the same as code 3.
                    type = MessageUtil.isLocationMessage(message) ? "TYPE_MASS_LOCATION_SEND"
                            : "TYPE_MASS_IM_SEND";
                    break;
                case 3:
                    type = "TYPE_MASS_LOCATION_SEND";
                    break;
                case 5:
                    // A code 5 message that is a GIF becomes TYPE_MASS_EXPRESSION_SEND; any other
                    // code 5 image becomes TYPE_MASS_IMAGE_SEND.
                    type = MessageUtil.isGifImage(message) ? "TYPE_MASS_EXPRESSION_SEND"
                            : "TYPE_MASS_IMAGE_SEND";
                    break;
                case 7:
                    type = "TYPE_MASS_VIDEO_SEND";
                    break;
                case 4:
                    type = "TYPE_MASS_FILE_SEND";
                    break;
                case 6:
                    type = "TYPE_MASS_PTT_SEND";
                    break;
                case 8:
                    type = "TYPE_MASS_VCARD_SEND";
                    break;
                default:
                    type = "TYPE_NOTICE";
                    break;
            }
        }
        return type;
    }
    
    @Override
    public String getItemType()
    {
        // With no last message the row has no type, so the failure is logged and null is returned
        // instead of a type string.
        if (conversation.getLastMsg() == null)
        {
            LogApi.d("MassViewData", "get type is failed because of message is null !");
            return null;
        }
        
        return this.getMassViewType(conversation.getLastMsg());
    }
}
