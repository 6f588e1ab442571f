/*
 * Backs the chat message list. The base adapter is given the shared view-holder and view-filler
 * factories, and both turn each item's type string into a row. The adapter also owns a
 * file-message loader and a name-and-avatar setter built from the same context, and release()
 * frees them. It keeps a voice playback controller that its StatusReceiver reads when a playback
 * status broadcast arrives.
 */
package com.huawei.rcs.modules.messaging.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.huawei.rcs.modules.messaging.adapter.viewfiller.ChatVoicePlaybackController;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;
import com.huawei.xs.widget.messaging.service.FileMessageLoader;
import com.huawei.xs.widget.messaging.service.XSNameAndHeadImageSetter;

import java.util.List;

/**
 * 聊天界面消息显示列表的适配器
 */
public class ChatAdapter extends XSBaseAdapter
{          
    /** 当前会话ID */
    private long conversationId;
    
    /** 状态广播接收者 */
    public BroadcastReceiver statusReceiver = new StatusReceiver(this);
    
    /** 文件消息加载器 */
    public FileMessageLoader fileMessageLoader;
    
    /** 昵称头像设置器 */
    public XSNameAndHeadImageSetter nameAndHeadImageSetter;
    
    /** 语音播放控制器 */
    ChatVoicePlaybackController viewFiller;
    
    public ChatAdapter(Context context, List items)
    {
        // Both factories come from static getInstance calls, so every ChatAdapter is handed the
        // same factory objects.
        super(context, items, ViewHolderFactory.getInstance(), ViewFillerFactory.getInstance());
        fileMessageLoader = new FileMessageLoader(context);
        nameAndHeadImageSetter = new XSNameAndHeadImageSetter(context);
    }
    
    /**
     * 资源释放
     */
    public void release()
    {
        // Only the two helpers built in the constructor are released here; the item list and the
        // voice controller are left as they are.
        fileMessageLoader.releaseResources();
        fileMessageLoader.recycleBitmaps();
        nameAndHeadImageSetter.releaseResources();
    }
    
    /**
     * 会话ID设置
     * @param id 会话ID
     */
    public void setConversationId(long id)
    {
        this.conversationId = id;
    }
    
    /**
     * 删除消息项
     * @param item 消息项
     */
    public void removeItem(MessageItem item)
    {
        // List.remove(Object) drops only the first matching element; if item is absent the list is
        // unchanged, yet the view is still told to refresh.
        items.remove(item);
        notifyDataSetChanged();
    }
    
    /**
     * 设置语音播放控制器
     * @param viewFiller 语音播放控制器
     */
    public void setViewFiller(ChatVoicePlaybackController viewFiller)
    {
        // Must be set before a status-3 broadcast reaches StatusReceiver, which calls this
        // controller directly.
        this.viewFiller = viewFiller;
    }
    
    /**
     * 获取当前会话ID
     * @return 当前会话ID
     */
    public long getConversationId()
    {
        return conversationId;
    }
    
    /**
     * 增加消息项
     * @param item 消息项
     */
    public void addItem(MessageItem item)
    {
        // Appends after the last item, so the new message takes the final position before the list
        // is redrawn.
        items.add(item);
        notifyDataSetChanged();
    }
    
    /**
     * 获取语音播放控制器
     * @return 语音播放控制器
     */
    public ChatVoicePlaybackController getViewFiller()
    {
        return viewFiller;
    }
}
