package com.huawei.rcs.modules.messaging.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.widget.TextView;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.MessagingApi;
import com.huawei.xs.widget.base.frame.IntentListener;

/**
 * TextView that holds the conversation, display name and event listener set by its owner. Its
 * receiver is created once per view and bound to this view; it gets the composing broadcasts while
 * the view is attached to a window.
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

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver,
                new IntentFilter(MessagingApi.EVENT_COMPOSING));
    }

    @Override
    protected void onDetachedFromWindow() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        super.onDetachedFromWindow();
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
