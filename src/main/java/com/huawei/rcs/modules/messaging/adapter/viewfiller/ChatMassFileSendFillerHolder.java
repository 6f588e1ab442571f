/*
 * Holds the shared ChatMassFileSendViewFiller that getInstance returns, created on first use.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

class ChatMassFileSendFillerHolder {
    static final ChatMassFileSendViewFiller instance = new ChatMassFileSendViewFiller();
}
