/*
 * Holds the shared ChatLocationSendViewFiller that getInstance returns, created on first use.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

class ChatLocationSendFillerHolder {
    static final ChatLocationSendViewFiller instance = new ChatLocationSendViewFiller();
}
