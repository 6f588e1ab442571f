package com.huawei.rcs.modules.messaging.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.huawei.rcs.message.Conversation;
import com.huawei.xs.widget.base.frame.IntentListener;

/**
 * TextView that holds the conversation, display name and event listener set by its owner. Its
 * receiver is created once per view and bound to this view.
 */
public class XSWMessagingComposingText extends TextView {
    private IntentListener eventNty;

    private BroadcastReceiver receiver = new ComposingStatusReceiver(this);

    Conversation conversation;

    String name;

    private Context context;

    public XSWMessagingComposingText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setmConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public void setmEventNty(IntentListener eventNty) {
        this.eventNty = eventNty;
    }
}
