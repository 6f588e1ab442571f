/*
 * Holds the shared ChatMassImageSendViewFiller that getInstance returns, created on first use.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

class ChatMassImageSendFillerHolder {
    static final ChatMassImageSendViewFiller instance = new ChatMassImageSendViewFiller();
}
