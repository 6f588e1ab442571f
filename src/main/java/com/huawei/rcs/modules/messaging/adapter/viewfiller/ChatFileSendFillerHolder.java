/*
 * Holds the single ChatFileSendFiller, created when this class first initializes.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

class ChatFileSendFillerHolder {
	final static ChatFileSendFiller instance = new ChatFileSendFiller();
}
