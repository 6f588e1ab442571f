/*
 * Holds one ChatLocationRecvFiller, created when this class first initializes.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

class ChatTextFillerHolder {
    static final ChatLocationRecvFiller instance = new ChatLocationRecvFiller();
}
