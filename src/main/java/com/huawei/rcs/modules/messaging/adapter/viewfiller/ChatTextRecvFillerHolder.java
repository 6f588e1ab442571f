package com.huawei.rcs.modules.messaging.adapter.viewfiller;

/**
 * Holds the shared filler; the JVM creates it on first class access.
 */
class ChatTextRecvFillerHolder {

    static final ChatTextRecvViewFiller instance = new ChatTextRecvViewFiller();
}
