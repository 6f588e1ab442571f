/*
 * Holds the shared ChatMassLocationSendViewFiller that getInstance returns, created on first use.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

class ChatMassLocationSendFillerHolder {
    static final ChatMassLocationSendViewFiller instance = new ChatMassLocationSendViewFiller();
}
