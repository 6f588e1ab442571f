/*
 * Callback receiving the loaded conversation list and whether only portraits changed.
 */
package com.huawei.xs.widget.messaging.service;

import java.util.List;

public interface ConversationInfoListener
{
    public void loadCompleted(List conversationList, boolean updatePortraitOnly);
}
