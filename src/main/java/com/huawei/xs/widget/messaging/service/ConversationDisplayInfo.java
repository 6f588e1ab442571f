/*
 * Holds what a conversation row shows: the conversation, its name, one portrait and an optional
 * list of group member portraits. The group list is created by the first add or replace, so
 * getGroupPortraits returns null until then. Callers that index into it must keep positions in
 * line with the order in which portraits were added.
 */
package com.huawei.xs.widget.messaging.service;

import android.graphics.Bitmap;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Display information of a conversation: name, portrait and group portraits.
 */
public class ConversationDisplayInfo
{
    private Conversation conversation;
    private String name;
    private Bitmap portrait;
    private List groupPortraits;

    public ConversationDisplayInfo(Conversation conversation, String name)
    {
        this.conversation = conversation;
        this.name = name;
    }

    public ConversationDisplayInfo(Conversation conversation, String name, Bitmap portrait)
    {
        this.conversation = conversation;
        this.name = name;
        this.portrait = portrait;
    }

    public Conversation getConversation()
    {
        return conversation;
    }

    /**
     * Replaces the portrait at an existing position while holding a lock on the list. If no list
     * exists yet, it is created with the portrait appended, whatever the location. A location at
     * or past the size, e.g. 3 on a two-element list, is only logged and nothing changes.
     */
    public void replaceGroupPortrait(int location, Bitmap portrait)
    {
        if (null == groupPortraits)
        {
            groupPortraits = new ArrayList();
            groupPortraits.add(portrait);
        }
        else if (location < groupPortraits.size())
        {
            synchronized (groupPortraits)
            {
                groupPortraits.remove(location);
                groupPortraits.add(location, portrait);
            }
        }
        else
        {
            LogApi.d("IM_XSBConversation", "replaceGroupContactPortrait location >= groupContactBitmapList.size(). location: "
                    + location
                    + ", groupContactBitmapList.size(): "
                    + groupPortraits.size());
        }
    }

    public void setPortrait(Bitmap portrait)
    {
        this.portrait = portrait;
    }

    public String getName()
    {
        return name;
    }

    public void addGroupPortrait(Bitmap groupPortrait)
    {
        if (null == groupPortraits)
        {
            groupPortraits = new ArrayList();
        }

        groupPortraits.add(groupPortrait);
    }

    public Bitmap getPortrait()
    {
        return portrait;
    }

    public List getGroupPortraits()
    {
        return groupPortraits;
    }
}
