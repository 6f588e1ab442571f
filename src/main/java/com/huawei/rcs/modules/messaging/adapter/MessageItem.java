/*
 * Wraps one Message as a chat list row and derives its row type string from the message's
 * direction and type code. The view-holder and filler factories then look that string up.
 * wrapMessages turns a raw message list into rows in the same order and can also index those rows
 * by message key id for later lookup.
 */
package com.huawei.rcs.modules.messaging.adapter;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.chat.MessageUtil;
import com.huawei.xs.widget.base.frame.ListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 消息列表项
 */
public class MessageItem extends ListItem
{
    /** 消息实体对象 */
    public Message message = null;

    public boolean selected = false;

    public boolean pending = false;

    /**
     * 构造函数
     * 
     * @param message 消息
     */
    public MessageItem(Message message)
    {
        super();
        this.message = message;
    }

    /**
     * 私有方法，获取消息项的类型
     * 
     * @param message 消息实体
     * @return 消息项类型
     */
    private String getViewType(Message message)
    {
        String type = null;

        // A null message yields the literal string "null", which matches no branch in either
        // factory, so both return null for it.
        if (null == message)
        {
            type = "null";
        }
        else
        {
            // Sent and received messages use parallel tables of the same codes that differ only in
            // the _SEND/_RECV suffix, plus TYPE_OUTBOX versus TYPE_INBOX for code 0.
            if (message.isSender())
            {
                switch (message.getType())
                {
                    case 1:
                    // Types 1 and 2 share a branch; MessageUtil decides whether the row shows as
                    // location or as text.
                    case 2:
                        type = MessageUtil.isLocationMessage(message) ? "TYPE_LOCATION_SEND" : "TYPE_IM_SEND";
                        break;
                    case 3:
                        type = "TYPE_LOCATION_SEND";
                        break;
                    case 5:
                        type = MessageUtil.isGifImage(message) ? "TYPE_EXPRESSION_SEND" : "TYPE_IMAGE_SEND";
                        break;
                    case 7:
                        type = "TYPE_VIDEO_SEND";
                        break;
                    case 4:
                        type = "TYPE_FILE_SEND";
                        break;
                    case 6:
                        type = "TYPE_PTT_SEND";
                        break;
                    case 8:
                        type = "TYPE_VCARD_SEND";
                        break;
                    case 0:
                        type = "TYPE_OUTBOX";
                        break;
                    // Any code not listed, including negative ones, is shown as a notice row.
                    default:
                        type = "TYPE_NOTICE";
                        break;
                }
            }
            else
            {
                switch (message.getType())
                {
                    case 1:
                    case 2:
                        type = MessageUtil.isLocationMessage(message) ? "TYPE_LOCATION_RECV" : "TYPE_IM_RECV";
                        break;
                    case 3:
                        type = "TYPE_LOCATION_RECV";
                        break;
                    case 5:
                        // A received code 5 GIF becomes TYPE_EXPRESSION_RECV; any other received
                        // image becomes TYPE_IMAGE_RECV.
                        type = MessageUtil.isGifImage(message) ? "TYPE_EXPRESSION_RECV" : "TYPE_IMAGE_RECV";
                        break;
                    case 7:
                        type = "TYPE_VIDEO_RECV";
                        break;
                    case 4:
                        type = "TYPE_FILE_RECV";
                        break;
                    case 6:
                        type = "TYPE_PTT_RECV";
                        break;
                    case 8:
                        type = "TYPE_VCARD_RECV";
                        break;
                    // A received code 0 maps to TYPE_INBOX, which both factories treat like plain
                    // received text.
                    case 0:
                        type = "TYPE_INBOX";
                        break;
                    default:
                        type = "TYPE_NOTICE";
                        break;
                }
            }
        }
        return type;
    }

    /**
     * 包装消息列表项
     * 
     * @param messages 消息列表
     * @param keyIdMessageMap 消息映射
     * @return 消息项列表
     */
    public static List wrapMessages(List messages, HashMap keyIdMessageMap)
    {
        List ret = null;

        // A null list returns null rather than an empty list, and in that case the map is left
        // untouched.
        if (null != messages)
        {
            int count = 0;

            if (null != keyIdMessageMap)
            {
                // The map is cleared first, so afterwards it holds only the keys of this batch.
                keyIdMessageMap.clear();
            }

            ret = new ArrayList();
            count = messages.size();

            for (int i = 0; i < count; i++)
            {
                MessageItem messageItem = new MessageItem((Message) messages.get(i));
                // Adding at index i appends, since i always equals the current size, so the rows
                // keep the input order.
                ret.add(i, messageItem);

                if (null != keyIdMessageMap)
                {
                    // Rows are keyed by getKeyId; when two messages share a key the later one
                    // replaces the earlier, so keys [7, 7] leave the second row under 7.
                    keyIdMessageMap.put(((Message) messages.get(i)).getKeyId(), messageItem);
                }
            }
        }
        return ret;
    }

    @Override
    public String getItemType()
    {
        return getViewType(this.message);
    }
}
